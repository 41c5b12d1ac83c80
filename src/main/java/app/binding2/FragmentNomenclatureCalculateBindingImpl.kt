/*
 * Binds a NomenclatureFactorViewModel to a small percentage form made of two text inputs, an error
 * layout and a submit button. setItem and the observed formState record what changed as bits in
 * mDirtyFlags. executeBindings later takes those bits and pushes only the affected values into the
 * views. Two inverse listeners copy edited text back into formState. PercentClickListener turns
 * the entered percentage into a price and publishes it through the view model's
 * nomenclatureLiveData.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.BindingAdapters
import app.nomenclature2.CalculateFormState
import app.nomenclature2.NomenclatureFactorViewModel
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

/**
 * The superclass gets its views from slots 1 to 4 of the bindings array, and slot 0 is the root
 * ConstraintLayout. Slots 5 and 6 are filled through sViewsWithIds.
 */
class FragmentNomenclatureCalculateBindingImpl private constructor(`_bindingComponent`: DataBindingComponent?, `root`: View,
        `bindings`: Array<Any?>) : FragmentNomenclatureCalculateBinding(`root`
        , `bindings`[4] as Button?
        , `bindings`[3] as TextInputEditText?
        , `bindings`[1] as TextInputEditText?
        , `bindings`[2] as TextInputLayout?
        , `_bindingComponent`
) {
    /**
     * Maps the inflated hierarchy into a seven-slot array, which the private constructor then
     * splits into typed views.
     */
    constructor(root: View, _bindingComponent: DataBindingComponent?) : this(_bindingComponent, root,
            ViewDataBinding.mapBindings(_bindingComponent, root, 7, null, sViewsWithIds))

    /**
     * Bit 0x2 is part of every item-dependent mask in executeBindings. Id 617 is the same id that
     * setVariable accepts.
     */
    override fun setItem(item: NomenclatureFactorViewModel?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 is part of every mask in executeBindings, so it forces a full refresh. It is also
     * the only bit that installs the text watchers.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the formState registered in executeBindings. Each id it reports maps to one
     * bit: 0, the whole object, to 0x1; 350 to 0x4; 205 to 0x8; 46 to 0x10. Any other id returns
     * false, so no rebind is scheduled.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                        }
                        return true
                    }
                    350 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x4L
                        }
                        return true
                    }
                    205 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x8L
                        }
                        return true
                    }
                    46 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x10L
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            617 -> {
                setItem(variable as NomenclatureFactorViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during this pass
     * starts another pass. Each mask joins 0x20 (full refresh), 0x2 (item) and 0x1 (formState)
     * with the bit of the one property it reads. For example, 0x2b = 0x20 | 0x8 | 0x2 | 0x1 guards
     * hintText.
     */
    public override fun executeBindings() {
        var  dirtyFlags: Long  = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var itemFormStateError: String? = null
        var receiptTypeSelectorBackgroundViewContext: Drawable? = null
        var receiptTypeSelectorTextColor: ColorStateList? = null
        var itemFormStateCurrencyText: String? = null
        val item = this.item
        var itemFormStateTitleText: String? = null
        var itemFormState: CalculateFormState? = null
        var itemReceiptType: ReceiptType? = null
        var clickListener: PercentClickListener? = null

        if ((dirtyFlags and 0x3fL) != 0L) {
            // The button's listener, background and text colour depend only on the item itself, so
            // only bits 0x2 and 0x20 recompute them. With a null item the styles are looked up for
            // a null receipt type, and the listener local stays null.
            if ((dirtyFlags and 0x22L) != 0L) {

                    if (item != null) {
                        // read item.receiptType
                        itemReceiptType = item.receiptType
                        // A single PercentClickListener is kept, and each pass only points it at
                        // the current item.
                        var listener = mClickListener
                        if (listener == null) {
                            listener = PercentClickListener()
                            mClickListener = listener
                        }
                        listener.viewModel = item
                        clickListener = listener
                    }
                receiptTypeSelectorBackgroundViewContext = ReceiptTypeStyles.getSelectorBackground(itemReceiptType, root.context)
                receiptTypeSelectorTextColor = ReceiptTypeStyles.getSelectorTextColor(itemReceiptType, root.context)
            }

                if (item != null) {
                    // read item.formState
                    itemFormState = item.formState
                }
            // Registering formState as local field 0 routes its notifications to onFieldChange.
            // Passing a new or null formState replaces the earlier registration.
            updateRegistration(0, itemFormState)

            if ((dirtyFlags and 0x2bL) != 0L && itemFormState != null) {
                // read item.formState.hintText
                itemFormStateError = itemFormState.hintText
            }
            if ((dirtyFlags and 0x33L) != 0L && itemFormState != null) {
                // read item.formState.titleText
                itemFormStateTitleText = itemFormState.titleText
            }
            if ((dirtyFlags and 0x27L) != 0L && itemFormState != null) {
                // read item.formState.currencyText
                itemFormStateCurrencyText = itemFormState.currencyText
            }
        }
        // batch finished
        if ((dirtyFlags and 0x33L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, itemFormStateTitleText)
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // Watchers are attached only on a full refresh, so they are installed once rather than
            // on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, titleTextAttrChanged)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, currencyTextAttrChanged)
        }
        if ((dirtyFlags and 0x2bL) != 0L) {
            BindingAdapters.bindErrorText(this.emailLayout, itemFormStateError)
        }
        // When item was null the listener local is null here, so this call removes any earlier
        // click listener.
        if ((dirtyFlags and 0x22L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, receiptTypeSelectorBackgroundViewContext)
            this.submitButton.setOnClickListener(clickListener)
            this.submitButton.setTextColor(receiptTypeSelectorTextColor)
        }
        if ((dirtyFlags and 0x27L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, itemFormStateCurrencyText)
        }
    }

    @JvmField
    var mClickListener: PercentClickListener? = null

    // writes the edited text back to formState.titleText
    @JvmField
    val titleTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(emailInput)
            val item = this@FragmentNomenclatureCalculateBindingImpl.item
            if (item != null) {
                val formState = item.formState
                if (formState != null) {
                    // Id 46 sets bit 0x10 and re-runs the title setText. The library's setText
                    // skips unchanged text, so typing does not feed back into the view.
                    formState.titleText = textString
                    formState.notifyPropertyChanged(46)
                }
            }
        }
    }

    // writes the edited text back to formState.currencyText
    @JvmField
    val currencyTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(passwordInput)
            val item = this@FragmentNomenclatureCalculateBindingImpl.item
            if (item != null) {
                val formState = item.formState
                if (formState != null) {
                    formState.currencyText = textString
                    // Id 350 sets bit 0x4, which guards the setText for passwordInput.
                    formState.notifyPropertyChanged(350)
                }
            }
        }
    }

    // dirty flag
    @JvmField
    var  mDirtyFlags: Long  = -1L

    /**
     * The tags that mapBindings relied on are cleared, and setRootTag links this binding to its
     * root. invalidateAll then replaces the initial all-ones flags with 0x20 for the first full
     * bind.
     */
    init {
        this.emailInput.setTag(null)
        this.emailLayout.setTag(null)
        this.submitButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.passwordInput.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.insurancePercentageTextView, 5)
            sViewsWithIds.put(R.id.percentTextInputLayout, 6)
        }
    }

    /**
     * Validates formState.titleText as a percentage. On success it publishes a single-unit
     * NomenclatureData priced at percent × factor × 0.01, raised to minimumValue when lower.
     */
    class PercentClickListener : View.OnClickListener {
        @JvmField
        var viewModel: NomenclatureFactorViewModel? = null

        override fun onClick(view: View) {
            // A click that arrives before executeBindings has assigned viewModel throws here.
            val viewModel = viewModel!!
            val formState = viewModel.formState
            if (formState.titleText.isEmpty()) {
                val errorMessage = view.context.getString(R.string.error_field_required)
                formState.hintText = errorMessage
                formState.notifyPropertyChanged(205)
            } else {
                // Clearing hintText and notifying 205 removes any earlier error from emailLayout
                // before parsing.
                formState.hintText = ""
                formState.notifyPropertyChanged(205)
                // The title text is parsed as a decimal; text that is not a number sets the
                // error and stops.
                val percent = formState.titleText.toBigDecimalOrNull()
                if (percent == null) {
                    formState.hintText = view.context.getString(R.string.error_field_required)
                    formState.notifyPropertyChanged(205)
                    return
                }
                // Example: titleText "15" with factor 200 gives 15 × 200 = 3000, then × 0.01 =
                // 30.00. With minimumValue 50 the published price is 50.
                var amount = percent.multiply(viewModel.factor)
                amount = amount.multiply(BigDecimal("0.01"))
                val minAmount = viewModel.minimumValue
                // the amount never goes below the minimum value
                val result = if (amount > minAmount) amount else minAmount
                // > compares BigDecimal values through compareTo. An amount equal to the minimum,
                // such as 30.00 against 30, therefore publishes minimumValue itself.
                viewModel.nomenclatureLiveData.value = NomenclatureData(viewModel.nomenclatureId, viewModel.name,
                        price = result, quantity = BigDecimal.ONE)
            }
        }
    }
}
