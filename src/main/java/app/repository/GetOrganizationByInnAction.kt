/*
 * Runs one lookup for the repository: it calls organizationApi.getOrganizationByInn with the
 * captured string, awaits the returned object and hands back its result. invoke makes a fresh copy
 * through create and starts it at step 0. A suspended await resumes the same copy at step 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class GetOrganizationByInnAction(
    private val outer: OrganizationRepository,
    private val value: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    /**
     * Step of the body: 0 before the lookup, 1 once the await has started; any other value throws.
     */
    var label = 0

    /**
     * Copies the repository and string onto a new instance bound to the given completion, so each
     * run starts at label 0.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return GetOrganizationByInnAction(
            outer = outer,
            value = value,
            completion = completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: Continuation<Unit>): Any? {
        return (create(p1) as GetOrganizationByInnAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failed incoming result is rethrown here, before the lookup is sent.
                result.getOrThrow()
                val organizationApi = outer.organizationApi
                val organizationByInn = organizationApi.getOrganizationByInn(value)
                // Set before awaiting so that a resume goes to branch 1 rather than repeating the
                // lookup.
                label = 1
                // Yields the value at once if await does not suspend, otherwise
                // COROUTINE_SUSPENDED.
                return (organizationByInn::await).startCoroutineUninterceptedOrReturn(this)
            }
            // resumed with the awaited response
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
