// Stand-in for the host platform's indexable roots: the root files of one origin.
package com.intellij.util.indexing.roots

import com.intellij.openapi.vfs.VirtualFile

class IndexableFilesIterator(val origin: Any, val roots: List<VirtualFile>)
