package app.viewmodel.base

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the block directly in the receiver scope, without starting a new coroutine.
 */
suspend fun CoroutineScope.launchBlock(block: suspend CoroutineScope.() -> Unit) {
    block()
}
