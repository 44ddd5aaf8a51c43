/*
 * Exports a chunk's jar roots as a sorted text listing, with one line per entry of every jar
 * giving the jar file name, the entry name and its CRC-32. A metadata file beside it records the
 * chunk's kind, its name and the comma-joined dependency ids. Both files overwrite any earlier
 * export of the same chunk name.
 */
package com.intellij.indexing.shared.generator

import com.intellij.indexing.shared.metadata.SharedIndexMetadataInfo
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.project.Project
import com.intellij.util.indexing.roots.IndexableFilesIterator
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipFile

/** A set of roots whose index is exported as one shared index. */
interface IndexChunk {
  val name: String
  val kind: String
  val rootIterators: List<IndexableFilesIterator>
}

class IndexesExporterRequest(val chunk: IndexChunk, val metadata: SharedIndexMetadataInfo, val outputDir: Path)

object IndexesExporter {
  /** Writes `<chunk>.index`, a sorted `<jar>!/<entry> <CRC-32>` line per jar entry, and `<chunk>.metadata`. */
  fun exportIndexesChunk(project: Project, request: IndexesExporterRequest, indicator: ProgressIndicator) {
    val chunk = request.chunk
    // Each root is opened as a zip archive by its path and closed by use; a root that is not a zip
    // archive makes ZipFile throw before anything is written.
    val lines = chunk.rootIterators.flatMap { it.roots }.flatMap { root ->
      ZipFile(root.path).use { zip -> zip.entries().toList().map { "${root.name}!/${it.name} ${it.crc}" } }
    }.sorted()
    val dir = Files.createDirectories(request.outputDir)
    Files.write(dir.resolve("${chunk.name}.index"), lines)
    val dependencyId = request.metadata.dependencyId.joinToString(",")
    Files.write(dir.resolve("${chunk.name}.metadata"), listOf("kind=${chunk.kind}", "name=${chunk.name}", "dependencyId=$dependencyId"))
    ConsoleLog.info("Exported ${lines.size} entries to $dir")
  }
}
