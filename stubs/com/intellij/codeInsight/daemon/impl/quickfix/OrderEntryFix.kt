// Stand-in for the host platform's quick fix that adds jars to a module as one library.
package com.intellij.codeInsight.daemon.impl.quickfix

import com.intellij.openapi.module.Library
import com.intellij.openapi.module.Module
import com.intellij.openapi.vfs.VirtualFileManager
import java.nio.file.Path

object OrderEntryFix {
  fun addJarsToRoots(jarPaths: List<String>, libraryName: String, module: Module, location: Any?) {
    module.libraries += Library(libraryName, jarPaths.map { VirtualFileManager.findFileByNioPath(Path.of(it))!! })
  }
}
