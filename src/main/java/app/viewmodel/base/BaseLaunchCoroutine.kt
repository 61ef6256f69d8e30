package app.viewmodel.base

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs the block directly in the receiver scope, without starting a new coroutine.
 */
suspend fun CoroutineScope.launchBlock(block: suspend CoroutineScope.() -> Unit) {
    block()
}

/** launchBlock as a block for CoroutineUtils.launch (the last argument is unused). */
class BaseLaunchCoroutine(private val block: suspend CoroutineScope.() -> Unit, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.launchBlock(block)
}
