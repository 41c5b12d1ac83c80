/*
 * Binds the beer-opening form layout to an EgaisProductViewModel. setViewModel, the loading
 * observable and the form object returned by viewModel.bindings each set bits in dirtyFlags.
 * executeBindings reads and clears those bits and refreshes only the views whose bits are set.
 * Changes to the loading flag and to single form properties reach onFieldChange through the
 * updateRegistration calls made during binding, so they are observed only after executeBindings
 * has run once. User edits flow back into the form through editInputTextListener, and the submit
 * button starts viewModel.enter() in a coroutine on Dispatchers.IO.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.beer.EgaisProductViewModel
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R.id as ResourceIds
import com.melrinia.cashdesk.android.core.documents.egais.EgaisUnitType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the 13-slot array from mapBindings and passes the indexed views to the superclass; slot
 * 0, the root layout, is handled in init, and slots 11 and 12 come from sViewsWithIds.
 */
class FragmentBeerOpeningBindingImpl private constructor(
  _bindingComponent: DataBindingComponent?, _root: View,
  bindings: Array<out Any?>
) : FragmentBeerOpeningBinding(_bindingComponent, _root,
    bindings[9] as Button,
    bindings[2] as TextInputEditText,
    bindings[10] as ProgressBar,
    bindings[3] as TextView,
    bindings[1] as TextInputLayout,
    bindings[7] as TextView,
    bindings[8] as TextView,
    bindings[6] as TextView,
    bindings[4] as TextView,
    bindings[5] as TextView) {

  /**
   * Created once and reused across bindings; executeBindings points it at the current view model
   * each time it is rebuilt.
   */
  var viewModelClickListener: ViewModelClickListener? = null

  // writes the edited text back into the form state and clears its error
  val editInputTextListener: InverseBindingListener = InverseBindingListener {
    val text = TextViewBindingAdapter.getTextString(inputField)
    val form = viewModel?.bindings
    // Without a view model or form, the edit is not stored.
    if (form != null) {
      // Each notifyPropertyChanged call reaches onFieldChange through registration slot 1.
      // Property 87 marks bit 0x20 for the error text, and property 86 marks bit 0x10 for the
      // input text, for the next rebind.
      form.capacityError = ""
      form.notifyPropertyChanged(87)
      form.capacity = text
      form.notifyPropertyChanged(86)
    }
  }

  /**
   * Pending update bits: 0x1 loading, 0x2 whole form, 0x4 view model, 0x10 to 0x200 single form
   * properties, 0x400 full refresh. The initial -1 is replaced by 0x400 when init calls
   * invalidateAll.
   */
  var dirtyFlags: Long = -1

  /**
   * mapBindings collects the 13 views of the layout into an array that the private constructor
   * unpacks.
   */
  constructor(view: View, component: DataBindingComponent?) :
      this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds))

  init {
    // Clears the tags that mapBindings used to locate the views, then invalidateAll schedules the
    // first full binding.
    submitButton.setTag(null)
    inputField.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    progressBar.setTag(null)
    titleText.setTag(null)
    inputLayout.setTag(null)
    errorText.setTag(null)
    hintText.setTag(null)
    labelText.setTag(null)
    counterText.setTag(null)
    valueText.setTag(null)
    setRootTag(_root)
    invalidateAll()
  }

  /**
   * Click handler for the submit button; mViewModel must be set before a click or the !! throws.
   */
  public class ViewModelClickListener : View.OnClickListener {
    var mViewModel: EgaisProductViewModel? = null

    public override fun onClick(view: View) {
      val viewModel = mViewModel!!
      // Because enter() runs inside viewModelScope, the coroutine is cancelled when the view model
      // is cleared.
      viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.enter()
      }
    }
  }

  /**
   * Bit 0x4 is in every mask in executeBindings except the 0x400-only one. A new view model
   * therefore refreshes the listener, visibilities, loading state and all form texts.
   */
  override fun setViewModel(viewModel: EgaisProductViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x4L
    }
    notifyPropertyChanged(617)
    super.requestRebind()
  }

  /**
   * Field id 0 means the loading observable changed as a whole. It maps to bit 0x1, which drives
   * only the 0x405 block for the progress bar and button.
   */
  public fun onChangeViewModelLoading(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
        return true
      }
    }
    return false
  }

  public override fun executeBindings() {
    var flags: Long = 0
    // Takes and clears the pending bits under the lock, so changes arriving while views are
    // updated set fresh bits for the next pass.
    synchronized(this) {
      flags = dirtyFlags
      dirtyFlags = 0
    }
    val viewModel = this.viewModel
    var clickListener: ViewModelClickListener? = null
    var infoVisibility = 0
    var packedVisibility = 0
    var unpackedVisibility = 0
    var progressVisibility = 0
    var buttonVisibility = 0
    var input: String? = null
    var hasInput = false
    var inputError: String? = null
    var soldHintText: String? = null
    var alcVolume: String? = null
    var egaisCode: String? = null
    var subtitle: String? = null

    // 0x7f7 covers every bit in use; if none is set, nothing is computed or applied.
    if ((flags and 0x7f7L) != 0L) {
      if ((flags and 0x404L) != 0L) {
        val info = viewModel?.pririFenInfo
        // A listener exists only with a view model; otherwise clickListener stays null and the
        // button loses its handler below.
        if (viewModel != null) {
          var listener = viewModelClickListener
          if (listener == null) {
            listener = ViewModelClickListener()
            viewModelClickListener = listener
          }
          listener.mViewModel = viewModel
          clickListener = listener
        }
        val unitType = info?.egaisProduct?.unitType
        // The info texts need a nomenclature, and the packed and unpacked groups follow unitType.
        // With no unit type, both groups are GONE.
        infoVisibility = if (info?.nomenclature != null) View.VISIBLE else View.GONE
        packedVisibility = if (unitType == EgaisUnitType.Packed) View.VISIBLE else View.GONE
        unpackedVisibility = if (unitType == EgaisUnitType.Unpacked) View.VISIBLE else View.GONE
      }
      if ((flags and 0x405L) != 0L) {
        val loading = viewModel?.loading
        // Registers the loading observable as local field 0, replacing any earlier one, so its
        // changes reach onChangeViewModelLoading.
        updateRegistration(0, loading)
        // A missing observable counts as not loading, which gives a GONE progress bar and a
        // VISIBLE button.
        val isLoading = loading?.get() ?: false
        progressVisibility = if (isLoading) View.VISIBLE else View.GONE
        buttonVisibility = if (isLoading) View.GONE else View.VISIBLE
      }
      if ((flags and 0x7f6L) != 0L) {
        val form = viewModel?.bindings
        // Registers the form as local field 1, even when it is null; 0x7f6 is every bit except
        // loading.
        updateRegistration(1, form)
        // A form property is read only when its own bit, the form bit, the view model bit or the
        // full refresh bit is set. For example, 0x446 = 0x400 | 0x40 | 0x4 | 0x2 for alcCode.
        if ((flags and 0x446L) != 0L && form != null) {
          soldHintText = form.alcCode
        }
        if ((flags and 0x426L) != 0L && form != null) {
          inputError = form.capacityError
        }
        if ((flags and 0x606L) != 0L && form != null) {
          alcVolume = form.priceLabel
        }
        if ((flags and 0x416L) != 0L) {
          input = form?.capacity
          // hasInput is false only for an empty string. A null capacity gives isEmpty null, the
          // elvis yields false, and the negation gives true.
          hasInput = !(input?.isEmpty() ?: false)
        }
        if ((flags and 0x506L) != 0L && form != null) {
          egaisCode = form.productName
        }
        if ((flags and 0x486L) != 0L && form != null) {
          subtitle = form.capacityLabel
        }
      }
    }
    if ((flags and 0x404L) != 0L) {
      // A null listener removes the previous click handler from the button.
      submitButton.setOnClickListener(clickListener)
      inputLayout.setVisibility(unpackedVisibility)
      errorText.setVisibility(infoVisibility)
      hintText.setVisibility(infoVisibility)
      counterText.setVisibility(packedVisibility)
      valueText.setVisibility(packedVisibility)
    }
    if ((flags and 0x405L) != 0L) {
      submitButton.setVisibility(buttonVisibility)
      progressBar.setVisibility(progressVisibility)
    }
    if ((flags and 0x416L) != 0L) {
      TextViewBindingAdapter.setText(inputField, input)
      // setErrorEnabled is called on inputLayout, which is mapped as a TextInputLayout (binding
      // index 1).
      inputLayout.setErrorEnabled(hasInput)
    }
    if ((flags and 0x400L) != 0L) {
      // Installed only on a full refresh, since 0x400 is the only bit in this mask; the watcher
      // then calls editInputTextListener on text changes.
      TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, editInputTextListener)
    }
    if ((flags and 0x446L) != 0L) {
      TextViewBindingAdapter.setText(titleText, soldHintText)
    }
    if ((flags and 0x426L) != 0L) {
      // Receives the form's capacityError, which editInputTextListener empties on every edit.
      BindingAdapters.setError(inputLayout, inputError)
    }
    if ((flags and 0x606L) != 0L) {
      TextViewBindingAdapter.setText(hintText, alcVolume)
    }
    if ((flags and 0x506L) != 0L) {
      TextViewBindingAdapter.setText(labelText, egaisCode)
    }
    if ((flags and 0x486L) != 0L) {
      TextViewBindingAdapter.setText(valueText, subtitle)
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Replaces pending bits instead of OR-ing; 0x400 is in every mask, so the next pass updates
      // everything, including the text watcher.
      dirtyFlags = 0x400L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    // Local field 0 is the loading observable and 1 is the form, matching the updateRegistration
    // slots in executeBindings; other slots return false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false
      }
      // form state: each property id marks its own dirty bit
      when (fieldId) {
        // For example, notifyPropertyChanged(86) on the form sets 0x10, so among the apply steps
        // only the 0x416 block for the input text runs.
        0 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        86 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
        87 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
        40 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
        618 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
        540 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
        380 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
        else -> return false
      }
      return true
    }
    return onChangeViewModelLoading(fieldId)
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Returns true for ids 617 and 599 and false for any other id; a variable of the wrong type
    // fails the cast.
    if (617 == variableId) {
      setViewModel(variable as EgaisProductViewModel?)
    } else if (599 == variableId) {
      // the unit type variable is accepted but not used by this layout
      variable as EgaisUnitType?
    } else {
      return false
    }
    return true
  }

  public companion object {
    /**
     * Views that mapBindings finds by resource id, placed in slots 11 and 12 of its array.
     */
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(ResourceIds.text_alc_code, 11)
      sViewsWithIds.put(ResourceIds.text_producer, 12)
    }
  }
}
