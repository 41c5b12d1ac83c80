/*
 * Holds the state of OrganizationRepository.getOrganizationByInn between suspensions. On resume it
 * saves the outcome, sets the label's sign bit and calls that method again with null and this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetOrganizationByInnContinuation(
    private val outer: OrganizationRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var repository: OrganizationRepository? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.getOrganizationByInn(null, this)
    }
}
