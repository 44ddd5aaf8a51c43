// Stand-in for the host platform's file index: it only lists the roots a project would index.
package com.intellij.util.indexing

import com.intellij.openapi.project.Project
import com.intellij.util.indexing.roots.IndexableFilesIterator
import com.intellij.util.indexing.roots.kind.LibraryOrigin

interface FileBasedIndex {
  companion object {
    /**
     * Builds a new instance on each call, unlike the platform, which returns one shared
     * application service.
     */
    fun getInstance(): FileBasedIndex = FileBasedIndexImpl()
  }
}

class FileBasedIndexImpl : FileBasedIndex {
  fun getIndexableFilesProviders(project: Project) =
    project.modules.flatMap { it.libraries }.map { IndexableFilesIterator(LibraryOrigin(it), it.roots) }
}
