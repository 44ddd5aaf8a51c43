/*
 * Runs the ServiceLoader-registered command whose name is the first argument, passing it the
 * remaining arguments. A missing or unknown name instead prints each command's name and
 * description.
 */
package com.intellij.indexing.shared.generator

import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.platform.util.ArgsParser
import java.util.ServiceLoader

/** A command of the generator, registered as a service and picked by its name. */
interface DumpSharedIndexCommand<Args> {
  val commandName: String
  val commandDescription: String
  fun parseArgs(parser: ArgsParser): Args
  fun executeCommand(args: Args, indicator: ProgressIndicator)
}

object ConsoleLog {
  fun info(message: String) = println(message)
}

fun main(args: Array<String>) {
  val commands = ServiceLoader.load(DumpSharedIndexCommand::class.java).toList()
  val command = commands.find { it.commandName == args.firstOrNull() }
    ?: return commands.forEach { ConsoleLog.info("${it.commandName}: ${it.commandDescription}") }
  command.run(args.drop(1))
}

/**
 * Generic so parseArgs and executeCommand share one Args type, which a wildcard-typed command from
 * the loader could not do on its own.
 */
private fun <Args> DumpSharedIndexCommand<Args>.run(args: List<String>) =
  executeCommand(parseArgs(ArgsParser(args)), ProgressIndicator())
