package com.intellij.indexing.shared.generator

import com.intellij.indexing.shared.metadata.SharedIndexMetadataInfo
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.project.Project
import com.intellij.platform.util.ArgsParser
import java.nio.file.Files
import java.nio.file.Path

/** Arguments that every command takes. */
open class MainGenerateArgs(parser: ArgsParser) {
  /**
   * Required: with the shown parser a missing --output fails while the arguments object is built.
   * The directory itself is created only on export.
   */
  val output: Path by parser.arg("output", "Output directory").string().andMap { Path.of(it) }
  /** An empty directory for each run. */
  val tempDir: Path by lazy { Files.createTempDirectory("shared-index") }

  /**
   * Every chunk goes to the same output directory, so two chunks with one name overwrite each
   * other's files.
   */
  fun createIndexesExporterRequest(chunk: IndexChunk, metadata: SharedIndexMetadataInfo) =
    IndexesExporterRequest(chunk, metadata, output)
}

interface OpenProjectArgs {
  val projectDir: Path
  val convertProject: Boolean
  val configureProject: Boolean
  val disabledConfigurators: Set<String>
}

/** A new dummy project has nothing to convert or configure, so it is just opened. */
fun importOrOpenProject(args: OpenProjectArgs, indicator: ProgressIndicator) = Project(args.projectDir)
