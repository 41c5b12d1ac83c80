/*
 * Forwards a message to the posting callback, then clears the shared flag that another step may
 * have set.
 */
package app.repository

import app.nomenclature.create.MessagePostLambda
import kotlin.jvm.internal.Ref

internal class FlagResetCallback(private val callback: MessagePostLambda, private val enabledFlag: Ref.BooleanRef) : (String) -> Unit {
    override fun invoke(message: String) {
        callback(message)
        this.enabledFlag.element = false
    }
}
