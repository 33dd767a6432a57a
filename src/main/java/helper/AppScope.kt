package helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * App-wide coroutines that no screen cancels: launch runs on the main thread without a hop, execute on a
 * background thread (database work).
 */
object AppScope {
    private val main = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val background = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = main.launch(block = block)

    fun execute(block: suspend CoroutineScope.() -> Unit): Job = background.launch(block = block)
}
