/*
 * Binds one displacement item row to a DisplacementItemModel and its itemModel form data: a title,
 * a quantity label, an editable quantity and plus/minus buttons. Setting the variable, or a change
 * notification from the form data, ORs a bit into mDirtyFlags under the instance lock.
 * executeBindings then takes and clears those bits and reapplies only the views whose mask
 * intersects them. The three listener classes are created once, cached in fields and repointed at
 * the current model on each rebind. They write back into the model and pass the resulting quantity
 * to its callbacks.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.google.android.material.textfield.TextInputLayout
import app.base.TextInputListener
import app.databinding.model.DisplacementItemModel
import app.databinding.model.ObservableFormData
import app.format.BindingAdapters
import java.math.BigDecimal

/**
 * The third superclass argument is the number of local observable slots. Only slot 0, the
 * itemModel form data, is registered in executeBindings.
 */
class DisplacementItemBinding constructor (bindingComponent: Any?, view: View,
                                                @JvmField val plusButton: Button, @JvmField val minusButton: Button,
                                                @JvmField val quantityEdit: EditText, @JvmField val rootLayout: ConstraintLayout,
                                                @JvmField val quantityLabel: TextView, @JvmField val quantityLayout: TextInputLayout,
                                                @JvmField val titleText: TextView): ViewDataBinding(bindingComponent, view, 1) {

  /**
   * Set through setVariable with id 266. executeBindings copies it into a local once, so a whole
   * pass works against a single model.
   */
  @JvmField
  var viewModel: DisplacementItemModel? = null

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray?
    init {
      sViewsWithIds = SparseIntArray()
      // Maps the quantityLayout view id to binding index 7, so view mapping can find that view by
      // its id.
      sViewsWithIds.put(R.id.quantityLayout, 7)
    }
  }

  var mQuantityTextListener: QuantityTextListener? = null
  var mMinusClickListener: MinusClickListener? = null
  var mPlusClickListener: PlusClickListener? = null
  /**
   * Bit layout: 0x1 is the form data object itself and 0x2 the viewModel variable. 0x4, 0x8, 0x10
   * and 0x20 are form fields 305, 380, 533 and 437, and 0x40 is invalidateAll. It is read and
   * written only inside synchronized(this).
   */
  var mDirtyFlags: Long = 0L


  override fun invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x40 is in every mask that executeBindings tests, so this one
        // bit forces every view to be rebound.
        mDirtyFlags = 0x40L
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
   * Only variable id 266 is accepted. For it the model is stored, bit 0x2 marks listeners and
   * every value for rebinding, and a rebind is requested. Any other id returns false and changes
   * nothing.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    when (variableId) {
        266 -> {
            this.viewModel = variable as DisplacementItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
            return true
        }
    }
    return false
  }

  /**
   * Slot 0 is the itemModel registered in executeBindings. Returning true tells the base class
   * that the change concerns this binding, so a rebind follows.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelViewModelViewModelObservableFormData(`object` as ObservableFormData?, fieldId);
      }
    }
    return false
  }

  /**
   * Ids not listed here return false, so a change to any other property of the form data triggers
   * no rebind.
   */
  private fun onChangeViewModelViewModelViewModelObservableFormData(ViewModelViewModelObservableFormData: ObservableFormData?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        305 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        380 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        533 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        437 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
    }
    return false
  }

  /**
   * The pending bits are swapped out under the lock before any work. A change notified during this
   * pass sets fresh bits and leads to another rebind instead of being lost.
   */
  override fun executeBindings() {
    // dirty flag
    var dirtyFlags: Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    // local fields
    var viewModelQuantityTextListener: QuantityTextListener? = null
    var viewModelMinusClickListener: MinusClickListener? = null
    var viewModelPlusClickListener: PlusClickListener? = null
    var viewModelViewModelObservableFormDataEnabled = false
    var viewModelViewModelObservableFormDataHint: String? = null
    var viewModelViewModelObservableFormDataTitle: String? = null
    var viewModelViewModelObservableFormDataQuantity: String? = null

    val viewModel = viewModel

    // 0x7f covers every bit the other methods can set. If none is set, nothing needs to be read.
    if ((dirtyFlags and 0x7fL) != 0L) {
      // Listeners are repointed only when the model changed (0x2) or everything was invalidated
      // (0x40). With a null model the three locals stay null, so the button and text listeners are
      // cleared below.
      if ((dirtyFlags and 0x42L) != 0L && viewModel != null) {
        // viewModel::onChanged
        var quantityTextListener = mQuantityTextListener
        if (quantityTextListener == null) {
          quantityTextListener = QuantityTextListener()
          mQuantityTextListener = quantityTextListener
        }
        quantityTextListener.value = viewModel
        viewModelQuantityTextListener = quantityTextListener
        // viewModel::onMinus
        var minusClickListener = mMinusClickListener
        if (minusClickListener == null) {
          minusClickListener = MinusClickListener()
          mMinusClickListener = minusClickListener
        }
        minusClickListener.value = viewModel
        viewModelMinusClickListener = minusClickListener
        // viewModel::onPlus
        var plusClickListener = mPlusClickListener
        if (plusClickListener == null) {
          plusClickListener = PlusClickListener()
          mPlusClickListener = plusClickListener
        }
        plusClickListener.value = viewModel
        viewModelPlusClickListener = plusClickListener
      }
      // read viewModel.observableFormData
      val viewModelViewModelObservableFormData: ObservableFormData? = viewModel?.itemModel
      // Re-registers slot 0 on every pass, so notifications come from the current model's
      // itemModel. Passing null drops the old registration.
      updateRegistration(0, viewModelViewModelObservableFormData)
      // Each read is guarded by the mask of the view that shows it. For example, 0x4b =
      // 0x40|0x8|0x2|0x1, so the hint is reread only for field 380, a whole-object change, a new
      // model or invalidateAll.
      if ((dirtyFlags and 0x4bL) != 0L && viewModelViewModelObservableFormData != null) {
        // read viewModel.observableFormData.hint
        viewModelViewModelObservableFormDataHint = viewModelViewModelObservableFormData.hint
      }
      if ((dirtyFlags and 0x47L) != 0L && viewModelViewModelObservableFormData != null) {
        // read viewModel.observableFormData.title
        viewModelViewModelObservableFormDataTitle = viewModelViewModelObservableFormData.title
      }
      if ((dirtyFlags and 0x63L) != 0L && viewModelViewModelObservableFormData != null) {
        // read viewModel.itemModel.description
        viewModelViewModelObservableFormDataQuantity = viewModelViewModelObservableFormData.description
      }
      // If enabled is true, the local flag becomes false and plus, minus and the quantity edit are
      // disabled. A null form data counts as false and leaves them enabled. Bits 0x100/0x80 only
      // mark the branch in the local copy.
      if ((dirtyFlags and 0x53L) != 0L) {
        // read viewModel.itemModel.enabled: set for a sent document, which is read-only
        val viewModelViewModelObservableFormDataReadOnly = viewModelViewModelObservableFormData?.enabled ?: false
        dirtyFlags = dirtyFlags or (if (viewModelViewModelObservableFormDataReadOnly) 0x100L else 0x80L)
        viewModelViewModelObservableFormDataEnabled = !viewModelViewModelObservableFormDataReadOnly
      }
    }
    // batch finished
    if ((dirtyFlags and 0x42L) != 0L) {
      this.plusButton.setOnClickListener(viewModelPlusClickListener)
      this.minusButton.setOnClickListener(viewModelMinusClickListener)
      // The text listener is given the layout rather than quantityEdit. This matches
      // onTextChanged, which reads the text back through layout.editText.
      BindingAdapters.setTextChangedListener(viewModelQuantityTextListener, this.quantityLayout)
    }
    if ((dirtyFlags and 0x53L) != 0L) {
      this.plusButton.setEnabled(viewModelViewModelObservableFormDataEnabled)
      this.minusButton.setEnabled(viewModelViewModelObservableFormDataEnabled)
      this.quantityEdit.setEnabled(viewModelViewModelObservableFormDataEnabled)
    }
    if ((dirtyFlags and 0x63L) != 0L) {
      // TextViewBindingAdapter.setText skips the write when the shown text already equals the new
      // value.
      TextViewBindingAdapter.setText(this.quantityEdit, viewModelViewModelObservableFormDataQuantity)
    }
    if ((dirtyFlags and 0x47L) != 0L) {
      // quantityLabel shows the form data's title, and titleText below shows its hint.
      TextViewBindingAdapter.setText(this.quantityLabel, viewModelViewModelObservableFormDataTitle)
    }
    if ((dirtyFlags and 0x4bL) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, viewModelViewModelObservableFormDataHint)
    }
  }

  /**
   * Writes typed text back into the model. value must be set by executeBindings before any text
   * event arrives, or the !! throws.
   */
  class QuantityTextListener : TextInputListener {
    var value: DisplacementItemModel? = null

    /**
     * With no editText, the text becomes the string "null", because toString on a null receiver
     * returns it. Notifying 437 sets bit 0x20, so quantityEdit is rebound with the value just
     * typed. The parsed quantity then goes to onChanged.
     */
    override fun onTextChanged(layout : TextInputLayout) {
      val viewModel = value!!
      val text = layout.editText?.text.toString()
      val formData = viewModel.itemModel
      formData.description = text
      formData.notifyPropertyChanged(437)
      val quantity = MathUtils.parseQuantity(formData.description)
      viewModel.onChanged.invoke(quantity)
    }
  }
  /**
   * Adds -1 through the model and passes whatever addQuantity returns to onMinus. This class
   * applies no lower bound itself.
   */
  class MinusClickListener : View.OnClickListener {
    var value: DisplacementItemModel? = null

    override fun onClick(view: View) {
      val viewModel = value!!
      val quantity = viewModel.addQuantity(BigDecimal.ONE.negate())
      viewModel.onMinus.invoke(quantity)
    }
  }
  /**
   * Mirrors MinusClickListener with +1, and reports the result through onPlus.
   */
  class PlusClickListener : View.OnClickListener {
    var value: DisplacementItemModel? = null

    override fun onClick(view: View) {
      val viewModel = value!!
      val quantity = viewModel.addQuantity(BigDecimal.ONE)
      viewModel.onPlus.invoke(quantity)
    }
  }

}
