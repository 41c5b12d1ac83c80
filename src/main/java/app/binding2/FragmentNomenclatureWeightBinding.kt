/*
 * Binds the weight entry screen to a WeightViewModel. The screen has three text inputs for price,
 * quantity and total from its weightForm, a title, two images that step the quantity up or down, a
 * confirm button and an apply button. Data flows both ways. setViewModel and form notifications OR
 * bits into mDirtyFlags, and executeBindings pushes only the affected values into the views.
 * Typing in an input runs one of three InverseBindingListener objects, which write the text back
 * into weightForm. Image clicks arrive through ClickCallback ids 1 and 2 in onCallbackClick. The
 * buttons use listener classes cached in fields and repointed at the current view model.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewData
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.util.ReceiptTypeStyles
import app.util.hideKeyboardFromView
import app.weight.WeightFormData
import app.weight.WeightViewModel
import app.weight.save
import app.base.Event
import app.callback.ClickCallback
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * The superclass receives views picked out of arrayOfViews by index, so each index must match the
 * layout's binding order. Index 0 is the root ConstraintLayout.
 */
class FragmentNomenclatureWeightBinding private constructor(bindingComponent: DataBindingComponent?, view: View, arrayOfViews: Array<Any?>)
	: WeightBinding(bindingComponent, view, arrayOfViews[5] as ImageView, arrayOfViews[9] as Button, arrayOfViews[1] as TextView, arrayOfViews[3] as TextInputEditText, arrayOfViews[2] as TextInputLayout, arrayOfViews[8] as TextInputEditText, arrayOfViews[7] as TextInputLayout, arrayOfViews[10] as Button, arrayOfViews[6] as ImageView, arrayOfViews[4] as TextInputEditText),
ClickCallback.Listener {
  /**
   * Public entry point: mapBindings collects 12 views from the inflated layout, and the private
   * constructor then distributes them.
   */
  constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds))

  var mClearClickListener: ClearClickListener? = null
  var mActionClickListener: ActionClickListener? = null
  /**
   * Runs on each text change in firstInput. It stores the text as price and recalculates only when
   * the form's currentFocus is PRICE. It then notifies field 380, which sets bit 0x10 and rebinds
   * firstInput through mask 0x213.
   */
  val priceEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val callbackArg_0 = TextViewBindingAdapter.getTextString(this@FragmentNomenclatureWeightBinding.firstInput)
      // localize variables for thread safety
      // viewData
      val viewData = this@FragmentNomenclatureWeightBinding.viewModel
      if (viewData != null) {
        // viewData.weightForm
        val viewDataWeightForm = viewData.weightForm
        if (viewDataWeightForm != null) {
          viewDataWeightForm.price = callbackArg_0
          if (viewDataWeightForm.currentFocus == ReceiptItemViewData.CurrentFocus.PRICE) {
            viewDataWeightForm.recalculate(false)
          }
          viewDataWeightForm.notifyPropertyChanged(380)
        }
      }
    }
  }
  /**
   * Unlike the price listener, the quantity and total listeners neither recalculate nor notify.
   * Any rebind after these writes depends on the WeightFormData setters.
   */
  val quantityEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val callbackArg_0 = TextViewBindingAdapter.getTextString(this@FragmentNomenclatureWeightBinding.secondInput)
      // localize variables for thread safety
      // viewData
      val viewData = this@FragmentNomenclatureWeightBinding.viewModel
      if (viewData != null) {
        // viewData.weightForm
        val viewDataWeightForm = viewData.weightForm
        if (viewDataWeightForm != null) {
          viewDataWeightForm.quantity = callbackArg_0
        }
      }
    }
  }
  val totalEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val callbackArg_0 = TextViewBindingAdapter.getTextString(this@FragmentNomenclatureWeightBinding.thirdInput)
      // localize variables for thread safety
      // viewData
      val viewData = this@FragmentNomenclatureWeightBinding.viewModel
      if (viewData != null) {
        // viewData.weightForm
        val viewDataWeightForm = viewData.weightForm
        if (viewDataWeightForm != null) {
          viewDataWeightForm.total = callbackArg_0
        }
      }
    }
  }
  /**
   * Bits: 0x1 is the weightForm object and 0x2 the viewModel. Form fields 305, 386, 380, 583, 621,
   * 437 and 486 map to 0x4 through 0x100 in that order, and 0x200 is invalidateAll. The value -1
   * lasts only until init calls invalidateAll.
   */
  var mDirtyFlags: Long = -1
  /**
   * ClickCallback calls onCallbackClick with id 1 (mCallback240, on clearImage) or id 2
   * (mCallback241, on iconImage).
   */
  val mCallback240: ClickCallback
  val mCallback241: ClickCallback
  init {
    // Clears the tags that view mapping used to locate these views.
    this.clearImage.setTag(null)
    this.confirmButton.setTag(null)
    (arrayOfViews[0] as ConstraintLayout).setTag(null)
    this.titleText.setTag(null)
    this.firstInput.setTag(null)
    this.firstInputLayout.setTag(null)
    this.secondInput.setTag(null)
    this.secondInputLayout.setTag(null)
    this.applyButton.setTag(null)
    this.iconImage.setTag(null)
    this.thirdInput.setTag(null)
    setRootTag(view)
    // listeners
    mCallback240 = ClickCallback(this, 1)
    mCallback241 = ClickCallback(this, 2)
    // Runs after both callbacks are assigned, because the rebind it schedules hands them to
    // setOnClick.
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 0x200 is in every mask in executeBindings, and the text-watcher mask is 0x200 alone. The
      // three watchers are therefore attached only on a full invalidation.
      mDirtyFlags = 0x200
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Only id 617 is known, and it delegates to setViewModel. Any other id leaves the binding
   * unchanged and returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
        617 -> {
            setViewModel(variable as WeightViewModel?)
        }
        else -> {
            variableSet = false
        }
    }
    return variableSet
  }

  /**
   * Bit 0x2 is in every mask except the text-watcher one. A new view model therefore refreshes
   * listeners, styles and all form values without reattaching watchers.
   */
  override fun setViewModel(viewData: WeightViewModel?) {
    this.viewModel = viewData
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2
    }
    notifyPropertyChanged(617)
    super.requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewDataWeightForm(`object` as WeightFormData?, fieldId)
      }
    }
    return false
  }
  /**
   * Field 0 means the whole form changed. It sets 0x1, which every form-derived mask contains, so
   * all form values are reread.
   */
  private fun onChangeViewDataWeightForm(ViewDataWeightForm: WeightFormData?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        return true
      }
      305 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        return true
      }
      386 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        return true
      }
      380 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        return true
      }
      583 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        return true
      }
      621 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40
        }
        return true
      }
      437 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80
        }
        return true
      }
      486 -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100
        }
        return true
      }
    }
    return false
  }

  /**
   * Takes and clears the pending bits under the lock, computes values only for groups whose mask
   * intersects them, then applies the same masks to the views.
   */
  override fun executeBindings() {
    // dirty flag
    var dirtyFlags = 0L
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    // local fields
    val viewData = this.viewModel
    var viewDataColorTextSelectorColorStateList: ColorStateList? = null
    var weightFormQuantity: String? = null
    var weightFormName: String? = null
    var weightFormPrice: String? = null
    var weightFormPriceLabel: String? = null
    var quantityDigits: String? = null
    var viewDataBgTotalDrawable: Drawable? = null
    var viewDataActionClickListener: ActionClickListener? = null
    var viewDataClearClickListener: ClearClickListener? = null
    var enabled = false
    var clearButtonVisibility = 0
    var weightFormTotal: String? = null
    var actionButtonVisibility = 0

    if ((dirtyFlags and 0x3ffL) != 0L) {
        // A new view model or a full invalidation refreshes the two cached button listeners, the
        // enabled flag and the receipt-type styling. With a null model, openedFromFeatures stays
        // false, so the inputs stay enabled, and the styles are looked up with a null receipt
        // type.
        if ((dirtyFlags and 0x202L) != 0L) {
            var viewDataOpenedFromFeatures = false
            var viewDataReceiptType: ReceiptType? = null
            if (viewData != null) {
                // read viewData.openedFromFeatures
                viewDataOpenedFromFeatures = viewData.openedFromFeatures
                // read viewData.receiptType
                viewDataReceiptType = viewData.receiptType
                var clearClickListener = mClearClickListener
                if (clearClickListener == null) {
                    clearClickListener = ClearClickListener()
                    mClearClickListener = clearClickListener
                }
                clearClickListener.value = viewData
                viewDataClearClickListener = clearClickListener
                var actionClickListener = mActionClickListener
                if (actionClickListener == null) {
                    actionClickListener = ActionClickListener()
                    mActionClickListener = actionClickListener
                }
                actionClickListener.value = viewData
                viewDataActionClickListener = actionClickListener
            }
            // Opening from features disables secondInputLayout and makes both step images
            // non-clickable.
            enabled = !viewDataOpenedFromFeatures
            viewDataBgTotalDrawable = ReceiptTypeStyles.getSelectorBackground(viewDataReceiptType, root.context)
            viewDataColorTextSelectorColorStateList = ReceiptTypeStyles.getSelectorTextColor(viewDataReceiptType, root.context)
        }
        // read viewData.weightForm
        val viewDataWeightForm: WeightFormData? = viewData?.weightForm
        // Registers weightForm in slot 0 for the current model. Its notifications then reach
        // onFieldChange as localFieldId 0.
        updateRegistration(0, viewDataWeightForm)

        // 0x2a3 = 0x200|0x80|0x20|0x2|0x1, which groups fields 437 (quantity) and 583 (total).
        // Both strings decide the apply button's visibility.
        if ((dirtyFlags and 0x2a3L) != 0L) {
            if (viewDataWeightForm != null) {
                // read viewData.weightForm.total
                weightFormTotal = viewDataWeightForm.total
                // read viewData.weightForm.quantity
                weightFormQuantity = viewDataWeightForm.quantity
            }
            if (viewData != null) {
                val total = weightFormTotal!!
                val quantity = weightFormQuantity!!
                // the action button stays hidden while a field is empty or the total is zero
                actionButtonVisibility = if (total.length > 0 && quantity.length > 0) {
                    val totalValue = MathUtils.parse(total)
                    if (totalValue == null || totalValue.compareTo(BigDecimal.ZERO) != 0) View.VISIBLE else View.GONE
                } else {
                    View.GONE
                }
            }
        }
        if ((dirtyFlags and 0x207L) != 0L && viewDataWeightForm != null) {
            // read viewData.weightForm.name
            weightFormName = viewDataWeightForm.name
        }
        if ((dirtyFlags and 0x213L) != 0L && viewDataWeightForm != null) {
            // read viewData.weightForm.price
            weightFormPrice = viewDataWeightForm.price
        }
        // Driven by field 486 (bit 0x100). A missing form counts as not ready and hides
        // confirmButton.
        if ((dirtyFlags and 0x303L) != 0L) {
            // read viewData.weightForm.ready
            val weightFormReady = viewDataWeightForm?.ready ?: false
            dirtyFlags = dirtyFlags or (if (weightFormReady) 0x800L else 0x400L)
            // read viewData.weightForm.ready ? View.VISIBLE : View.GONE
            clearButtonVisibility = if (weightFormReady) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x20bL) != 0L && viewDataWeightForm != null) {
            // read viewData.weightForm.priceLabel
            weightFormPriceLabel = viewDataWeightForm.priceLabel
        }
        // Driven by field 621 (bit 0x40). When weighted is true, secondInput also accepts '.' and
        // ','; otherwise only whole digits can be typed.
        if ((dirtyFlags and 0x243L) != 0L) {
            // read viewData.weightForm.weighted
            val weightFormWeighted = viewDataWeightForm?.weighted ?: false
            dirtyFlags = dirtyFlags or (if (weightFormWeighted) 0x2000L else 0x1000L)
            quantityDigits = if (weightFormWeighted) "0123456789.," else "0123456789"
        }
    }
    // batch finished
    if ((dirtyFlags and 0x202L) != 0L) {
        ViewBindingAdapter.setOnClick(this.clearImage, mCallback240, enabled)
        this.confirmButton.setOnClickListener(viewDataClearClickListener)
        this.secondInputLayout.setEnabled(enabled)
        ViewBindingAdapter.setBackground(this.applyButton, viewDataBgTotalDrawable)
        this.applyButton.setOnClickListener(viewDataActionClickListener)
        this.applyButton.setTextColor(viewDataColorTextSelectorColorStateList)
        ViewBindingAdapter.setOnClick(this.iconImage, mCallback241, enabled)
    }
    if ((dirtyFlags and 0x303L) != 0L) {
        this.confirmButton.setVisibility(clearButtonVisibility)
    }
    if ((dirtyFlags and 0x207L) != 0L) {
        TextViewBindingAdapter.setText(this.titleText, weightFormName)
    }
    if ((dirtyFlags and 0x213L) != 0L) {
        TextViewBindingAdapter.setText(this.firstInput, weightFormPrice)
    }
    if ((dirtyFlags and 0x200L) != 0L) {
        // After this, every keystroke in the three inputs reaches the matching
        // InverseBindingListener and updates weightForm.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, priceEditandroidTextAttrChanged)
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, quantityEditandroidTextAttrChanged)
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, totalEditandroidTextAttrChanged)
    }
    if ((dirtyFlags and 0x20bL) != 0L) {
        this.firstInputLayout.setHint(weightFormPriceLabel)
    }
    if ((dirtyFlags and 0x243L) != 0L) {
        TextViewBindingAdapter.setDigits(this.secondInput, quantityDigits)
    }
    if ((dirtyFlags and 0x283L) != 0L) {
        // Mask 0x283 rebinds the quantity text on field 437. The total text below uses 0x223,
        // which covers field 583.
        TextViewBindingAdapter.setText(this.secondInput, weightFormQuantity)
    }
    if ((dirtyFlags and 0x2a3L) != 0L) {
        this.applyButton.setVisibility(actionButtonVisibility)
    }
    if ((dirtyFlags and 0x223L) != 0L) {
        TextViewBindingAdapter.setText(this.thirdInput, weightFormTotal)
    }
  }

  /**
   * Both branches move focus to titleText and hide the keyboard, change the quantity, then call
   * recalculate(false). Nothing happens when no view model is set.
   */
  override fun onCallbackClick(sourceId: Int, callbackArg_0: View) {
    val viewForFocus: View = this.titleText
    when (sourceId)
 {
      1 -> {
        // viewData
        val viewData = this.viewModel
        if (viewData != null) {
          viewForFocus.requestFocus()
          viewForFocus.hideKeyboardFromView()
          // An empty quantity starts from zero at scale 3, so the first press gives zero plus one,
          // formatted through PriceFormat.formatQuantity.
          var quantity = BigDecimal.ZERO.setScale(3, 4)
          val weightForm = viewData.weightForm
          if (weightForm.quantity.length > 0) {
            quantity = MathUtils.parseQuantity(weightForm.quantity)
          }
          val newQuantity = MathUtils.sum(3, quantity, BigDecimal.ONE)
          weightForm.quantity = PriceFormat.formatQuantity(newQuantity)
          weightForm.recalculate(false)
        }
        return
      }
      2 -> {
        // viewData
        val viewData = this.viewModel
        if (viewData != null) {
          viewForFocus.requestFocus()
          viewForFocus.hideKeyboardFromView()
          val weightForm = viewData.weightForm
          val quantity = MathUtils.parseQuantity(weightForm.quantity)
          val newQuantity = MathUtils.subtract(3, quantity, BigDecimal.ONE)
          // The quantity is clamped at zero. For 1 minus 1 the result is not positive, so the
          // literal "0,000" is stored. For 2.5 the result 1.5 is formatted and stored.
          if (newQuantity.compareTo(BigDecimal.ZERO) > 0) {
            weightForm.quantity = PriceFormat.formatQuantity(newQuantity)
          } else {
            weightForm.quantity = "0,000"
          }
          weightForm.recalculate(false)
        }
        return
      }
    }
  }
  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray?
    init {
        sViewsWithIds = SparseIntArray()
        sViewsWithIds.put(R.id.totalTextInputLayout, 11)
    }
  }

  /**
   * Posts a new Event to completionEvent. value must be set by executeBindings before a click, or
   * the !! throws.
   */
  class ClearClickListener : View.OnClickListener {
    var value: WeightViewModel? = null

    override fun onClick(view: View) {
      val viewModel = value!!
      viewModel.completionEvent.postValue(Event(Any()))
    }
  }

  /**
   * save() runs in viewModelScope, so the coroutine is tied to the view model's lifetime rather
   * than to this view.
   */
  class ActionClickListener : View.OnClickListener {
    var value: WeightViewModel? = null

    override fun onClick(view: View) {
      val viewModel = value!!
      viewModel.viewModelScope.launch {
        viewModel.save()
      }
    }
  }
}
