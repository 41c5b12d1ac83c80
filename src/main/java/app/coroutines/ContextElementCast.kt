/*
 * Function object that narrows a coroutine context element to a thread context element, or returns
 * null when it is not one.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

object ContextElementCast: Function1<CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(p1: CoroutineContext.Element): ThreadContextElement<*>? {
        return p1 as? ThreadContextElement<*>
    }
}
