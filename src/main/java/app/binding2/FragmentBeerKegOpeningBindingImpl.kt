/*
 * Binds the keg opening form to BeerKegOpeningViewModel in both directions. Going forward,
 * executeBindings reads the view model's loading flag and form strings, watched as observable
 * slots 0 and 1. Dirty-bit masks decide which of the inputs, the progress bar and the retry button
 * it writes. Going back, four InverseBindingListener objects copy text typed into the pin, card,
 * phone and email inputs into the form data and notify its field ids, which onFieldChange turns
 * back into dirty bits. Two reusable click listeners start the keg opening in the view model's
 * scope and open a date picker.
 */
package app.binding2

import android.app.DatePickerDialog
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineDispatchers
import app.coroutines.CoroutineLauncher
import app.dialogs.DateSetListener
import app.formfields.BeerKegOpeningViewModel
import app.formfields.ObservableStrings
import app.formfields.openKeg
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The slot array comes from mapBindings: tagged views fill 0 to 7, and viewsWithIds fills 8 to 17.
 * Slots 13 to 17 become the first five buttons, and slot 6 becomes the retry button.
 */
class FragmentBeerKegOpeningBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, localFieldObjects: Array<Any?>) : FragmentBeerKegOpeningBinding(
    bindingComponent, view, localFieldObjects[13] as Button, localFieldObjects[14] as Button, localFieldObjects[15] as Button, localFieldObjects[16] as Button, localFieldObjects[17] as Button, localFieldObjects[6] as Button,
    localFieldObjects[4] as TextInputEditText, localFieldObjects[2] as TextInputEditText, localFieldObjects[1] as TextInputEditText, localFieldObjects[3] as TextInputEditText, localFieldObjects[5] as TextInputEditText,
    localFieldObjects[7] as ProgressBar, localFieldObjects[9] as TextInputLayout, localFieldObjects[8] as TextInputLayout,
    localFieldObjects[10] as TextInputLayout) {
    /**
     * Declared above init, so its -1 initializer runs first and invalidateAll in init can then
     * replace it with 512.
     */
    @JvmField
    var dirtyFlags = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, viewsWithIds))

    /**
     * Kotlin runs initializers and init blocks in declaration order, so model1 to model4 below are
     * still unassigned here. executeBindings reads them on the pass that invalidateAll schedules.
     */
    init {
        this.retryButton.setTag(null)
        this.amountInput.setTag(null)
        this.pinInput.setTag(null)
        this.cardInput.setTag(null)
        this.phoneInput.setTag(null)
        this.emailInput.setTag(null)
        (localFieldObjects[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    @JvmField
    val model1: InverseBindingListener = object : InverseBindingListener {
        // Copies the pin input's text into text2 and notifies 299, which onFieldChange maps to bit
        // 32. The rebind that follows writes the same text back, and the text adapter leaves a
        // view with unchanged text alone.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(pinInput)
            // With no model or form data, the typed text is dropped.
            val formData = model?.formData
            if (formData != null) {
                formData.text2 = text
                formData.notifyPropertyChanged(299)
            }
        }
    }
    @JvmField
    val model2: InverseBindingListener = object : InverseBindingListener {
        // Card input goes to text1, notified as 564 and mapped to bit 16.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(cardInput)
            val formData = model?.formData
            if (formData != null) {
                formData.text1 = text
                formData.notifyPropertyChanged(564)
            }
        }
    }
    @JvmField
    val model3: InverseBindingListener = object : InverseBindingListener {
        // Phone input goes to text3, notified as 312 and mapped to bit 64.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(phoneInput)
            val formData = model?.formData
            if (formData != null) {
                formData.text3 = text
                formData.notifyPropertyChanged(312)
            }
        }
    }
    @JvmField
    val model4: InverseBindingListener = object : InverseBindingListener {
        // Email input goes to text5, notified as 618 and mapped to bit 256.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(emailInput)
            val formData = model?.formData
            if (formData != null) {
                formData.text5 = text
                formData.notifyPropertyChanged(618)
            }
        }
    }
    /**
     * Both listeners are created on the first pass that has a model and then reused, with only
     * their model reference replaced.
     */
    @JvmField
    var submitListener: SubmitClickListener? = null
    @JvmField
    var dateListener: DatePickerClickListener? = null

    override fun setModel(model: BeerKegOpeningViewModel?) {
        this.model = model
        // Bit 4 marks a new model, and every view mask except the text-watcher one (512) includes
        // it, so all bound values refresh.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Called for slot 0, the loading flag; only field id 0 sets bit 1, which the 517 mask reads.
     */
    fun onObservableChanged(index: Int): Boolean {
        if (index != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            // Bits are copied and zeroed under the lock, so changes during the pass set bits for
            // the next one.
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.model
        val submitClick: SubmitClickListener?
        val dateClick: DatePickerClickListener?
        val retryVisibility: Int
        val progressVisibility: Int
        val phoneText: String?
        val dateText: String?
        val pinText: String?
        val emailText: String?
        val cardText: String?
        if ((flags and 1015L) != 0L) {
            // 1015 is the union of every bit below 1024, so the outer branch runs on any pending
            // change. Here 516 is the full-pass bit 512 plus the model bit 4; without a model,
            // both listeners are null and the views lose their click handlers.
            if ((flags and 516L) != 0L && model != null) {
                if (submitListener == null) {
                    submitListener = SubmitClickListener()
                }
                submitListener!!.model = model
                submitClick = submitListener
                if (dateListener == null) {
                    dateListener = DatePickerClickListener()
                }
                dateListener!!.viewModel = model
                dateClick = dateListener
            } else {
                submitClick = null
                dateClick = null
            }
            // 517 adds bit 1, the loading flag. Registering slot 0 again follows the current
            // model's flag, or drops the observer when there is none.
            if ((flags and 517L) != 0L) {
                val isLoading = model?.loading
                updateRegistration(0, isLoading)
                // A missing model or flag counts as not loading: the progress bar is gone and
                // retry is visible. While loading, it is the other way round.
                val loading = isLoading?.get() ?: false
                if ((flags and 517L) != 0L) {
                    flags = flags or (if (loading) 10240L else 5120L)
                }
                progressVisibility = if (loading) View.VISIBLE else View.GONE
                retryVisibility = if (loading) View.GONE else View.VISIBLE
            } else {
                progressVisibility = View.VISIBLE
                retryVisibility = View.VISIBLE
            }
            // 1014 is every form bit: 2 for the whole form data, 16 card, 32 pin, 64 phone, 128
            // date and 256 email, together with 4 and 512.
            if ((flags and 1014L) != 0L) {
                val formData = model?.formData
                updateRegistration(1, formData)
                phoneText = if ((flags and 582L) != 0L && formData != null) formData.text3 else null
                dateText = if ((flags and 646L) != 0L) {
                    // The date field is rewritten whenever its mask matches; without formData it
                    // is cleared.
                    DateUtils.convertTimeForKegOpening(formData?.text4 ?: "")
                } else {
                    null
                }
                // Each field mask is 512 + 4 + 2 plus the field's own bit; for example, pin uses
                // 550 = 512 + 4 + 2 + 32, so a pin change leaves the other inputs untouched.
                pinText = if ((flags and 550L) != 0L && formData != null) formData.text2 else null
                emailText = if ((flags and 774L) != 0L && formData != null) formData.text5 else null
                cardText = if ((flags and 534L) != 0L && formData != null) formData.text1 else null
            } else {
                phoneText = null
                dateText = null
                pinText = null
                emailText = null
                cardText = null
            }
        } else {
            submitClick = null
            dateClick = null
            retryVisibility = View.VISIBLE
            progressVisibility = View.VISIBLE
            phoneText = null
            dateText = null
            pinText = null
            emailText = null
            cardText = null
        }
        if ((flags and 516L) != 0L) {
            // The submit listener goes on the retry button and the date picker listener on the
            // amount input, which also shows the converted date text.
            this.retryButton.setOnClickListener(submitClick)
            this.amountInput.setOnClickListener(dateClick)
        }
        if ((flags and 517L) != 0L) {
            this.retryButton.visibility = retryVisibility
            this.progressBar.visibility = progressVisibility
        }
        if ((flags and 646L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, dateText)
        }
        if ((flags and 550L) != 0L) {
            TextViewBindingAdapter.setText(this.pinInput, pinText)
        }
        // Only invalidateAll sets bit 512, so the watchers are attached on full passes and not on
        // each text change.
        if ((flags and 512L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.pinInput, null, null, null, this.model1)
            TextViewBindingAdapter.setTextWatcher(this.cardInput, null, null, null, this.model2)
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.model3)
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.model4)
        }
        if ((flags and 534L) != 0L) {
            TextViewBindingAdapter.setText(this.cardInput, cardText)
        }
        if ((flags and 582L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneText)
        }
        if ((flags and 774L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, emailText)
        }
    }

    override fun hasPendingBindings() = synchronized(this) {
        dirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 512 alone is enough for a full pass because every mask includes it.
            dirtyFlags = 512L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int) = when (localFieldId) {
        0 -> {
            val loadingObservable = observable as ObservableBoolean?
            onObservableChanged(fieldId)
        }
        // Slot 1 field ids map to bits: 0 to 2, 564 to 16, 299 to 32, 312 to 64, 212 to 128 and
        // 618 to 256. Unknown ids return false and trigger no rebind.
        1 -> {
            val formDataData = observable as ObservableStrings?
            when (fieldId) {
                0 -> {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                    true
                }
                564 -> {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 16L
                    }
                    true
                }
                299 -> {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 32L
                    }
                    true
                }
                312 -> {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 64L
                    }
                    true
                }
                212 -> {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 128L
                    }
                    true
                }
                618 -> {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 256L
                    }
                    true
                }
                else -> false
            }
        }
        else -> false
    }

    /**
     * Id 617 goes through setModel, so the model bit is set and a rebind is requested.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when(variableId) {
        617 -> {
            setModel(variable as BeerKegOpeningViewModel?)
            true
        }
        299 -> {
            val secondItem = variable as String?
            true
        }
        else -> false
    }

    class SubmitClickListener : View.OnClickListener {
        @JvmField
        var model: BeerKegOpeningViewModel? = null

        /**
         * The model must be set before a click, since !! throws otherwise. openKeg runs on the
         * background dispatcher and is cancelled along with the view model's scope.
         */
        override fun onClick(view: View) {
            val model = model!!
            model.viewModelScope.launch(CoroutineDispatchers.background) { model.openKeg() }
        }
    }

    class DatePickerClickListener : View.OnClickListener {
        @JvmField
        var viewModel: BeerKegOpeningViewModel? = null

        /**
         * Opens the picker at the view model's current year, month and day, and DateSetListener
         * receives the chosen date.
         */
        override fun onClick(view: View) {
            with(viewModel!!) {
                DatePickerDialog(view.context, DateSetListener(this, 4), currentYear, currentMonth, currentDay).show()
            }
        }
    }

    companion object {
        /**
         * The companion init runs when the class loads, before any instance calls mapBindings with
         * this map.
         */
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.text_input_tap_name, 8)
            viewsWithIds.put(R.id.text_input_mark, 9)
            viewsWithIds.put(R.id.text_nomenclature, 10)
            viewsWithIds.put(R.id.text_expiration_date, 11)
            viewsWithIds.put(R.id.text_volume, 12)
            viewsWithIds.put(R.id.button_10, 13)
            viewsWithIds.put(R.id.button_15, 14)
            viewsWithIds.put(R.id.button_20, 15)
            viewsWithIds.put(R.id.button_30, 16)
            viewsWithIds.put(R.id.button_50, 17)
        }
    }
}
