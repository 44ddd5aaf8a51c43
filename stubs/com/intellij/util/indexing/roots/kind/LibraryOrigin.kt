// Stand-in for the host platform's origin of roots that belong to a library.
package com.intellij.util.indexing.roots.kind

import com.intellij.openapi.module.Library

class LibraryOrigin(val library: Library)
