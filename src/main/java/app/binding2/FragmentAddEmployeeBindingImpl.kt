/*
 * Binds the add-employee form to an AddEmployeeViewModel in both directions. Setting a model, a
 * LiveData update, or a form-state property notification each sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under a lock, reads only the
 * form-state values whose masks match, and writes them into the text fields, error texts, dropdown
 * and list. Six text watchers, attached on a full invalidation, copy typed text back into the form
 * state and notify the matching property id, which returns through onFieldChange as a new dirty
 * bit. RoleObserver and SaveClickListener are created once and re-pointed at the current model on
 * each rebind.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.ListItem
import app.base.ValueCallback
import kotlinx.coroutines.launch
import app.employee.add.AddEmployeeViewModel
import app.employee.add.CreateEmployeeContinuation
import app.employee.add.EmployeeFormModel
import app.employee.add.UpdateBelroRexContinuation
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.R.id as ResourceIds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FragmentAddEmployeeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>,
) :
    FragmentAddEmployeeBinding(
        bindingComponent, root, bindings[2] as TextInputEditText,
        bindings[13] as Button,
        bindings[5] as TextInputLayout,
        bindings[3] as TextInputLayout,
        bindings[1] as TextInputLayout,
        bindings[10] as TextInputLayout,
        bindings[12] as RecyclerView
    ) {

    /**
     * mapBindings fills 18 slots: tagged views by their binding index, and the four id-mapped
     * views in slots 14 to 17. Slot 0 is the root NestedScrollView.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sIdsToViews)
    )

    /**
     * Created in executeBindings on first need and then kept, so the dropdown receives the same
     * callback object across rebinds with only its viewModel replaced.
     */
    @JvmField
    var observer: RoleObserver? = null

    /**
     * Cached the same way as observer, so the submit button keeps one listener instance whose
     * viewModel is swapped.
     */
    @JvmField
    var saveClickListener: SaveClickListener? = null

    /**
     * Bit map: 0x1 is the trade-object LiveData, 0x2 the whole form state, 0x4 the view model, 0x8
     * to 0x4000 single form-state properties, and 0x8000 a full invalidation. The value -1 marks
     * everything pending until the init block replaces it with 0x8000.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * These views are assigned from the bindings array in the init block. executeBindings reads
     * them, so a bind that ran before init finished would throw on the unset lateinit.
     */
    lateinit var mboundView11: TextInputEditText

    lateinit var mboundView4: TextInputEditText

    lateinit var mboundView6: TextInputEditText

    lateinit var mboundView7: TextInputEditText

    lateinit var mboundView8: TextInputEditText

    lateinit var mboundView9: TextInputEditText

    /**
     * Bit 0x4 is in every mask except the watcher one, so a new model re-reads every value. 617 is
     * the same id that setVariable accepts.
     */
    override fun setForm(form: AddEmployeeViewModel?) {
        this.mForm = form
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Handles local field 0, the trade-object LiveData. Field id 0 sets 0x1, which only the list
     * mask 0x8005 tests; any other id returns false.
     */
    fun onLiveDataChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                    return true
                }
            }
        }
        return false
    }

    public override fun executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives while the views
        // are being written therefore sets fresh bits for the next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Every value starts null. With a null model or form state they stay null, and the views
        // below receive null text, errors and lists.
        val form = this.mForm
        var formStateConfirmPassword: String? = null
        var formStateComment: String? = null
        var formStateLogin: String? = null
        var formStatePassword: String? = null
        var formStatePhonePrefix: String? = null
        var formStateMiddleName: String? = null
        var formStateFirstName: String? = null
        var formStatePosition: String? = null
        var formStatePhone: String? = null
        var formStateEmail: String? = null
        var formStatePin: String? = null
        var formStateOptionsVal: List<String>? = null
        var visibleTradeObjectItemsValue: List<ListItem>? = null
        var buttonTextVal: String? = null
        var roleObserver: RoleObserver? = null
        var buttonListenerObj: SaveClickListener? = null

        // Each mask combines a property bit with 0x2, 0x4 and 0x8000. For example, 0x8406 matches
        // a password change (0x400), a replaced form state (0x2), a replaced model (0x4) or a full
        // invalidation (0x8000).
        if (dirtyFlags and 0xffffL != 0L) {
            if (dirtyFlags and 0x8005L != 0L) {
                val visibleTradeObjectItems = form?.visibleTradeObjectItems
                // Registers the LiveData as local field 0 so its updates reach onFieldChange. A
                // null argument drops the earlier registration when the model is gone.
                updateLiveDataRegistration(0, visibleTradeObjectItems)
                if (visibleTradeObjectItems != null) {
                    visibleTradeObjectItemsValue = visibleTradeObjectItems.value
                }
            }
            // Kept in a local because the options read further down uses the same 0x9006 mask as
            // the dropdown binding.
            val roleDirtyFlags = dirtyFlags and 0x9006L
            if (roleDirtyFlags != 0L && form != null) {
                roleObserver = observer
                if (roleObserver == null) {
                    roleObserver = RoleObserver()
                    observer = roleObserver
                }
                // Re-pointed on every matching pass, so after a model change the cached observer
                // reports to the new model.
                roleObserver.viewModel = form
            }
            if (dirtyFlags and 0x8004L != 0L && form != null) {
                buttonListenerObj = saveClickListener
                if (buttonListenerObj == null) {
                    buttonListenerObj = SaveClickListener()
                    saveClickListener = buttonListenerObj
                }
                buttonListenerObj.viewModel = form
                val employee = form.employee
                val context = form.context
                // Example: a model with no employee labels the button with the invitation text,
                // while a model holding an employee shows the save text.
                buttonTextVal = if (employee == null) {
                    context.getString(R.string.employee_invitation_invite_employee)
                } else {
                    context.getString(R.string.save)
                }
            }
            if (dirtyFlags and 0xfffeL != 0L) {
                val base: EmployeeFormModel? = form?.formState

                // Registers the form state as local field 1, whose property notifications
                // onFieldChange turns into bits 0x2 to 0x4000.
                updateRegistration(1, base)

                if (dirtyFlags and 0x8206L != 0L && base != null) {
                    formStateConfirmPassword = base.confirmPassword
                }
                if (dirtyFlags and 0x8086L != 0L && base != null) {
                    formStateLogin = base.login
                }
                if (dirtyFlags and 0x8106L != 0L && base != null) {
                    formStateComment = base.comment
                }
                if (dirtyFlags and 0x8016L != 0L && base != null) {
                    formStatePhonePrefix = base.phonePrefix
                }
                if (dirtyFlags and 0x8406L != 0L && base != null) {
                    formStatePassword = base.password
                }
                if (dirtyFlags and 0xa006L != 0L && base != null) {
                    formStateMiddleName = base.middleName
                }
                if (dirtyFlags and 0xc006L != 0L && base != null) {
                    formStateFirstName = base.firstName
                }
                if (dirtyFlags and 0x8026L != 0L && base != null) {
                    formStatePosition = base.position
                }
                if (dirtyFlags and 0x800eL != 0L && base != null) {
                    formStatePhone = base.phone
                }
                if (roleDirtyFlags != 0L && base != null) {
                    formStateOptionsVal = base.options
                }
                if (dirtyFlags and 0x8046L != 0L && base != null) {
                    formStateEmail = base.email
                }
                if (dirtyFlags and 0x8806L != 0L && base != null) {
                    formStatePin = base.pin
                }
            }
        }

        // The phone prefix goes into input, and the watcher on the same view writes it back.
        // setText leaves a view alone when its text is unchanged, so the round trip does not loop.
        if (dirtyFlags and 0x8016L != 0L) {
            TextViewBindingAdapter.setText(
                this.input,
                formStatePhonePrefix
            )
        }
        // Watchers are attached only when bit 0x8000 is set, not on model or property changes.
        if (dirtyFlags and 0x8000L != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, patronymicWatcher)
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, innWatcher)
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, positionWatcher)
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, phoneWatcher)
            TextViewBindingAdapter.setTextWatcher(mboundView8, null, null, null, emailWatcher)
            TextViewBindingAdapter.setTextWatcher(mboundView9, null, null, null, commentWatcher)
        }
        if (dirtyFlags and 0x8004L != 0L) {
            TextViewBindingAdapter.setText(
                this.submitButton,
                buttonTextVal
            )
            // With a null model, buttonListenerObj is null and the click listener is cleared, so a
            // click never reaches a SaveClickListener whose viewModel is unset.
            submitButton.setOnClickListener(buttonListenerObj)
        }
        // mboundView11 shows the first name, which RoleObserver sets; no watcher writes this view
        // back.
        if (dirtyFlags and 0xc006L != 0L) {
            TextViewBindingAdapter.setText(
                this.mboundView11,
                formStateFirstName
            )
        }
        if (dirtyFlags and 0x8046L != 0L) {
            TextViewBindingAdapter.setText(
                this.mboundView4,
                formStateEmail
            )
        }
        if (dirtyFlags and 0x8106L != 0L) {
            TextViewBindingAdapter.setText(
                this.mboundView6,
                formStateComment
            )
        }
        if (dirtyFlags and 0x8206L != 0L) {
            TextViewBindingAdapter.setText(
                this.mboundView7,
                formStateConfirmPassword
            )
        }
        if (dirtyFlags and 0x8406L != 0L) {
            TextViewBindingAdapter.setText(
                this.mboundView8,
                formStatePassword
            )
        }
        if (dirtyFlags and 0x8806L != 0L) {
            TextViewBindingAdapter.setText(
                this.mboundView9,
                formStatePin
            )
        }
        // Error texts come from form-state values: login for nameLayout, position for emailLayout,
        // phone for phoneLayout and middle name for addressLayout.
        if (dirtyFlags and 0x8086L != 0L) {
            BindingAdapters.bindErrorText(
                this.nameLayout,
                formStateLogin
            )
        }
        if (dirtyFlags and 0x8026L != 0L) {
            BindingAdapters.bindErrorText(
                this.emailLayout,
                formStatePosition
            )
        }
        if (dirtyFlags and 0x800eL != 0L) {
            BindingAdapters.bindErrorText(
                this.phoneLayout,
                formStatePhone
            )
        }
        if (dirtyFlags and 0xa006L != 0L) {
            BindingAdapters.bindErrorText(
                this.addressLayout,
                formStateMiddleName
            )
        }
        if (dirtyFlags and 0x9006L != 0L) {
            // A null options list becomes empty, so the dropdown is still bound. roleObserver is
            // null when there is no model.
            BindingAdapters.bindDropdownItems(null, roleObserver, this.addressLayout, formStateOptionsVal.orEmpty())
        }

        if (dirtyFlags and 0x8005L != 0L) {
            // Passes the LiveData's current value, which is null when the model or LiveData is
            // missing.
            BindingAdapters.bindRecyclerItems(
                this.recyclerView, visibleTradeObjectItemsValue, null, null, false, false, null, null
            )
        }
    }

    /**
     * Example of the two-way path: typing in input stores the text as phonePrefix and notifies
     * 355. onFieldChange maps 355 to 0x10, and the rebind writes phonePrefix back into input under
     * mask 0x8016.
     */
    @JvmField
    val patronymicWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue: String = TextViewBindingAdapter.getTextString(this@FragmentAddEmployeeBindingImpl.input);
            val viewModel: AddEmployeeViewModel? = this@FragmentAddEmployeeBindingImpl.mForm;
            // Typed text is dropped when no model or form state is set; the same holds for every
            // watcher below.
            if (null != viewModel) {
                val employeeFormModel: EmployeeFormModel? = viewModel.formState;
                if (null != employeeFormModel) {
                    employeeFormModel.phonePrefix = textValue;
                    employeeFormModel.notifyPropertyChanged(355);
                }
            }
        }
    };


    /**
     * Copies mboundView4's text into email and notifies 561, which onFieldChange maps to bit 0x40
     * and mask 0x8046.
     */
    @JvmField
    val innWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@FragmentAddEmployeeBindingImpl.mboundView4)
            val viewModel: AddEmployeeViewModel? = this@FragmentAddEmployeeBindingImpl.mForm;
            if (null != viewModel) {
                val employeeFormModel: EmployeeFormModel? = viewModel.formState;
                if (null != employeeFormModel) {
                    employeeFormModel.email = textValue;
                    employeeFormModel.notifyPropertyChanged(561);
                }
            }
        }
    };


    /**
     * Copies mboundView6's text into comment; id 217 maps to bit 0x100.
     */
    @JvmField
    val positionWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@FragmentAddEmployeeBindingImpl.mboundView6)
            val viewModel: AddEmployeeViewModel? = this@FragmentAddEmployeeBindingImpl.mForm;
            if (null != viewModel) {
                val employeeFormModel: EmployeeFormModel? = viewModel.formState;
                if (null != employeeFormModel) {
                    employeeFormModel.comment = textValue;
                    employeeFormModel.notifyPropertyChanged(217);
                }
            }
        }
    };

    /**
     * Copies mboundView7's text into confirmPassword; id 338 maps to bit 0x200.
     */
    @JvmField
    val phoneWatcher: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@FragmentAddEmployeeBindingImpl.mboundView7);
            val viewModel: AddEmployeeViewModel? = this@FragmentAddEmployeeBindingImpl.mForm;
            if (null != viewModel) {
                val employeeFormModel: EmployeeFormModel? = viewModel.formState;
                if (null != employeeFormModel) {
                    employeeFormModel.confirmPassword = textValue;
                    employeeFormModel.notifyPropertyChanged(338);
                }
            }
        }
    };

    /**
     * Copies mboundView8's text into password; id 260 maps to bit 0x400.
     */
    @JvmField
    val emailWatcher: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@FragmentAddEmployeeBindingImpl.mboundView8);
            val viewModel: AddEmployeeViewModel? = this@FragmentAddEmployeeBindingImpl.mForm;
            if (null != viewModel) {
                val employeeFormModel: EmployeeFormModel? = viewModel.formState;
                if (null != employeeFormModel) {
                    employeeFormModel.password = textValue;
                    employeeFormModel.notifyPropertyChanged(260);
                }
            }
        }
    };

    /**
     * Copies mboundView9's text into pin; id 367 maps to bit 0x800.
     */
    @JvmField
    val commentWatcher: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(this@FragmentAddEmployeeBindingImpl.mboundView9);
            val viewModel: AddEmployeeViewModel? = this@FragmentAddEmployeeBindingImpl.mForm;
            if (null != viewModel) {
                val employeeFormModel: EmployeeFormModel? = viewModel.formState;
                if (null != employeeFormModel) {
                    employeeFormModel.pin = textValue;
                    employeeFormModel.notifyPropertyChanged(367);
                }
            }
        }
    };


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }


    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x8000. Every mask includes that bit, so the next
            // pass re-reads everything and reattaches the watchers.
            mDirtyFlags = 0x8000L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the trade-object LiveData and field 1 the form state. Unknown fields or
     * property ids return false, so no rebind is requested for them.
     */
    public override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val visibleTradeObjectItems = any as LiveData<*>?
                return onLiveDataChanged(fieldId)
            }

            1 -> {
                val formState = any as EmployeeFormModel?

                if (fieldId == 0) {
                    // Field id 0 means the whole form state changed. It sets 0x2, a bit that every
                    // form-state mask shares.
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                } else if (fieldId == 207) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                } else if (fieldId == 355) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                } else if (fieldId == 210) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                } else if (fieldId == 561) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                } else if (fieldId == 206) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                } else if (fieldId == 217) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                } else if (fieldId == 338) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                    return true
                } else if (fieldId == 260) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                    return true
                } else if (fieldId == 367) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                    return true
                } else if (fieldId == 476) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1000L
                    }
                    return true
                } else if (fieldId == 209) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2000L
                    }
                    return true
                } else if (fieldId == 498) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4000L
                    }
                    return true
                }
                return false
            }

            else -> return false
        }
    }

    /**
     * A variable of the wrong type makes the cast throw, and other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (617 == variableId) {
            setForm(variable as AddEmployeeViewModel?)
            return true
        }
        return false
    }

    /**
     * Handed to the dropdown binding on addressLayout. onValue stores the chosen value as the
     * form's first name and updates validity and trade-object checks.
     */
    class RoleObserver : ValueCallback<Any> {
        lateinit var viewModel: AddEmployeeViewModel

        override fun onValue(value: Any?) {
            // viewModel is lateinit, so onValue fails if it runs before executeBindings has
            // assigned a form.
            val viewModel = this.viewModel
            // A null value changes nothing, and a value that is not a String makes the cast throw.
            if (null != value) {
                val role = value as String
                val employeeFormModel = viewModel.formState
                employeeFormModel.firstName = role
                // 498 maps to bit 0x4000, so the rebind shows the new first name in mboundView11.
                employeeFormModel.notifyPropertyChanged(498)
                // The administrator role gets every trade object checked
                if (employeeFormModel.firstName == "Администратор") {
                    employeeFormModel.valid = true
                    employeeFormModel.notifyPropertyChanged(24)
                    val tradeObjectChecked: MutableMap<String, Boolean> =
                        viewModel.tradeObjectChecked
                    // Overwrites values of existing keys only, so the map's size stays the same.
                    for ((key, _) in tradeObjectChecked.entries) {
                        tradeObjectChecked.put(key, true)
                    }
                } else {
                    employeeFormModel.valid = false
                    employeeFormModel.notifyPropertyChanged(24)
                }
                // Launched after the role and flags are stored, so the continuation sees the
                // updated form state. It is cancelled along with the model's scope.
                viewModel.viewModelScope.launch { UpdateBelroRexContinuation(viewModel)() }
            }
        }
    }

    /**
     * Each click launches CreateEmployeeContinuation in the viewModelScope of the model set by
     * executeBindings.
     */
    class SaveClickListener : View.OnClickListener {
        lateinit var viewModel: AddEmployeeViewModel
        override fun onClick(view: View) {
            val viewModel = this.viewModel
            viewModel.viewModelScope.launch { CreateEmployeeContinuation(viewModel)() }
        }

    }



    /**
     * Kotlin runs initializers in textual order, so this block runs after all properties above.
     * The watchers and flags therefore exist before invalidateAll requests the first bind.
     */
    init {
        // Clears the tags that mapBindings used to locate the bound views.
        input.setTag(null as Any?)
        submitButton.setTag(null as Any?)
        (bindings[0] as NestedScrollView).setTag(null as Any?)
        mboundView11 = bindings[11] as TextInputEditText
        mboundView11.setTag(null as Any?)
        mboundView4 = bindings[4] as TextInputEditText
        mboundView4.setTag(null as Any?)
        mboundView6 = bindings[6] as TextInputEditText
        mboundView6.setTag(null as Any?)
        mboundView7 = bindings[7] as TextInputEditText
        mboundView7.setTag(null as Any?)
        mboundView8 = bindings[8] as TextInputEditText
        mboundView8.setTag(null as Any?)
        mboundView9 = bindings[9] as TextInputEditText
        mboundView9.setTag(null as Any?)
        nameLayout.setTag(null as Any?)
        emailLayout.setTag(null as Any?)
        phoneLayout.setTag(null as Any?)
        addressLayout.setTag(null as Any?)
        recyclerView.setTag(null as Any?)
        setRootTag(root)
        invalidateAll()

    }

    companion object {
        /**
         * Views located by id rather than by binding tag, placed in slots 14 to 17 of the 18-slot
         * array.
         */
        @JvmField
        val sIdsToViews: SparseIntArray = SparseIntArray()

        init {
            sIdsToViews.put(ResourceIds.text_input_patronymic, 14)
            sIdsToViews.put(ResourceIds.text_input_inn, 15)
            sIdsToViews.put(ResourceIds.text_input_position, 16)
            sIdsToViews.put(ResourceIds.availableTv, 17)
        }
    }

}
