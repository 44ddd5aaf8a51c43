// Stand-in for the host platform's command-line parser: reads `--name=value` arguments.
package com.intellij.platform.util

import kotlin.reflect.KProperty

class ArgsParser(private val args: List<String>) {
  fun arg(name: String, description: String) = Arg(name, description, args.filter { it.startsWith("--$name=") }.map { it.substringAfter('=') })

  class Arg(private val name: String, private val description: String, private val values: List<String>) {
    fun string() = Value(values.firstOrNull() ?: error("Missing --$name: $description"))
    fun strings() = Value(values)
  }

  /** Read while the arguments object is built, so a bad value fails during parsing. */
  class Value<T>(private val value: T) {
    fun <R> andMap(map: (T) -> R) = Value(map(value))
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = value
  }
}
