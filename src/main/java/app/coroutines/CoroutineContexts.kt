/*
 * Combines two coroutine contexts so that copyable thread context elements are copied or merged
 * instead of simply replaced. It also finds the nearest scoped dispatch continuation above a
 * completion frame. mergeContexts first folds both sides with ContextElementCheck and takes the
 * plain plus path when neither side holds such elements. Otherwise it rebuilds the left side,
 * removes from the right the keys it has already handled, copies the remaining right-side copyable
 * elements through ContextMerger, and adds the right side last.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

object CoroutineContexts {

    /**
     * Fold step that adds each element to the accumulator, replacing a copyable thread context
     * element with its copyForChild result.
     */
    private object ContextMerger: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
        override fun invoke(p1: CoroutineContext, p2: CoroutineContext.Element): CoroutineContext {
            return if (p2 !is CopyableThreadContextElement<*>) {
                p1.plus(p2)
            } else {
                p1.plus(p2.copyForChild())
            }
        }
    }

    public fun mergeContexts(leftContext: CoroutineContext, rightContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
        val hasElementLeft = leftContext.fold(false, ContextElementCheck)
        val hasElementRight = rightContext.fold(false, ContextElementCheck)
        // With no copyable elements on either side, ordinary plus applies, and right-side elements
        // override left ones that have the same key.
        if (!hasElementLeft && !hasElementRight) {
            return leftContext.plus(rightContext)
        }
        var modifiedRight: CoroutineContext = rightContext
        val leftCopy = leftContext.fold(EmptyCoroutineContext as CoroutineContext) { acc, element ->
            if (element !is CopyableThreadContextElement<*>) {
                acc.plus(element)
            } else {
                val newRight: CoroutineContext = modifiedRight
                // If the right side has no element under this key, the left element is kept,
                // copied for a child only for a new coroutine. Otherwise the right element is
                // removed so it is not added again at the end, and s() of the left element is
                // used.
                return@fold if (newRight[element.key] == null) {
                    acc.plus(if (isNewCoroutine) element.copyForChild() else element)
                } else {
                    modifiedRight = newRight.minusKey(element.key)
                    acc.plus(element.s())
                }
            }
        }
        // Only right-side copyable elements that no left element consumed reach this step, and
        // each is copied for a child.
        if (hasElementRight) {
            modifiedRight = modifiedRight.fold(EmptyCoroutineContext as CoroutineContext, ContextMerger)
        }
        // The right side is added last, so its remaining elements win on any key clash.
        return leftCopy.plus(modifiedRight)
    }

    fun findCallerFrame(completion: Continuation<*>, context: CoroutineContext, recoveredCompletion: Any?): ScopedDispatchContinuation<*>? {
        if (completion !is CoroutineStackFrame) {
            return null
        }
        var result: ScopedDispatchContinuation<*>? = null
        // Without ScopedDispatchMarker in the context, no search runs and null is returned.
        if (context[ScopedDispatchMarker] != null) {
            // Walk up the caller frames until a scoped coroutine ends the search
            var frame: CoroutineStackFrame = completion
            while (frame !is ScopedCoroutine<*>) {
                // A frame with no caller ends the walk and leaves result null, so saveThreadLocal
                // is skipped.
                frame = frame.callerFrame ?: break
                if (frame is ScopedDispatchContinuation<*>) {
                    result = frame
                    break
                }
            }
            result?.saveThreadLocal(context, recoveredCompletion)
        }
        return result
    }
}
