/*
 * Binds a form for a private customer's details to a PrivateCustomerInfoViewModel in both
 * directions. View-model values fill nine edit fields, two error labels, the save button and a
 * progress bar, and typing in a field writes the text back into the view model's customerForm.
 * Changes are tracked as bits in dirtyFlags: setViewModel, invalidateAll and the observer
 * callbacks only set bits, and executeBindings later takes and clears them and refreshes just the
 * views whose masks match. The loading flag and customerForm are observed through slots 0 and 1,
 * which executeBindings registers. After construction, every read or update of dirtyFlags
 * synchronizes on this binding.
 */
package app.binding2

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.coroutines.CoroutineLauncher
import app.dialogs.DateSetListener
import app.format.BindingAdapters
import app.receipts.customerinfo.PrivateCustomerInfoViewModel
import app.receipts.customerinfo.PrivateCustomerFormState
import app.util.ReceiptTypeStyles

/**
 * The bindings array comes from mapBindings, and each index is cast to the view type the base
 * class expects. Index 0 is the root NestedScrollView, indexes 20 to 23 hold the views listed in
 * sViewsWithIds, and the rest are the bound views.
 */
class FragmentAddPrivateCustomerInfoBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentAddPrivateCustomerInfoBinding(component, root, bindings[18] as Button, bindings[5] as ConstraintLayout, bindings[15] as EditText, bindings[8] as TextInputEditText, bindings[10] as EditText, bindings[13] as EditText, bindings[11] as EditText, bindings[4] as EditText, bindings[6] as EditText, bindings[2] as EditText, bindings[17] as EditText, bindings[19] as ProgressBar, bindings[14] as TextInputLayout, bindings[7] as TextInputLayout, bindings[9] as TextInputLayout, bindings[12] as TextInputLayout, bindings[3] as TextInputLayout, bindings[16] as TextInputLayout, bindings[1] as TextInputLayout) {

    /**
     * Public entry point: it maps the layout under root into a 24-slot array, using sViewsWithIds
     * for views found by resource id, and hands that array to the private constructor.
     */
    constructor(root: View, component: DataBindingComponent?) : this(component, root, ViewDataBinding.mapBindings(component, root, 24, null, sViewsWithIds))

    /**
     * Cached across passes so the same listener instance stays on the action button;
     * executeBindings only swaps the view model inside it.
     */
    var saveClickListener: SaveClickListener? = null
    /**
     * Cached the same way as saveClickListener and attached to secondEditText, so tapping the
     * birth-date field opens a picker instead of typing.
     */
    var dateClickListener: DatePickerClickListener? = null
    /**
     * Declared above the init block so it is initialized before invalidateAll overwrites it. Bits
     * 0 to 13 mark single sources (loading, whole form, view model, each form property), and bit
     * 14 (16384) means everything is dirty.
     */
    var dirtyFlags: Long = -1L
    init
    {
        // Tags are cleared on every mapped view once mapBindings has matched it into the array, so
        // no stale tag stays on the views.
        this@FragmentAddPrivateCustomerInfoBindingImpl.actionButton.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.formLayout.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.firstEditText.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.secondEditText.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.thirdEditText.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.fourthEditText.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.fifthEditText.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.sixthEditText.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.seventhEditText.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.eighthEditText.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.ninthEditText.tag = null
        (bindings[0] as NestedScrollView).tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.progressBar.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.firstInputLayout.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.secondInputLayout.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.thirdInputLayout.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.fourthInputLayout.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.fifthInputLayout.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.sixthInputLayout.tag = null
        this@FragmentAddPrivateCustomerInfoBindingImpl.seventhInputLayout.tag = null
        // Lets the binding be looked up later from the root view.
        setRootTag(root)
        // Sets the full-refresh bit so the first executeBindings pass fills every view and
        // installs the text watchers.
        invalidateAll()
    }

    /**
     * Reports true whenever any dirty bit is still set, meaning executeBindings has work to do.
     */
    override fun hasPendingBindings(): Boolean
    {
        var hasPendingBindings: Boolean
        // Read under the same lock used by writers, so a bit set on another thread is seen here.
        synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
        {
            if (this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags == 0L)
            {
                hasPendingBindings = false
            }
            else
            {
                hasPendingBindings = true
            }
        }
        return hasPendingBindings
    }

    /**
     * Opens a date picker for the birth-date field. executeBindings attaches it only when the view
     * model is non-null and clears the view's listener otherwise, so the non-null assertion below
     * matches how it is wired.
     */
    class DatePickerClickListener : View.OnClickListener
    {
        var viewModel: PrivateCustomerInfoViewModel? = null

        override fun onClick(view: View)
        {
            val viewModel: PrivateCustomerInfoViewModel = this@DatePickerClickListener.viewModel!!
            // The picked date goes to DateSetListener together with the view model and the
            // constant 6; how that listener stores the date is decided by DateSetListener.
            val listener = DateSetListener(viewModel, 6)
            // The dialog opens on the view model's currentYear, currentMonth and currentDay, and
            // is built from the tapped view's context.
            DatePickerDialog(view.context, listener, viewModel.currentYear, viewModel.currentMonth, viewModel.currentDay).show()
        }
    }

    /**
     * Swapping the view model marks bit 4. Every mask in executeBindings includes bit 4, so the
     * next pass re-reads styles, visibility, loading and all eleven form values, and it re-points
     * both observation slots to the new objects.
     */
    override fun setViewModel(value: PrivateCustomerInfoViewModel?)
    {
        this@FragmentAddPrivateCustomerInfoBindingImpl.viewModel = value
        synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
        {
            // OR keeps bits already pending from other sources instead of replacing them.
            this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 4
        }
        // 617 is the variable id that setVariable routes to this method, so observers of this
        // binding learn the viewModel variable changed.
        notifyPropertyChanged(617)
        // Schedules executeBindings; the work is driven by the bit set above, not by anything done
        // here.
        super.requestRebind()
    }

    /**
     * Forces a complete refresh of every view on the next pass.
     */
    override fun invalidateAll()
    {
        synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
        {
            // Assigned rather than OR-ed, because 16384 alone already matches every mask in
            // executeBindings, including the 16384-only block that installs the text watchers.
            this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = 16384L
        }
        this@FragmentAddPrivateCustomerInfoBindingImpl.requestRebind()
    }

    /**
     * Generic setter used by the data binding framework. Only variable id 617 is known here, and
     * any other id returns false so the caller can tell the variable belongs to no field of this
     * layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean
    {
        if (617 == variableId) {
            this@FragmentAddPrivateCustomerInfoBindingImpl.setViewModel(value as PrivateCustomerInfoViewModel?)
            return true
        }
        return false
    }

    /**
     * Forwards a tap on the action button to onSave of the view model currently held.
     */
    class SaveClickListener : View.OnClickListener
    {
        var viewModel: PrivateCustomerInfoViewModel? = null

        override fun onClick(view: View)
        {
            // The non-null assertion holds because executeBindings attaches this listener only
            // after assigning a non-null view model.
            val viewModel: PrivateCustomerInfoViewModel = this@SaveClickListener.viewModel!!
            viewModel.onSave()
        }
    }

    /**
     * Inverse binding for firstEditText: its current text is written into customerForm.extraField.
     * Nothing is written if the view model or form is null.
     */
    val firstEditTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange()
        {
            val textString: String = TextViewBindingAdapter.getTextString(this@FragmentAddPrivateCustomerInfoBindingImpl.firstEditText)
            this@FragmentAddPrivateCustomerInfoBindingImpl.viewModel?.customerForm?.extraField = textString
        }
    }

    /**
     * Takes a snapshot of the dirty bits, clears them, and then works only from the snapshot. Each
     * value is computed under the same mask that later applies it to its view, so a placeholder
     * null never reaches a view unless the view model or form is itself null.
     */
    override fun executeBindings()
    {
        // Clearing inside the lock means a change that arrives while this pass runs sets a fresh
        // bit and triggers another pass, rather than being lost.
        var flags: Long = synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl) {
            val pending = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags
            this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = 0L
            pending
        }
        val viewModel: PrivateCustomerInfoViewModel? = this@FragmentAddPrivateCustomerInfoBindingImpl.viewModel
        var saveListener: SaveClickListener? = null
        var dateListener: DatePickerClickListener? = null
        var background: Drawable? = null
        var textColor: ColorStateList? = null
        // Defaults cover blocks that do not run; a view is only touched by a block whose mask
        // matches, so these defaults are never applied on their own.
        var ffd12Visibility = View.VISIBLE
        var legacyVisibility = View.VISIBLE
        var editVisibility = View.VISIBLE
        var progressVisibility = View.VISIBLE
        var buttonVisibility = View.VISIBLE
        var phoneError: String? = null
        var citizenship: String? = null
        var birthDay: String? = null
        var documentCode: String? = null
        var extraField: String? = null
        var document: String? = null
        var name: String? = null
        var emailError: String? = null
        var passport: String? = null
        var phone: String? = null
        var email: String? = null

        // 32767 covers bits 0 to 14, so any pending change enters the computation blocks.
        if (flags and 32767L != 0L)
        {
            // 16388 is bit 14 plus bit 4: runs on a full refresh or a new view model. With a null
            // view model, both click listeners stay null, isFfd12 and hasPermission stay false,
            // and a null receipt type goes to ReceiptTypeStyles.
            if (flags and 16388L != 0L)
            {
                var receiptType: ReceiptType? = null
                var isFfd12 = false
                var userContext: UserContext? = null
                if (viewModel != null)
                {
                    // Reuses the cached listener so repeated passes don't create a new object each
                    // time.
                    saveListener = this@FragmentAddPrivateCustomerInfoBindingImpl.saveClickListener
                    if (saveListener == null)
                    {
                        saveListener = SaveClickListener()
                        this@FragmentAddPrivateCustomerInfoBindingImpl.saveClickListener = saveListener
                    }
                    saveListener.viewModel = viewModel
                    dateListener = this@FragmentAddPrivateCustomerInfoBindingImpl.dateClickListener
                    if (dateListener == null)
                    {
                        dateListener = DatePickerClickListener()
                        this@FragmentAddPrivateCustomerInfoBindingImpl.dateClickListener = dateListener
                    }
                    dateListener.viewModel = viewModel
                    receiptType = viewModel.receiptType
                    // the FFD version is stored as JSON
                    val ffdVersion: String? = viewModel.ffdVersion
                    // isFfd12 is true only when the parsed value equals V_1_2. A null string skips
                    // parsing, so a missing version and any other version both select the legacy
                    // field set.
                    isFfd12 = ffdVersion != null && gson.fromJson(ffdVersion, FFDVersion::class.java) == FFDVersion.V_1_2
                    userContext = viewModel.userContext
                }
                flags = flags or (if (isFfd12) 327680L else 163840L)
                // Button background and text color both come from the receipt type, so they always
                // change together.
                background = ReceiptTypeStyles.getSelectorBackground(receiptType, this@FragmentAddPrivateCustomerInfoBindingImpl.root.context)
                textColor = ReceiptTypeStyles.getSelectorTextColor(receiptType, this@FragmentAddPrivateCustomerInfoBindingImpl.root.context)
                // The two visibilities are always opposite. With V_1_2, the second and sixth input
                // layouts show and the first, third and fourth hide; otherwise the reverse.
                ffd12Visibility = if (isFfd12) View.VISIBLE else View.GONE
                legacyVisibility = if (isFfd12) View.GONE else View.VISIBLE
                // A missing user context counts as no permission, which hides formLayout below.
                val hasPermission: Boolean = if (userContext != null) userContext.hasPermission(Permission.CLIENTS_REQUISITE_EDIT) else false
                flags = flags or (if (hasPermission) 1048576L else 524288L)
                editVisibility = if (hasPermission) View.VISIBLE else View.GONE
            }
            // 16389 adds bit 0 (loading changed) to the full-refresh and view-model bits.
            if (flags and 16389L != 0L)
            {
                val loading: ObservableBoolean? = viewModel?.loading
                // Re-points observation slot 0 at the current loading object, so its later changes
                // arrive in onFieldChange with localFieldId 0.
                updateRegistration(0, loading)
                // A null loading object counts as not loading.
                val isLoading: Boolean = loading?.get() ?: false
                flags = flags or (if (isLoading) 20971520L else 10485760L)
                // Progress bar and action button are shown exclusively. For example, loading true
                // gives progress VISIBLE and button GONE, so the user cannot press save while work
                // is in progress.
                progressVisibility = if (isLoading) View.VISIBLE else View.GONE
                buttonVisibility = if (isLoading) View.GONE else View.VISIBLE
            }
            // 32766 is every bit except bit 0, so a pure loading change skips re-reading the form.
            if (flags and 32766L != 0L)
            {
                val customerForm: PrivateCustomerFormState? = viewModel?.customerForm
                // Slot 1 observes the form itself, and property changes come back through
                // onCustomerFormChanged.
                updateRegistration(1, customerForm)

                // Each mask is 16384 + 4 + 2 plus one property bit. Example: a change notice for
                // fieldId 353 sets bit 16, and 16 & 16406 is 16, so only phone is re-read here and
                // only eighthEditText is updated below.
                phoneError = if (flags and 16398L != 0L && customerForm != null) customerForm.phoneError else null
                citizenship = if (flags and 16518L != 0L && customerForm != null) customerForm.citizenship else null
                birthDay = if (flags and 16646L != 0L && customerForm != null) customerForm.birthDay else null
                documentCode = if (flags and 24582L != 0L && customerForm != null) customerForm.documentCode else null
                extraField = if (flags and 20486L != 0L && customerForm != null) customerForm.extraField else null
                document = if (flags and 18438L != 0L && customerForm != null) customerForm.document else null
                name = if (flags and 16902L != 0L && customerForm != null) customerForm.name else null
                emailError = if (flags and 16422L != 0L && customerForm != null) customerForm.emailError else null
                passport = if (flags and 17414L != 0L && customerForm != null) customerForm.passport else null
                phone = if (flags and 16406L != 0L && customerForm != null) customerForm.phone else null
                email = if (flags and 16454L != 0L && customerForm != null) customerForm.email else null
            }
        }
        // Styles, the click listeners and the layout visibilities are applied only on a full
        // refresh or a view-model change.
        if (flags and 16388L != 0L)
        {
            ViewBindingAdapter.setBackground(this@FragmentAddPrivateCustomerInfoBindingImpl.actionButton, background)
            // Passing a null listener (no view model) removes any earlier one.
            this@FragmentAddPrivateCustomerInfoBindingImpl.actionButton.setOnClickListener(saveListener)
            this@FragmentAddPrivateCustomerInfoBindingImpl.actionButton.setTextColor(textColor)
            // formLayout shows only when CLIENTS_REQUISITE_EDIT was granted.
            this@FragmentAddPrivateCustomerInfoBindingImpl.formLayout.setVisibility(editVisibility)
            this@FragmentAddPrivateCustomerInfoBindingImpl.secondEditText.setOnClickListener(dateListener)
            this@FragmentAddPrivateCustomerInfoBindingImpl.firstInputLayout.setVisibility(legacyVisibility)
            this@FragmentAddPrivateCustomerInfoBindingImpl.secondInputLayout.setVisibility(ffd12Visibility)
            this@FragmentAddPrivateCustomerInfoBindingImpl.thirdInputLayout.setVisibility(legacyVisibility)
            this@FragmentAddPrivateCustomerInfoBindingImpl.fourthInputLayout.setVisibility(legacyVisibility)
            this@FragmentAddPrivateCustomerInfoBindingImpl.sixthInputLayout.setVisibility(ffd12Visibility)
        }
        // The loading visibilities are applied independently of the style block, so a loading
        // change alone touches only these two views.
        if (flags and 16389L != 0L)
        {
            this@FragmentAddPrivateCustomerInfoBindingImpl.actionButton.setVisibility(buttonVisibility)
            this@FragmentAddPrivateCustomerInfoBindingImpl.progressBar.setVisibility(progressVisibility)
        }
        // Each setText block below reuses the exact mask that computed its value, so a field is
        // rewritten only when its own property, the whole form, the view model or a full refresh
        // is dirty.
        if (flags and 20486L != 0L)
        {
            TextViewBindingAdapter.setText(this@FragmentAddPrivateCustomerInfoBindingImpl.firstEditText, extraField)
        }
        // Text watchers are installed only on a full refresh, normally once from the init block.
        // Each watcher pairs one edit text with the inverse listener that writes its text into the
        // form.
        if (flags and 16384L != 0L)
        {
            TextViewBindingAdapter.setTextWatcher(this@FragmentAddPrivateCustomerInfoBindingImpl.firstEditText, null, null, null, firstEditTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this@FragmentAddPrivateCustomerInfoBindingImpl.secondEditText, null, null, null, maskedEditTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this@FragmentAddPrivateCustomerInfoBindingImpl.thirdEditText, null, null, null, secondEditTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this@FragmentAddPrivateCustomerInfoBindingImpl.fourthEditText, null, null, null, thirdEditTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this@FragmentAddPrivateCustomerInfoBindingImpl.fifthEditText, null, null, null, fourthEditTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this@FragmentAddPrivateCustomerInfoBindingImpl.sixthEditText, null, null, null, fifthEditTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this@FragmentAddPrivateCustomerInfoBindingImpl.seventhEditText, null, null, null, sixthEditTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this@FragmentAddPrivateCustomerInfoBindingImpl.eighthEditText, null, null, null, seventhEditTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this@FragmentAddPrivateCustomerInfoBindingImpl.ninthEditText, null, null, null, lastEditTextandroidTextAttrChanged)
        }
        if (flags and 16646L != 0L)
        {
            TextViewBindingAdapter.setText(this@FragmentAddPrivateCustomerInfoBindingImpl.secondEditText, birthDay)
        }
        if (flags and 16902L != 0L)
        {
            TextViewBindingAdapter.setText(this@FragmentAddPrivateCustomerInfoBindingImpl.thirdEditText, name)
        }
        if (flags and 18438L != 0L)
        {
            TextViewBindingAdapter.setText(this@FragmentAddPrivateCustomerInfoBindingImpl.fourthEditText, document)
        }
        if (flags and 17414L != 0L)
        {
            TextViewBindingAdapter.setText(this@FragmentAddPrivateCustomerInfoBindingImpl.fifthEditText, passport)
        }
        if (flags and 16454L != 0L)
        {
            TextViewBindingAdapter.setText(this@FragmentAddPrivateCustomerInfoBindingImpl.sixthEditText, email)
        }
        if (flags and 16518L != 0L)
        {
            TextViewBindingAdapter.setText(this@FragmentAddPrivateCustomerInfoBindingImpl.seventhEditText, citizenship)
        }
        if (flags and 16406L != 0L)
        {
            TextViewBindingAdapter.setText(this@FragmentAddPrivateCustomerInfoBindingImpl.eighthEditText, phone)
        }
        if (flags and 24582L != 0L)
        {
            TextViewBindingAdapter.setText(this@FragmentAddPrivateCustomerInfoBindingImpl.ninthEditText, documentCode)
        }
        // The fifth and seventh input layouts have no visibility binding; they only receive the
        // email and phone error texts through BindingAdapters.bindErrorText.
        if (flags and 16422L != 0L)
        {
            BindingAdapters.bindErrorText(this@FragmentAddPrivateCustomerInfoBindingImpl.fifthInputLayout, emailError)
        }
        if (flags and 16398L != 0L)
        {
            BindingAdapters.bindErrorText(this@FragmentAddPrivateCustomerInfoBindingImpl.seventhInputLayout, phoneError)
        }
    }

    /**
     * Called for changes on observed objects. localFieldId is the slot given to
     * updateRegistration: 0 for loading and 1 for customerForm. Any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean
    {
        when (localFieldId) {
            0 -> {
                `object` as ObservableBoolean
                return this@FragmentAddPrivateCustomerInfoBindingImpl.onLoadingChanged(fieldId)
            }
            1 -> {
                `object` as PrivateCustomerFormState
                return this@FragmentAddPrivateCustomerInfoBindingImpl.onCustomerFormChanged(fieldId)
            }
            else -> return false
        }
    }

    /**
     * Translates a form property notice into its dirty bit; the same bit appears in exactly one
     * value mask in executeBindings. fieldId 0 means the whole form changed, and sets bit 2, which
     * is part of every form field mask.
     */
    private fun onCustomerFormChanged(fieldId: Int): Boolean
    {
        // Example: a whole-form notice sets bit 2. On the next pass, 2 & 32766 is nonzero, and
        // every per-field mask includes 2, so all eleven form values are re-read and applied.
        if (fieldId == 0)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 2
            }
            return true
        }
        else if (fieldId == 354)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 8
            }
            return true
        }
        else if (fieldId == 353)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 16
            }
            return true
        }
        else if (fieldId == 198)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 32
            }
            return true
        }
        else if (fieldId == 197)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 64
            }
            return true
        }
        else if (fieldId == 216)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 128
            }
            return true
        }
        else if (fieldId == 61)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 256
            }
            return true
        }
        else if (fieldId == 115)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 512
            }
            return true
        }
        else if (fieldId == 182)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 1024
            }
            return true
        }
        else if (fieldId == 181)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 2048
            }
            return true
        }
        else if (fieldId == 22)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 4096
            }
            return true
        }
        else if (fieldId == 335)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 8192
            }
            return true
        }
        // An unrecognized property id returns false and sets no bit, so it causes no refresh.
        return false
    }

    /**
     * ObservableBoolean reports its value changes with fieldId 0; this sets bit 0, which is
     * matched only by the 16389 mask in executeBindings.
     */
    fun onLoadingChanged(fieldId: Int): Boolean
    {
        if (fieldId == 0)
        {
            synchronized(this@FragmentAddPrivateCustomerInfoBindingImpl)
            {
                this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags = this@FragmentAddPrivateCustomerInfoBindingImpl.dirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Writes ninthEditText's text into customerForm.documentCode, and skips the write if the view
     * model or form is null.
     */
    val lastEditTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange()
        {
            val textString: String = TextViewBindingAdapter.getTextString(this@FragmentAddPrivateCustomerInfoBindingImpl.ninthEditText)
            val viewModel: PrivateCustomerInfoViewModel? = this@FragmentAddPrivateCustomerInfoBindingImpl.viewModel
            if (viewModel != null) {
                val customerForm: PrivateCustomerFormState? = viewModel.customerForm
                if (customerForm != null) {
                    customerForm.documentCode = textString
                }
            }
        }
    }

    /**
     * Writes secondEditText's text into customerForm.birthDay; this is the same view whose click
     * opens the date picker.
     */
    val maskedEditTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange()
        {
            val textString: String = TextViewBindingAdapter.getTextString(this@FragmentAddPrivateCustomerInfoBindingImpl.secondEditText)
            val viewModel: PrivateCustomerInfoViewModel? = this@FragmentAddPrivateCustomerInfoBindingImpl.viewModel
            if (viewModel != null) {
                val customerForm: PrivateCustomerFormState? = viewModel.customerForm
                if (customerForm != null) {
                    customerForm.birthDay = textString
                }
            }
        }
    }

    /**
     * Writes eighthEditText's text into customerForm.phone. If the form then reports the change
     * with fieldId 353, bit 16 routes the value back to this same view.
     */
    val seventhEditTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange()
        {
            val textString: String = TextViewBindingAdapter.getTextString(this@FragmentAddPrivateCustomerInfoBindingImpl.eighthEditText)
            val viewModel: PrivateCustomerInfoViewModel? = this@FragmentAddPrivateCustomerInfoBindingImpl.viewModel
            if (viewModel != null) {
                val customerForm: PrivateCustomerFormState? = viewModel.customerForm
                if (customerForm != null) {
                    customerForm.phone = textString
                }
            }
        }
    }

    /**
     * Writes thirdEditText's text into customerForm.name.
     */
    val secondEditTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange()
        {
            val textString: String = TextViewBindingAdapter.getTextString(this@FragmentAddPrivateCustomerInfoBindingImpl.thirdEditText)
            val viewModel: PrivateCustomerInfoViewModel? = this@FragmentAddPrivateCustomerInfoBindingImpl.viewModel
            if (viewModel != null) {
                val customerForm: PrivateCustomerFormState? = viewModel.customerForm
                if (customerForm != null) {
                    customerForm.name = textString
                }
            }
        }
    }

    /**
     * Writes fourthEditText's text into customerForm.document.
     */
    val thirdEditTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange()
        {
            val textString: String = TextViewBindingAdapter.getTextString(this@FragmentAddPrivateCustomerInfoBindingImpl.fourthEditText)
            val viewModel: PrivateCustomerInfoViewModel? = this@FragmentAddPrivateCustomerInfoBindingImpl.viewModel
            if (viewModel != null) {
                val customerForm: PrivateCustomerFormState? = viewModel.customerForm
                if (customerForm != null) {
                    customerForm.document = textString
                }
            }
        }
    }

    /**
     * Writes fifthEditText's text into customerForm.passport.
     */
    val fourthEditTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange()
        {
            val textString: String = TextViewBindingAdapter.getTextString(this@FragmentAddPrivateCustomerInfoBindingImpl.fifthEditText)
            val viewModel: PrivateCustomerInfoViewModel? = this@FragmentAddPrivateCustomerInfoBindingImpl.viewModel
            if (viewModel != null) {
                val customerForm: PrivateCustomerFormState? = viewModel.customerForm
                if (customerForm != null) {
                    customerForm.passport = textString
                }
            }
        }
    }

    /**
     * Writes sixthEditText's text into customerForm.email; email errors are shown on
     * fifthInputLayout, not on this field's own view.
     */
    val fifthEditTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange()
        {
            val textString: String = TextViewBindingAdapter.getTextString(this@FragmentAddPrivateCustomerInfoBindingImpl.sixthEditText)
            val viewModel: PrivateCustomerInfoViewModel? = this@FragmentAddPrivateCustomerInfoBindingImpl.viewModel
            if (viewModel != null) {
                val customerForm: PrivateCustomerFormState? = viewModel.customerForm
                if (customerForm != null) {
                    customerForm.email = textString
                }
            }
        }
    }

    /**
     * Writes seventhEditText's text into customerForm.citizenship.
     */
    val sixthEditTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange()
        {
            val textString: String = TextViewBindingAdapter.getTextString(this@FragmentAddPrivateCustomerInfoBindingImpl.seventhEditText)
            val viewModel: PrivateCustomerInfoViewModel? = this@FragmentAddPrivateCustomerInfoBindingImpl.viewModel
            if (viewModel != null) {
                val customerForm: PrivateCustomerFormState? = viewModel.customerForm
                if (customerForm != null) {
                    customerForm.citizenship = textString
                }
            }
        }
    }

    companion object
    {
        // Views found by resource id rather than by binding tag, placed in slots 20 to 23 of the
        // 24-slot array that mapBindings fills.
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.sendReceiptTextView, 20)
            put(R.id.customerInfoTextView, 21)
            put(R.id.text_input_fio, 22)
            put(R.id.text_input_document_code, 23)
        }

    }

}
