/*
 * Index chunk whose roots are exactly the indexable-file providers that come from a library with
 * the chunk's name.
 */
package com.intellij.indexing.shared.ultimate.java.genericJar

import com.intellij.indexing.shared.generator.IndexChunk
import com.intellij.openapi.project.Project
import com.intellij.util.indexing.FileBasedIndex
import com.intellij.util.indexing.FileBasedIndexImpl
import com.intellij.util.indexing.roots.IndexableFilesIterator
import com.intellij.util.indexing.roots.kind.LibraryOrigin

internal class JarLibrariesChunk (
  override val name: String,
  override val kind: String,
  private val project: Project,
) : IndexChunk {
  override val rootIterators: List<IndexableFilesIterator>
    get() {
      // The provider list is recomputed on every read. This relies on FileBasedIndex being the
      // FileBasedIndexImpl implementation. Providers of any non-library origin are dropped.
      return (FileBasedIndex.getInstance() as FileBasedIndexImpl).getIndexableFilesProviders(project)
        .filter {
          when (val origin = it.origin) {
            is LibraryOrigin -> origin.library.name == name
            else -> false
          }
        }
    }

  override fun toString(): String {
    return "Jar Library Index Chunk for $name"
  }
}
