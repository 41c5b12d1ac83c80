package app.orders.edit

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.sothree.slidinguppanel.SlidingUpPanelLayout

/**
 * Runs a posted action on [view]; [action] selects which one.
 */
class DeferredViewAction(private val view: View, private val action: Int) : Runnable {

    /**
     * This is posted to run later. Action 0 throws a ClassCastException unless view is a
     * SlidingUpPanelLayout.
     */
    override fun run() {
        when(action){
            0-> (view as SlidingUpPanelLayout).panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            1 -> {
                with(view) {
                    // If the view was detached before this ran, focus and the keyboard have no
                    // window, so nothing is done.
                    if (!isAttachedToWindow) return
                    requestFocus()
                    // The cursor is placed after the existing text so typing appends.
                    if (view is EditText) view.setSelection(view.text.length)
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                        view,
                        1,
                    )
                }
            }
        }


    }
}
