/*
 * Moves focus off a view when run: it clears the view's focus, hands focus to the fragment's
 * secondLayout and then clears zipEdit's focus. Both mode branches run these same three steps.
 */
package app.nomenclature.create

import android.view.View
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateFragment

class FocusClearTask(val view: View, val fragment: NomenclatureCreateFragment, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                view.clearFocus()
                fragment.binding.secondLayout.requestFocus()
                fragment.binding.zipEdit.clearFocus()
            }
            else -> {
                view.clearFocus()
                fragment.binding.secondLayout.requestFocus()
                fragment.binding.zipEdit.clearFocus()
            }
        }
    }
}
