/*
 * Labels the two customer-info tabs and handles the toolbar clear action by asking the fragment's
 * view model for a removal confirmation.
 */
package app.customerinfo

import androidx.appcompat.widget.Toolbar
import android.view.MenuItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CustomerInfoTabListener(private val fragment: AddCustomerInfoFragment):
        Toolbar.OnMenuItemClickListener,
        TabLayoutMediator.TabConfigurationStrategy
{
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // Position 0 gets the private-person label and every other position gets the legal-person
        // label, matching the two pages ReceiptPagerAdapter creates.
        when (i) {
            0 -> tab.text = fragment.getString(R.string.private_person).uppercase()
            else -> tab.text = fragment.getString(R.string.legal_person).uppercase()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns true only for action_clear; false leaves every other menu item unconsumed.
        return when(item.itemId){
            R.id.action_clear->{
                fragment.viewModel.askRemoveCustomerInfo()
                true
            }else->{
                false
            }
        }
    }
}
