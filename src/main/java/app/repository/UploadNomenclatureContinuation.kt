/*
 * Holds the state of a suspended CalretecRepository.uploadNomenclature call, keeping its locals in
 * fields across suspension points.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of CalretecRepository.uploadNomenclature
internal final class UploadNomenclatureContinuation(
    private final val outer: CalretecRepository,
    `$completion`: Continuation<Any?>?
) : ContinuationImpl(`$completion`) {
    public final var evneVex: Any? = null

    public final var organization: Any? = null

    public final var nomenclature: Any? = null

    public final var savedValue: Any? = null

    public final var savedItem: Any? = null

    public final var ref: kotlin.jvm.internal.w_2? = null

    public final var result: Any? = null

    public final var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`.value;
        // Sets the top bit of label on resume while keeping the lower bits, which record where the
        // call stopped.
        label = label or Int.MIN_VALUE
        // The five null arguments are placeholders; the saved fields above supply the real values
        // when the call resumes.
        return outer.uploadNomenclature(null, null, null, null, null, this)
    }

}
