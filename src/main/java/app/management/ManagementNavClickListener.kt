/*
 * Handles clicks on the management screen by navigating with the fragment's NavController. Kind 0
 * opens the employees screen, and any other kind opens the organizations screen. Both use
 * ActionOnlyNavDirections, so no arguments are passed with the navigation.
 */
package app.management

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.management.ManagementFragment

class ManagementNavClickListener(
    private val fragment: ManagementFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(button: View) {
        when (kind) {
            0 -> fragment.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_managementFragment_to_employeesFragment)
            )
            else -> fragment.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_managementFragment_to_organizationsFragment)
            )
        }
    }
}
