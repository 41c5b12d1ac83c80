/*
 * Fold step that turns true once any visited context element is a copyable thread context element,
 * and then stays true.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

public object ContextElementCheck : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(p1: Boolean, p2: CoroutineContext.Element): Boolean {
        return p1 || p2 is CopyableThreadContextElement<*>
    }
}
