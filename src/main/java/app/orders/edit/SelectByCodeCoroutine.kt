/*
 * Finds the order item matching a scanned code and opens it for editing in the sliding panel, or
 * posts a not-found error.
 */
package app.orders.edit

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.base.Event

fun EditOnlineOrderViewModel.selectByCodeCoroutine(
    slidingUpPanelLayout: SlidingUpPanelLayout,
    code: String
) {
    // Matches the barcode or OFD code exactly, or the code's presence in elteTec or the weight
    // mark keys; the first match wins.
    val item = orderItems.value?.find {
        it.barcode == code ||
        it.codeForOfd == code ||
        it.elteTec?.contains(code) == true ||
        it.weightMarks?.keys?.contains(code) == true
    }
    if (item != null) {
        // The edited value is the list's own object, so edits change the order item itself; the
        // deep copy keeps its prior state.
        originalItem.postValue(item.deepCopy())
        (editedItem as MutableLiveData<OnlineOrderItem>).postValue(item)
        slidingUpPanelLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    } else {
        errorMessage.postValue(Event(context.getString(R.string.not_found_order)))
    }
}
