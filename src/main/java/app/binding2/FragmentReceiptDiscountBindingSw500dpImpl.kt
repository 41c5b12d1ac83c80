/*
 * Binds the sw500dp receipt discount layout to a ReceiptDiscountViewModel through the data binding
 * runtime. The constructor maps 23 views from the inflated tree and passes most of them to the
 * base class. Init ends with invalidateAll, so the first executeBindings pass writes every view.
 * Observers registered in executeBindings send changes through onFieldChange into bits of
 * mDirtyFlags, and setVariable does the same for a new view model. requestRebind then schedules
 * executeBindings, which reads and clears the flags and refreshes only the views whose masks
 * match, while edits to the percentage field flow back to the view model through mCallback4.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.ListItem
import app.callback.ClickCallback
import app.format.BindingAdapters
import app.receipt.discount.ObservableText
import app.receipt.discount.ReceiptDiscountViewModel
import app.util.MoneyFormatter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.input_view.DiscountInputView
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.ScoreCardLoyalty
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

/**
 * Indices into bindings follow mapBindings: 11 to 22 come from viewIndexById, the lower slots hold
 * bound views without an entry there, and slot 0 holds a FrameLayout.
 */
class FragmentReceiptDiscountBindingSw500dpImpl private constructor( component: DataBindingComponent?, view: View,
                                     bindings: Array<Any?> ) :
    ReceiptDiscountBindingBase( component, view, bindings[9] as Button,
        bindings[10] as Button,
        bindings[19] as DiscountInputView,
        bindings[2] as EditText,
        bindings[4] as ImageView,
        bindings[5] as TextView,
        bindings[11] as Toolbar,
        bindings[14] as ImageSwitcher,
        bindings[1] as ConstraintLayout,
        bindings[17] as ConstraintLayout,
        bindings[3] as RecyclerView,
        bindings[8] as TextView,
        bindings[6] as TextInputLayout ), ClickCallback.Listener {

    //region fields
    var applyClickListener: ApplyClickListener? = null
    /**
     * Both click listener holders are created lazily in executeBindings and then reused, with only
     * their view model reference replaced on later passes.
     */
    var cancelClickListener: CancelClickListener? = null

    // Pushes edits of the percentage field back into the view model's discount input
    val mCallback4: InverseBindingListener = InverseBindingListener {
        // Runs on each text change of discountPercentageInput, once the watcher is installed on
        // the 0x20 pass. It copies the text into discountInput.placeholder and notifies field 263,
        // which onChangeDiscountInputAmount turns into dirty bit 0x10. Nothing happens while no
        // view model or discountInput is set.
        val textString = TextViewBindingAdapter.getTextString(discountPercentageInput)
        val vm = mViewModel
        if (vm != null) {
            val discountInput = vm.discountInput
            if (discountInput != null) {
                discountInput.placeholder = textString
                discountInput.notifyPropertyChanged(263)
            }
        }
    }
    /**
     * Bits: 0x1 loyalty LiveData, 0x2 a notice for all of discountInput's properties (field id 0),
     * 0x4 view model set, 0x8 and 0x10 discountInput fields 175 and 263, 0x20 full invalidation.
     * The -1 start value is replaced by 0x20 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val discountPercentageInput: EditText
    /**
     * Click callback with id 1, set on topLayout, whose clicks arrive at onCallbackClick.
     */
    val mCallback3: ClickCallback?
    //endregion fields

    override fun onCallbackClick(position: Int, view: View?) {
        val vm = mViewModel
        // Clicks that come before a view model is set are ignored.
        if (vm != null) vm.toggleContent(root.context, imageSwitcher, bottomLayout)
    }

    /**
     * mapBindings walks the view tree and fills a 23-slot array (indices 0 to 22), using
     * viewIndexById for views with ids. The private constructor then casts the slots.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 23,
            null, viewIndexById)
    )

    //region binding
    override fun invalidateAll() {
        synchronized(this) {
            // Setting 0x20 alone is enough, because every mask tested in executeBindings includes
            // 0x20. The next pass rebinds everything and also installs the listeners that are set
            // only once.
            mDirtyFlags = 32
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field ids match the registrations in executeBindings: 0 for the loyalty LiveData
        // and 1 for discountInput. Returning false tells the runtime that no rebind is needed.
        when (localFieldId) {
            1 -> return onChangeDiscountInputAmount(
                `object` as ObservableText?,
                fieldId
            )
            0 -> {
                `object` as MutableLiveData<*>?
                return onChangeViewModelLoyaltyInfoLiveData(fieldId)
            }
        }
        return false
    }

    private fun onChangeDiscountInputAmount(`object`: ObservableText?, fieldId: Int): Boolean {
        // Example: typing in the percentage field notifies 263, which sets 0x10. In
        // executeBindings that bit matches 0x3e and 0x36 but not 0x2e, 0x25 or 0x24, so only
        // discountPercentageInput is rewritten.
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

    fun onChangeViewModelLoyaltyInfoLiveData(
        fieldId: Int
    ): Boolean {
        // Any notice from the LiveData observer sets 0x1, which only the 0x25 block acts on.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only the view model variable is handled. 0x4 is part of every mask except 0x20, so a new
        // view model refreshes all bound values and listeners without installing the topLayout
        // listener and text watcher again.
        if (617 == variableId) {
            mViewModel = variable as ReceiptDiscountViewModel?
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

    companion object {
        // Maps layout view ids to their index in the bindings array
        val viewIndexById = SparseIntArray().also {
            it.put(R.id.fragmentToolbar, 11)
            it.put(R.id.discount_types, 12)
            it.put(R.id.text_title_expandable, 13)
            it.put(R.id.imageSwitcher, 14)
            it.put(R.id.image_switcher_more, 15)
            it.put(R.id.image_switcher_less, 16)
            it.put(R.id.layoutExpandableContent, 17)
            it.put(R.id.text_input_discount_percentage, 18)
            it.put(R.id.discount_input, 19)
            it.put(R.id.text_group_name, 20)
            it.put(R.id.layout_add_and_save_buttons, 21)
            it.put(R.id.text_discount, 22)
        }
    }

    init {
        val discountTypes: LinearLayout
        val textTitleExpandable: TextView
        val layoutAddAndSaveButtons: ConstraintLayout

        textTitleExpandable = bindings[13] as TextView
        val imageSwitcherLess: ImageView
        imageSwitcherLess = bindings[16] as ImageView
        layoutAddAndSaveButtons = bindings[21] as ConstraintLayout

        val imageSwitcherMore: ImageView
        imageSwitcherMore = bindings[15] as ImageView
        discountTypes = bindings[12] as LinearLayout
        val textDiscount: TextView
        textDiscount = bindings[22] as TextView
        val textGroupname: TextView
        textGroupname = bindings[20] as TextView
        val textInputDiscountPercentage: TextInputLayout
        textInputDiscountPercentage = bindings[18] as TextInputLayout

        // Each mapped view's tag is reset to null, and setRootTag then links the root view to this
        // binding.
        cancelButton.tag = null
        confirmButton.tag = null
        amountEdit.tag = null
        iconView.tag = null
        titleText.tag = null
        topLayout.tag = null
        itemList.tag = null
        (bindings[0] as FrameLayout).tag = null
        // As a val of this class, it is assigned in init before invalidateAll, whose rebind
        // installs the text watcher on it.
        discountPercentageInput = bindings[7] as EditText
        discountPercentageInput.tag = null
        totalText.tag = null
        inputLayout.tag = null
        setRootTag(view)
        mCallback3 = ClickCallback(this, 1)
        // Starts with every binding dirty, so the first pass fills all views.
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Flags are copied and cleared under the same lock the change handlers use. A change that
        // arrives during this pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var totalText: String? = null
        var viewModelItems: List<ListItem>? = null
        var viewState3: Int = 0
        var cancelRecount: CancelClickListener? = null
        var applyRecount: ApplyClickListener? = null
        var inputPlaceholder: String? = null
        var placeholder: String? = null
        var viewState2: Int = 0
        val vm: ReceiptDiscountViewModel? = mViewModel
        // 0x3f covers all six bits. Values are computed inside this block and written to views
        // after it.
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x25L != 0L) {
                val loyaltyInfoLiveData: LiveData<*>? = if (vm != null) vm.loyaltyInfoLiveData else null
                // Registering on each pass keeps local field 0 tied to the current view model's
                // LiveData.
                updateLiveDataRegistration(0, loyaltyInfoLiveData)
                val loyaltyInfoLiveDataGetValue: AppliedLoyalty? =
                    if (loyaltyInfoLiveData != null) loyaltyInfoLiveData.value as AppliedLoyalty? else null

                val totalDiscount: BigDecimal?
                val scoreCardLoyaltyMap: Map<String, ScoreCardLoyalty>?
                if (loyaltyInfoLiveDataGetValue != null) {
                    totalDiscount = loyaltyInfoLiveDataGetValue.totalDiscount
                    scoreCardLoyaltyMap = loyaltyInfoLiveDataGetValue.scoreCardLoyaltyMap
                } else {
                    totalDiscount = null
                    scoreCardLoyaltyMap = null
                }

                if (vm != null) {
                    viewModelItems = vm.buildLoyaltyItems(loyaltyInfoLiveDataGetValue, itemList)

                    val loyalties: Map<String, LoyaltyV2>? = if (loyaltyInfoLiveDataGetValue != null) {
                        loyaltyInfoLiveDataGetValue.loyalties
                    } else {
                        null
                    }

                    // 8 is View.GONE and 0 is View.VISIBLE. The icon and title are hidden once any
                    // loyalty is present, and stay visible when the map is null or empty or no
                    // view model is set.
                    viewState3 = if (loyalties != null && !loyalties.isEmpty()) 8
                    else {
                        0
                    }
                }

                if (vm != null) {
                    // A null totalDiscount, including when no loyalty value has been posted, is
                    // shown as zero. Without a view model, totalText stays null.
                    totalText = MoneyFormatter.formatMoney(
                        if (totalDiscount == null)
                            BigDecimal.ZERO else totalDiscount
                    )

                    // inputLayout shows only when the score card map is non-empty. Without a view
                    // model, viewState2 stays 0, which is VISIBLE.
                    viewState2 = if (scoreCardLoyaltyMap != null && !scoreCardLoyaltyMap.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            if (dirtyFlags and 0x3eL != 0L) {
                val vmDiscountInput: ObservableText? = if (vm != null) vm.discountInput else null

                // Local field 1 observes discountInput, so its property notices reach
                // onChangeDiscountInputAmount.
                updateRegistration(1, vmDiscountInput)

                // Both texts read placeholder, but each under its own mask. 0x36 reacts to field
                // 263 and feeds discountPercentageInput, while 0x2e reacts to field 175 and feeds
                // amountEdit.
                inputPlaceholder =
                    if ((dirtyFlags and 0x36L) != 0L &&
                            vmDiscountInput != null) vmDiscountInput.placeholder else null

                placeholder =
                    if ((dirtyFlags and 0x2eL) != 0L &&
                            vmDiscountInput != null) vmDiscountInput.placeholder else null
            }

            // With no view model, both holders stay null, so the writes below clear the buttons'
            // click listeners.
            if (dirtyFlags and 0x24L != 0L &&
                vm != null
            ) {

                applyRecount = applyClickListener
                if (applyRecount == null) {
                    applyRecount = ApplyClickListener()
                    applyClickListener = applyRecount
                }

                applyRecount.value = vm

                cancelRecount = cancelClickListener
                if (cancelRecount == null) {
                    cancelRecount = CancelClickListener()
                    cancelClickListener = cancelRecount
                }

                cancelRecount.value = vm
            }
        }

        if ((dirtyFlags and 0x24L != 0L)) {
            cancelButton.setOnClickListener(applyRecount)
            confirmButton.setOnClickListener(cancelRecount)
        }

        if ((dirtyFlags and 0x2eL != 0L)) {
            TextViewBindingAdapter.setText(amountEdit, placeholder)
        }

        if ((dirtyFlags and 0x25L != 0L)) {

            iconView.visibility = viewState3
            titleText.visibility = viewState3

            // The item list comes from buildLoyaltyItems, or is null when no view model is set.
            BindingAdapters.bindRecyclerItems(itemList, viewModelItems, null, null, false, false, null, null)
            TextViewBindingAdapter.setText(this.totalText, totalText)
            inputLayout.visibility = viewState2
        }

        if ((dirtyFlags and 0x20L != 0L)) {

            // Installed only on the 0x20 pass, since neither listener depends on the view model.
            topLayout.setOnClickListener(mCallback3)

            TextViewBindingAdapter.setTextWatcher(discountPercentageInput, null, null, null, mCallback4)
        }

        if ((dirtyFlags and 0x36L != 0L)) {
            TextViewBindingAdapter.setText(discountPercentageInput, inputPlaceholder)
        }
    }
    //endregion binding

    //region handlers
    class ApplyClickListener : View.OnClickListener {
        var value: ReceiptDiscountViewModel? = null

        override fun onClick(arg0: View) {
            // executeBindings assigns value before it attaches this listener, so the !! holds for
            // listeners set there.
            value!!.onShowCards(arg0)
        }
    }

    class CancelClickListener : View.OnClickListener {
        var value: ReceiptDiscountViewModel? = null

        override fun onClick(arg0: View) {
            // Like the other holder, value is set before executeBindings attaches it.
            value!!.resetDiscounts()
        }
    }
    //endregion handlers
}
