/*
 * Runnable that moves the dialog back up its navigation stack; kind 0, 1 and every other value all
 * make the same navigateUp call.
 */
package app.alrodor

import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.dialog.alroDor.AlroDorDialog

class AlroDorUiRunnable(
    private val dialog: AlroDorDialog,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> dialog.findNavController().navigateUp()
            1 -> dialog.findNavController().navigateUp()
            else -> dialog.findNavController().navigateUp()
        }
    }
}
