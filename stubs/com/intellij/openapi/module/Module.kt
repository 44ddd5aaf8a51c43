// Stand-in for the host platform's modules: a module only holds the libraries added to it.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

class Library(val name: String, val roots: List<VirtualFile>)

class Module {
  val libraries = mutableListOf<Library>()
}

class ModuleManager(val modules: Array<Module>) {
  companion object {
    fun getInstance(project: Project) = ModuleManager(project.modules)
  }
}
