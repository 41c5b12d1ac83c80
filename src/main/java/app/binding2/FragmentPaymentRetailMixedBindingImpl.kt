/*
 * Binds the mixed payment layout to a DraveRenViewModel and its MixedPaymentTotalsViewModel
 * payment state, in both directions. Changes arrive as dirty bits: setVariable marks the model,
 * onFieldChange maps payment-state property ids to bits, and invalidateAll sets the full-rebind
 * bit 0x800. executeBindings takes and clears those bits under the lock, rereads only the
 * properties whose masks match, then writes them into the views. Text watchers installed on a full
 * rebind feed user edits back into the payment state, and two click listeners forward taps on
 * clearButton and taxView to the model.
 */
package app.binding2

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
import app.base.Event
import app.ui.nomenclature.PositionClickListener
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view.CashInputViewV2
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import app.format.BindingAdapters
import app.draveren.MixedPaymentTotalsViewModel
import app.draveren.DraveRenViewModel
import app.util.ReceiptTypeStyles

/**
 * Casts the views found by mapBindings into the base fields by slot: 6 saveButton, 12 cashInput, 4
 * and 5 the two amount fields, 7 clearButton, 3 totalView, 1 taxView, 2 changeView, with slot 0
 * the root ConstraintLayout. A slot holding another view type throws ClassCastException during
 * construction.
 */
class FragmentPaymentRetailMixedBindingImpl private constructor(
  view: View,
  component: DataBindingComponent?,
  bindings: Array<Any?>
) : FragmentPaymentRetailMixedBinding(component, view, bindings[6] as Button, bindings[12] as CashInputViewV2,
    bindings[4] as EditText, bindings[5] as EditText, bindings[7] as Button,
    bindings[3] as TextView, bindings[1] as TextView, bindings[2] as TextView),
    PositionClickListener.ItemClickCallback {
  
  /**
   * Cached listener for taxView; executeBindings creates it once a model is present, then only
   * updates its value to the current model.
   */
  @JvmField
  var clickHandler: FragmentPaymentRetailMixedBindingImpl.ClickListener? = null
  
  // Two-way bindings: each pushes the edited text back into the payment state
  @JvmField
  val totalViewandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    // Stores etCashAmount's text as errorText, the same property that mask 0x883 writes back into
    // that field; the edit is dropped while the model or its payment state is null.
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(etCashAmount)
      val model: DraveRenViewModel? = this@FragmentPaymentRetailMixedBindingImpl.model
      if (model != null) {
        val modelPaymentState: MixedPaymentTotalsViewModel? = model.paymentState
        if (modelPaymentState != null) {
          modelPaymentState.errorText = text
        }
      }
    }
  }
  
  @JvmField
  val fiscalizeViewandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(etCashlessAmount)
      val model: DraveRenViewModel? = this@FragmentPaymentRetailMixedBindingImpl.model
      if (model != null) {
        val modelPaymentState: MixedPaymentTotalsViewModel? = model.paymentState
        if (modelPaymentState != null) {
          modelPaymentState.cashlessAmount = text
          // Property id 107 maps to dirty bit 256, which falls under mask 0x903, so the next pass
          // rewrites etCashlessAmount from cashlessAmount. refreshState runs only after the new
          // value is stored.
          modelPaymentState.notifyPropertyChanged(107)
          modelPaymentState.refreshState(true)
        }
      }
    }
  }
  
  @JvmField
  val inCashViewandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    // Stores totalView's text as amountText, which mask 0x807 copies back into totalView.
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(totalView)
      val model: DraveRenViewModel? = this@FragmentPaymentRetailMixedBindingImpl.model
      if (model != null) {
        val modelPaymentState: MixedPaymentTotalsViewModel? = model.paymentState
        if (modelPaymentState != null) {
          modelPaymentState.amountText = text
        }
      }
    }
  }
  
  @JvmField
  val creditCardViewandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
    // Stores saveButton's text as totalText, which mask 0x80b copies back onto saveButton.
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(saveButton)
      val model: DraveRenViewModel? = this@FragmentPaymentRetailMixedBindingImpl.model
      if (model != null) {
        val modelPaymentState: MixedPaymentTotalsViewModel? = model.paymentState
        if (modelPaymentState != null) {
          modelPaymentState.totalText = text
        }
      }
    }
  }
  
  @JvmField
  var mDirtyFlags: Long = -1L
  
  /**
   * Created in init with this binding as its ItemClickCallback and source id 1, then attached to
   * clearButton on each full rebind.
   */
  @JvmField
  val callback: PositionClickListener?
  
  constructor(view: View, component: DataBindingComponent?) : this(view, component,
      ViewDataBinding.mapBindings(component, view, 13, null, viewIdMap))
  
  init {
    // Clears the binding tags on each bound view now that mapBindings has located them.
    this.clearButton.setTag(null)
    this.etCashAmount.setTag(null)
    this.etCashlessAmount.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.taxView.setTag(null)
    this.changeView.setTag(null)
    this.totalView.setTag(null)
    this.saveButton.setTag(null)
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(view)
    callback = PositionClickListener(this, 1)
    // Schedules the first pass with only 0x800 set; every mask includes that bit, so all views get
    // their first values and listeners.
    invalidateAll()
  }
  
  // Click on the clear button, routed through the generated click callback
  override fun onItemClick(sourceId: Int, view: View) {
    // Ignores sourceId and view. With a model present it calls processStep with fixed arguments;
    // without one the tap does nothing.
    val model: DraveRenViewModel? = this.model
    if (model != null) {
      model.processStep(0, false, false, true, null)
    }
  }
  
  /**
   * Accepts only variable id 617, the model, and casts the value, so another type throws
   * ClassCastException. Bit 2 is in every read mask, so the styles, the click handler and all
   * payment-state properties are reread. Any other id returns false and leaves the binding
   * unchanged.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (617 == variableId) {
      this.model = variable as DraveRenViewModel?
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      notifyPropertyChanged(617)
      super.requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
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
   * Overwrites rather than ORs, since 0x800 alone already matches every mask in executeBindings.
   */
  override fun invalidateAll(): Unit {
    synchronized(this) { 
      mDirtyFlags = 0x800L
    }
    requestRebind()
  }
  
  /**
   * Local field 0 is the payment state registered in executeBindings; any other slot returns
   * false.
   */
  public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
    when(localFieldId) {
      0 -> {
        return onChangeModelPaymentState(fieldId)
      }
    }
    return false
  }
  
  /**
   * Turns a payment-state property id into its dirty bit and returns true so the base class
   * schedules a rebind; unknown ids return false. For example, id 584 sets bit 4, and only mask
   * 0x807 matches it, which rereads amountText into totalView.
   */
  private fun onChangeModelPaymentState(fieldId: Int): Boolean {
    // Id 0 means every property changed; bit 1 is in every payment-state mask, so all of them are
    // reread.
    if (fieldId == 0) {
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 1L
      }
      return true
    } else if (fieldId == 584) {
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 4L
      }
      return true
    } else if (fieldId == 103) {
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 8L
      }
      return true
    } else if (fieldId == 104) {
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 16L
      }
      return true
    } else if (fieldId == 444) {
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 32L
      }
      return true
    } else if (fieldId == 221) {
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 64L
      }
      return true
    } else if (fieldId == 95) {
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 128L
      }
      return true
    } else if (fieldId == 107) {
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 256L
      }
      return true
    } else if (fieldId == 342) {
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 512L
      }
      return true
    } else if (fieldId == 75) {
      synchronized(this) { 
        mDirtyFlags = mDirtyFlags or 1024L
      }
      return true
    }
    return false
  }
  
  /**
   * Snapshots and clears the bits under the lock, so changes that arrive during the pass set fresh
   * bits for the next one. Values are first read into locals and then written to views, each step
   * gated by its own mask.
   */
  override fun executeBindings(): Unit {
    var dirtyFlags: Long
    synchronized(this) { 
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val model: DraveRenViewModel? = this.model
    var modelClickHandler: FragmentPaymentRetailMixedBindingImpl.ClickListener? = null
    var modelPaymentStateButtonText: String? = null
    var modelPaymentStateHighlighted: Boolean = false
    var modelPaymentStateChangeVisibility: Int = 0
    var modelPaymentStateCashlessAmount: String? = null
    var modelPaymentStateTextColor: Int = 0
    var modelPaymentStatePaymentEnabled: Boolean = false
    var receiptTypeTextColor: Int = 0
    var booleanToVisibilityModelPaymentStatePaymentEnabledViewVISIBLEViewGONE: Int = 0
    var drawableFromBackgroundColorClearButtonAndroidDrawable: Drawable? = null
    var modelPaymentStateErrorText: String? = null
    var modelPaymentStateAmountText: String? = null
    var colorStateListFromBackgroundColorClearButtonAndroidColor: ColorStateList? = null
    var modelPaymentStateTotalAmount: String? = null
    // 0xfff covers every bit that setVariable, onFieldChange and invalidateAll can set; with none
    // set, the read phase is skipped.
    if ((dirtyFlags and 0xfffL) != 0L) {
      // On a model change or a full rebind, the receipt-type styles are recomputed. With no model,
      // a null receipt type is passed and modelClickHandler stays null.
      if ((dirtyFlags and 0x802L) != 0L) {
        val modelReceiptType: ReceiptType?
        if (model != null) {
          modelReceiptType = model.receiptType
          modelClickHandler = this.clickHandler
          if (modelClickHandler == null) {
            modelClickHandler = FragmentPaymentRetailMixedBindingImpl.ClickListener()
            this.clickHandler = modelClickHandler
          }
          modelClickHandler.value = model
        } else {
          modelReceiptType = null
        }
        drawableFromBackgroundColorClearButtonAndroidDrawable =
            ReceiptTypeStyles.getSelectorBackground(modelReceiptType, root.context)
        colorStateListFromBackgroundColorClearButtonAndroidColor =
            ReceiptTypeStyles.getSelectorTextColor(modelReceiptType, root.context)
        receiptTypeTextColor =
            ReceiptTypeStyles.getTextColor(modelReceiptType, root.context)
      }
      val modelPaymentState: MixedPaymentTotalsViewModel? = if (model != null)
          model.paymentState
      else
          null
      // Moves the slot 0 observer to the current payment state, so onFieldChange hears its
      // changes. A null state leaves slot 0 unobserved.
      updateRegistration(0, modelPaymentState)
      if ((dirtyFlags and 0x80bL) != 0L && modelPaymentState != null) {
        modelPaymentStateTotalAmount = modelPaymentState.totalText
      }
      if ((dirtyFlags and 0x843L) != 0L) {
        // With no payment state, paymentEnabled stays false, which gives GONE for taxView and,
        // after the inversion below, enabled inputs.
        if (modelPaymentState != null) {
          modelPaymentStatePaymentEnabled = modelPaymentState.paymentEnabled
        }
        if ((dirtyFlags and 0x843L) != 0L) {
          dirtyFlags = if (modelPaymentStatePaymentEnabled)
            (dirtyFlags or 0x2000L)
          else
            (dirtyFlags or 0x1000L)
        }
        booleanToVisibilityModelPaymentStatePaymentEnabledViewVISIBLEViewGONE =
            if (modelPaymentStatePaymentEnabled) View.VISIBLE else View.GONE
        // Inverted after the visibility is derived. With paymentEnabled true, taxView is VISIBLE
        // and both amount fields are disabled; with false, taxView is GONE and the fields are
        // enabled.
        modelPaymentStatePaymentEnabled = !modelPaymentStatePaymentEnabled
      }
      if ((dirtyFlags and 0x807L) != 0L && modelPaymentState != null) {
        modelPaymentStateAmountText = modelPaymentState.amountText
      }
      if ((dirtyFlags and 0x883L) != 0L && modelPaymentState != null) {
        modelPaymentStateErrorText = modelPaymentState.errorText
      }
      if ((dirtyFlags and 0x813L) != 0L && modelPaymentState != null) {
        modelPaymentStateTextColor = modelPaymentState.textColor
      }
      if ((dirtyFlags and 0xc03L) != 0L && modelPaymentState != null) {
        modelPaymentStateButtonText = modelPaymentState.buttonText
      }
      if ((dirtyFlags and 0xa03L) != 0L && modelPaymentState != null) {
        modelPaymentStateHighlighted = modelPaymentState.highlighted
      }
      if ((dirtyFlags and 0x823L) != 0L && modelPaymentState != null) {
        modelPaymentStateChangeVisibility = modelPaymentState.visibility
      }
      if ((dirtyFlags and 0x903L) != 0L && modelPaymentState != null) {
        modelPaymentStateCashlessAmount = modelPaymentState.cashlessAmount
      }
    }
    // Each write uses the same mask as its read, so only changed properties touch views. With a
    // null state, the defaults (null text, false, 0) are written.
    if ((dirtyFlags and 0x802L) != 0L) {
      ViewBindingAdapter.setBackground(this.clearButton,
          drawableFromBackgroundColorClearButtonAndroidDrawable)
      this.clearButton.setTextColor(colorStateListFromBackgroundColorClearButtonAndroidColor)
      BindingAdapters.bindDebouncedClick(modelClickHandler, this.taxView)
      this.totalView.setTextColor(receiptTypeTextColor)
    }
    if ((dirtyFlags and 0xa03L) != 0L) {
      this.clearButton.setEnabled(modelPaymentStateHighlighted)
    }
    if ((dirtyFlags and 0xc03L) != 0L) {
      TextViewBindingAdapter.setText(this.clearButton, modelPaymentStateButtonText)
    }
    // Runs on each full rebind. It attaches the clear-button callback and four text watchers, each
    // routing one field's edits into the payment state.
    if ((dirtyFlags and 0x800L) != 0L) {
      BindingAdapters.bindDebouncedClick(this.callback, this.clearButton)
      TextViewBindingAdapter.setTextWatcher(this.etCashAmount, null, null, null,
          this.totalViewandroidTextAttrChanged)
      TextViewBindingAdapter.setTextWatcher(this.etCashlessAmount, null, null, null,
          this.fiscalizeViewandroidTextAttrChanged)
      TextViewBindingAdapter.setTextWatcher(this.totalView, null, null, null,
          this.inCashViewandroidTextAttrChanged)
      TextViewBindingAdapter.setTextWatcher(this.saveButton, null, null, null,
          this.creditCardViewandroidTextAttrChanged)
    }
    if ((dirtyFlags and 0x843L) != 0L) {
      this.etCashAmount.setEnabled(modelPaymentStatePaymentEnabled)
      this.etCashlessAmount.setEnabled(modelPaymentStatePaymentEnabled)
      this.taxView.setVisibility(booleanToVisibilityModelPaymentStatePaymentEnabledViewVISIBLEViewGONE)
    }
    if ((dirtyFlags and 0x883L) != 0L) {
      TextViewBindingAdapter.setText(this.etCashAmount, modelPaymentStateErrorText)
    }
    if ((dirtyFlags and 0x903L) != 0L) {
      TextViewBindingAdapter.setText(this.etCashlessAmount, modelPaymentStateCashlessAmount)
    }
    if ((dirtyFlags and 0x823L) != 0L) {
      this.changeView.setVisibility(modelPaymentStateChangeVisibility)
    }
    if ((dirtyFlags and 0x807L) != 0L) {
      TextViewBindingAdapter.setText(this.totalView, modelPaymentStateAmountText)
    }
    if ((dirtyFlags and 0x80bL) != 0L) {
      TextViewBindingAdapter.setText(this.saveButton, modelPaymentStateTotalAmount)
    }
    if ((dirtyFlags and 0x813L) != 0L) {
      this.saveButton.setTextColor(modelPaymentStateTextColor)
    }
  }
  
  /**
   * Listener for taxView that posts a new Event to the model's _messages. value must be set before
   * a click; executeBindings sets it before handing the listener over.
   */
  class ClickListener : View.OnClickListener {
    @JvmField
    var value: DraveRenViewModel? = null
    
    override fun onClick(view: View): Unit {
      value!!._messages.postValue(Event(Any()))
    }
  }
  
  companion object {
    /**
     * Maps layout view ids to their slots among the 13 passed to mapBindings. Slots 8 to 11 are
     * labels with no field, and slot 12 becomes cashInput.
     */
    @JvmField
    val viewIdMap: SparseIntArray = SparseIntArray()
    
    init {
      viewIdMap.put(R.id.tvCashAmountLabel, 8)
      viewIdMap.put(R.id.tvCashbackAmountLabel, 9)
      viewIdMap.put(R.id.tvInCashLabel, 10)
      viewIdMap.put(R.id.tvInCashlessLabel, 11)
      viewIdMap.put(R.id.cashInputView, 12)
    }

    /**
     * Inflates fragment_payment_retail_mixed through DataBindingUtil. The result is cast to this
     * class, so the layout must produce this binding type.
     */
    @JvmStatic
    fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): FragmentPaymentRetailMixedBindingImpl =
      androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_payment_retail_mixed, root, attachToRoot)
  }
}
