/*
 * Closes the slip dialog by navigating up from it when run, so the dismissal can be handed to
 * anything that accepts a Runnable.
 */
package app.dialog.alrodor

import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.dialog.alroDorSlip.AlroDorSlipDialog

class AlroDorSlipUiRunnable(
    private val dialog: AlroDorSlipDialog,
    private val variant: Int
) : Runnable {

    override fun run() {
        // Every variant, including any value other than 0 or 1, pops the dialog off the navigation
        // back stack the same way.
        when (variant) {
            0 -> {
                dialog.findNavController().navigateUp()
            }
            1 -> {
                dialog.findNavController().navigateUp()
            }
            else -> {
                dialog.findNavController().navigateUp()
            }
        }
    }

}
