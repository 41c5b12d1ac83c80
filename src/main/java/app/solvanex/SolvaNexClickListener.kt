/*
 * Handles taps on the SolvaNex fragment's actions menu: it collapses the menu at once, then
 * navigates along one of two fixed navigation actions, chosen by the action code given when the
 * listener is built.
 */
package app.solvanex

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.SolvaNexFragment

class SolvaNexClickListener(
    val fragment: SolvaNexFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only the value 0 takes the first branch; any other value, such as 1, 5 or -1, takes the
        // else branch.
        when(action) {
            // 0 opens the search dialog, anything else opens the scanner
            0 -> {
                fragment.binding.actionsMenu.collapseImmediately()
                fragment.findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_nav_route_sheets_to_findLorreRenDialog)
                )
            }

            else -> {
                fragment.binding.actionsMenu.collapseImmediately()
                fragment.findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_solvaNexFragment_to_scanLorreRenFragment)
                )
            }
        }
    }
}
