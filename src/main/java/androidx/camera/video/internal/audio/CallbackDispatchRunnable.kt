/*
 * Runs one deferred call on a Runnable, with classId choosing which of four branches handles it.
 * Each branch casts target to the type it needs and passes value on as an int argument, except the
 * receipts branch, which uses value as a pager position. If classId and target don't match, the
 * cast throws ClassCastException when run is called.
 */
package androidx.camera.video.internal.audio

import androidx.core.content.res.ResourcesCompat
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.google.android.material.sidesheet.SideSheetBehavior
import databinding.FragmentReceiptsRetailBinding
import app.receipts.retail.ReceiptEvent
import app.receipts.retail.ReceiptsRetailAdapter

// Runs one of several deferred callbacks, chosen by classId.
class CallbackDispatchRunnable(
    val target: Any,
    val value: Int,
    val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> BufferedAudioStream.b(target as BufferedAudioStream, value)
            1 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, value)
            // Records value as the pending page. Then, only if the pager's adapter is a
            // ReceiptsRetailAdapter and that position exists in its receipts, selects that
            // receipt.
            2 -> {
                val receiptsRetailFragment = target as ReceiptsRetailFragment
                receiptsRetailFragment.pendingPageIndex = value
                // The !! throws if the fragment's binding is null when this runs.
                val adapter = (receiptsRetailFragment.binding!! as FragmentReceiptsRetailBinding).pager.adapter
                val receiptsRetailAdapter = adapter as? ReceiptsRetailAdapter
                if (receiptsRetailAdapter != null) {
                    // getOrNull yields null for an out-of-range position, so value 5 with three
                    // receipts selects nothing.
                    val receiptEntity = receiptsRetailAdapter.receipts.getOrNull(value) as ReceiptContainerEntity?
                    if (receiptEntity != null) {
                        receiptsRetailFragment.selectedReceiptId = receiptEntity.id
                        val menuItem = receiptsRetailFragment.addReceiptMenuItem
                        if (menuItem != null) {
                            // The add-receipt menu item stays visible only while the selected
                            // receipt has at least one item.
                            menuItem.setVisible(!receiptEntity.receipt.items.isEmpty())
                        }
                        // postValue delivers the SELECTED event to the view model's observers on
                        // the main thread.
                        receiptsRetailFragment.receiptsRetailViewModel.receiptEvents.postValue(
                            ReceiptEvent(receiptEntity, ReceiptEventActionType.SELECTED, null)
                        )
                    }
                }
            }
            else -> SideSheetBehavior.b(target as SideSheetBehavior<*>, value)
        }
    }
}
