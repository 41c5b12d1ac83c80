/*
 * Handles clicks on the inventory screen's floating-menu entries, with the action chosen by the
 * type given at construction. Both branches first collapse the menu. Type 0 navigates to the
 * barcode fragment, passing this screen's id and the inventory id as strings. Any other type adds
 * an inventory item in the view model's coroutine scope.
 */
package app.inventory

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R.id as ViewIds
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class InventoryClickListener(
    private val fragment: InventoryFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.binding.fabMenu.collapseImmediately()
                // A null inventoryId reaches the barcode screen as the text "null".
                fragment.findNavController()
                    .navigate(
                        ActionInventoryFragmentToElreLiaBarcodeFragment(
                                ViewIds.inventoryFragment.toString(),
                                fragment.viewModel.inventoryId.toString()
                            )
                    )
            }
            else -> {
                fragment.binding.fabMenu.collapseImmediately()
                fragment.viewModel.viewModelScope.launch {
                    fragment.viewModel.addInventoryItem()
                }
            }
        }
    }
}
