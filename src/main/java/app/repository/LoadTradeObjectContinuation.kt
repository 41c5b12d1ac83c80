/*
 * Resumes OrganizationRepository.loadTradeObject as a coroutine continuation: each resumption
 * stores the incoming result, sets label's highest bit and calls loadTradeObject again with this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadTradeObjectContinuation(
    private val outer: OrganizationRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Holds a success of null until the first resumption replaces it.
     */
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.loadTradeObject(null, this)
    }
}
