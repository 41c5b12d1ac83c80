/*
 * Keeps the state of OrganizationRepository.authCheck across a suspension. When resumed, it stores
 * the outcome and calls authCheck again with this object, so that method continues from its saved
 * step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import com.melrinia.cashdesk.android.context.UserContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AuthCheckContinuation(
    private val outer: OrganizationRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var repository: OrganizationRepository? = null
    var userContext: UserContext? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the step in the lower bits: label 1 becomes Int.MIN_VALUE +
        // 1, and clearing the bit gives 1 back.
        label = label or Int.MIN_VALUE
        return outer.authCheck(null, this)
    }
}
