// Stand-in for the host platform's project: a directory opened with one empty module.
package com.intellij.openapi.project

import com.intellij.openapi.module.Module
import java.nio.file.Path

class Project(val projectDir: Path) {
  val modules = arrayOf(Module())
}
