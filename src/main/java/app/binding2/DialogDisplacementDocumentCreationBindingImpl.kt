/*
 * Binds a DisplacementCreationViewModel and its DisplacementFormState to the document form.
 * setViewModel sets bit 1, onFieldChange turns form-state property ids into bits 0 and 2 to 7, and
 * invalidateAll sets bit 8, and each of them then requests a rebind. executeBindings takes and
 * clears those bits under the lock, reads only the form-state values whose masks match, and then
 * writes them into the views. Four cached click and dropdown listeners are repointed at the
 * current view model, while three inverse listeners write typed text back into the same form
 * state.
 */
package app.binding2

import android.app.DatePickerDialog
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Event
import app.base.ValueCallback
import app.dialogs.DateSetListener
import app.dialogs.DisplacementCreationViewModel
import app.dialogs.DisplacementFormState
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import model.DataWrapper
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Data binding for the displacement document form; eight slots are bound views and slots 8 to 11
 * are static layout ids.
 */
class DialogDisplacementDocumentCreationBindingImpl private constructor(
        component: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : DialogDisplacementDocumentCreationBinding(
        component,
        root,
        bindings[7] as TextView,
        bindings[6] as Button,
        bindings[3] as EditText,
        bindings[2] as TextInputEditText,
        bindings[1] as TextInputEditText,
        bindings[5] as EditText,
        bindings[4] as TextInputLayout
) {
    /**
     * This field and the three below each cache one listener. executeBindings creates each one on
     * the first pass that has a non-null view model and after that only replaces its viewModel, so
     * the views keep the same listener objects across model swaps.
     */
    var tradeObjectListener: TradeObjectChangeListener? = null

    var dateClickListener: DatePickerClickListener? = null

    var resetClickListener: ResetClickListener? = null

    var saveClickListener: SaveClickListener? = null

    /**
     * Two-way bindings: typed text in nameField, emailField and noteField is written back to
     * description, title and comment.
     */
    val documentNumberWatcher: InverseBindingListener = object : InverseBindingListener {

        // With a null view model or form state the typed text is dropped; it stays in the view and
        // is not stored anywhere.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(nameField)
            viewModel?.formState?.setDescription(text)
        }
    }

    val senderWatcher: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(emailField)
            viewModel?.formState?.setTitle(text)
        }
    }

    val dateWatcher: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(noteField)
            viewModel?.formState?.setComment(text)
        }
    }

    // Bit 0: form state replaced, bit 1: view model set, bits 2-7: form state properties, bit 8: full rebind.
    var mDirtyFlags = -0x1L

    /**
     * Slot 0 is the RelativeLayout root cleared in init, and slots 1 to 7 are passed to the
     * superclass in the order 7, 6, 3, 2, 1, 5, 4. The includes argument is null, so no included
     * layouts are mapped.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
            component,
            root,
            ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds)
    )

    init {
        titleView.run { tag = null }
        submitButton.run { tag = null }
        nameField.run { tag = null }
        phoneField.run { tag = null }
        emailField.run { tag = null }
        noteField.run { tag = null }
        (bindings[0] as RelativeLayout).run { tag = null }
        nameLayout.run { tag = null }
        setRootTag(root)

        // Replaces the starting -1 with 0x100. Every mask in executeBindings includes bit 8, so
        // the first pass fills every view and attaches the text watchers.
        invalidateAll()
    }

    /**
     * Bit 1 is ORed in, so bits already pending from onFieldChange or invalidateAll survive until
     * the next pass.
     */
    override fun setViewModel(viewModel: DisplacementCreationViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Example: after setViewModel alone the flags are 0x2, which matches every mask except 0x100,
     * so every view is refreshed but the watchers are not reattached. After only change id 183 the
     * flags are 0x8, which matches only 0x10b, so only the date text in phoneField is rewritten.
     */
    override fun executeBindings() {
        // Reading and clearing under the lock means a setter or field change during this pass sets
        // bits that remain for the next pass.
        val flags = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
            dirtyFlags
        }
        val viewModel = this.viewModel
        var tradeListener: TradeObjectChangeListener? = null
        var dateListener: DatePickerClickListener? = null
        var resetListener: ResetClickListener? = null
        var saveListener: SaveClickListener? = null
        // Dropdown entries taken from formState.items; they stay null unless a trade mask bit is
        // set and a form state exists.
        var evneVexNames: List<String>? = null
        var formState_Valid = false
        var formState_Description: String? = null
        var formState_Title: String? = null
        var formState_Comment: String? = null
        var dateText: String? = null
        // 0x1ff covers bits 0 to 8, so any pending bit enters the read phase. With zero flags
        // nothing is read and no view is written.
        if ((flags and 0x1ffL) != 0L) {
            // 0x123 is the trade objects mask: form state replaced, view model set, bit 5 and full
            // rebind.
            val tradeFlags = flags and 0x123L
            if (tradeFlags != 0L && viewModel != null) {
                tradeListener = this.tradeObjectListener
                if (tradeListener == null) {
                    tradeListener = TradeObjectChangeListener()
                    this.tradeObjectListener = tradeListener
                }
                tradeListener.viewModel = viewModel
            }
            // Registration runs on every pass that reaches this point. When the view model changes
            // or its form state is replaced, slot 0 moves its observation to the new form state,
            // and a null form state leaves nothing observed.
            val formState = viewModel?.formState
            // Slot 0 observes the form state; its property changes arrive in onFieldChange and map
            // to bits 2 to 7.
            this.updateRegistration(0, formState)
            if (tradeFlags != 0L && formState != null) {
                evneVexNames = formState.items
            }
            // 0x183 adds bit 7, set by change id 68, to refresh the submit button's enabled state.
            if ((flags and 0x183L) != 0L && formState != null) {
                formState_Valid = formState.valid
            }
            if ((flags and 0x113L) != 0L && formState != null) {
                formState_Description = formState.description
            }
            if ((flags and 0x107L) != 0L && formState != null) {
                formState_Title = formState.title
            }
            if ((flags and 0x143L) != 0L && formState != null) {
                formState_Comment = formState.comment
            }
            if ((flags and 0x10bL) != 0L) {
                // With no form state the date is formatted from zero.
                val formState_CreatedAt = if (formState != null) formState.createdAt else 0L
                dateText = DateUtils.convertLongToTime(formState_CreatedAt)
            }
            // Click listeners depend only on the view model, so only bit 1 or a full rebind
            // (0x102) recreates or rebinds them.
            if ((flags and 0x102L) != 0L && viewModel != null) {
                dateListener = this.dateClickListener
                if (dateListener == null) {
                    dateListener = DatePickerClickListener()
                    this.dateClickListener = dateListener
                }
                dateListener.viewModel = viewModel
                resetListener = this.resetClickListener
                if (resetListener == null) {
                    resetListener = ResetClickListener()
                    this.resetClickListener = resetListener
                }
                resetListener.viewModel = viewModel
                saveListener = this.saveClickListener
                if (saveListener == null) {
                    saveListener = SaveClickListener()
                    this.saveClickListener = saveListener
                }
                saveListener.viewModel = viewModel
            }
        }

        // When the view model is null all three listeners are still null here, which detaches the
        // previous ones from the title, button and date field.
        if ((flags and 0x102L) != 0L) {
            this.titleView.setOnClickListener(resetListener)
            this.submitButton.setOnClickListener(saveListener)
            // The date field opens the picker on click rather than taking typed input.
            this.phoneField.setOnClickListener(dateListener)
        }
        // With no form state, formState_Valid keeps its false default, so the submit button is
        // disabled.
        if ((flags and 0x183L) != 0L) {
            this.submitButton.isEnabled = formState_Valid
        }
        if ((flags and 0x113L) != 0L) {
            TextViewBindingAdapter.setText(this.nameField, formState_Description)
        }
        // Text watchers are attached only on a full rebind; they read viewModel at change time, so
        // a new view model needs no reattach.
        if ((flags and 0x100L) != 0L) {
            // Only the inverse listener is passed, so each text change in these three fields calls
            // its onChange.
            TextViewBindingAdapter.setTextWatcher(this.nameField, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, documentNumberWatcher)
            TextViewBindingAdapter.setTextWatcher(this.emailField, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, senderWatcher)
            TextViewBindingAdapter.setTextWatcher(this.noteField, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, dateWatcher)
        }
        // phoneField only displays the date; no watcher is attached to it, so typed text is not
        // written back.
        if ((flags and 0x10bL) != 0L) {
            TextViewBindingAdapter.setText(this.phoneField, dateText)
        }
        if ((flags and 0x107L) != 0L) {
            TextViewBindingAdapter.setText(this.emailField, formState_Title)
        }
        if ((flags and 0x143L) != 0L) {
            TextViewBindingAdapter.setText(this.noteField, formState_Comment)
        }
        // With a null view model both the names and the listener are null here, because both are
        // filled only when a view model exists.
        if ((flags and 0x123L) != 0L) {
            BindingAdapters.bindDropdownItems(null, tradeListener, nameLayout, evneVexNames)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    /**
     * This is an assignment, not an OR, so pending bits are dropped; that loses nothing because
     * 0x100 satisfies every mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x100
        }
        super.requestRebind()
    }

    /**
     * Id 0 sets bit 0, which every value mask includes but the listener mask 0x102 does not. Ids
     * 185, 183, 179, 178, 177 and 68 set bits 2 to 7 in that order. Example: id 179 sets 0x10,
     * which only 0x113 matches, so only nameField's description is rewritten. Any other id returns
     * false, so no rebind is requested.
     */
    override fun onFieldChange(index: Int, observable: Any?, changeType: Int): Boolean {
        if (index != 0) {
            return false
        }
        // Only the type is checked here; the observable itself is not used.
        observable as DisplacementFormState?
        if (changeType == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
        } else if (changeType == 185) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x4
            }
        } else if (changeType == 183) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x8
            }
        } else if (changeType == 179) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10
            }
        } else if (changeType == 178) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20
            }
        } else if (changeType == 177) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x40
            }
        } else if (changeType != 68) {
            return false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x80
            }
        }
        return true
    }

    /**
     * Returns whether the id was taken. Any value that is neither null nor a
     * DisplacementCreationViewModel makes the cast throw.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var z = false
        if (617 == variableId) {
            z = true
            setViewModel(value as DisplacementCreationViewModel?)
        }
        return z
    }

    class TradeObjectChangeListener : ValueCallback<Any> {
        var viewModel: DisplacementCreationViewModel? = null
            set(viewModel) {
                field = viewModel
            }

        /**
         * Throws if called before a pass has set the view model. A non-String value makes the cast
         * throw.
         */
        override fun onValue(value: Any?) {
            viewModel!!.run {
                if (value != null) {
                    val name = value as String
                    // Maps the chosen name back to an id; an unmatched name sets the id to null
                    // and a null value leaves it unchanged.
                    selectedTradeObjectId = this.belroRex?.firstOrNull { it.name == name }?.id
                }
            }
        }
    }

    class DatePickerClickListener : View.OnClickListener {
        var viewModel: DisplacementCreationViewModel? = null
            set(viewModel) {
                field = viewModel
            }

        /**
         * Each click builds and shows a new dialog, and no dialog reference is kept between
         * clicks. Throws if the view model is null.
         */
        override fun onClick(view: View) {
            viewModel!!.run {
                // The picker starts on the view model's year, month and day.
                val listener = DateSetListener(this, 0)

                DatePickerDialog(
                        view.context,
                        listener,
                        year, month, day).show()
            }
        }
    }

    class ResetClickListener : View.OnClickListener {
        var viewModel: DisplacementCreationViewModel? = null
            set(viewModel) {
                field = viewModel
            }

        override fun onClick(p0: View) {
            // Posting false to loadingState is the reset action; postValue makes it safe from any
            // thread.
            viewModel!!.loadingState.postValue(Event(false))
        }
    }

    /**
     * Posts one Event whose DataWrapper carries, in order, the form title, the creation time,
     * userContext.requiredToId(), the selected trade object id and isCreate.
     */
    class SaveClickListener : View.OnClickListener {
        var viewModel: DisplacementCreationViewModel? = null
            set(viewModel) {
                field = viewModel
            }

        override fun onClick(p0: View) {
            viewModel!!.run {
                // Throws if the title or selected trade object is still null when saving, so the
                // submit button's valid flag must guard this.
                resultState.postValue(Event(
                        DataWrapper(formState.title!!, formState.createdAt
                                , userContext.requiredToId(), selectedTradeObjectId!!, isCreate)))
            }
        }
    }


    /**
     * These four views get slots 8 to 11 from mapBindings but are not passed to the superclass,
     * and executeBindings never touches them.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.text_title, 8)
            put(R.id.text_input_document_number, 9)
            put(R.id.text_input_document_date, 10)
            put(R.id.text_input_displacement_sender, 11)
        }
    }
}
