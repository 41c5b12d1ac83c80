/*
 * Binds the legal-customer details screen to a LegalCustomerInfoViewModel in both directions.
 * setScreenState, changes to the model's loading flag, and property notifications from its form
 * each set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * derives values and visibilities from the model and form, and writes them into the inputs, error
 * layouts, progress bars, logo and submit button. Six text listeners, attached on a full
 * invalidation, copy typed text back into the form; most also notify a property id that
 * onChangeViewModelForm turns back into a dirty bit. A cached SendReceiptClickListener forwards
 * submit clicks to the current model.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.format.BindingAdapters
import app.hilt.fragment2.LegalCustomerFields
import app.hilt.fragment2.LegalCustomerInfoViewModel
import app.hilt.fragment2.onSave
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

/**
 * Slot numbers must match the layout's binding indexes. Slot 0 is the root NestedScrollView, slots
 * 1 to 16 are the views passed here, and slots 17 to 19 are the id-mapped views.
 */
class FragmentAddLegalCustomerInfoBindingImpl private constructor(
    view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>
) : FragmentAddLegalCustomerInfoBinding(
    bindingComponent, view,
    bindings[15] as Button,
    bindings[5] as ConstraintLayout,
    bindings[14] as EditText,
    bindings[4] as EditText,
    bindings[8] as EditText,
    bindings[2] as EditText,
    bindings[6] as EditText,
    bindings[11] as ImageView,
    bindings[10] as LinearLayout,
    bindings[16] as ProgressBar,
    bindings[9] as ProgressBar,
    bindings[12] as TextView,
    bindings[13] as TextInputLayout,
    bindings[3] as TextInputLayout,
    bindings[7] as TextInputLayout,
    bindings[1] as TextInputLayout
) {
    /**
     * Created on the first bind with a model and then reused, with its viewModel replaced on each
     * pass that tests 0x8004.
     */
    var sendReceiptListener: SendReceiptClickListener? = null
    /**
     * Stores firstInput's text as physicalAddress. Id 22 maps to bit 0x4000, whose mask 0xc006
     * writes the value back into firstInput; setText skips text that is already equal.
     */
    val nameListener = object : InverseBindingListener {
        override fun onChange() {
            val name = TextViewBindingAdapter.getTextString(firstInput)
            val viewModel = screenState
            viewModel?.let {
                val form = viewModel.form
                form?.let {
                    form.physicalAddress = name
                    form.notifyPropertyChanged(22)
                }
            }
        }
    }
    /**
     * Stores secondInput's text as email without notifying anything, so this write by itself sets
     * no dirty bit.
     */
    val firstNameListener = object : InverseBindingListener {
        override fun onChange() {
            val name = TextViewBindingAdapter.getTextString(secondInput)
            val viewModel = screenState
            viewModel?.let {
                val form = viewModel.form
                form?.email = name
            }
        }
    }
    /**
     * Example: typing into thirdInput first sets innError to an empty string and notifies 262,
     * then stores the text as inn and notifies 260. On the rebind, the empty innError makes
     * innErrorEnabled false, so the error is hidden while the user edits.
     */
    val codeListener = object : InverseBindingListener {
        override fun onChange() {
            val code = TextViewBindingAdapter.getTextString(thirdInput)
            val viewModel = screenState
            viewModel?.let {
                val viewModelForm = viewModel.form
                viewModelForm?.let {
                    it.innError = ""
                    it.notifyPropertyChanged(262)
                }
                viewModelForm?.inn = code
                viewModelForm?.let {
                    it.notifyPropertyChanged(260)
                }
            }
        }
    }
    /**
     * Like firstNameListener, this stores fourthInput's text as phone and sends no notification.
     */
    val phoneListener = object : InverseBindingListener {
        override fun onChange() {
            val phone = TextViewBindingAdapter.getTextString(fourthInput)
            val viewModel = screenState
            viewModel?.let {
                val form = viewModel.form
                form?.phone = phone
            }
        }
    }
    /**
     * Stores fifthInput's text as name. Id 305 maps to bit 0x80, whose mask 0x8086 sets the value
     * back into fifthInput.
     */
    val emailListener = object : InverseBindingListener {
        override fun onChange() {
            val email = TextViewBindingAdapter.getTextString(fifthInput)
            val viewModel = screenState
            viewModel?.let {
                val form = viewModel.form
                form?.let {
                    form.name = email
                    form.notifyPropertyChanged(305)
                }
            }
        }
    }
    /**
     * Stores messageView's text as addressHint. Id 259 maps to bit 0x2000, and mask 0xa006 rebinds
     * messageView.
     */
    val addressListener = object : InverseBindingListener {
        override fun onChange() {
            val name = TextViewBindingAdapter.getTextString(messageView)
            val viewModel = screenState
            viewModel?.let {
                val form = viewModel.form
                form?.let {
                    form.addressHint = name
                    form.notifyPropertyChanged(259)
                }
            }
        }
    }
    /**
     * Bits: 0x1 is the loading flag, 0x2 the whole form, 0x4 the screen state, 0x8 to 0x4000
     * single form properties, and 0x8000 a full invalidation. The value -1 marks everything
     * pending until init calls invalidateAll.
     */
    var mDirtyFlags = -1L

    /**
     * Declared after the listener properties and mDirtyFlags, so they are initialised before
     * invalidateAll requests the first bind. The tag clearing below removes the tags that
     * mapBindings matched on.
     */
    init {
        submitButton.tag = null
        rootLayout.tag = null
        firstInput.tag = null
        secondInput.tag = null
        thirdInput.tag = null
        fourthInput.tag = null
        fifthInput.tag = null
        logoImage.tag = null
        buttonRow.tag = null
        (bindings[0] as NestedScrollView).tag = null
        loadingBar.tag = null
        syncBar.tag = null
        messageView.tag = null
        firstInputLayout.tag = null
        secondInputLayout.tag = null
        thirdInputLayout.tag = null
        fourthInputLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 20, null, mViewsWithIds)
    )

    /**
     * 617 is the screen-state variable. A wrong type makes the cast throw, and other ids return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (617 == variableId) {
            setScreenState(variable as LegalCustomerInfoViewModel?)
            true
        } else false
    }

    /**
     * Bit 0x4 is in every mask except the listener one, so a new model re-reads all values,
     * including the loading flag and the form.
     */
    override fun setScreenState(viewModel: LegalCustomerInfoViewModel?) {
        this.screenState = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Local field 0 is the loading ObservableBoolean and field 1 the form. Any other field returns
     * false and requests no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, form: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            1 -> {
                return onChangeViewModelForm(fieldId)
            }
            0 -> {
                return onChangeViewModelLoading(fieldId)
            }
        }
        return false
    }

    /**
     * Field id 0, meaning the whole form changed, sets 0x2. Each other known property id sets its
     * own bit; for example, 400 sets 0x400, which shows or hides syncBar.
     */
    private fun onChangeViewModelForm(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 354) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 353) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 198) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 197) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 305) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 262) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 260) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 400) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 277) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        } else if (fieldId == 255) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        } else if (fieldId == 259) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        } else if (fieldId == 22) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    /**
     * An ObservableBoolean notifies with field id 0, so that is the only id handled here.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Copied and cleared under the lock, so changes made during this pass set new bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val viewModel: LegalCustomerInfoViewModel? = screenState
        var viewModelFormInn: String? = null
        var viewModelFormPhone: String? = null
        var viewModelFormEmail: String? = null
        var syncBarVisibility = 0
        var loadingBarVisibility = 0
        var viewModelFormPhoneError: String? = null
        var viewModelFormInnErrorEnabled = false
        var viewModelFormAddressHint: String? = null
        var viewModelFormEmailError: String? = null
        var fifthInputContainerVisibility = 0
        var submitButtonVisibility = 0
        var viewModelSendReceiptListener: SendReceiptClickListener? = null
        var firstInputLayoutVisibility = 0
        var viewModelFormPhysicalAddress: String? = null
        var viewModelFormName: String? = null
        var buttonRowVisibility = 0
        var viewModelFormInnError: String? = null
        var viewModelFormColorSchemeSendReceiptButton: ColorStateList? = null
        var viewModelFormBackgroundSendReceiptButton: Drawable? = null
        var viewModelFormIcon: Drawable? = null
        // Flags above 0xffff are set for conditional branches but never read.
        if (dirtyFlags and 0xffffL != 0L) {
            // With a null model, the listener stays null, receiptType is null, and both the FFD
            // check and the permission check are false. As a result, firstInputLayout is shown and
            // rootLayout is hidden.
            if (dirtyFlags and 0x8004L != 0L) {
                var viewModelFormReceiptTypeDrawableSendReceiptButton: ReceiptType? = null
                var viewModelFfdVersionIs12 = false
                var viewModelUserContext: UserContext? = null
                if (viewModel != null) {
                    viewModelSendReceiptListener = sendReceiptListener
                    if (viewModelSendReceiptListener == null) {
                        viewModelSendReceiptListener = SendReceiptClickListener()
                        sendReceiptListener = viewModelSendReceiptListener
                    }
                    viewModelSendReceiptListener.viewModel = viewModel
                    viewModelFormReceiptTypeDrawableSendReceiptButton = viewModel.receiptType
                    val ffdVersion = viewModel.ffdVersion
                    // The model's ffdVersion string is parsed with gson into FFDVersion. Only
                    // V_1_2 counts, and a null string counts as not 1.2.
                    viewModelFfdVersionIs12 = ffdVersion != null &&
                        gson.fromJson(ffdVersion, FFDVersion::class.java) == FFDVersion.V_1_2
                    viewModelUserContext = viewModel.userContext
                }
                if (dirtyFlags and 0x8004L != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelFfdVersionIs12) 0x200000L else 0x100000L
                }
                viewModelFormBackgroundSendReceiptButton =
                    ReceiptTypeStyles.getSelectorBackground(
                        viewModelFormReceiptTypeDrawableSendReceiptButton,
                        root.context
                    )
                viewModelFormColorSchemeSendReceiptButton =
                    ReceiptTypeStyles.getSelectorTextColor(
                        viewModelFormReceiptTypeDrawableSendReceiptButton,
                        root.context
                    )
                // Example: a model at FFD 1.2 hides firstInputLayout, while any other version or
                // none shows it.
                firstInputLayoutVisibility = if (viewModelFfdVersionIs12) View.GONE else View.VISIBLE
                var viewModelHasPermission = false
                if (viewModelUserContext != null) {
                    viewModelHasPermission =
                        viewModelUserContext.hasPermission(Permission.CLIENTS_REQUISITE_EDIT)
                }
                if (dirtyFlags and 0x8004L != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelHasPermission) 0x800000L else 0x400000L
                }
                // Without CLIENTS_REQUISITE_EDIT, the rootLayout container is hidden.
                fifthInputContainerVisibility = if (viewModelHasPermission) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x8005L != 0L) {
                var viewModelLoading: ObservableBoolean? = null
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading
                }
                // Registers loading as local field 0, so its changes reach
                // onChangeViewModelLoading.
                updateRegistration(0, viewModelLoading)
                var viewModelLoadingGet = false
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get()
                }
                if (dirtyFlags and 0x8005L != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelLoadingGet) 0xA000000L else 0x5000000L
                }
                // While loading, the progress bar replaces the submit button. A null loading flag
                // counts as not loading.
                loadingBarVisibility = if (viewModelLoadingGet) View.VISIBLE else View.GONE
                submitButtonVisibility = if (viewModelLoadingGet) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0xfffeL != 0L) {
                var viewModelForm: LegalCustomerFields? = null
                if (viewModel != null) {
                    viewModelForm = viewModel.form
                }
                // Registers the form as local field 1, whose notifications onChangeViewModelForm
                // maps to bits 0x2 to 0x4000.
                updateRegistration(1, viewModelForm)
                if (dirtyFlags and 0x800eL != 0L && viewModelForm != null) {
                    viewModelFormPhoneError = viewModelForm.phoneError
                }
                if (dirtyFlags and 0x8206L != 0L && viewModelForm != null) {
                    viewModelFormInn = viewModelForm.inn
                }
                if (dirtyFlags and 0x8406L != 0L) {
                    var viewModelFormIsSyncing = false
                    if (viewModelForm != null) {
                        viewModelFormIsSyncing = viewModelForm.showAddressFields
                    }
                    if (dirtyFlags and 0x8406L != 0L) {
                        dirtyFlags = dirtyFlags or if (viewModelFormIsSyncing) 0x80000L else 0x40000L
                    }
                    // showAddressFields controls syncBar: true shows it, while false or a missing
                    // form hides it.
                    syncBarVisibility = if (!viewModelFormIsSyncing) View.GONE else View.VISIBLE
                }
                if (dirtyFlags and 0x8086L != 0L && viewModelForm != null) {
                    viewModelFormName = viewModelForm.name
                }
                if (dirtyFlags and 0xc006L != 0L && viewModelForm != null) {
                    viewModelFormPhysicalAddress = viewModelForm.physicalAddress
                }
                if (dirtyFlags and 0x8106L != 0L) {
                    if (viewModelForm != null) {
                        viewModelFormInnError = viewModelForm.innError
                    }
                    // Worked values: a null innError gives true (error enabled), an empty one
                    // gives false, and any other text gives true.
                    viewModelFormInnErrorEnabled = !(viewModelFormInnError?.isEmpty() ?: false)
                }
                if (dirtyFlags and 0xa006L != 0L && viewModelForm != null) {
                    viewModelFormAddressHint = viewModelForm.addressHint
                }
                if (dirtyFlags and 0x9006L != 0L && viewModelForm != null) {
                    viewModelFormIcon = viewModelForm.icon
                }
                if (dirtyFlags and 0x8026L != 0L && viewModelForm != null) {
                    viewModelFormEmailError = viewModelForm.emailError
                }
                if (dirtyFlags and 0x8806L != 0L) {
                    var viewModelFormShowHint = false
                    if (viewModelForm != null) {
                        viewModelFormShowHint = viewModelForm.showHint
                    }
                    if (dirtyFlags and 0x8806L != 0L) {
                        dirtyFlags = dirtyFlags or if (viewModelFormShowHint) 0x20000L else 0x10000L
                    }
                    // showHint controls buttonRow, and a missing form hides the row.
                    buttonRowVisibility = if (viewModelFormShowHint) View.VISIBLE else View.GONE
                }
                if (dirtyFlags and 0x8016L != 0L && viewModelForm != null) {
                    viewModelFormPhone = viewModelForm.phone
                }
                if (dirtyFlags and 0x8046L != 0L && viewModelForm != null) {
                    viewModelFormEmail = viewModelForm.email
                }
            }
        }
        if (dirtyFlags and 0x8004L != 0L) {
            ViewBindingAdapter.setBackground(submitButton, viewModelFormBackgroundSendReceiptButton)
            // When there is no model, the listener is null and the click handler is cleared, so a
            // click cannot reach onClick with a null viewModel.
            submitButton.setOnClickListener(viewModelSendReceiptListener)
            submitButton.setTextColor(viewModelFormColorSchemeSendReceiptButton)
            rootLayout.visibility = fifthInputContainerVisibility
            firstInputLayout.visibility = firstInputLayoutVisibility
        }
        if (dirtyFlags and 0x8005L != 0L) {
            submitButton.visibility = submitButtonVisibility
            loadingBar.visibility = loadingBarVisibility
        }
        if (dirtyFlags and 0xc006L != 0L) {
            TextViewBindingAdapter.setText(firstInput, viewModelFormPhysicalAddress)
        }
        // Listeners are attached only on a full invalidation, not on model or property changes.
        if (dirtyFlags and 0x8000L != 0L) {
            TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, nameListener)
            TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, firstNameListener)
            TextViewBindingAdapter.setTextWatcher(thirdInput, null, null, null, codeListener)
            TextViewBindingAdapter.setTextWatcher(fourthInput, null, null, null, phoneListener)
            TextViewBindingAdapter.setTextWatcher(fifthInput, null, null, null, emailListener)
            TextViewBindingAdapter.setTextWatcher(messageView, null, null, null, addressListener)
        }
        if (dirtyFlags and 0x8046L != 0L) {
            TextViewBindingAdapter.setText(secondInput, viewModelFormEmail)
        }
        if (dirtyFlags and 0x8206L != 0L) {
            TextViewBindingAdapter.setText(thirdInput, viewModelFormInn)
        }
        if (dirtyFlags and 0x8016L != 0L) {
            TextViewBindingAdapter.setText(fourthInput, viewModelFormPhone)
        }
        if (dirtyFlags and 0x8086L != 0L) {
            // fifthInput shows name, the same field that emailListener writes back.
            TextViewBindingAdapter.setText(fifthInput, viewModelFormName)
        }
        if (dirtyFlags and 0x9006L != 0L) {
            // logoImage shows the form icon; a missing form passes null.
            ImageViewBindingAdapter.setImageDrawable(logoImage, viewModelFormIcon)
        }
        if (dirtyFlags and 0x8806L != 0L) {
            buttonRow.visibility = buttonRowVisibility
        }
        if (dirtyFlags and 0x8406L != 0L) {
            syncBar.visibility = syncBarVisibility
        }
        if (dirtyFlags and 0xa006L != 0L) {
            TextViewBindingAdapter.setText(messageView, viewModelFormAddressHint)
        }
        if (dirtyFlags and 0x8026L != 0L) {
            BindingAdapters.setError(secondInputLayout, viewModelFormEmailError)
        }
        if (dirtyFlags and 0x8106L != 0L) {
            // An empty innError turns error display off before the text is passed to setError.
            thirdInputLayout.isErrorEnabled = viewModelFormInnErrorEnabled
            BindingAdapters.setError(thirdInputLayout, viewModelFormInnError)
        }
        if (dirtyFlags and 0x800eL != 0L) {
            BindingAdapters.setError(fourthInputLayout, viewModelFormPhoneError)
        }
    }

    /**
     * True while any dirty bit remains; executeBindings clears them all at its start.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces pending bits with 0x8000, which every mask includes, so the next pass rebinds
     * everything and reattaches the listeners.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L
        }
        requestRebind()
    }

    class SendReceiptClickListener : View.OnClickListener {
        /**
         * Null until the first bind with a model. A later pass with no model leaves this value in
         * place but detaches the listener from the button.
         */
        @JvmField
        var viewModel: LegalCustomerInfoViewModel? = null

        /**
         * Clicking before a model is bound throws. onSave runs as a coroutine in the model's
         * viewModelScope, so it ends when that scope is cleared.
         */
        override fun onClick(view: View) {
            val viewModel = viewModel!!
            viewModel.onSave()
        }
    }

    companion object {
        /**
         * Views located by id, in slots 17 to 19 of the 20-slot array that mapBindings builds.
         */
        @JvmField
        val mViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.sendReceiptTextView, 17)
            put(R.id.customerInfoTextView, 18)
            put(R.id.text_input_name, 19)
        }
    }
}
