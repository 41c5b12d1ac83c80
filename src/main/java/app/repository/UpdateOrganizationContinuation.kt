/*
 * Holds the state of a suspended OrganizationRepository.updateOrganization call; the suppression
 * lets it extend the library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of OrganizationRepository.updateOrganization
internal final class UpdateOrganizationContinuation(
    private final val outer: OrganizationRepository,
    `$completion`: Continuation<Any?>?
) : ContinuationImpl(`$completion`) {
    public final var repository: OrganizationRepository? = null

    public final var result: Any? = null

    public final var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`.value;
        // Sets the top bit of label on resume while keeping the lower bits, which record where the
        // call stopped.
        label = label or Int.MIN_VALUE
        // Re-enters updateOrganization with null arguments and this continuation, which carries
        // the state.
        return outer.updateOrganization(null, null, this)
    }

}
