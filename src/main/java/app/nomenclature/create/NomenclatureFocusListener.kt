/*
 * Posts a FocusClearTask to the view's message queue on every focus change, gained or lost, so the
 * focus move runs after the current focus event finishes.
 */
package app.nomenclature.create

import android.view.View
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateFragment

class NomenclatureFocusListener(val fragment: NomenclatureCreateFragment, val mode: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Mode 0 is passed on as 0, and every other mode becomes 1.
        when (mode) {
            0 -> view.post(
                FocusClearTask(view, fragment, 0)
            )
            else -> view.post(
                FocusClearTask(view, fragment, 1)
            )
        }
    }

}
