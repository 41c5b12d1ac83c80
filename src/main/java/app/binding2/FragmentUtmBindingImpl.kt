/*
 * Binds the UTM settings form: it pushes values from the view model's form state into seven text
 * inputs, four error-capable layouts, a dropdown and the submit/progress pair, and pulls edited
 * text back into that form. Each change first sets a bit in mDirtyFlags (setModel sets 2,
 * invalidateAll sets 65536, onFieldChange maps form property ids to bits 1 through 32768).
 * requestRebind then leads to executeBindings, which snapshots and clears the flags and updates
 * only the views whose mask meets them. Six inverse listeners write text into the form and notify
 * a property id, which returns through onFieldChange as a dirty bit.
 */
package app.binding2

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.base.ValueCallback
import kotlinx.coroutines.Dispatchers
import app.coroutines.CoroutineLauncher
import app.format.BindingAdapters
import app.settings.utm.UtmFormState
import app.settings.utm.UtmViewModel
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FragmentUtmBindingImpl
/**
 * mapBindings fills 17 slots: slot 0 is the root ConstraintLayout, odd slots 1 to 13 plus 15 and
 * 16 go to the base class's layouts, button and progress bar, and even slots 2 to 14 are the edit
 * texts taken in init.
 */
private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentUtmBinding(
    bindingComponent,
    root,
    bindings[15] as Button,
    bindings[16] as ProgressBar,
    bindings[13] as TextInputLayout,
    bindings[5] as TextInputLayout,
    bindings[3] as TextInputLayout,
    bindings[7] as TextInputLayout,
    bindings[9] as TextInputLayout,
    bindings[11] as TextInputLayout,
    bindings[1] as TextInputLayout) {
    // Cached across passes; executeBindings creates it once and re-points its viewModel at the
    // current model when bits 1, 2, 4 or 65536 are dirty.
    var usageListener: UtmUsageListener? = null
    var clickListener: UtmClickListener? = null
    // Reads the first input's text into form.kpp and notifies 272, which onFieldChange turns into
    // bit 4096, so the next pass re-applies kpp through mask 69635 (65536+4096+2+1). Nothing is
    // written while the model or its form is null.
    val firstInputListener: InverseBindingListener = object : InverseBindingListener {
        override  fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(firstInput)
            val viewModel = model
            if (viewModel != null) {
                val form = viewModel.form
                if (form != null) {
                    form.kpp = textString
                    form.notifyPropertyChanged(272)
                }
            }
        }
    }
    // Same pattern: form.name with id 305, which becomes bit 8192 and mask 73731.
    val secondInputListener: InverseBindingListener = object : InverseBindingListener {
        override  fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(secondInput)
            val viewModel = model
            if (viewModel != null) {
                val form = viewModel.form
                if (form != null) {
                    form.name = textString
                    form.notifyPropertyChanged(305)
                }
            }
        }
    }
    // form.address with id 22, which becomes bit 16384 and mask 81923.
    val thirdInputListener: InverseBindingListener = object : InverseBindingListener {
        override  fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(thirdInput)
            val viewModel = model
            if (viewModel != null) {
                val form = viewModel.form
                if (form != null) {
                    form.address = textString
                    form.notifyPropertyChanged(22)
                }
            }
        }
    }
    // form.hostAddress with id 250, which becomes bit 64 and mask 65603.
    val fourthInputListener: InverseBindingListener = object : InverseBindingListener {
        override  fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(fourthInput)
            val viewModel = model
            if (viewModel != null) {
                val form = viewModel.form
                if (form != null) {
                    form.hostAddress = textString
                    form.notifyPropertyChanged(250)
                }
            }
        }
    }
    val fifthInputListener: InverseBindingListener = object : InverseBindingListener {
        override  fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(fifthInput)
            val viewModel = model
            if (viewModel != null) {
                val form = viewModel.form
                if (form != null) {
                    // editing the FSRAR id clears its error first
                    form.fsrarError = ""
                    // Notifying 226 sets bit 128, so the next pass evaluates mask 65667: the empty
                    // error gives fsrarErrorEnabled false and turns off codeLayout's error, and
                    // 227 (bit 256) then re-applies the id text.
                    form.notifyPropertyChanged(226)
                    form.fsrarId = textString
                    form.notifyPropertyChanged(227)
                }
            }
        }
    }
    // form.inn with id 260, which becomes bit 1024 and mask 66563.
    val sixthInputListener: InverseBindingListener = object : InverseBindingListener {
        override  fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(sixthInput)
            val viewModel = model
            if (viewModel != null) {
                val form = viewModel.form
                if (form != null) {
                    form.inn = textString
                    form.notifyPropertyChanged(260)
                }
            }
        }
    }
    // Holds -1 (all bits set) only until init calls invalidateAll, which sets it to 65536. That
    // bit is in every mask executeBindings tests, so the first pass updates every view.
    var mDirtyFlags: Long = -1L
    val firstInput: TextInputEditText
    val secondInput: TextInputEditText
    val thirdInput: TextInputEditText
    // Slot 2 is a plain EditText that only shows form.usage; no inverse listener reads from it.
    val readonlyInput: EditText
    val fourthInput: TextInputEditText
    val fifthInput: TextInputEditText
    val sixthInput: TextInputEditText
    init {
        val firstInput2 = bindings[10] as TextInputEditText
        this.firstInput = firstInput2
        firstInput2.setTag(null)
        val secondInput2 = bindings[12] as TextInputEditText
        this.secondInput = secondInput2
        secondInput2.setTag(null)
        val thirdInput2 = bindings[14] as TextInputEditText
        this.thirdInput = thirdInput2
        thirdInput2.setTag(null)
        val editText = bindings[2] as EditText
        this.readonlyInput = editText
        editText.setTag(null)
        val fourthInput2 = bindings[4] as TextInputEditText
        this.fourthInput = fourthInput2
        fourthInput2.setTag(null)
        val fifthInput2 = bindings[6] as TextInputEditText
        this.fifthInput = fifthInput2
        fifthInput2.setTag(null)
        val sixthInput2 = bindings[8] as TextInputEditText
        this.sixthInput = sixthInput2
        sixthInput2.setTag(null)
        this.submitButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.amountLayout.setTag(null)
        this.codeLayout.setTag(null)
        this.phoneLayout.setTag(null)
        this.emailLayout.setTag(null)
        this.addressLayout.setTag(null)
        this.commentLayout.setTag(null)
        this.noteLayout.setTag(null)
        // The root tag and the first invalidateAll come after all fields are assigned, because
        // executeBindings reads every one of them.
        this.setRootTag(root)
        invalidateAll()
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, null, null))

    // Marks bit 2 under the lock and notifies 617, the id setVariable accepts. Bit 2 is in every
    // mask except 65536 alone, so a new model refreshes every view except the text watchers.
    override fun setModel(model: UtmViewModel?) {
        this.model = model
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val viewModel = this.model
        var usageListener: UtmUsageListener? = null
        var clickListener: UtmClickListener? = null
        var usageDescriptions: List<String>? = null
        var kppError: String? = null
        var kppErrorEnabled : Boolean = false
        var fieldsVisibility: Int = View.VISIBLE
        var inn: String? = null
        var name: String? = null
        var address: String? = null
        var kpp: String? = null
        var fsrarErrorEnabled : Boolean = false
        var fsrarError: String? = null
        var usage: String? = null
        var innErrorEnabled: Boolean = false
        var innError: String? = null
        var hostErrorEnabled: Boolean = false
        var hostError: String? = null
        var hostAddress: String? = null
        var fsrarId: String? = null
        var submitVisibility: Int = View.VISIBLE
        var progressVisibility: Int = 0
        // 131071 covers bits 1 through 65536, so this block runs for any pending change.
        if ((dirtyFlags and 131071) != 0L) {
            if ((dirtyFlags and 65543) != 0L) {
                if (viewModel != null) {
                    var usageListener2 = this.usageListener
                    if (usageListener2 == null) {
                        usageListener2 = UtmUsageListener()
                        this.usageListener = usageListener2
                    }
                    usageListener2.viewModel = viewModel
                    usageListener = usageListener2
                }
            }
            val utmFormState = if (viewModel != null) viewModel.form else null
            // Registers the current form in observable slot 0 and replaces any earlier one; its
            // notifyPropertyChanged calls then reach onFieldChange with index 0.
            updateRegistration(0, utmFormState)
            if ((dirtyFlags and 67587) != 0L) {
                kppError = if (utmFormState != null) utmFormState.kppError else null
                // A null error makes isEmpty() null and the elvis gives false, so the error is
                // enabled; an empty string disables it; non-empty text enables it. The three other
                // error flags below follow the same rule.
                kppErrorEnabled = !(kppError?.isEmpty() ?: false)
            }else kppErrorEnabled = false
            // Progress is GONE unless the saving check below finds saving true.
            progressVisibility = 8
            if ((dirtyFlags and 65571) != 0L) {
                val prefilled = if (utmFormState != null) utmFormState.prefilled else false
                if ((dirtyFlags and 65571) != 0L) {
                    dirtyFlags = if (prefilled) dirtyFlags or 4194304L else dirtyFlags or 2097152L
                }
                // prefilled true shows the six layouts set near the end; false hides them with
                // GONE so they take no space.
                fieldsVisibility = if (prefilled) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 65543) != 0L) {
                if (utmFormState != null) {
                    usageDescriptions = utmFormState.usageDescriptions
                } else
                    usageDescriptions = null
            }
            // Each field below is read only when its own bit or bits 1, 2 or 65536 are dirty, and
            // is null otherwise. The matching setText uses the same mask, so a null from a skipped
            // read is never written to a view.
            inn = if ((dirtyFlags and 66563) != 0L) {
                if (utmFormState != null) {
                    utmFormState.inn
                } else null
            } else null
            hostAddress = if ((dirtyFlags and 65603) != 0L) {
                if (utmFormState != null) {
                    utmFormState.hostAddress
                } else null
            } else null
            fsrarId = if ((dirtyFlags and 65795) != 0L) {
                if (utmFormState != null) {
                    utmFormState.fsrarId
                } else null
            } else null
            name = if ((dirtyFlags and 73731) != 0L) {
                if (utmFormState != null) {
                    utmFormState.name
                } else null
            } else null
            address = if ((dirtyFlags and 81923) != 0L) {
                if (utmFormState != null) {
                    utmFormState.address
                } else null
            } else null
            kpp = if ((dirtyFlags and 69635) != 0L) {
                if (utmFormState != null) {
                    utmFormState.kpp
                } else null
            } else null
            if ((dirtyFlags and 65667) != 0L) {
                fsrarError = if (utmFormState != null) utmFormState.fsrarError else null
                fsrarErrorEnabled = !(fsrarError?.isEmpty() ?: false)
            }else fsrarErrorEnabled = false
            if ((dirtyFlags and 65547) != 0L) {
                usage = if (utmFormState != null) {
                    utmFormState.usage
                } else null
            }
            if ((dirtyFlags and 66051) != 0L) {
                innError = if (utmFormState != null) utmFormState.innError else null
                innErrorEnabled = !(innError?.isEmpty() ?: false)
            }else innErrorEnabled = false
            if ((dirtyFlags and 65555) != 0L) {
                hostError = if (utmFormState != null) utmFormState.hostError else null
                hostErrorEnabled = !(hostError?.isEmpty() ?: false)
            }else hostErrorEnabled = false
            // Saving (id 398, bit 32768) swaps the button for the progress bar: true gives submit
            // GONE and progress VISIBLE, false the reverse.
            if ((dirtyFlags and 98307) != 0L) {
                val saving = if (utmFormState != null) utmFormState.saving else false
                if ((dirtyFlags and 98307) != 0L) {
                    dirtyFlags = if (saving) dirtyFlags or 1310720L else dirtyFlags or 655360L
                }
                submitVisibility = if (saving) View.GONE else View.VISIBLE
                if (saving) {
                    progressVisibility = 0
                }
            } else {
                progressVisibility = 0
            }
            // Depends on bit 2 only, so form edits do not rebuild the click listener. With no
            // model the local stays null and the button loses its listener.
            if ((dirtyFlags and 65538) != 0L) {
                if (viewModel != null) {
                    var clickListener2 = this.clickListener
                    if (clickListener2 == null) {
                        clickListener2 = UtmClickListener()
                        this.clickListener = clickListener2
                    }
                    clickListener2.viewModel = viewModel
                    clickListener = clickListener2
                }
            }
        }
        if ((dirtyFlags and 65538) != 0L) {
            this.submitButton.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 98307) != 0L) {
            submitButton.setVisibility(submitVisibility)
            progressBar.setVisibility(progressVisibility)
        }
        if ((dirtyFlags and 69635) != 0L) {
            TextViewBindingAdapter.setText(firstInput, kpp)
        }
        // Watchers are attached only when bit 65536 is set. They read model when they fire, so a
        // new model needs no reattachment.
        if ((dirtyFlags and 65536) != 0L) {
            TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, firstInputListener)
            TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, secondInputListener)
            TextViewBindingAdapter.setTextWatcher(thirdInput, null, null, null, thirdInputListener)
            TextViewBindingAdapter.setTextWatcher(fourthInput, null, null, null, fourthInputListener)
            TextViewBindingAdapter.setTextWatcher(fifthInput, null, null, null, fifthInputListener)
            TextViewBindingAdapter.setTextWatcher(sixthInput, null, null, null, sixthInputListener)
        }
        if ((dirtyFlags and 73731) != 0L) {
            TextViewBindingAdapter.setText(secondInput, name)
        }
        if ((dirtyFlags and 81923) != 0L) {
            TextViewBindingAdapter.setText(thirdInput, address)
        }
        if ((dirtyFlags and 65547) != 0L) {
            TextViewBindingAdapter.setText(readonlyInput, usage)
        }
        if ((dirtyFlags and 65603) != 0L) {
            TextViewBindingAdapter.setText(fourthInput, hostAddress)
        }
        if ((dirtyFlags and 65795) != 0L) {
            TextViewBindingAdapter.setText(fifthInput, fsrarId)
        }
        if ((dirtyFlags and 66563) != 0L) {
            TextViewBindingAdapter.setText(sixthInput, inn)
        }
        // noteLayout, which holds the dropdown, is not among the layouts hidden here.
        if ((dirtyFlags and 65571) != 0L) {
            this.amountLayout.setVisibility(fieldsVisibility)
            this.codeLayout.setVisibility(fieldsVisibility)
            this.phoneLayout.setVisibility(fieldsVisibility)
            this.emailLayout.setVisibility(fieldsVisibility)
            this.addressLayout.setVisibility(fieldsVisibility)
            this.commentLayout.setVisibility(fieldsVisibility)
        }
        // Errors go to layouts as follows: fsrarError on codeLayout, hostError on phoneLayout,
        // innError on emailLayout, kppError on addressLayout.
        if ((dirtyFlags and 65667) != 0L) {
            this.codeLayout.setErrorEnabled(fsrarErrorEnabled)
            BindingAdapters.bindErrorText(codeLayout, fsrarError)
        }
        if ((dirtyFlags and 65555) != 0L) {
            this.phoneLayout.setErrorEnabled(hostErrorEnabled)
            BindingAdapters.bindErrorText(phoneLayout, hostError)
        }
        if ((dirtyFlags and 66051) != 0L) {
            this.emailLayout.setErrorEnabled(innErrorEnabled)
            BindingAdapters.bindErrorText(emailLayout, innError)
        }
        if ((dirtyFlags and 67587) != 0L) {
            this.addressLayout.setErrorEnabled(kppErrorEnabled)
            BindingAdapters.bindErrorText(addressLayout, kppError)
        }
        if ((dirtyFlags and 65543) != 0L) {
            // orEmpty turns a null list (no form) into an empty one; usageListener is null when
            // there is no model.
            BindingAdapters.bindDropdownItems(null, usageListener, noteLayout, usageDescriptions.orEmpty())
        }
    }

    override fun hasPendingBindings() : Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since 65536 alone already selects every update.
            this.mDirtyFlags = 65536L
        }
        super.requestRebind()
    }

    override fun onFieldChange(index: Int, value: Any?, fieldId: Int): Boolean {
        // Only slot 0, the form registered in executeBindings, is observed.
        if (index != 0) {
            return false
        }
        value as UtmFormState?
        // each form property marks its own dirty bit
        when (fieldId) {
            // Id 0 maps to bit 1, which is in every mask that reads the form, so it refreshes all
            // form-backed views.
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1
                }
                return true
            }
            597 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4
                }
                return true
            }
            145 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 8
                }
                return true
            }
            251 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 16
                }
                return true
            }
            228 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 32
                }
                return true
            }
            250 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 64
                }
                return true
            }
            226 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 128
                }
                return true
            }
            227 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 256
                }
                return true
            }
            262 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 512
                }
                return true
            }
            260 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1024
                }
                return true
            }
            273 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2048
                }
                return true
            }
            272 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4096
                }
                return true
            }
            305 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 8192
                }
                return true
            }
            22 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 16384
                }
                return true
            }
            398 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 32768
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Other ids return false. The unchecked cast throws for a value that is not a
        // UtmViewModel.
        if (617 != variableId) {
            return false
        }
        setModel(value as UtmViewModel?)
        return true
    }


    // Launches save on the IO dispatcher in viewModelScope, off the main thread and tied to the
    // view model's lifetime. viewModel must be set first, as executeBindings does, or the !!
    // throws.
    class UtmClickListener : View.OnClickListener {
        var viewModel: UtmViewModel? = null

        override fun onClick(v: View?) {
            val viewModel = viewModel!!
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.save() }
        }
    }

    // Maps the chosen description to a UtmUsage, stores its description and prefilled in the form,
    // then notifies 228. onFieldChange maps that to bit 32, so the next pass re-evaluates field
    // visibility through mask 65571.
    class UtmUsageListener : ValueCallback<Any> {
        var viewModel: UtmViewModel? = null

        override fun onValue(value: Any?) {
            val viewModel = viewModel!!
            // A null choice is ignored; a non-String value throws on the cast.
            value?.let {
                val utmUsage = UtmUsage.fromDescription(it as String)
                val form = viewModel.form

                when(utmUsage) {
                    UtmUsage.NONE -> {
                        form.usage = UtmUsage.NONE.description
                        form.prefilled = false
                        form.notifyPropertyChanged(228)
                    }
                    UtmUsage.ONLY_MARKS -> {
                        form.usage = UtmUsage.ONLY_MARKS.description
                        form.prefilled = false
                        form.notifyPropertyChanged(228)
                    }
                    // Only FULLY sets prefilled true and asks the view model to fill the form;
                    // NONE and ONLY_MARKS hide the six layouts again.
                    UtmUsage.FULLY -> {
                        form.usage = UtmUsage.FULLY.description
                        form.prefilled = true
                        form.notifyPropertyChanged(228)
                        viewModel.fillForm()
                    }
                }
            }
        }
    }

}
