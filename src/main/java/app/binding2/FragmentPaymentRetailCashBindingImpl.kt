/*
 * Binds a cash-payment retail screen to a ZalbeRaPaymentViewModel and the amount state it exposes,
 * using dirty bits to decide which views to refresh. setVariable and onFieldChange only set bits
 * in dirtyFlags and ask for a rebind. executeBindings later takes those bits, reads the needed
 * values from the view model and its amount state, and writes them to the views. Three
 * InverseBindingListeners carry edited text from the views back into the amount state. The nested
 * click listeners and callback1 send taps back to the view model.
 */
package app.binding2

import app.format.BindingAdapters
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.ui.nomenclature.PositionClickListener
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view.CashInputViewV2
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import app.base.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.zalbera.payment.ZalbeRaPaymentViewModel
import app.zalbera.payment.WithoutCashbackCoroutine
import app.util.ReceiptTypeStyles

/**
 * Each slot of the bindings array is the view that mapBindings found for that index, and the casts
 * fix which view type each slot must hold. Slot 12 comes from sViewsWithIds, and slot 0 is the
 * root ConstraintLayout.
 */
class FragmentPaymentRetailCashBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : FragmentPaymentRetailCashBinding(
        bindingComponent,
        root,
        bindings[5] as Button,
        bindings[7] as Button,
        bindings[12] as CashInputViewV2,
        bindings[4] as EditText,
        bindings[8] as Button,
        bindings[3] as TextView,
        bindings[1] as TextView,
        bindings[2] as TextView,
        bindings[6] as TextView
), PositionClickListener.ItemClickCallback {

    /**
     * Asks for 13 slots so that the indices up to 12 used above, including the sViewsWithIds
     * entries 9 to 12, all exist.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds))

    // Views the base class takes but does not keep
    val mboundView1 = bindings[1] as TextView
    val mboundView3 = bindings[3] as TextView
    val amountEdit = bindings[4] as EditText
    val amountContainer = bindings[5] as Button
    val amountLabel = bindings[2] as TextView
    val taxContainer = bindings[6] as TextView
    /**
     * Although cashbackEdit and taxEdit are Buttons, they still take text both ways, through
     * setText in executeBindings and through the inverse listeners below.
     */
    val cashbackEdit = bindings[7] as Button
    val taxEdit = bindings[8] as Button

    /**
     * These are created on first use in executeBindings and then reused, so the same listener
     * object stays attached while only its viewModel is replaced.
     */
    var confirmClickListener: ConfirmClickListener? = null
    var resetClickListener: ResetClickListener? = null

    /**
     * Reads the current text of amountEdit and stores it in errorText, the same property
     * executeBindings writes back into amountEdit. If the view model or its amount state is null,
     * the edit is dropped.
     */
    val amountEditandroidTextAttrChanged = InverseBindingListener {
        val amountEditTextString = TextViewBindingAdapter.getTextString(amountEdit)
        this.viewModel?.amountState?.errorText = amountEditTextString
    }

    /**
     * Two-way binding for the cashback field; the value goes to amountText on the amount state.
     */
    val cashbackEditandroidTextAttrChanged = InverseBindingListener {
        val cashbackEditTextString = TextViewBindingAdapter.getTextString(cashbackEdit)
        this.viewModel?.amountState?.amountText = cashbackEditTextString
    }

    /**
     * Two-way binding for the tax field; the value goes to totalText on the amount state.
     */
    val taxEditandroidTextAttrChanged = InverseBindingListener {
        val taxEditTextString = TextViewBindingAdapter.getTextString(taxEdit)
        this.viewModel?.amountState?.totalText = taxEditTextString
    }

    // Bit 0x1: amount state object, 0x2: view model variable, 0x4..0x800: amount state properties, 0x1000: full rebind
    var dirtyFlags: Long = -1L
    /**
     * Assigned in init before invalidateAll, so the first executeBindings can attach it to
     * mboundView1.
     */
    val callback1: PositionClickListener

    /**
     * Setup order matters here: the tags are cleared and the root is linked first, then callback1
     * is built, and invalidateAll runs last so every view is bound on the first pass.
     */
    init {
        // Clears the tags that mapBindings used to find each bound view, now that the views sit in
        // their slots.
        mboundView3.setTag(null as Any?)
        mboundView1.setTag(null as Any?)
        this.amountEdit.setTag(null as Any?)
        (bindings[0] as ConstraintLayout).setTag(null as Any?)
        amountContainer.setTag(null as Any?)
        amountLabel.setTag(null as Any?)
        cashbackEdit.setTag(null as Any?)
        taxEdit.setTag(null as Any?)
        taxContainer.setTag(null as Any?)
        setRootTag(root)
        callback1 = PositionClickListener(this, 1)
        // Replaces the initial -1 in dirtyFlags with only the full-rebind bit 0x1000, which every
        // mask in executeBindings includes.
        invalidateAll()
    }

    /**
     * Runs only through callback1, which full rebinds attach to mboundView1. The position and view
     * are ignored, and nothing happens while viewModel is null.
     */
    override fun onItemClick(position: Int, v: View) {
        viewModel?.processStep(0, false, false, true, null)
    }

    /**
     * Values are first gathered into locals and then applied, each view block guarded by the same
     * mask as the value it uses. For example, a change reported with fieldId 444 sets 0x20, so
     * only the 0x1023 checks match and only amountLabel's visibility is refreshed.
     */
    public override fun executeBindings() {
        var flags = 0L
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits and gets its own later pass.
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var amountContainerVisibility = View.VISIBLE
        var buttonText: String? = null
        var taxErrorVisibleInt = 0
        var taxTextColor = 0
        var resetListener: ResetClickListener? = null
        var dimension = 0
        var amountEditBackground: Drawable? = null
        var selectorBackground: Drawable? = null
        var amountEditTextColor = 0
        var confirmListener: ConfirmClickListener? = null
        var frameBackground: Drawable? = null
        var amountButtonEnabled = false
        var taxTextText: String? = null
        var cashbackText: String? = null
        var amountLabelVisible = 0
        var colorCashbackTextColorTextColorReceiptType: ColorStateList? = null
        var confirmEnabled = false
        var amountTextText: String? = null

        // 0x1fff covers every dirty bit, so this guard only skips the reads when nothing is
        // pending.
        if (flags and 0x1fffL != 0L) {
            // Styling and the two click listeners depend only on the view model variable, so
            // replacing the amount state object (0x1) or one of its properties does not redo them.
            if (flags and 0x1002L != 0L) {
                var receiptType: ReceiptType? = null
                // With no view model, receiptType stays null and goes to ReceiptTypeStyles
                // unchanged. Both listener locals stay null, so null is what gets applied to
                // mboundView3 and amountContainer.
                if (viewModel != null) {
                    var confirm = this.confirmClickListener
                    if (confirm == null) {
                        confirm = ConfirmClickListener()
                        this.confirmClickListener = confirm
                    }
                    confirm.viewModel = viewModel
                    confirmListener = confirm
                    receiptType = viewModel.receiptType
                    var reset = this.resetClickListener
                    if (reset == null) {
                        reset = ResetClickListener()
                        this.resetClickListener = reset
                    }
                    reset.viewModel = viewModel
                    resetListener = reset
                }
                frameBackground = ReceiptTypeStyles.getFrameBackground(receiptType, root.context)
                selectorBackground = ReceiptTypeStyles.getSelectorBackground(receiptType, root.context)
                colorCashbackTextColorTextColorReceiptType = ReceiptTypeStyles.getSelectorTextColor(receiptType, root.context)
                dimension = ReceiptTypeStyles.getTextColor(receiptType, root.context)
            }
            // Any pending bit re-reads the amount state and registers it as local field 0. Its
            // later changes then arrive in onFieldChange with localFieldId 0.
            val amountState = viewModel?.amountState
            updateRegistration(0, amountState)

            // When amountState.enabled is true, amountContainer is shown, while mboundView3 and
            // amountEdit are disabled and amountEdit is gray. When it is false or there is no
            // state, the container is GONE, the other two are enabled and amountEdit uses
            // colorPrimary.
            if (flags and 0x1083L != 0L) {
                val amountEnabled = amountState?.enabled ?: false
                flags = flags or if (amountEnabled) 81920L else 40960L
                amountContainerVisibility = if (amountEnabled) View.VISIBLE else View.GONE
                amountButtonEnabled = !amountEnabled
                amountEditTextColor = getColorFromResource(this.amountEdit, if (amountEnabled) R.color.gray else R.color.colorPrimary)
            }
            // Each read below is skipped when amountState is null, so its view gets the default
            // instead: 0 for visibility and color, null for text or drawable, false for
            // confirmEnabled.
            if (flags and 0x1023L != 0L && amountState != null) {
                amountLabelVisible = amountState.visibility
            }
            if (flags and 0x1203L != 0L && amountState != null) {
                taxErrorVisibleInt = amountState.errorVisibility
            }
            if (flags and 0x100bL != 0L && amountState != null) {
                taxTextText = amountState.totalText
            }
            if (flags and 0x1043L != 0L && amountState != null) {
                amountEditBackground = amountState.background
            }
            if (flags and 0x1007L != 0L && amountState != null) {
                cashbackText = amountState.amountText
            }
            if (flags and 0x1103L != 0L && amountState != null) {
                amountTextText = amountState.errorText
            }
            if (flags and 0x1013L != 0L && amountState != null) {
                taxTextColor = amountState.textColor
            }
            if (flags and 0x1803L != 0L && amountState != null) {
                buttonText = amountState.buttonText
            }
            if (flags and 0x1403L != 0L && amountState != null) {
                confirmEnabled = amountState.highlighted
            }
        }
        // Same mask as the styling reads above, so the styling values and listeners written here
        // are always the ones computed in this pass.
        if (flags and 0x1002L != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView3, frameBackground)
            this.mboundView3.setOnClickListener(resetListener)
            this.mboundView3.setTextColor(dimension)
            ViewBindingAdapter.setBackground(this.mboundView1, selectorBackground)
            this.mboundView1.setTextColor(colorCashbackTextColorTextColorReceiptType)
            // amountContainer is the Button bound to ConfirmClickListener, which only posts to the
            // view model's messages.
            BindingAdapters.bindDebouncedClick(confirmListener, amountContainer)
            cashbackEdit.setTextColor(dimension)
        }
        if (flags and 0x1083L != 0L) {
            this.mboundView3.setEnabled(amountButtonEnabled)
            this.amountEdit.setEnabled(amountButtonEnabled)
            this.amountEdit.setTextColor(amountEditTextColor)
            this.amountContainer.setVisibility(amountContainerVisibility)
        }
        if (flags and 0x1403L != 0L) {
            this.mboundView1.setEnabled(confirmEnabled)
        }
        if (flags and 0x1803L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, buttonText)
        }
        // Only a full rebind installs callback1 and the three text watchers. These objects never
        // change, so setting a new view model (0x2) leaves them in place.
        if (flags and 0x1000L != 0L) {
            BindingAdapters.bindDebouncedClick(callback1, this.mboundView1)
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, amountEditandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(cashbackEdit, null, null, null, cashbackEditandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(taxEdit, null, null, null, taxEditandroidTextAttrChanged)
        }
        if (flags and 0x1043L != 0L) {
            ViewBindingAdapter.setBackground(this.amountEdit, amountEditBackground)
        }
        if (flags and 0x1103L != 0L) {
            TextViewBindingAdapter.setText(this.amountEdit, amountTextText)
        }
        if (flags and 0x1023L != 0L) {
            this.amountLabel.setVisibility(amountLabelVisible)
        }
        if (flags and 0x1007L != 0L) {
            TextViewBindingAdapter.setText(cashbackEdit, cashbackText)
        }
        if (flags and 0x100bL != 0L) {
            TextViewBindingAdapter.setText(taxEdit, taxTextText)
        }
        if (flags and 0x1013L != 0L) {
            taxEdit.setTextColor(taxTextColor)
        }
        if (flags and 0x1203L != 0L) {
            this.taxContainer.setVisibility(taxErrorVisibleInt)
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set, including bits set after the last
     * executeBindings took its snapshot.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this@FragmentPaymentRetailCashBindingImpl.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns 0x1000 rather than OR-ing it in. The bits this drops are harmless, because every
     * mask in executeBindings includes 0x1000 and so a full pass refreshes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = 4096
        }
        this.requestRebind()
    }

    /**
     * Only local field 0, the registered amount state, is handled. fieldId 0 marks the whole
     * object with 0x1, and each listed property id sets one bit from 0x4 to 0x800 matching a mask
     * in executeBindings. Returning true lets the framework schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = this@FragmentPaymentRetailCashBindingImpl.dirtyFlags or 0x1
                }
                return true
            } else if (fieldId == 584) {
                synchronized(this) {
                    this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = this@FragmentPaymentRetailCashBindingImpl.dirtyFlags or 0x4
                }
                return true
            } else if (fieldId == 103) {
                synchronized(this) {
                    this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = this@FragmentPaymentRetailCashBindingImpl.dirtyFlags or 0x8
                }
                return true
            } else if (fieldId == 104) {
                synchronized(this) {
                    this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = this@FragmentPaymentRetailCashBindingImpl.dirtyFlags or 0x10
                }
                return true
            } else if (fieldId == 444) {
                synchronized(this) {
                    this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = this@FragmentPaymentRetailCashBindingImpl.dirtyFlags or 0x20
                }
                return true
            } else if (fieldId == 96) {
                synchronized(this) {
                    this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = this@FragmentPaymentRetailCashBindingImpl.dirtyFlags or 0x40
                }
                return true
            } else if (fieldId == 221) {
                synchronized(this) {
                    this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = this@FragmentPaymentRetailCashBindingImpl.dirtyFlags or 0x80
                }
                return true
            } else if (fieldId == 95) {
                synchronized(this) {
                    this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = this@FragmentPaymentRetailCashBindingImpl.dirtyFlags or 0x100
                }
                return true
            } else if (fieldId == 97) {
                synchronized(this) {
                    this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = this@FragmentPaymentRetailCashBindingImpl.dirtyFlags or 0x200
                }
                return true
            } else if (fieldId == 342) {
                synchronized(this) {
                    this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = this@FragmentPaymentRetailCashBindingImpl.dirtyFlags or 0x400
                }
                return true
            } else if (fieldId == 75) {
                synchronized(this) {
                    this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = this@FragmentPaymentRetailCashBindingImpl.dirtyFlags or 0x800
                }
                return true
            }
        }
        // Changes from any other local field, or to a property id not listed, are ignored and
        // cause no rebind.
        return false
    }

    /**
     * Accepts only variable id 617. Any other id returns false so the caller knows the variable
     * does not belong to this binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet = true
        if (617 == variableId) {
            // A value of any other non-null type makes this cast throw a ClassCastException.
            this.viewModel = variable as ZalbeRaPaymentViewModel?
            synchronized(this) {
                // Bit 0x2 is part of every mask except the full-rebind-only block, so a new view
                // model refreshes styling, listeners and every amount-state-driven view.
                this@FragmentPaymentRetailCashBindingImpl.dirtyFlags = this@FragmentPaymentRetailCashBindingImpl.dirtyFlags or 0x2
            }
            // Tells observers of this binding that the variable changed, before the rebind
            // request, which then applies the new bits.
            notifyPropertyChanged(617)
            super.requestRebind()
        } else {
            return false
        }
        return variableSet
    }

    class ConfirmClickListener : View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached, so onClick never reads it
         * uninitialized through this binding.
         */
        lateinit var viewModel: ZalbeRaPaymentViewModel

        override fun onClick(view: View) {
            // Wraps a fresh Any in a new Event on each click, so every tap is a separate message.
            // postValue hands the value to the LiveData from any thread.
            viewModel.messages.postValue(Event(Any()))
        }
    }

    class ResetClickListener : View.OnClickListener {
        lateinit var viewModel: ZalbeRaPaymentViewModel

        override fun onClick(v: View) {
            // Runs WithoutCashbackCoroutine on the IO dispatcher inside viewModelScope, so the
            // work is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) { WithoutCashbackCoroutine(viewModel)() }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tvCashAmountLabel, 9)
            sViewsWithIds.put(R.id.tvCashbackAmountLabel, 10)
            sViewsWithIds.put(R.id.tvTypeCashAmountLabel, 11)
            sViewsWithIds.put(R.id.cashInputView, 12)
        }
    }
}
