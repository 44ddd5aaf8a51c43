/*
 * Calls the generator's main with the jars command on one-entry jars written into a temp
 * directory. It then checks the sorted index lines, the metadata's dependency ids and the
 * assertion messages for a missing jar and for an empty jar list.
 */
package com.intellij.indexing.shared.ultimate.java.genericJar

import com.intellij.indexing.shared.generator.main
import java.nio.file.Files
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DumpJarLibraryIndexesStarterTest {
  private val dir = Files.createTempDirectory("jars")

  /**
   * Names the jar after the lower-cased entry and stores the entry name as its content, so line
   * can recompute the same CRC-32.
   */
  private fun jar(entry: String) = dir.resolve("${entry.lowercase()}.jar").also { jar ->
    ZipOutputStream(Files.newOutputStream(jar)).use { it.putNextEntry(ZipEntry(entry)); it.write(entry.toByteArray()) }
  }

  /**
   * Output, kind and chunk name are fixed, so every run writes out/libs.index and
   * out/libs.metadata; each argument adds one --jar option.
   */
  private fun run(vararg jars: Any) =
    main(arrayOf("jars", "--output=$dir/out", "--kind=jar", "--chunk-name=libs") + jars.map { "--jar=$it" })

  private fun line(entry: String) = "${entry.lowercase()}.jar!/$entry " + CRC32().apply { update(entry.toByteArray()) }.value

  @Test
  fun `indexes the given jars`() {
    run(jar("B"), jar("A"))
    assertEquals(listOf(line("A"), line("B")), Files.readAllLines(dir.resolve("out/libs.index")))
    assertEquals("dependencyId=a.jar,b.jar", Files.readAllLines(dir.resolve("out/libs.metadata"))[2])
  }

  @Test
  fun `fails on a missing jar or on none`() {
    assertEquals("File $dir/none.jar doesn't exist!", assertFailsWith<AssertionError> { run("$dir/none.jar") }.message)
    assertEquals("Jar list should not be empty", assertFailsWith<AssertionError> { run() }.message)
  }
}
