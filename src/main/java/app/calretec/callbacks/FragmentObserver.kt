/*
 * Updates a screen's toolbar and menu items whenever the observed LiveData emits. The Map branch
 * lets the selection size set the toolbar title and navigation icon, and switches between the idle
 * and selection menu items. The receipt branch shows or hides menu items based on the receipt's
 * slips, obvimexInfo, type and returnedPaymentForRejected flag. The Map branch needs the
 * fragment's menu items to exist before the first emission, because it dereferences them with !!.
 */
package app.calretec.callbacks

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptFragment
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

/**
 * Observer shared by two screens; mode 0 expects a CalretecFragment with a Map, any other
 * mode a ReceiptFragment with a ReceiptContainerEntity, else the casts throw.
 */
class FragmentObserver(val fragment: Fragment, val mode: Int) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when(mode) {
            0 -> {
                val fragment = fragment as CalretecFragment
                val selectedItems = t as Map<*, *>
                // The toolbar and menu are changed only when this screen is the root of the
                // navigation back stack. When it was reached from another destination, the
                // emission is ignored.
                if(fragment.findNavController().previousBackStackEntry == null) {
                    val toolbar = fragment.requireActivity().findViewById<Toolbar>(R.id.toolbar)
                    // An empty selection shows the idle title and the menu icon. Three selected
                    // entries show the title "3" and a close icon.
                    if (selectedItems.isEmpty()) {
                        toolbar.title = "Товары"
                        toolbar.navigationIcon = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_menu_white_24dp
                        )
                    } else {
                        toolbar.title = selectedItems.size.toString()
                        toolbar.navigationIcon = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_close_white_24dp
                        )
                    }
                    // The idle items are visible exactly when the map is empty, and the selection
                    // items exactly when it is not. All four must already be created here.
                    fragment.idleMenuItem!!.isVisible = selectedItems.isEmpty()
                    fragment.selectionMenuItem!!.isVisible = selectedItems.isNotEmpty()
                    fragment.selectionExtraMenuItem!!.isVisible = selectedItems.isNotEmpty()
                    fragment.idleExtraMenuItem!!.isVisible = selectedItems.isEmpty()
                }
            }
            else -> {
                val fragment = fragment as ReceiptFragment
                val it = t as ReceiptContainerEntity
                // ?.let skips menu items that are absent. The slip item shows only when
                // transactionInfo has at least one slip, so a null transactionInfo hides it.
                fragment.alroDorSlipItem?.let { item ->
                    item.isVisible = !it.transactionInfo?.slips.isNullOrEmpty()
                }
                // This item stays visible only while the receipt has no obvimexInfo.
                fragment.obvimexItem?.let {  item ->
                    item.isVisible = it.obvimexInfo == null
                }
                if (!it.returnedPaymentForRejected && it.status == ReceiptStatus.REJECTED) {
                    Unit
                }
                // Only hides the item, for sale returns or returned payments. In every other case
                // the item keeps its previous visibility.
                if (it.receipt.type == ReceiptType.SALE_RETURN || it.returnedPaymentForRejected) {
                    fragment.cancelRejectItem?.isVisible = false
                }
            }
        }
    }
}
