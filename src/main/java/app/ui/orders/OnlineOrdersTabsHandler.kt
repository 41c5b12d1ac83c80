/*
 * Serves the online orders fragment in two roles: it names the tabs for a TabLayoutMediator and
 * receives the result of a multiple-permissions request. Positions 0 and 1 get their own titles,
 * and every later position shows the finished orders title. A granted permission leads to the
 * online orders map screen, with the current tab passed along.
 */
package app.ui.orders

import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class OnlineOrdersTabsHandler(
    private val fragment: OnlineOrdersFragment
) : TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Map<String, Boolean>> {

    // Navigates on, keeping the selected tab, as soon as one requested permission is granted
    override fun onActivityResult(result: Map<String, Boolean>) {
        // A map with no granted entry, including an empty one, causes no navigation; break ensures
        // navigate runs at most once.
        for (entry in result.entries) {
            if (!entry.value) {
                continue
            }
            val controller = fragment.findNavController()
            val directions = GlobalDirections.ActionGlobalOnlineOrdersGoogleMapFragment()
            directions.arguments["selectedTab"] = fragment.binding.tabs.selectedTabPosition
            controller.navigate(directions)
            break
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> fragment.getString(R.string.my_orders)
            1 -> fragment.getString(R.string.new_orders)
            else -> fragment.getString(R.string.finished_orders)
        }
    }
}
