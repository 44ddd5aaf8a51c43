// Stand-in for the host platform's path helpers.
package com.intellij.util.io

import java.nio.file.Files
import java.nio.file.Path

fun Path.exists() = Files.exists(this)
fun Path.createDirectories(): Path = Files.createDirectories(this)
