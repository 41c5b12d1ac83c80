/*
 * Turns a nullable click listener into a function that clicks one fixed view.
 */
package app.format

import android.view.View

class ViewClickInvoker(
    private val clickListener: View.OnClickListener?,
    private val view: View,
) : () -> Unit {
    override fun invoke() = clickListener?.onClick(view) ?: Unit
}
