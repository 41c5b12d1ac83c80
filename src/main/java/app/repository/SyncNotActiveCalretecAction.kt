/*
 * Reads one organization property in two steps. Step 0 requests SHOW_NOT_ACTIVE_CALRETEC through
 * organizationApi.getOrgProperty and starts awaiting the reply. Step 1 returns whatever the await
 * resumed with, or rethrows its failure. invoke builds a fresh copy with create and runs it from
 * step 0, so a single instance can start several independent runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.repository

import com.melrinia.cashdesk.android.core.beans.EntityType
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Single-step coroutine body that fetches the SHOW_NOT_ACTIVE_CALRETEC organization property
 * for the given organization and returns the awaited response.
 */
internal class SyncNotActiveCalretecAction(
    private val outer: OrganizationRepository,
    private val organization: Organization,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    /**
     * Step of the body: 0 before the request, 1 after the await has started; any other value
     * reaches the else branch and throws.
     */
    var label = 0

    /**
     * The copy keeps the repository and organization but starts at label 0 under the new
     * completion.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SyncNotActiveCalretecAction(
            outer = outer,
            organization = organization,
            completion = completion as Continuation<Any?>
        )
    }

    /**
     * Passes a successful Unit result, so the check at step 0 never throws on a fresh start.
     */
    override fun invoke(p1: Continuation<Unit>): Any? {
        return (create(p1) as SyncNotActiveCalretecAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val organizationApi = outer.organizationApi
                // A null id throws NullPointerException before the property is requested.
                val orgId = organization.id!!
                val orgProperty = organizationApi.getOrgProperty(
                    orgId,
                    EntityType.ORGANIZATION,
                    OrganizationProperty.PropertyName.SHOW_NOT_ACTIVE_CALRETEC.name
                )
                // Set before awaiting so that a later resume enters branch 1 instead of sending
                // the request again.
                label = 1
                // Returns the reply at once if await does not suspend, otherwise
                // COROUTINE_SUSPENDED.
                return (orgProperty::await).startCoroutineUninterceptedOrReturn(this)
            }
            // resumed with the awaited response
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
