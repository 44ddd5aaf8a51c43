/*
 * Turns the command-line arguments of a jar shared-index dump into what the generator needs. Paths
 * given by "jar" are resolved to virtual files while parsing. toOpenProjectArgs supplies a
 * throwaway project directory under tempDir, with conversion and configuration switched off.
 * indexesExporterRequest builds the export request inside a read action, with metadata keyed by
 * the jar names.
 */
package com.intellij.indexing.shared.ultimate.java.genericJar

import com.intellij.indexing.shared.generator.IndexChunk
import com.intellij.indexing.shared.generator.IndexesExporterRequest
import com.intellij.indexing.shared.generator.MainGenerateArgs
import com.intellij.indexing.shared.generator.OpenProjectArgs
import com.intellij.indexing.shared.metadata.SharedIndexMetadataInfo
import com.intellij.openapi.application.runReadAction
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.platform.util.ArgsParser
import com.intellij.util.io.createDirectories
import com.intellij.util.io.exists

import java.nio.file.Path
import kotlin.io.path.absolute
import kotlin.io.path.isRegularFile

internal class DumpJarArgs(parser: ArgsParser) : MainGenerateArgs(parser) {
  val kind: String by parser.arg("kind", "Shared index kind").string()
  val chunkName: String by parser.arg("chunk-name", "Shared index chunk name").string()
  /**
   * Each path is made absolute and resolved through toVirtualFile, so a bad path fails at parse
   * time rather than during indexing.
   */
  val jarFiles: List<VirtualFile> by parser.arg("jar", "Jar library to create a shared index").strings()
    .andMap { files: List<String> -> files.map { it.toVirtualFile() } }

  fun indexesExporterRequest(chunk: IndexChunk): IndexesExporterRequest {
    return runReadAction {
      // The sorted set makes dependencyId independent of argument order and drops repeated names:
      // b.jar, /x/a.jar, /y/a.jar give {a.jar, b.jar}.
      val jarNames = jarFiles.map { it.name }.toSortedSet()
      val metadata = SharedIndexMetadataInfo(dependencyId = jarNames)
      createIndexesExporterRequest(chunk, metadata)
    }
  }

  fun toOpenProjectArgs() : OpenProjectArgs {
    return object : OpenProjectArgs {
      /**
       * createDirectories runs on every read, so the directory exists whenever the project opener
       * asks for it.
       */
      override val projectDir: Path
        get() {
          // We use an empty directory for each "jar" metadata dump run.
          // We need a dummy project, but it isn't really used, except for empty module creation and adding jars as libraries to this module.
          return this@DumpJarArgs.tempDir.resolve("dummy-project-dir").createDirectories()
        }

      /**
       * Conversion and configuration are both off, and no configurator is disabled, since the
       * project only has to hold one module.
       */
      override val convertProject: Boolean
        get() = false

      override val configureProject: Boolean
        get() = false

      override val disabledConfigurators: Set<String>
        get() = setOf()
    }
  }

  private fun String.toVirtualFile(): VirtualFile {
    val path = Path.of(this).absolute()
    // With assertions disabled these checks are skipped, and a lookup miss surfaces as a
    // NullPointerException at file!!.
    assert(path.exists()) { "File $path doesn't exist!" }
    assert(path.isRegularFile()) { "File $path isn't a regular file!" }
    val file = VirtualFileManager.getInstance().findFileByNioPath(path)
    assert(file != null) { "Can't find virtual file for $path" }
    return file!!
  }
}
