/*
 * Holds the views of one receipt row, passed in by a subclass as constructor fields, and the row
 * model that the subclass binds into them. The base class gets zero observable slots, so no field
 * of the model is watched for changes.
 */
package app.binding2

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import app.receipts.retail.ReceiptItemModel
import com.melrinia.cashdesk.android.activity.enter.ui.components.UntouchableRecyclerView

/**
 * Base holder for one cart row of the selling screen (item_receipt_item): its views and the
 * bound row model.
 */
abstract class ItemReceiptItemBinding(
    component: Any?,
    root: View,
    @JvmField val modifiersList: UntouchableRecyclerView,
    @JvmField val modifiersView: RelativeLayout,
    @JvmField val shipperView: TextView,
    @JvmField val requisitesView: TextView,
    @JvmField val prescriptionView: TextView,
    @JvmField val featuresView: TextView,
    @JvmField val positionView: TextView,
    @JvmField val nameView: TextView,
    @JvmField val summaryView: TextView,
    @JvmField val priceView: TextView,
    @JvmField val vatView: TextView
) : ViewDataBinding(component, root, 0) {

    /**
     * The subclass's setVariable stores the model here under id 266 and marks it dirty, and a null
     * model leaves the row's texts empty.
     */
    @Bindable
    @JvmField
    var receiptItemModel: ReceiptItemModel? = null
}
