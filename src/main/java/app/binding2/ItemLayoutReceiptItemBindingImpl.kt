/*
 * Renders a ReceiptItemModel into the receipt item layout. The public constructor locates seven
 * views with mapBindings, and the init block clears their tags and calls invalidateAll. When bit
 * 0x1 or 0x2 is set, executeBindings picks a status icon, builds a date-prefixed and colored
 * status line, and writes the title, amount and receipt type. setVariable is the only way new data
 * arrives, since onFieldChange ignores every field.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.receipts.ReceiptItemModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.text.DateFormat
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The bindings array follows the layout's view order: 0 is the container, 1 the date view, 2 the
 * icon, 3 the title, 4 the status, 5 the subtitle and 6 the amount.
 */
class ItemLayoutReceiptItemBindingImpl private constructor(
		_bindingComponent: DataBindingComponent?,
		_root: View,
		bindings: Array<out Any?>): ItemLayoutReceiptItemBinding(_bindingComponent, _root,
		bindings[2] as ImageView,
		bindings[0] as ConstraintLayout, bindings[3] as TextView, bindings[5] as TextView,
		bindings[6] as TextView,
		bindings[4] as TextView) {
  public val dateView: TextView = bindings[1] as TextView

  /**
   * Starts with every bit set; the init block replaces this with 0x2 through invalidateAll.
   */
  var mDirtyFlags: Long = -1

  constructor(view: View, component: DataBindingComponent?) :
      this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, null))

  init {
    iconImage.setTag(null)
    container.setTag(null)
    dateView.setTag(null)
    titleText.setTag(null)
    subtitleText.setTag(null)
    amountText.setTag(null)
    statusText.setTag(null)
    setRootTag(_root)
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    val cardInfo = mCardInfo
    var statusIcon: Drawable? = null
    var dateText: String? = null
    var dateVisibility = 0
    var title: String? = null
    var statusText: SpannableString? = null
    var amountText: String? = null
    var typeDescription: String? = null

    if ((dirtyFlags and 0x3L) != 0L) {
        var container: ReceiptContainerEntity? = null
        if (cardInfo != null) {
            val context = root.context
            container = cardInfo.container
            // The icon depends on the status and, except for DELETED, on whether mainReceiptId is
            // null. For example, a CLOSED receipt that is not SYNCED and has a mainReceiptId gets
            // ic_icon_recreated_receipt_not_sync_receipt. Statuses other than CLOSED, REJECTED and
            // DELETED use the in-cloud icons.
            statusIcon = when (container.status) {
                ReceiptStatus.CLOSED ->
                    if (container.syncStatus == SyncStatus.SYNCED) {
                        ContextCompat.getDrawable(context,
                            if (container.mainReceiptId == null) R.drawable.ic_icon_receipt_registered_sync
                            else R.drawable.ic_icon_recreated_receipt_sync)
                    } else {
                        ContextCompat.getDrawable(context,
                            if (container.mainReceiptId == null) R.drawable.ic_icon_receipt_registered_not_sync
                            else R.drawable.ic_icon_recreated_receipt_not_sync_receipt)
                    }
                ReceiptStatus.REJECTED ->
                    ContextCompat.getDrawable(context,
                        if (container.mainReceiptId == null) R.drawable.ic_icon_receipt_rejected
                        else R.drawable.ic_icon_receipt_recreated_rejected)
                ReceiptStatus.DELETED ->
                    ContextCompat.getDrawable(context, R.drawable.ic_icon_receipt_deleted)
                else ->
                    ContextCompat.getDrawable(context,
                        if (container.mainReceiptId == null) R.drawable.ic_icon_receipt_in_cloud
                        else R.drawable.ic_icon_recreated_receipt_in_cloud)
            }

            // The date view receives this default-locale date text, but its visibility is set to
            // GONE on every bind.
            dateText = DateFormat.getDateInstance().format(Date(container.changed))

            val format: Format = SimpleDateFormat("dd.MM HH:mm", Locale.ENGLISH)
            // The pattern always yields 11 characters, so with the separator the prefix is 14 long
            // and the color span below starts at index 14.
            val prefix = format.format(container.changed) + " | "
            if (container.status == ReceiptStatus.REJECTED && BuildUtils.isPaymob()) {
                // every status, a rejected one included, shows its own description
            }
            val spannable = SpannableString(prefix + container.status.description)
            val color = when (container.status) {
                ReceiptStatus.CLOSED -> ContextCompat.getColor(context, R.color.greenText)
                ReceiptStatus.REJECTED -> ContextCompat.getColor(context, R.color.redText)
                else -> ContextCompat.getColor(context, R.color.darkGrayText)
            }
            // only the status description after the date prefix is colored
            spannable.setSpan(ForegroundColorSpan(color), prefix.length, spannable.length, 18)
            statusText = spannable

            title = cardInfo.getTitle()
        }
        // This is set outside the null check, so the date view is hidden even when no model is
        // set.
        dateVisibility = View.GONE

        // container stays null when mCardInfo is null, so receipt and typeDescription become null
        // and PriceFormat.format receives null.
        val receipt = container?.receipt
        amountText = PriceFormat.format(receipt?.total)
        typeDescription = receipt?.type?.description
    }
    if ((dirtyFlags and 0x3L) != 0L) {
        // The locals are written even when the model is null, so setting a null model clears the
        // icon, title, subtitle and type texts.
        ImageViewBindingAdapter.setImageDrawable(this.iconImage, statusIcon)
        this.dateView.setVisibility(dateVisibility)
        TextViewBindingAdapter.setText(this.dateView, dateText)
        TextViewBindingAdapter.setText(this.titleText, title)
        // The local statusText, which holds the colored span, shadows the view field and goes to
        // subtitleText; the view this.statusText receives typeDescription.
        TextViewBindingAdapter.setText(this.subtitleText, statusText)
        TextViewBindingAdapter.setText(this.amountText, amountText)
        TextViewBindingAdapter.setText(this.statusText, typeDescription)
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // Bit 0x2 overwrites any pending bits; it lies in mask 0x3, so the next pass rewrites
        // every view.
        mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true;
        // 266 is the binding id of the card model variable
        if (266 == variableId) {
            mCardInfo = variable as ReceiptItemModel?
            synchronized(this) {
                // Bit 0x1 is OR-ed in so that a pending full invalidate is kept.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
    return variableSet
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }
}
