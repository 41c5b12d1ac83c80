/*
 * Shows each open receipt as one page. The receipt's items become line models in the page's list,
 * and the page's buttons reach the constructor callbacks through invoker objects that hold the
 * receipt. Click handlers look the receipt up by the holder's position at click time, not at bind
 * time. The receipt list belongs to the caller and is replaced in place by updateReceipts, which
 * diffs the old list against the new one before the swap.
 */
package app.receipts.retail

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ReceiptPageBinding
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences

/**
 * Pager over the open receipts of the retail screen, one page per receipt with its items; the
 * page's actions go to the callbacks (the split-off invokers bind one receipt to each).
 */
class ReceiptsRetailPagerAdapter(
    val context: Context,
    val userContext: UserContext,
    val prefs: AppPreferences,
    val receiptType: ReceiptType,
    val receipts: MutableList<ReceiptContainerEntity>,
    val onItemClick: ((ReceiptItem) -> Unit)?,
    val onItemsChanged: (ReceiptItem, Array<ReceiptItem>?) -> Unit,
    val onDeleteReceipt: (ReceiptContainerEntity) -> Unit,
    val onCommentClick: (ReceiptContainerEntity) -> Unit,
    val onCustomerContactsClick: (Long) -> Unit,
    val onReceiptDiscountClick: (ReceiptContainerEntity) -> Unit,
    val onPrintPrecheckClick: (ReceiptContainerEntity, () -> Unit) -> Unit,
    val onSendOnKitchenClick: (ReceiptContainerEntity) -> Unit,
    val onDeleteItem: (ReceiptItem) -> Unit,
    val onAddGoodsClick: (Long) -> Unit,
) : RecyclerView.Adapter<ReceiptsRetailPagerAdapter.ReceiptViewHolder>() {

    /**
     * The holder keeps the adapter so that listeners created for it, such as the line menu
     * listener, can reach the adapter's callbacks.
     */
    class ReceiptViewHolder(val binding: ReceiptPageBinding, val adapter: ReceiptsRetailPagerAdapter) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = receipts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder =
        ReceiptViewHolder(ReceiptPageBinding.inflate(LayoutInflater.from(parent.context), parent, false), this)

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        // Line models are rebuilt on every bind, and each gets its own ReceiptItemSelectAction
        // tied to that one item.
        val items = receipts[position].receipt.items.map {
            ReceiptItemModel(context, userContext, it, null, null, features = emptySet(), onAddRecipeClicked = ReceiptItemSelectAction(this, it))
        }
        // The receipt is read when the button is clicked. After a diff moves pages, the click
        // therefore acts on the receipt now at that page, not the one first bound there.
        holder.binding.addButton.setOnClickListener { onAddGoodsClick(receipts[holder.bindingAdapterPosition].id) }
        holder.binding.customerContacts.setOnClickListener { ReceiptIdSecondInvoker(this, receipts[holder.bindingAdapterPosition])() }
        holder.binding.commentButton.setOnClickListener { ReceiptInvoker(this, receipts[holder.bindingAdapterPosition])() }
        holder.binding.discountButton.setOnClickListener { ReceiptFourthInvoker(this, receipts[holder.bindingAdapterPosition])() }
        // Line clicks are handled by the adapter and long-click menus by the holder. Both meet in
        // onMenuItemClicked and the item callbacks.
        BindingAdapters.bindItems(holder.binding.itemsList, items, ReceiptItemClickListener(this), ReceiptItemMenuListener(holder), false, false, null, null)
    }

    /** An item of a line's long-click menu (delete) chosen for the line. */
    fun onMenuItemClicked(menuItem: MenuItem, receiptItem: ReceiptItem): Boolean {
        // Returning false for any other menu item leaves that item unhandled, so the menu can pass
        // it on.
        if (menuItem.itemId != R.id.menu_item_delete) return false
        onDeleteItem(receiptItem)
        return true
    }

    /**
     * The diff reads the old list from the adapter, so the list is replaced only after it is computed.
     */
    fun updateReceipts(newReceipts: MutableList<ReceiptContainerEntity>) {
        val diff = DiffUtil.calculateDiff(ReceiptDiffCallback(this, newReceipts))
        // The list given to the constructor is changed in place, so whoever passed it in sees the
        // new receipts too.
        receipts.clear()
        receipts.addAll(newReceipts)
        // Updates are sent only after the list holds the new receipts, so the rebinds they cause
        // read the new data.
        diff.dispatchUpdatesTo(this)
    }
}
