/*
 * Connects a receipt discount screen's views to a ReceiptDiscountViewModel through a data binding
 * class. Changes arrive through setVariable, a registered loyalty LiveData and the view model's
 * discountInput ObservableText; each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under a lock, works out only the values whose
 * bits are set, and writes them to the views. Edits typed into the two EditTexts flow back through
 * the two InverseBindingListeners, and a header click is routed through ClickCallback to the view
 * model.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.ListItem
import app.callback.ClickCallback
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.input_view.DiscountInputView
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.google.android.material.textfield.TextInputLayout
import app.receipt.discount.ObservableText
import app.receipt.discount.ReceiptDiscountViewModel
import app.format.BindingAdapters
import java.math.BigDecimal
import app.util.MoneyFormatter
import app.util.ReceiptTypeStyles

/**
 * Passes the mapped views to the base class by fixed array index; slot 7 (valueInput) and slot 0
 * (the root ScrollView) are kept here instead of passed on.
 */
class ReceiptDiscountBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ReceiptDiscountBindingBase(
    bindingComponent,
    view,
    bindings[9] as Button,
    bindings[10] as Button,
    bindings[18] as DiscountInputView,
    bindings[2] as EditText,
    bindings[4] as ImageView,
    bindings[5] as TextView,
    null,
    bindings[13] as ImageSwitcher,
    bindings[1] as ConstraintLayout,
    bindings[16] as ConstraintLayout,
    bindings[3] as RecyclerView,
    bindings[8] as TextView,
    bindings[6] as TextInputLayout
), ClickCallback.Listener {
    /**
     * Created once in executeBindings and reused on later rebinds, with only its view model
     * reference swapped.
     */
    var applyListener: ApplyClickListener? = null

    var resetListener: ResetClickListener? = null

    // Two-way binding: writes the edited amount back to item.discountInput
    val percentListener =
        object : InverseBindingListener {
            // Copies amountEdit's text into discountInput.text; does nothing when there is no view
            // model or no discountInput.
            override fun onChange() {
                val textString = TextViewBindingAdapter.getTextString(amountEdit)
                val item = this@ReceiptDiscountBinding.mViewModel
                if (item != null) {
                    val input = item.discountInput
                    if (input != null) {
                        input.text = textString
                    }
                }
            }
        }

    // Two-way binding: writes the edited value back to item.input.placeholder
    val itemInputAndroidTextAttrChanged =
        object : InverseBindingListener {
            // Copies valueInput's text into discountInput.placeholder, then notifies field 263.
            // onChangeItemInput turns that into dirty bit 0x10, which makes the next
            // executeBindings write the placeholder back into valueInput.
            override fun onChange() {
                val itemInputAndroidTextGetTextString =
                    TextViewBindingAdapter.getTextString(valueInput)
                val item = this@ReceiptDiscountBinding.mViewModel
                if (item != null) {
                    val itemInputValue = item.discountInput
                    if (itemInputValue != null) {
                        itemInputValue.placeholder = itemInputAndroidTextGetTextString
                        itemInputValue.notifyPropertyChanged(263)
                    }
                }
            }
        }

    /**
     * Bit meanings: 0x1 loyalty LiveData changed, 0x2 discountInput object changed, 0x4 view model
     * set, 0x8 and 0x10 discountInput fields 175 and 263 changed, 0x20 full invalidation. It
     * starts with every bit set until init calls invalidateAll.
     */
    var mDirtyFlags = -1L

    val valueInput: EditText

    /**
     * Carries callback id 1; onCallbackClick does not read that id.
     */
    val clickCallback: ClickCallback?

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            22,
            null,
            sViewsWithIds
        )
    )

    /**
     * Clears the tags that mapBindings used to find the bound views, then tags the root so the
     * binding can be found from it.
     */
    init {
        cancelButton.setTag(null)
        confirmButton.setTag(null)
        amountEdit.setTag(null)
        iconView.setTag(null)
        titleText.setTag(null)
        topLayout.setTag(null)
        itemList.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        this.valueInput = bindings[7] as EditText
        (this.valueInput).setTag(null)
        totalText.setTag(null)
        inputLayout.setTag(null)
        setRootTag(view)
        // listeners
        clickCallback = ClickCallback((this), 1)
        // Sets the full-invalidation bit, so the first executeBindings also attaches the text
        // watchers and the header click listener.
        invalidateAll()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit means a rebind is still pending; the read happens under the same lock
            // the setters use.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Replaces all other bits with 0x20, and every mask in executeBindings includes 0x20,
            // so every view update runs on the next pass.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 617 is accepted, and its value must be a ReceiptDiscountViewModel or
        // null. Any other id returns false and changes nothing.
        if (617 == variableId) {
            mViewModel =
                    variable as ReceiptDiscountViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the loyalty LiveData and slot 1 the discountInput ObservableText, matching the
        // indices registered in executeBindings; changes from any other slot are not handled.
        return when (localFieldId) {
            0 -> {
                `object` as MutableLiveData<*>?
                onLiveDataChanged(fieldId)
            }
            1 -> onChangeItemInput(`object` as ObservableText?, fieldId)
            else -> false
        }
    }

    private fun onChangeItemInput(
        itemInput: ObservableText?,
        fieldId: Int
    ): Boolean {
        // Field 0 means the whole object changed, so it gets its own bit. Field 175 feeds
        // amountEdit's text and field 263 feeds valueInput's placeholder; other field ids return
        // false and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 175) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 263) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    override fun onCallbackClick(flag: Int, view: View) {
        // Does nothing when no view model is set.
        mViewModel?.toggleContent(root.context, imageSwitcher, bottomLayout)
    }

    fun onLiveDataChanged(fieldId: Int): Boolean {
        // Only field id 0, the LiveData's value change, sets bit 0x1.
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        } else {
            false
        }
    }

    public override fun executeBindings() {
        var longMDirtyFlags: Long
        // Takes and clears the bits together under the lock, so changes that arrive during this
        // pass mark a new rebind instead of being lost.
        synchronized(this) {
            longMDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.mViewModel
        var applyListenerItem: ApplyClickListener? = null
        var resetListenerItem: ResetClickListener? = null
        var androidPlaceholder: String? = null
        var realItemItemInputGetValue: String? = null
        var loyaltyItems: List<ListItem>? = null
        var totalDiscountText: String? = null
        var colorStateList: ColorStateList? = null
        var selectorBackground: Drawable? = null
        var drawableResourceName: Drawable? = null
        var scoreCardVisibility = 0
        var itemReceiptTypeGetTextColor = 0
        var itemLoyaltiesIsEmpty = 0
        // 0x3f covers every bit, so this block only skips value computation when no bits are set.
        if (0x3fL and longMDirtyFlags != 0L) {
            // 0x24 means the view model changed or everything was invalidated. Styles and
            // listeners depend only on the view model, so LiveData and discountInput changes skip
            // this.
            if (longMDirtyFlags and 0x24L != 0L) {
                var itemReceiptType: ReceiptType? = null
                // With no view model both listeners stay null, so the buttons get their click
                // listeners cleared, and the styles below are looked up with a null receipt type.
                if (item != null) {
                    itemReceiptType = item.receiptType
                    applyListenerItem = applyListener
                    if (applyListenerItem == null) {
                        applyListenerItem = ApplyClickListener()
                        applyListener = applyListenerItem
                    }
                    applyListenerItem.value = item
                    resetListenerItem = resetListener
                    if (resetListenerItem == null) {
                        resetListenerItem = ResetClickListener()
                        resetListener = resetListenerItem
                    }
                    resetListenerItem.value = item
                }
                drawableResourceName = ReceiptTypeStyles.getFrameBackground(itemReceiptType, root.context)
                selectorBackground = ReceiptTypeStyles.getSelectorBackground(itemReceiptType, root.context)
                colorStateList = ReceiptTypeStyles.getSelectorTextColor(itemReceiptType, root.context)
                itemReceiptTypeGetTextColor = ReceiptTypeStyles.getTextColor(itemReceiptType, root.context)
            }
            // 0x25 adds the LiveData bit to 0x24. Re-registering slot 0 here moves the observer
            // onto the current view model's LiveData, or removes it when there is none.
            if (longMDirtyFlags and 0x25L != 0L) {
                val itemLoyaltyInfoLiveData =
                    if (item != null) item.loyaltyInfoLiveData else null

                updateLiveDataRegistration(0, itemLoyaltyInfoLiveData)

                val itemLoyaltyInfoLiveDataValue =
                        itemLoyaltyInfoLiveData?.value as AppliedLoyalty?

                val itemTotalDiscount: BigDecimal?
                val itemLoyaltyInfoLiveDataValueScoreCardLoyaltyMap =
                        itemLoyaltyInfoLiveDataValue?.scoreCardLoyaltyMap
                itemTotalDiscount = itemLoyaltyInfoLiveDataValue?.totalDiscount

                if (item != null) {
                    loyaltyItems = item.buildLoyaltyItems(itemLoyaltyInfoLiveDataValue, itemList)
                    // Example: loyalties is an empty list, giving 0 (View.VISIBLE); a list with
                    // one entry gives 8 (View.GONE). With no view model the value stays 0.
                    val itemLoyaltyInfoLiveDataValueLoyalties = itemLoyaltyInfoLiveDataValue?.loyalties
                    // hidden when any loyalty is applied
                    itemLoyaltiesIsEmpty =
                            if (itemLoyaltyInfoLiveDataValueLoyalties != null &&
                                    !itemLoyaltyInfoLiveDataValueLoyalties.isEmpty()) 8 else 0
                }
                if (item != null) {
                    // A missing loyalty value or a null totalDiscount is shown as a formatted
                    // zero.
                    totalDiscountText = MoneyFormatter.formatMoney(itemTotalDiscount ?: BigDecimal.ZERO)
                    // The input layout is visible only when scoreCardLoyaltyMap has entries. With
                    // no view model, scoreCardVisibility keeps its initial 0, so the layout stays
                    // visible.
                    scoreCardVisibility =
                            if (itemLoyaltyInfoLiveDataValueScoreCardLoyaltyMap != null &&
                                    !itemLoyaltyInfoLiveDataValueScoreCardLoyaltyMap.isEmpty()) 0 else 8
                }
            }

            // 0x3e is every bit except the LiveData one. Re-registering slot 1 keeps the observer
            // on the current discountInput.
            if (longMDirtyFlags and 0x3eL != 0L) {
                val realItemItemInputText: ObservableText? =
                        if (item != null) item.discountInput else null

                updateRegistration(1, realItemItemInputText)
                // Example: a field-263 change sets 0x10. Since 0x10 and 0x36 is nonzero but 0x10
                // and 0x2e is zero, only the placeholder is re-read and amountEdit's text is left
                // untouched.
                androidPlaceholder =
                        if (longMDirtyFlags and 0x36L != 0L && realItemItemInputText != null)
                            realItemItemInputText.placeholder else null
                if (longMDirtyFlags and 0x2eL != 0L && realItemItemInputText != null) {
                    realItemItemInputGetValue = realItemItemInputText.text
                }
            }
        }

        if (longMDirtyFlags and 0x24L != 0L) {
            // cancelButton's click goes to onShowCards and confirmButton's click goes to
            // resetDiscounts. Both buttons and the icon tint follow the receipt type's styles.
            ViewBindingAdapter.setBackground(cancelButton, drawableResourceName)
            cancelButton.setOnClickListener(applyListenerItem)
            cancelButton.setTextColor(itemReceiptTypeGetTextColor)
            ViewBindingAdapter.setBackground(confirmButton, selectorBackground)
            confirmButton.setOnClickListener(resetListenerItem)
            confirmButton.setTextColor(colorStateList)
            BindingAdapters.bindTint(iconView, itemReceiptTypeGetTextColor)
        }
        if (longMDirtyFlags and 0x2eL != 0L) {
            TextViewBindingAdapter.setText(amountEdit, realItemItemInputGetValue)
        }
        // The watchers and header click listener are attached only on full invalidation. They read
        // the view model when they fire, so later view model changes need no reattachment.
        if (longMDirtyFlags and 0x20L != 0L) {
            TextViewBindingAdapter.setTextWatcher(amountEdit, null, null, null, percentListener)
            topLayout.setOnClickListener(clickCallback)
            TextViewBindingAdapter.setTextWatcher(valueInput, null, null, null, itemInputAndroidTextAttrChanged)
        }
        // On a LiveData change the icon and title hide together while loyalties exist, and the
        // list, total text and input layout are refreshed.
        if (longMDirtyFlags and 0x25L != 0L) {
            iconView.visibility = itemLoyaltiesIsEmpty
            titleText.visibility = itemLoyaltiesIsEmpty
            BindingAdapters.setRecyclerItems(itemList, loyaltyItems, null, null, false, false, null, null)
            TextViewBindingAdapter.setText(totalText, totalDiscountText)
            inputLayout.visibility = scoreCardVisibility
        }
        if (longMDirtyFlags and 0x36L != 0L) {
            // valueInput shows discountInput.placeholder, and null when there is no discountInput.
            TextViewBindingAdapter.setText(valueInput, androidPlaceholder)
        }
    }

    /**
     * Its value is assigned in executeBindings before the listener is set on a view, and onClick
     * dereferences it with !!.
     */
    class ApplyClickListener : View.OnClickListener {
        var value: ReceiptDiscountViewModel? = null

        override fun onClick(arg0: View) {
            value!!.onShowCards(arg0)
        }
    }

    class ResetClickListener : View.OnClickListener {
        var value: ReceiptDiscountViewModel? = null

        override fun onClick(arg0: View) {
            value!!.resetDiscounts()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps layout ids to binding array slots 11 to 21 for mapBindings; the lower slots are
         * filled by mapBindings without this table.
         */
        init {
            sViewsWithIds.put(R.id.discount_types, 11)
            sViewsWithIds.put(R.id.text_title_expandable, 12)
            sViewsWithIds.put(R.id.imageSwitcher, 13)
            sViewsWithIds.put(R.id.image_switcher_more, 14)
            sViewsWithIds.put(R.id.image_switcher_less, 15)
            sViewsWithIds.put(R.id.layoutExpandableContent, 16)
            sViewsWithIds.put(R.id.text_input_discount_percentage, 17)
            sViewsWithIds.put(R.id.discount_input, 18)
            sViewsWithIds.put(R.id.text_group_name, 19)
            sViewsWithIds.put(R.id.layout_add_and_save_buttons, 20)
            sViewsWithIds.put(R.id.text_discount, 21)
        }
    }
}
