/*
 * Wraps a string callback: each call forwards the value, then sets the shared flag to true; if the
 * callback throws, the flag stays unchanged.
 */
package app.repository

import kotlin.jvm.internal.Ref

class FlaggingStringForwarder(
    private val callback: (String) -> Unit,
    private val flag: Ref.BooleanRef,
) : (String) -> Unit {

    override fun invoke(p0: String) {
        callback.invoke(p0)
        flag.element = true
    }
}
