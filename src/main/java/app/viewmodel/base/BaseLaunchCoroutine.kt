package app.viewmodel.base

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs the block directly in the receiver scope, without starting a new coroutine.
 */
suspend fun CoroutineScope.launchBlock(block: suspend CoroutineScope.() -> Unit) {
    block()
}

/**
 * [launchBlock] in the form Java launches it (MineActivity): a coroutine block running [block].
 */
class BaseLaunchCoroutine(
    block: (CoroutineScope, Continuation<Unit>) -> Any?,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    private val launch: suspend CoroutineScope.() -> Unit = { launchBlock(block as suspend CoroutineScope.() -> Unit) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (launch as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)
}
