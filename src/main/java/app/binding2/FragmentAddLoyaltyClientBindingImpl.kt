/*
 * Binds an add-loyalty-client form to AddLoyaltyClientViewModel and its LoyaltyClientState in both
 * directions. Form-state changes arrive through onFieldChange and become bits in dirtyFlags.
 * executeBindings later copies into the views only the properties whose bits are set. Text typed
 * into the edit fields flows back through the InverseBindingListener properties, which write the
 * form state and notify it, so the same dirty-bit path echoes the value. Clicks and the group
 * picker go through small listener classes that hold the current view model and are reused across
 * rebinds.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.base.ValueCallback
import app.format.BindingAdapters
import app.loyalty.addclient.AddLoyaltyClientToScanBarcodeDirections
import app.loyalty.addclient.AddLoyaltyClientViewModel
import app.loyalty.addclient.LoyaltyClientState
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The positional array comes from mapBindings; each index must match the view slot expected by
 * FragmentAddLoyaltyClientBinding, so reordering these casts swaps views.
 */
class FragmentAddLoyaltyClientBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : FragmentAddLoyaltyClientBinding(
    component,
    view,
    os[12] as EditText,
    os[6] as EditText,
    os[10] as EditText,
    os[4] as EditText,
    os[2] as EditText,
    os[5] as EditText,
    os[8] as EditText,
    os[16] as ProgressBar,
    os[17] as Button,
    os[14] as ImageButton,
    os[15] as TextView,
    os[9] as TextInputLayout,
    os[3] as TextInputLayout,
    os[1] as TextInputLayout,
    os[11] as TextInputLayout,
    os[7] as TextInputLayout
) {

    /**
     * This is the public constructor. mapBindings walks the inflated tree into a 21-slot array and
     * uses sViewsWithIds to place the three views found only by id at slots 18 to 20. The array
     * then goes to the private constructor.
     */
    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 21, null, sViewsWithIds)
    )

    /**
     * Each listener is created on the first bind that has a view model. After that it is reused
     * and pointed at whichever model is current, so the views keep the same listener objects
     * across rebinds.
     */
    var viewModelConfirmClickListener: ConfirmClickListener? = null
    var viewModelNavigateClickListener: NavigateClickListener? = null
    var viewModelErrorUpdater: ErrorTextUpdater? = null
    var viewModelSaveClickListener: SaveClickListener? = null

    // Two-way bindings: copy the edited text back into the form state (numbers are property ids)
    val editSecondTextAttrChanged = InverseBindingListener {
        // When no view model or form state is bound, the typed text is dropped. Otherwise id 22
        // reaches onChangeViewModelFormState as bit 0x80, and the next bind writes address back
        // into editText2; TextViewBindingAdapter.setText skips that write when the text is already
        // equal.
        val textString = TextViewBindingAdapter.getTextString(editText2)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val formState = viewModel.formState
            if (formState != null) {
                formState.address = textString
                formState.notifyPropertyChanged(22)
            }
        }
    }

    /**
     * This is the same pattern for editText3: cardNumber is written, and id 197 sets bit 0x800,
     * which refreshes editText3 through the 0x40803 block.
     */
    val editThirdTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(editText3)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val formState = viewModel.formState
            if (formState != null) {
                formState.cardNumber = textString
                formState.notifyPropertyChanged(197)
            }
        }
    }

    /**
     * This is the same pattern for editText4: middleName is written, and id 217 sets bit 0x20,
     * which is picked up by the 0x40023 block.
     */
    val editFourthTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(editText4)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val formState = viewModel.formState
            if (formState != null) {
                formState.middleName = textString
                formState.notifyPropertyChanged(217)
            }
        }
    }

    /**
     * This is the same pattern for editText5: lastName is written, and id 274 sets bit 0x8, which
     * is picked up by the 0x4000b block.
     */
    val editFifthTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(editText5)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val formState = viewModel.formState
            if (formState != null) {
                formState.lastName = textString
                formState.notifyPropertyChanged(274)
            }
        }
    }

    /**
     * This is the same pattern for editText6: email is written, and id 339 sets bit 0x40, which is
     * picked up by the 0x40043 block.
     */
    val editSixthTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(editText6)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val formState = viewModel.formState
            if (formState != null) {
                formState.email = textString
                formState.notifyPropertyChanged(339)
            }
        }
    }

    /**
     * This is the same pattern for editText7: phoneCode is written, and id 353 sets bit 0x200,
     * which is picked up by the 0x40203 block.
     */
    val editSeventhTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(editText7)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val formState = viewModel.formState
            if (formState != null) {
                formState.phoneCode = textString
                formState.notifyPropertyChanged(353)
            }
        }
    }

    /**
     * cardNumberInput is read only when the listener fires, so it is already assigned by then.
     * initialEmail with id 93 sets bit 0x10000, which refreshes cardNumberInput through the
     * 0x50003 block.
     */
    val cardNumberInputTextAttrChanged = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(cardNumberInput)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val formState = viewModel.formState
            if (formState != null) {
                formState.initialEmail = textString
                formState.notifyPropertyChanged(93)
            }
        }
    }

    /**
     * The value starts with every bit set, and init replaces it with 0x40000 through
     * invalidateAll. Every access is inside synchronized(this), so the read-and-clear in
     * executeBindings cannot interleave with an update.
     */
    var dirtyFlags: Long = -1L

    /**
     * Slot 13 is not passed to the base class, so this class keeps it itself. It must be assigned
     * before the init block, which tags it and starts the first rebind.
     */
    val cardNumberInput = os[13] as TextInputEditText

    /**
     * This block runs after the base constructor and the property initializers above.
     * invalidateAll at its end makes the first executeBindings fill every view, attach the text
     * watchers and set the click listeners.
     */
    init {
        // Views that only carry ids and are not bound here
        os[18] as TextInputLayout
        os[19] as TextInputLayout
        os[20] as LinearLayout

        // This clears the layout tags that mapBindings used to locate these views, now that each
        // view sits in its slot.
        firstEdit.setTag(null)
        editText2.setTag(null)
        editText3.setTag(null)
        editText4.setTag(null)
        editText5.setTag(null)
        editText6.setTag(null)
        editText7.setTag(null)

        (os[0] as ScrollView).setTag(null)
        cardNumberInput.setTag(null)
        progressBar.setTag(null)
        submitButton.setTag(null)
        imageButton.setTag(null)
        statusText.setTag(null)

        firstInputLayout.setTag(null)
        textInputLayout2.setTag(null)
        textInputLayout3.setTag(null)
        textInputLayout4.setTag(null)
        textInputLayout5.setTag(null)

        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(view)
        // invalidateAll sets bit 0x40000, which every block mask in executeBindings includes, so
        // the first pass binds everything.
        invalidateAll()
    }

    /**
     * Bit 0x2 drives the click-listener block 0x40002 and, through the 0x3 part of every
     * form-state mask, each form-state view, since a new model may bring a new form state. Id 617
     * matches the id setVariable accepts.
     */
    override fun setViewModel(viewModel: AddLoyaltyClientViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * This replaces the flags rather than ORing them, because 0x40000 alone already selects every
     * block, including the one-time text-watcher setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40000L
        }
        requestRebind()
    }

    /**
     * Any set bit means executeBindings still has work to do; there are no child bindings to
     * consult.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Turns a form-state property id into its own dirty bit and reports whether a rebind is
     * needed. Ids not listed return false, so those changes are ignored. For example, id 93 sets
     * 0x10000, and the 0x50003 block then copies initialEmail into cardNumberInput.
     */
    private fun onChangeViewModelFormState(formState: LoyaltyClientState?, fieldId: Int): Boolean {
        when (fieldId) {
            // Id 0 sets 0x1, which every form-state block mask contains, so it refreshes all of
            // those views at once.
            0 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            275 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            274 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            218 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
            217 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
            339 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
            22 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
            354 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
            353 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
            198 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
            197 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x800L }
            288 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x1000L }
            290 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x2000L }
            287 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x4000L }
            289 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x8000L }
            93 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x10000L }
            398 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x20000L }
            else -> return false
        }
        return true
    }

    /**
     * Slot 0 is the only observed object and is registered in executeBindings with
     * updateRegistration; changes from any other slot are ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelFormState(`object` as LoyaltyClientState?, fieldId)
        }
        return false
    }

    /**
     * Only id 617 is accepted; any other id returns false, so the caller learns this layout has no
     * such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            setViewModel(variable as AddLoyaltyClientViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Binding works in three stages: snapshot the flags, read only the form-state values whose
     * bits are set, then write the views under the same masks. Each mask is the property's bit
     * plus 0x1, 0x2 and 0x40000, so a new form state, a new model or invalidateAll refreshes every
     * view.
     */
    public override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }

        val viewModel = this.viewModel
        var saveClickListener: SaveClickListener? = null
        var navigateClickListener: NavigateClickListener? = null
        var confirmClickListener: ConfirmClickListener? = null
        var errorUpdater: ErrorTextUpdater? = null
        var viewModelFormStateAddress: String? = null
        var viewModelFormStateEmail: String? = null
        var viewModelFormStateEmailError: String? = null
        var viewModelFormStateEmailErrorNotEmpty = false
        var viewModelFormStateFirstName: String? = null
        var viewModelFormStateFirstNameError: String? = null
        var viewModelFormStateFirstNameErrorNotEmpty = false
        var viewModelFormStateLastName: String? = null
        var viewModelFormStateLastNameError: String? = null
        var viewModelFormStateLastNameErrorNotEmpty = false
        var viewModelFormStateMiddleName: String? = null
        var viewModelFormStatePhone: String? = null
        var viewModelFormStatePhoneError: String? = null
        var viewModelFormStatePhoneErrorNotEmpty = false
        var viewModelFormStateCardNumber: String? = null
        var viewModelFormStateGroups: List<String>? = null
        var viewModelFormStateGroup: String? = null
        var viewModelFormStateGroupError: String? = null
        var viewModelFormStateGroupErrorNotEmpty = false
        var progressVisibility = 0
        var submitVisibility = 0
        var groupVisibility = 0

        // 0x7ffff covers bits 0x1 through 0x40000, and every write mask below falls inside it.
        // When none of these bits is set, nothing is read or written.
        if ((dirtyFlagsLocal and 0x7ffffL) != 0L) {
            // With a null view model the listener locals stay null, and the 0x40002 block then
            // sets null click listeners, detaching the old ones.
            if ((dirtyFlagsLocal and 0x40002L) != 0L && viewModel != null) {
                confirmClickListener = viewModelConfirmClickListener
                if (confirmClickListener == null) {
                    confirmClickListener = ConfirmClickListener()
                    viewModelConfirmClickListener = confirmClickListener
                }
                confirmClickListener.viewModel = viewModel

                navigateClickListener = viewModelNavigateClickListener
                if (navigateClickListener == null) {
                    navigateClickListener = NavigateClickListener()
                    viewModelNavigateClickListener = navigateClickListener
                }
                navigateClickListener.viewModel = viewModel

                saveClickListener = viewModelSaveClickListener
                if (saveClickListener == null) {
                    saveClickListener = SaveClickListener()
                    viewModelSaveClickListener = saveClickListener
                }
                saveClickListener.viewModel = viewModel
            }

            // errorUpdater is used only by the group-items write, so it is prepared under that
            // write's mask, 0x44003.
            if ((dirtyFlagsLocal and 0x44003L) != 0L && viewModel != null) {
                errorUpdater = viewModelErrorUpdater
                if (errorUpdater == null) {
                    errorUpdater = ErrorTextUpdater()
                    viewModelErrorUpdater = errorUpdater
                }
                errorUpdater.viewModel = viewModel
            }

            // Registering on every pass moves observation from an old form state to the current
            // one. A null form state leaves nothing observed, and the reads below then yield null.
            val viewModelFormState: LoyaltyClientState? = viewModel?.formState
            updateRegistration(0, viewModelFormState)

            if ((dirtyFlagsLocal and 0x42003L) != 0L) {
                viewModelFormStateGroupError = viewModelFormState?.initialPhoneCode
                // The flag is false only for an empty string. Both a non-empty string and null
                // give true, since null?.isEmpty() falls back to false before the negation.
                viewModelFormStateGroupErrorNotEmpty = !(viewModelFormStateGroupError?.isEmpty() ?: false)
            }

            if ((dirtyFlagsLocal and 0x40103L) != 0L) {
                viewModelFormStatePhoneError = viewModelFormState?.phoneNumber
                viewModelFormStatePhoneErrorNotEmpty = !(viewModelFormStatePhoneError?.isEmpty() ?: false)
            }

            if ((dirtyFlagsLocal and 0x40023L) != 0L) {
                viewModelFormStateFirstName = viewModelFormState?.middleName
            }

            // Bit 0x20000 comes from id 398. With no form state, hasChanges counts as false, which
            // shows the submit button and hides the progress bar.
            val dirtyInProgress = dirtyFlagsLocal and 0x60003L
            if (dirtyInProgress != 0L) {
                val inProgress = viewModelFormState?.hasChanges ?: false
                if (dirtyInProgress != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or (if (inProgress) 20971520L else 10485760L)
                }
                // Within this block the two views get opposite visibilities: hasChanges true hides
                // submit and shows the progress bar.
                submitVisibility = if (inProgress) View.GONE else View.VISIBLE
                progressVisibility = if (inProgress) View.VISIBLE else View.GONE
            }

            if ((dirtyFlagsLocal and 0x44003L) != 0L) {
                viewModelFormStateGroups = viewModelFormState?.suggestions
            }

            if ((dirtyFlagsLocal and 0x40013L) != 0L) {
                viewModelFormStateFirstNameError = viewModelFormState?.birthDate
                viewModelFormStateFirstNameErrorNotEmpty = !(viewModelFormStateFirstNameError?.isEmpty() ?: false)
            }

            if ((dirtyFlagsLocal and 0x40083L) != 0L) {
                viewModelFormStateAddress = viewModelFormState?.address
            }

            if ((dirtyFlagsLocal and 0x48003L) != 0L) {
                viewModelFormStateGroup = viewModelFormState?.errorMessage
            }

            if ((dirtyFlagsLocal and 0x50003L) != 0L) {
                viewModelFormStateCardNumber = viewModelFormState?.initialEmail
            }

            if ((dirtyFlagsLocal and 0x40007L) != 0L) {
                viewModelFormStateLastNameError = viewModelFormState?.firstName
                viewModelFormStateLastNameErrorNotEmpty = !(viewModelFormStateLastNameError?.isEmpty() ?: false)
            }

            if ((dirtyFlagsLocal and 0x40043L) != 0L) {
                viewModelFormStateMiddleName = viewModelFormState?.email
            }

            if ((dirtyFlagsLocal and 0x4000bL) != 0L) {
                viewModelFormStateLastName = viewModelFormState?.lastName
            }

            if ((dirtyFlagsLocal and 0x40403L) != 0L) {
                viewModelFormStateEmailError = viewModelFormState?.comment
                viewModelFormStateEmailErrorNotEmpty = !(viewModelFormStateEmailError?.isEmpty() ?: false)
            }

            if ((dirtyFlagsLocal and 0x40203L) != 0L) {
                viewModelFormStatePhone = viewModelFormState?.phoneCode
            }

            if ((dirtyFlagsLocal and 0x40803L) != 0L) {
                viewModelFormStateEmail = viewModelFormState?.cardNumber
            }

            // Bit 0x1000 comes from id 288. isSubmitting true shows textInputLayout4, and a
            // missing form state hides it.
            val dirtyGroupsVisible = dirtyFlagsLocal and 0x41003L
            if (dirtyGroupsVisible != 0L) {
                val groupsVisible = viewModelFormState?.isSubmitting ?: false
                if (dirtyGroupsVisible != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or (if (groupsVisible) 1048576L else 524288L)
                }
                groupVisibility = if (groupsVisible) View.VISIBLE else View.GONE
            }
        }

        // The group value is written into firstEdit, and changes come back only through
        // ErrorTextUpdater, not through a text watcher.
        if ((dirtyFlagsLocal and 0x48003L) != 0L) {
            TextViewBindingAdapter.setText(this.firstEdit, viewModelFormStateGroup)
        }
        if ((dirtyFlagsLocal and 0x40083L) != 0L) {
            TextViewBindingAdapter.setText(this.editText2, viewModelFormStateAddress)
        }
        // Only bit 0x40000 attaches the watchers, so they are set once per invalidateAll and not
        // again on each property change.
        if ((dirtyFlagsLocal and 0x40000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.editText2, null, null, null, editSecondTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.editText3, null, null, null, editThirdTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.editText4, null, null, null, editFourthTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.editText5, null, null, null, editFifthTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.editText6, null, null, null, editSixthTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.editText7, null, null, null, editSeventhTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, null, null, null, cardNumberInputTextAttrChanged)
        }
        if ((dirtyFlagsLocal and 0x40803L) != 0L) {
            TextViewBindingAdapter.setText(this.editText3, viewModelFormStateEmail)
        }
        if ((dirtyFlagsLocal and 0x40023L) != 0L) {
            TextViewBindingAdapter.setText(this.editText4, viewModelFormStateFirstName)
        }
        if ((dirtyFlagsLocal and 0x4000bL) != 0L) {
            TextViewBindingAdapter.setText(this.editText5, viewModelFormStateLastName)
        }
        if ((dirtyFlagsLocal and 0x40043L) != 0L) {
            TextViewBindingAdapter.setText(this.editText6, viewModelFormStateMiddleName)
        }
        if ((dirtyFlagsLocal and 0x40203L) != 0L) {
            TextViewBindingAdapter.setText(this.editText7, viewModelFormStatePhone)
        }
        if ((dirtyFlagsLocal and 0x50003L) != 0L) {
            TextViewBindingAdapter.setText(this.cardNumberInput, viewModelFormStateCardNumber)
        }
        if ((dirtyFlagsLocal and 0x60003L) != 0L) {
            this.progressBar.setVisibility(progressVisibility)
            this.submitButton.setVisibility(submitVisibility)
        }
        // This block runs on a new view model or an invalidation, and attaches the cached
        // listeners prepared above, or null when no model is bound.
        if ((dirtyFlagsLocal and 0x40002L) != 0L) {
            this.submitButton.setOnClickListener(saveClickListener)
            this.imageButton.setOnClickListener(navigateClickListener)
            this.statusText.setOnClickListener(confirmClickListener)
        }
        if ((dirtyFlagsLocal and 0x40403L) != 0L) {
            // The error state is switched using the not-empty flag from the read stage, before the
            // message itself goes to BindingAdapters.setError.
            this.firstInputLayout.setErrorEnabled(viewModelFormStateEmailErrorNotEmpty)
            BindingAdapters.setError(this.firstInputLayout, viewModelFormStateEmailError)
        }
        if ((dirtyFlagsLocal and 0x40013L) != 0L) {
            this.textInputLayout2.setErrorEnabled(viewModelFormStateFirstNameErrorNotEmpty)
            BindingAdapters.setError(this.textInputLayout2, viewModelFormStateFirstNameError)
        }
        if ((dirtyFlagsLocal and 0x40007L) != 0L) {
            this.textInputLayout3.setErrorEnabled(viewModelFormStateLastNameErrorNotEmpty)
            BindingAdapters.setError(this.textInputLayout3, viewModelFormStateLastNameError)
        }
        // textInputLayout4 gets visibility, error and items as three separate updates, each under
        // its own mask, so one property change does not redo the others.
        if ((dirtyFlagsLocal and 0x41003L) != 0L) {
            this.textInputLayout4.setVisibility(groupVisibility)
        }
        if ((dirtyFlagsLocal and 0x42003L) != 0L) {
            this.textInputLayout4.setErrorEnabled(viewModelFormStateGroupErrorNotEmpty)
            BindingAdapters.setError(this.textInputLayout4, viewModelFormStateGroupError)
        }
        if ((dirtyFlagsLocal and 0x44003L) != 0L) {
            // A null suggestions list is passed as empty. errorUpdater is the callback given to
            // setItems, and its onValue writes errorMessage on the form state.
            BindingAdapters.setItems(null, errorUpdater, this.textInputLayout4, viewModelFormStateGroups.orEmpty())
        }
        if ((dirtyFlagsLocal and 0x40103L) != 0L) {
            this.textInputLayout5.setErrorEnabled(viewModelFormStatePhoneErrorNotEmpty)
            BindingAdapters.setError(this.textInputLayout5, viewModelFormStatePhoneError)
        }
    }

    /**
     * The listener holds the view model set at the last executeBindings, and the !! throws if a
     * click arrives while the field is still null. The binding attaches this listener only after
     * setting the field.
     */
    class ConfirmClickListener : View.OnClickListener {
        var viewModel: AddLoyaltyClientViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            viewModel.generateCardNumber()
        }
    }

    /**
     * Navigates to the barcode-scan destination through the NavController found from the clicked
     * view; the view model is only checked for presence.
     */
    class NavigateClickListener : View.OnClickListener {
        var viewModel: AddLoyaltyClientViewModel? = null

        override fun onClick(view: View) {
            // Fails like the view model call when nothing is bound
            this.viewModel!!
            view.findNavController().navigate(AddLoyaltyClientToScanBarcodeDirections())
        }
    }

    /**
     * Passes the submit button's click to the view model's save.
     */
    class SaveClickListener : View.OnClickListener {
        var viewModel: AddLoyaltyClientViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            viewModel.save()
        }
    }

    /**
     * This is the callback BindingAdapters.setItems receives for textInputLayout4. A null value is
     * ignored, while any other value must be a String with a form state present, or the cast or
     * the !! throws.
     */
    class ErrorTextUpdater : ValueCallback<Any> {
        var viewModel: AddLoyaltyClientViewModel? = null

        override fun onValue(value: Any?) {
            val viewModel = this.viewModel!!
            if (value != null) {
                val text = value as String
                val formState = viewModel.formState!!
                formState.errorMessage = text
                // 289 maps to 0x8000, which triggers the 0x48003 block and rewrites firstEdit with
                // the selected group.
                formState.notifyPropertyChanged(289)
            }
        }
    }

    companion object {
        /**
         * These views carry no binding tags, so mapBindings finds them by id and puts each in the
         * listed slot of the positional array; init casts slots 18 to 20 for them.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.text_input_patronymic, 18)
            put(R.id.text_input_address, 19)
            put(R.id.text_card_number, 20)
        }
    }
}
