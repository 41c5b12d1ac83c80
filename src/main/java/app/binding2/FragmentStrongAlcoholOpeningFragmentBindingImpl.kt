/*
 * Drives the form from a view model by watching two of its observables, the loading flag and the
 * state object, and recording each change as a bit in mDirtyFlags. setData and invalidateAll set
 * bits and request a rebind, and onFieldChange turns notifications from the two observed slots
 * into bits. executeBindings then takes and clears the bits, re-reads the model and moves the
 * observer registrations to the current loading flag and state. It applies only the text,
 * visibility and click listener that the set bits touch. Clicking submit runs the model's open()
 * in its coroutine scope on the IO dispatcher.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.alcoholopening.StrongAlcoholOpeningState
import app.ui.alcoholopening.StrongAlcoholOpeningViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Built only through the secondary constructor, which maps 14 slots from the inflated root: slot 0
 * is the root layout, slots 12 and 13 are found by resource id through sViewsWithIds, and the rest
 * by binding tag.
 */
public class FragmentStrongAlcoholOpeningFragmentBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : FragmentStrongAlcoholOpeningFragmentBinding(bindingComponent, root, bindings[10] as Button,
    bindings[1] as TextInputEditText, bindings[11] as ProgressBar, bindings[2] as TextView,
    bindings[3] as TextView, bindings[13] as TextInputLayout, bindings[8] as TextView,
    bindings[9] as TextView, bindings[6] as TextView, bindings[7] as TextView,
    bindings[4] as TextView, bindings[5] as TextView) {
  /**
   * Created on the first pass that has a non-null model and reused after that; each pass with bit
   * 0x4 or 0x400 points it at the current model.
   */
  var sendListener: SendClickListener? = null

  /**
   * Bits: 0x1 loading flag, 0x2 whole state replaced, 0x4 model variable set, 0x8 to 0x200 single
   * state properties, 0x400 full refresh. Starts at -1 and is replaced by 0x400 in init.
   */
  var mDirtyFlags: Long = -1

  constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

  init {
    // mapBindings located these views by their binding tags, so the tags are cleared here;
    // setRootTag then records this binding on the root view.
    this.submitButton.setTag(null)
    this.inputField.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.progressBar.setTag(null)
    this.labelView.setTag(null)
    this.valueView.setTag(null)
    this.errorView.setTag(null)
    this.hintView.setTag(null)
    this.helperView.setTag(null)
    this.counterView.setTag(null)
    this.actionView.setTag(null)
    this.footerView.setTag(null)
    setRootTag(root)
    // Queues the first pass, which with bit 0x400 fills every view.
    invalidateAll()
  }

  @Override
  override fun invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x400 is part of every mask in executeBindings and so
        // forces each branch by itself.
        mDirtyFlags = 0x400L
    }
    requestRebind()
  }

  @Override
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones start value.
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  @Override
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // id of the layout's view model variable
    if (617 == variableId) {
      setData(variable as StrongAlcoholOpeningViewModel?)
    }
    else {
      // Ids this layout doesn't declare leave the binding unchanged and return false.
      variableSet = false
    }
    return variableSet
  }

  public override fun setData(Data: StrongAlcoholOpeningViewModel?) {
    this.mData = Data
    synchronized(this) {
        // Bit 0x4 is in every value mask, so a new model refreshes all views, the click listener
        // and both observer registrations on the next pass.
        mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(617)
    super.requestRebind()
  }

  @Override
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Slot 0 is the loading flag and slot 1 the state, matching the updateRegistration calls in
    // executeBindings; the object argument isn't needed because each pass re-reads both from
    // mData.
    when (localFieldId) {
      0 -> {
        return onChangeViewModelLoading(fieldId)
      }
      1 -> {
        // the changed property of the state decides which bindings are dirty
        when (fieldId) {
          // Field id 0 replaces the whole state. The other ids map to one bit per property:
          // query 0x8, productFound 0x10, alcCode 0x20, organizationName 0x40, volume 0x80,
          // priceFound 0x100, price 0x200.
          0 -> synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x2L
          }
          441 -> synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x8L
          }
          633 -> synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x10L
          }
          40 -> synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x20L
          }
          612 -> synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x40L
          }
          650 -> synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x80L
          }
          631 -> synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x100L
          }
          380 -> synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x200L
          }
          else -> return false
        }
        // Returning true tells ViewDataBinding that the change affects this binding, so it
        // schedules a rebind; unknown ids return false and cause none.
        return true
      }
    }
    return false
  }

  fun onChangeViewModelLoading(fieldId: Int): Boolean {
    // ObservableBoolean reports each set() with field id 0, so only that id marks the flag dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  @Override
  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    // Takes and clears the bits in one locked step, so a change that arrives while this pass runs
    // sets fresh bits and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var viewModelValueText: String? = null
    var viewModelHintText: String? = null
    var viewModelInputText: String? = null
    var ViewModelFooterText: String? = null
    var ViewModelCounterText: String? = null
    var viewModelLoadingGetViewGONEViewVISIBLE: Int = 0
    var viewModelLoadingGetViewVISIBLEViewGONE: Int = 0
    var viewModelLabelsVisibleViewVISIBLEViewGONE: Int = 0
    var viewModelErrorsVisibleViewVISIBLEViewGONE: Int = 0
    var viewModelOnSendClickListener: SendClickListener? = null
    val viewModel: StrongAlcoholOpeningViewModel? = mData

    // 0x7ff covers every bit that the setters and observers can set; when none is set, every view
    // is left as it is.
    if ((dirtyFlags and 0x7ffL) != 0L) {
      // With a null model this is skipped and the local listener stays null, so the 0x404 step
      // below removes the button's click listener.
      if (((dirtyFlags and 0x404L) != 0L) && (viewModel != null)) {
        viewModelOnSendClickListener = if (sendListener  == null) SendClickListener()
            else sendListener
        sendListener = viewModelOnSendClickListener
        viewModelOnSendClickListener?.viewModel = viewModel
      }

      if ((dirtyFlags and 0x405L) != 0L) {
        var viewModelLoading: ObservableBoolean? = null
        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.loading
        }
        // Moves observer slot 0 to the current loading flag. With a null model or flag the slot is
        // emptied and loading counts as false, which shows submit and hides the progress bar.
        updateRegistration(0, viewModelLoading)

        var viewModelLoadingGet: Boolean = false
        if (viewModelLoading != null) {
          // read viewModel.loading.get()
          viewModelLoadingGet = viewModelLoading.get()
        }
        if ((dirtyFlags and 0x405L) != 0L) {
          if (viewModelLoadingGet) {
              dirtyFlags = dirtyFlags or 0x5000L
          }
          else {
              dirtyFlags = dirtyFlags or 0x2800L
          }
        }

        // read viewModel.loading.get() ? View.VISIBLE : View.GONE
        viewModelLoadingGetViewVISIBLEViewGONE = if (viewModelLoadingGet)
            View.VISIBLE else View.GONE
        // read viewModel.loading.get() ? View.GONE : View.VISIBLE
        viewModelLoadingGetViewGONEViewVISIBLE = if (viewModelLoadingGet)
            View.GONE else View.VISIBLE
      }
      // Every bit except the loading one can affect state-bound views, so the state is re-read and
      // slot 1 re-registered even when only one property changed.
      if ((dirtyFlags and 0x7feL) != 0L) {
        var viewModelState: StrongAlcoholOpeningState? = null
        if (viewModel != null) {
          // read viewModel.state
          viewModelState = viewModel.state
        }
        updateRegistration(1, viewModelState)
        if ((dirtyFlags and 0x416L) != 0L) {
          // Six views follow productFound: VISIBLE when it is true, GONE when it is false or there
          // is no state.
          var viewModelStateLabelsVisible: Boolean = false
          if (viewModelState != null) {
            // read viewModel.state.labelsVisible
            viewModelStateLabelsVisible = viewModelState.productFound
          }
          if ((dirtyFlags and 0x416L) != 0L) {
            if (viewModelStateLabelsVisible) {
                dirtyFlags = dirtyFlags or 0x10000L
            }
            else {
                dirtyFlags = dirtyFlags or 0x8000L
            }
          }

          // read viewModel.state.labelsVisible ? View.VISIBLE : View.GONE
          viewModelLabelsVisibleViewVISIBLEViewGONE = if (viewModelStateLabelsVisible) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x506L) != 0L) {
          // errorView and hintView both follow priceFound, and with no state they stay GONE.
          var viewModelStateErrorsVisible: Boolean = false
          if (viewModelState != null) {
            // read viewModel.state.errorsVisible
            viewModelStateErrorsVisible = viewModelState.priceFound
          }
          if ((dirtyFlags and 0x506L) != 0L) {
            if (viewModelStateErrorsVisible) {
                dirtyFlags = dirtyFlags or 0x40000L
            }
            else {
                dirtyFlags = dirtyFlags or 0x20000L
            }
          }

          // read viewModel.state.errorsVisible ? View.VISIBLE : View.GONE
          viewModelErrorsVisibleViewVISIBLEViewGONE = if (viewModelStateErrorsVisible) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x486L) != 0L) {
          if (viewModelState != null) {
            // read viewModel.state.counterText
            ViewModelCounterText = viewModelState.volume
          }
        }
        if ((dirtyFlags and 0x40eL) != 0L) {
          if (viewModelState != null) {
            // read viewModel.state.inputText
            viewModelInputText = viewModelState.query
          }
        }
        if ((dirtyFlags and 0x446L) != 0L) {
          if (viewModelState != null) {
            // read viewModel.state.footerText
            ViewModelFooterText = viewModelState.organizationName
          }
        }
        if ((dirtyFlags and 0x426L) != 0L) {
          if (viewModelState != null) {
            // read viewModel.state.valueText
            viewModelValueText = viewModelState.alcCode
          }
        }
        // Example: a change to price alone gives bits 0x200, which match 0x7fe above and, of these
        // masks, only 0x606. So hintView's text is rewritten, while its visibility, tied to 0x506,
        // is left alone.
        if ((dirtyFlags and 0x606L) != 0L) {
          if (viewModelState != null) {
            // read viewModel.state.hintText
            viewModelHintText = viewModelState.price
          }
        }
      }
    }
    if ((dirtyFlags and 0x404L) != 0L) {
      // Runs even when the listener is null, so a cleared model also leaves the button with no
      // click action.
      this.submitButton.setOnClickListener(viewModelOnSendClickListener)
    }
    if ((dirtyFlags and 0x405L) != 0L) {
      // Submit and progress bar are shown alternately: loading true hides submit and shows the
      // bar.
      this.submitButton.setVisibility(viewModelLoadingGetViewGONEViewVISIBLE)
      this.progressBar.setVisibility(viewModelLoadingGetViewVISIBLEViewGONE)
    }
    if ((dirtyFlags and 0x40eL) != 0L) {
      // The field shows state.query; the adapter leaves it untouched when the text hasn't changed.
      TextViewBindingAdapter.setText(this.inputField, viewModelInputText)
    }
    if ((dirtyFlags and 0x416L) != 0L) {
      this.labelView.setVisibility(viewModelLabelsVisibleViewVISIBLEViewGONE)
      this.valueView.setVisibility(viewModelLabelsVisibleViewVISIBLEViewGONE)
      this.helperView.setVisibility(viewModelLabelsVisibleViewVISIBLEViewGONE)
      this.counterView.setVisibility(viewModelLabelsVisibleViewVISIBLEViewGONE)
      this.actionView.setVisibility(viewModelLabelsVisibleViewVISIBLEViewGONE)
      this.footerView.setVisibility(viewModelLabelsVisibleViewVISIBLEViewGONE)
    }
    if ((dirtyFlags and 0x426L) != 0L) {
      TextViewBindingAdapter.setText(this.valueView, viewModelValueText)
    }
    if ((dirtyFlags and 0x506L) != 0L) {
      this.errorView.setVisibility(viewModelErrorsVisibleViewVISIBLEViewGONE)
      this.hintView.setVisibility(viewModelErrorsVisibleViewVISIBLEViewGONE)
    }
    if ((dirtyFlags and 0x606L) != 0L) {
      // hintView shows state.price, while its visibility follows priceFound.
      TextViewBindingAdapter.setText(this.hintView, viewModelHintText)
    }
    if ((dirtyFlags and 0x486L) != 0L) {
      TextViewBindingAdapter.setText(this.counterView, ViewModelCounterText)
    }
    if ((dirtyFlags and 0x446L) != 0L) {
      TextViewBindingAdapter.setText(this.footerView, ViewModelFooterText)
    }
  }

  companion object {
    /**
     * Maps resource ids to slots for views that mapBindings finds by id rather than by binding
     * tag; slot 13 becomes inputLayout.
     */
    @JvmField
    val sViewsWithIds: SparseIntArray?
    init {
        var viewsWithIds = SparseIntArray().apply {
            put(R.id.text_send_receipt, 12)
            put(R.id.text_input_mark, 13)
        }

        sViewsWithIds = viewsWithIds
    }
  }

  public class SendClickListener : View.OnClickListener {
        var viewModel: StrongAlcoholOpeningViewModel? = null

        @Override
        override fun onClick(v: View) {
            // The listener is only attached to the button while a non-null model is bound, and
            // that model is stored here first.
            val spendickOpeningViewModel = this.viewModel!!
            // open() runs on the IO dispatcher inside viewModelScope, so it is off the main thread
            // and is cancelled when the view model is cleared.
            spendickOpeningViewModel.viewModelScope.launch(Dispatchers.IO) {
                spendickOpeningViewModel.open()
            }
        }
    }

}
