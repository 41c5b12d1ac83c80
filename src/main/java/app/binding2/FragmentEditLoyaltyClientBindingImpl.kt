/*
 * Binds an EditLoyaltyClientViewModel to a client form: form fields fill text views, the view
 * model's loading flag hides the content, cardsView fills a card list, and three buttons call
 * save, barcode navigation and card-number generation. Three observed slots feed dirtyFlags: 0 for
 * the loading flag, 1 for the client form, 2 for the cardsView LiveData, with each form property
 * id mapped to its own bit. executeBindings takes and clears the bits and touches only the views
 * whose masks match. Text typed into nameInput and values from the suggestion list flow back into
 * the form through nameWatcher and NameChangeObserver, and the property notifications they send
 * lead to another rebind.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.base.ValueCallback
import app.format.BindingAdapters
import app.util.AppSettings
import app.loyalty.editclient.EditLoyaltyClientFormData
import app.loyalty.editclient.EditLoyaltyClientViewModel

/**
 * Binding slots come from mapBindings over 25 entries; VIEW_IDS places ten id-bearing views at 15
 * to 24, and slots 0 to 14 are the views cast here and in init.
 */
class FragmentEditLoyaltyClientBindingImpl private constructor (
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentEditLoyaltyClientBinding(bindingComponent, root, bindings[5] as TextView?, bindings[14] as Button?, bindings[9] as EditText?, bindings[7] as TextView?, bindings[3] as TextView?, bindings[2] as TextView?, bindings[4] as TextView?, bindings[6] as TextView?, bindings[13] as RecyclerView?, bindings[11] as ImageButton?, bindings[12] as TextView?, bindings[8] as TextInputLayout?) {
    /**
     * Listener objects are created on first bind and kept, so the buttons and input keep the same
     * instances while only their viewModel is repointed.
     */
    var saveClickListener : SaveClickListener? = null
    var navigateClickListener : NavigateClickListener? = null
    var changeObserver : NameChangeObserver? = null
    var reloadClickListener : ReloadClickListener? = null
    // Two-way binding: writes the text of nameInput back into the client form
    val nameWatcher: InverseBindingListener = NameInputListener()
    /**
     * Reads the current viewModel at the moment of each edit, so it follows setViewModel; with no
     * view model or client form the edit is dropped. It stores the text in initialEmail and
     * notifies id 93, which sets bit 0x8000 and rebinds nameInput from that same field.
     */
    private inner class NameInputListener : InverseBindingListener{
        override fun onChange() {
            val string = TextViewBindingAdapter.getTextString(nameInput)
            val viewModel1 = this@FragmentEditLoyaltyClientBindingImpl.viewModel
            if (viewModel1 != null){
                val clientForm = viewModel1.clientForm
                if (clientForm != null){
                    clientForm.initialEmail = string
                    clientForm.notifyPropertyChanged(93)
                }
            }
        }
    }
    // Bit set of the bindings that still have to be executed
    var dirtyFlags: Long = -1
    val rootLayout: ConstraintLayout
    val nameInput: TextInputEditText

    init {
        addressView.tag = null
        button.tag = null
        errorMessageView.tag = null
        emailView.tag = null
        iDView.tag = null
        nameView.tag = null
        (bindings[0] as ScrollView).tag = null
        // rootLayout is slot 1 and nameInput slot 10; both are assigned here rather than through
        // the superclass constructor.
        rootLayout = bindings[1] as ConstraintLayout
        rootLayout.tag = null
        nameInput = bindings[10] as TextInputEditText
        nameInput.tag = null
        phoneView.tag = null
        phoneTextView.tag = null
        purchaseView.tag = null
        navigateButton.tag = null
        saveButton.tag = null
        inputLayout.tag = null
        setRootTag(root)
        // The full-rebind bit 0x10000 is in every mask in executeBindings, so the first pass sets
        // every view and attaches the text watcher.
        invalidateAll()
    }

    constructor(root: View, bindingComponent : DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, VIEW_IDS))

    /**
     * 617 sets the view model; 605 is cast to AppSettings and reported as handled without being
     * stored; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            617 -> setViewModel(variable as EditLoyaltyClientViewModel?)
            605 -> variable as AppSettings?
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x8 is in every mask, so a new view model rebinds listeners, loading, form fields and
     * cards.
     */
    override fun setViewModel(viewModel: EditLoyaltyClientViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Each form property id sets its own bit, which appears in one field's mask: for example 274
     * sets 0x20, which with mask 0x1002a rebinds nameView from name. Id 0 sets 0x2, meaning the
     * whole form changed, and matches every form mask. Unknown ids return false.
     */
    fun onChangeViewModelClientForm(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            274 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            217 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            339 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            22 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            353 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
            197 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                return true
            }
            288 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                return true
            }
            290 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
                return true
            }
            287 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
                return true
            }
            289 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
                return true
            }
            93 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8000L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are read and zeroed under the lock; the local copy then gains extra bits from the
        // branches below without touching the field.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: EditLoyaltyClientViewModel? = this.viewModel
        var viewModelSaveClick: SaveClickListener? = null
        var viewModelNavigate: NavigateClickListener? = null
        var viewModelReload: ReloadClickListener? = null
        var viewModelNameChange: NameChangeObserver? = null
        var loadingGet: Int = 0
        var inputLayoutVisibility: Int = 0
        var errorEnabled: Boolean = false
        var clientFormName: String? = null
        var clientFormFirstName: String? = null
        var clientFormPatronymic: String? = null
        var clientFormAddress: String? = null
        var clientFormPhone: String? = null
        var clientFormEmail: String? = null
        var clientFormSuggestions: List<*>? = null
        var clientFormErrorMessage: String? = null
        var clientFormInitialPhone: String? = null
        var clientFormInitialEmail: String? = null
        var viewModelCardsViewValue: List<app.base.ListItem>? = null
        // 0x1ffef covers every bit set by the change handlers, setViewModel and invalidateAll, so
        // any pending change enters the value-gathering block.
        if ((dirtyFlags and 0x1ffefL) != 0L) {

            // Listeners are only built when a view model exists; without one the locals stay null
            // and the buttons' click listeners are cleared below.
            if ((dirtyFlags and 0x10008L) != 0L && viewModel != null) {
                if ((saveClickListener == null)) {
                    saveClickListener = SaveClickListener()
                }
                viewModelSaveClick = saveClickListener!!
                viewModelSaveClick.viewModel = viewModel
                if ((navigateClickListener == null)) {
                    navigateClickListener = NavigateClickListener()
                }
                viewModelNavigate = navigateClickListener!!
                viewModelNavigate.viewModel = viewModel
                if ((reloadClickListener == null)) {
                    reloadClickListener = ReloadClickListener()
                }
                viewModelReload = reloadClickListener!!
                viewModelReload.viewModel = viewModel
            }
            // Mask 0x10009 means loading changed, a view model was set or a full rebind;
            // re-registering slot 0 follows the current flag, and a missing flag reads as false,
            // which shows the content.
            if ((dirtyFlags and 0x10009L) != 0L) {
                val loading: ObservableBoolean? = viewModel?.loading
                updateRegistration(0, loading)
                // read viewModel.loading.get()
                val safeUnboxLoading = loading?.get() ?: false
                dirtyFlags = if ((safeUnboxLoading)) {
                    dirtyFlags or 0x100000L
                } else {
                    dirtyFlags or 0x80000L
                }
                // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                loadingGet = (if ((safeUnboxLoading)) View.GONE else View.VISIBLE)
            }
            if ((dirtyFlags and 0x1200aL) != 0L && viewModel != null) {
                if ((changeObserver == null)) {
                    changeObserver = NameChangeObserver()
                }
                viewModelNameChange = changeObserver!!
                viewModelNameChange.viewModel = viewModel
            }
            // 0x1ffea is any form property bit, the whole-form bit, a new view model or a full
            // rebind; each inner mask then reads one property only when its own bit, 0x2, 0x8 or
            // 0x10000 is set.
            if ((dirtyFlags and 0x1ffeaL) != 0L) {
                val clientForm: EditLoyaltyClientFormData? = viewModel?.clientForm
                updateRegistration(1, clientForm)
                if ((dirtyFlags and 0x1100aL) != 0L) {
                    clientFormInitialPhone = clientForm?.initialPhone
                    // errorEnabled is false only for an empty initialPhone; a non-empty or null
                    // value turns the error on.
                    errorEnabled = !(clientFormInitialPhone?.isEmpty() ?: false)
                }
                if ((dirtyFlags and 0x1004aL) != 0L) {
                    // Values are read into locals by property and bound further down: phone goes
                    // to iDView, email to phoneView, comment to phoneTextView and status to
                    // emailView.
                    clientFormFirstName = clientForm?.phone
                }
                if ((dirtyFlags and 0x1200aL) != 0L) {
                    clientFormSuggestions = clientForm?.tags
                }
                if ((dirtyFlags and 0x1010aL) != 0L) {
                    clientFormAddress = clientForm?.address
                }
                if ((dirtyFlags and 0x1400aL) != 0L) {
                    clientFormErrorMessage = clientForm?.errorMessage
                }
                if ((dirtyFlags and 0x1800aL) != 0L) {
                    clientFormInitialEmail = clientForm?.initialEmail
                }
                if ((dirtyFlags and 0x1008aL) != 0L) {
                    clientFormPatronymic = clientForm?.email
                }
                if ((dirtyFlags and 0x1002aL) != 0L) {
                    clientFormName = clientForm?.name
                }
                if ((dirtyFlags and 0x1020aL) != 0L) {
                    clientFormPhone = clientForm?.comment
                }
                if ((dirtyFlags and 0x1040aL) != 0L) {
                    clientFormEmail = clientForm?.status
                }
                if ((dirtyFlags and 0x1080aL) != 0L) {
                    // The form's loading value shows inputLayout when true and hides it when false
                    // or when no form exists.
                    val clientFormInputVisible = clientForm?.loading ?: false
                    dirtyFlags = if (clientFormInputVisible) {
                        dirtyFlags or 0x40000L
                    } else {
                        dirtyFlags or 0x20000L
                    }
                    inputLayoutVisibility = if (clientFormInputVisible) View.VISIBLE else View.GONE
                }
            }
            // Slot 2 follows the cardsView LiveData; its value is cast to a list of ListItem for
            // the card RecyclerView.
            if ((dirtyFlags and 0x1000cL) != 0L) {
                // read viewModel.cardsView
                val viewModelCardsView: LiveData<*>? = viewModel?.cardsView
                updateLiveDataRegistration(2, viewModelCardsView)
                viewModelCardsViewValue = viewModelCardsView?.value as List<app.base.ListItem>?
            }
        }
        if ((dirtyFlags and 0x1010aL) != 0L) {
            TextViewBindingAdapter.setText(this.addressView, clientFormAddress)
        }
        // Mask 0x10008 rebinds the three buttons only on a new view model or full rebind; null
        // listeners clear earlier ones.
        if ((dirtyFlags and 0x10008L) != 0L) {
            this.button.setOnClickListener(viewModelReload)
            this.navigateButton.setOnClickListener(viewModelNavigate)
            this.saveButton.setOnClickListener(viewModelSaveClick)
        }
        if ((dirtyFlags and 0x1400aL) != 0L) {
            TextViewBindingAdapter.setText(this.errorMessageView, clientFormErrorMessage)
        }
        if ((dirtyFlags and 0x1040aL) != 0L) {
            TextViewBindingAdapter.setText(this.emailView, clientFormEmail)
        }
        if ((dirtyFlags and 0x1004aL) != 0L) {
            TextViewBindingAdapter.setText(this.iDView, clientFormFirstName)
        }
        if ((dirtyFlags and 0x1002aL) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, clientFormName)
        }
        // loadingGet is GONE while loading and VISIBLE otherwise, so the form body hides during
        // loads.
        if ((dirtyFlags and 0x10009L) != 0L) {
            this.rootLayout.visibility = loadingGet

        }

        if ((dirtyFlags and 0x1800aL) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput,   clientFormInitialEmail)
        }
        // The text watcher is attached only on a full rebind, so ordinary field changes do not
        // replace it.
        if ((dirtyFlags and 0x10000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameWatcher)
        }
        if ((dirtyFlags and 0x1008aL) != 0L) {
            TextViewBindingAdapter.setText(this.phoneView, clientFormPatronymic)
        }
        if ((dirtyFlags and 0x1020aL) != 0L) {
            TextViewBindingAdapter.setText(this.phoneTextView, clientFormPhone)
        }
        if ((dirtyFlags and 0x1000cL) != 0L) {
            BindingAdapters.setRecyclerItems(this.purchaseView, viewModelCardsViewValue, null, null, false, false, null, null)
        }
        if ((dirtyFlags and 0x1080aL) != 0L) {
            this.inputLayout.visibility = inputLayoutVisibility
        }
        if ((dirtyFlags and 0x1100aL) != 0L) {
            this.inputLayout.isErrorEnabled = errorEnabled
            // errorEnabled and the error text both come from initialPhone, so the same value
            // toggles and fills the input's error.
            BindingAdapters.setError(this.inputLayout, clientFormInitialPhone)
        }
        if ((dirtyFlags and 0x1200aL) != 0L) {
            // A null tags list becomes an empty one before reaching setItems; selections come back
            // through NameChangeObserver.
            BindingAdapters.setItems(null, viewModelNameChange, this.inputLayout, clientFormSuggestions.orEmpty())
        }
    }

    /**
     * Field id 0 on the loading flag sets bit 0x1, which reruns only the loading and root
     * visibility branch.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Any set bit, including the initial -1, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10000L
        }
        requestRebind()
    }

    /**
     * Slots match the registration calls: 0 loading, 1 client form, 2 cardsView; for slot 2 only
     * field id 0 sets bit 0x4, which rebinds the card list.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as ObservableBoolean?
                return onChangeViewModelLoading(fieldId)
            }
            1 -> {
                `object` as EditLoyaltyClientFormData?
                return onChangeViewModelClientForm(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    // Listener Stub Implementations
    class SaveClickListener : View.OnClickListener {
        var viewModel: EditLoyaltyClientViewModel? = null
        /**
         * The !! throws if the button is clicked before executeBindings has set viewModel.
         */
        override fun onClick(arg0: View) {
           viewModel!!.save()
        }
    }

    class NavigateClickListener : View.OnClickListener {
        var viewModel: EditLoyaltyClientViewModel? = null
        override fun onClick(arg0: View) {
            viewModel!!.navigateToScanBarcode(arg0)
        }
    }

    /**
     * Takes a non-null value as a String, stores it in clientForm.errorMessage and notifies id
     * 289, which sets bit 0x4000 and rebinds errorMessageView; a null value changes nothing.
     */
    class NameChangeObserver : ValueCallback<Any>{
        var viewModel : EditLoyaltyClientViewModel? = null
        override fun onValue( value: Any?) {
            val viewModel1 = viewModel!!
            if(value != null){
                val name = value as String
                val clientForm = viewModel1.clientForm
                clientForm.errorMessage = name
                clientForm.notifyPropertyChanged(289)
            }
        }
    }


    class ReloadClickListener : View.OnClickListener {
        var viewModel: EditLoyaltyClientViewModel? = null
        override fun onClick(arg0: View) {
            viewModel!!.generateCardNumber()
        }
    }

    /**
     * VIEW_IDS gives ten layout ids the slots 15 to 24 for mapBindings; none of those slots are
     * cast in this class.
     */
    companion object {
        val VIEW_IDS: SparseIntArray?

        init {
            VIEW_IDS =  SparseIntArray()
            VIEW_IDS?.put(R.id.text_group_name, 15)
            VIEW_IDS?.put(R.id.last_name, 16)
            VIEW_IDS?.put(R.id.first_name, 17)
            VIEW_IDS?.put(R.id.patronymic, 18)
            VIEW_IDS?.put(R.id.address, 19)
            VIEW_IDS?.put(R.id.phone, 20)
            VIEW_IDS?.put(R.id.email, 21)
            VIEW_IDS?.put(R.id.add_new_loyalty_card, 22)
            VIEW_IDS?.put(R.id.text_card_number, 23)
            VIEW_IDS?.put(R.id.client_cards, 24)
        }
    }
}
