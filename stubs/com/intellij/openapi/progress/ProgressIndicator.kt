// Stand-in for the host platform's progress indicator; nothing here reports progress.
package com.intellij.openapi.progress

/**
 * Has no members, so nothing can cancel it or report progress through it, unlike the platform's
 * indicator.
 */
class ProgressIndicator
