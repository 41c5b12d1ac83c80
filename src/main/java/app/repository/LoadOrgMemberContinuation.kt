/*
 * Holds the state of OrganizationRepository.loadOrgMember across suspensions. Each resume saves
 * the outcome, flags label and re-enters loadOrgMember, passing 0L and null for its leading
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadOrgMemberContinuation(
    private val outer: OrganizationRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.loadOrgMember(0L, null, this)
    }
}
