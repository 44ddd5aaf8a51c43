// Stand-in for the host platform's read lock: nothing writes concurrently here, so the block just runs.
package com.intellij.openapi.application

/**
 * Runs the block without taking a read lock, unlike the platform, which holds one while the block
 * runs.
 */
fun <T> runReadAction(action: () -> T): T = action()
