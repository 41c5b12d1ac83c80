/*
 * Window-insets listener that sets fixed padding plus the system-bar top inset, either on the view
 * it is attached to or on that view's headerRootLayout descendant. Padding is rebuilt from the
 * constructor values on every dispatch, so repeated inset passes never add up.
 */
package app.util

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.melrinia.cashdesk.android.activity.R.id as ViewIds

class InsetsPaddingListener(
    private val paddingLeft: Int,
    private val paddingTop: Int,
    private val paddingRight: Int,
    private val paddingBottom: Int,
    private val mode: Int // 0 = apply to view, otherwise apply to headerRootLayout
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the top side gains the inset. For example, paddingTop 8 with a 24 px bar
                // inset gives 32, while left, right and bottom stay fixed.
                view.setPadding(paddingLeft, paddingTop + insets.top, paddingRight, paddingBottom)
            }
            else -> {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // If no headerRootLayout is found, the safe call skips the padding and nothing
                // changes.
                view.findViewById<View>(ViewIds.headerRootLayout)?.setPadding(
                    paddingLeft, paddingTop + insets.top, paddingRight, paddingBottom
                )
            }
        }
        // The insets are returned unchanged, so this listener does not consume them.
        return windowInsets
    }
}
