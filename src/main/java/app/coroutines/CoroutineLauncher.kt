package app.coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts coroutine bodies written as suspend lambda classes (Function2 of scope and
 * continuation), for callers that cannot use the launch builder directly.
 */
object CoroutineLauncher {

    /**
     * Launches [block] in [scope]. Bit 1 of [defaults] takes the empty context instead of
     * [context], bit 2 the default start instead of [start]; a null argument also takes the
     * default.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Function2<CoroutineScope, Continuation<in Unit>, Any?>,
        defaults: Int = 3,
    ): Job {
        // A suspend lambda class is a Function2 taking the continuation last, which is what a
        // suspend function type is at run time.
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            body
        )
    }

    /**
     * A new active job with no parent.
     */
    @JvmStatic
    fun newJob(): CompletableJob = Job()
}
