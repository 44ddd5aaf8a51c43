// Stand-in for the host platform's virtual file system, over local files only.
package com.intellij.openapi.vfs

import java.nio.file.Files
import java.nio.file.Path

class VirtualFile(nioPath: Path) {
  val name = nioPath.fileName.toString()
  val path = nioPath.toString()
}

object VirtualFileManager {
  fun getInstance() = this
  fun findFileByNioPath(path: Path) = if (Files.exists(path)) VirtualFile(path) else null
}
