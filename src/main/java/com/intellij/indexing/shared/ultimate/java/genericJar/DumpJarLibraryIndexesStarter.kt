/*
 * Registers the "jars" command, which opens the dummy project, attaches the given jars to its
 * first module as a library and exports indexes for that library. The library takes chunkName as
 * its name, and JarLibrariesChunk finds its roots by that same name. So the jars must be added
 * before the export runs.
 */
package com.intellij.indexing.shared.ultimate.java.genericJar

import com.intellij.codeInsight.daemon.impl.quickfix.OrderEntryFix
import com.intellij.indexing.shared.generator.ConsoleLog
import com.intellij.indexing.shared.generator.DumpSharedIndexCommand
import com.intellij.indexing.shared.generator.IndexesExporter
import com.intellij.indexing.shared.generator.importOrOpenProject
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.platform.util.ArgsParser

internal class DumpJarLibraryIndexesStarter : DumpSharedIndexCommand<DumpJarArgs> {
  override val commandName = "jars"

  override val commandDescription = "Generates shared index for jar libraries"

  override fun parseArgs(parser: ArgsParser): DumpJarArgs {
    return DumpJarArgs(parser)
  }

  override fun executeCommand(args: DumpJarArgs, indicator: ProgressIndicator) {
    val project = importOrOpenProject(args.toOpenProjectArgs(), indicator)
    // helper module we'll use to add jar libraries
    val module = ModuleManager.getInstance(project).modules[0]
    val files = args.jarFiles
    // Checked only when assertions are enabled.
    assert(files.isNotEmpty()) { "Jar list should not be empty" }
    OrderEntryFix.addJarsToRoots(files.map { it.path }, args.chunkName, module, null)

    val chunk = JarLibrariesChunk(args.chunkName, args.kind, project)
    ConsoleLog.info("Indexing ${chunk} roots...")
    // The chunk's roots are resolved only when the exporter reads them, after the library was
    // added above.
    IndexesExporter.exportIndexesChunk(project, args.indexesExporterRequest(chunk), indicator)
  }
}
