/*
 * Passes the message to the callback, then sets the shared flag false; if the callback throws, the
 * flag stays unchanged.
 */
package app.repository

import app.nomenclature.create.MessagePostLambda
import kotlin.jvm.internal.Ref

internal class ResetFlagOnInvokeFunction(
    private val callback: MessagePostLambda,
    private val flagRef: Ref.BooleanRef,
) : (String) -> Unit {
    override fun invoke(message: String) {
        callback(message)
        flagRef.element = false
    }
}
