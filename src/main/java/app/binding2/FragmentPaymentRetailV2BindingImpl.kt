/*
 * Connects a retail payment form's views to an EvriTorViewModel, called "form" here, and to that
 * model's amountsState object, in both directions. Each change source sets its own bit in
 * mDirtyFlags: the three payment-method LiveData lists, the loading observable, the amountsState
 * properties, a new form, or a full invalidate. executeBindings takes a snapshot of those bits and
 * clears them, reads only the values whose bits are set, and pushes them into the matching views.
 * The seven InverseBindingListeners send edited text back into amountsState and raise the same
 * property ids, so every change returns through onFieldChange. Clicks on formContainer go to
 * toggleContent, and clicks on submitButton go to additionalPay.
 */
package app.binding2

import app.format.BindingAdapters
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickCallback
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import app.evritor.additionalPay
import app.evritor.EvriTorViewModel
import app.util.ReceiptTypeStyles
import app.base.ListItem

/**
 * Casts each slot that mapBindings filled to a typed view and passes them to the base binding in
 * the order its constructor declares; slot 0 is the root FrameLayout, and slots 26 to 28 come from
 * sViewsWithIds.
 */
class FragmentPaymentRetailV2BindingImpl private constructor(
    root: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>,
) : FragmentPaymentRetailV2Binding(
    component,
    root,
    bindings[28] as LinearLayout?,
    bindings[11] as ConstraintLayout?,
    bindings[25] as Button?,
    bindings[24] as EditText?,
    bindings[22] as EditText?,
    bindings[20] as EditText?,
    bindings[18] as EditText?,
    bindings[16] as TextInputEditText?,
    bindings[27] as ImageSwitcher?,
    bindings[2] as NestedScrollView?,
    bindings[1] as ProgressBar?,
    bindings[8] as RecyclerView?,
    bindings[6] as RecyclerView?,
    bindings[10] as RecyclerView?,
    bindings[15] as TextInputLayout?,
    bindings[12] as TextView?,
    bindings[7] as TextView?,
    bindings[5] as TextView?,
    bindings[9] as TextView?,
    bindings[4] as TextView?,
    bindings[3] as TextView?
), ClickCallback.Listener {

    /**
     * Builds the binding from an inflated root: mapBindings walks the view tree and fills a
     * 29-entry array, using the layout tags for bound views and sViewsWithIds for views that are
     * found by id only.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 29, null, sViewsWithIds)
    )

    /**
     * Created lazily in executeBindings and then kept, so submitButton keeps the same listener
     * object each time the form is rebound; only its value is replaced.
     */
    var clickHandler: ClickHandler? = null

    /**
     * Two-way write-back for firstInput: it stores the typed text as commentText and raises id 18,
     * which onFormStatePaymentAmountsChanged turns into bit 0x200000, so the comment text is bound
     * again. If there is no form or amountsState, the edit stays in the view only.
     */
    val firstTextListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(firstInput)
        val paymentAmounts = form?.amountsState
        if (paymentAmounts != null) {
            paymentAmounts.commentText = textString
            paymentAmounts.notifyPropertyChanged(18)
        }
    }

    /**
     * Same pattern as the comment listener, but this is an amount field: after id 135 is raised,
     * updatePayable recalculates payable, and the submitButton enabled state then follows through
     * id 342.
     */
    val secondTextListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(secondInput)
        val paymentAmounts = form?.amountsState
        if (paymentAmounts != null) {
            paymentAmounts.counterDeliveryText = textString
            paymentAmounts.notifyPropertyChanged(135)
            paymentAmounts.updatePayable()
        }
    }

    /**
     * Writes thirdInput back into postPaymentText, raises id 369 (bit 0x20000), then recalculates
     * payable.
     */
    val thirdTextListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(thirdInput)
        val paymentAmounts = form?.amountsState
        if (paymentAmounts != null) {
            paymentAmounts.postPaymentText = textString
            paymentAmounts.notifyPropertyChanged(369)
            paymentAmounts.updatePayable()
        }
    }

    /**
     * Writes fourthInput back into prePaymentText, raises id 372 (bit 0x8000), then recalculates
     * payable.
     */
    val fourthTextListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(fourthInput)
        val paymentAmounts = form?.amountsState
        if (paymentAmounts != null) {
            paymentAmounts.prePaymentText = textString
            paymentAmounts.notifyPropertyChanged(372)
            paymentAmounts.updatePayable()
        }
    }

    /**
     * Copies the notesInput text into taxSystem; this listener raises no property id.
     */
    val fifthTextListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(notesInput)
        val paymentAmounts = form?.amountsState
        if (paymentAmounts != null) {
            paymentAmounts.taxSystem = textString
        }
    }

    /**
     * Writes the counterText text into cardInput and raises id 584, which becomes bit 0x80 and
     * refreshes counterText alone.
     */
    val sixthTextListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(counterText)
        val paymentAmounts = form?.amountsState
        if (paymentAmounts != null) {
            paymentAmounts.cardInput = textString
            paymentAmounts.notifyPropertyChanged(584)
        }
    }

    /**
     * Writes the footerText text into cashInput and raises id 591, which becomes bit 0x40 and
     * refreshes footerText alone.
     */
    val seventhTextListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(footerText)
        val paymentAmounts = form?.amountsState
        if (paymentAmounts != null) {
            paymentAmounts.cashInput = textString
            paymentAmounts.notifyPropertyChanged(591)
        }
    }

    /**
     * One bit per change source. Bits 0x1, 0x2 and 0x4 are the card, cash and additional method
     * lists. 0x8 is loading. 0x10 means the amountsState object itself changed, and 0x20 means a
     * new form. 0x40 through 0x400000 are single amountsState properties, and 0x800000 is a full
     * invalidate. The -1 start value is replaced by invalidateAll in init.
     */
    var mDirtyFlags = -1L

    val firstIcon: ImageView

    val secondIcon: ImageView

    val firstLabel: TextView

    val secondLabel: TextView

    val thirdLabel: TextView

    val fourthLabel: TextView

    /**
     * Reaches onCallbackClick through the ClickCallback.Listener interface this class implements.
     */
    val callback5: ClickCallback

    /**
     * Clears the layout tags that mapBindings used to locate each bound view, then marks the root
     * as belonging to this binding. invalidateAll comes last, so the first executeBindings
     * refreshes everything.
     */
    init {
        formContainer.setTag(null)
        submitButton.setTag(null)
        firstInput.setTag(null)
        secondInput.setTag(null)
        thirdInput.setTag(null)
        fourthInput.setTag(null)
        notesInput.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        firstIcon = bindings[13] as ImageView
        firstIcon.setTag(null)
        secondIcon = bindings[14] as ImageView
        secondIcon.setTag(null)
        firstLabel = bindings[17] as TextView
        firstLabel.setTag(null)
        secondLabel = bindings[19] as TextView
        secondLabel.setTag(null)
        thirdLabel = bindings[21] as TextView
        thirdLabel.setTag(null)
        fourthLabel = bindings[23] as TextView
        fourthLabel.setTag(null)
        scrollView.setTag(null)
        progressBar.setTag(null)
        firstList.setTag(null)
        secondList.setTag(null)
        thirdList.setTag(null)
        notesLayout.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        hintText.setTag(null)
        errorText.setTag(null)
        counterText.setTag(null)
        footerText.setTag(null)
        setRootTag(root)
        // The argument 1 is the callback id passed to ClickCallback, and clicks on formContainer
        // arrive in onCallbackClick.
        callback5 = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Ignores position and view. With no form set, a click on formContainer does nothing;
     * otherwise the view model swaps content using imageSwitcher and rootLayout.
     */
    override fun onCallbackClick(position: Int, view: View?) {
        val viewModel = this.form
        if (viewModel != null) {
            viewModel.toggleContent(root.context, imageSwitcher, rootLayout)
        }
    }

    /**
     * Called for local field 1, the cash methods LiveData. fieldId 0 means the value changed; it
     * sets bit 0x2 and returns true so that a rebind is scheduled.
     */
    fun onSecondLiveDataChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Called for local field 0, the cashless methods LiveData; it sets bit 0x1 so that secondList
     * gets its items again.
     */
    fun onFirstLiveDataChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Runs in two phases. First it reads model values for the set bits into locals, then it writes
     * views under the same masks. Every read mask and its write mask must stay identical;
     * otherwise a view would receive a local that still holds its default of 0, false or null.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking the flags and zeroing them under the lock means that changes arriving during this
        // pass set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.form
        var formClickHandler: ClickHandler? = null
        var valvotraMethods: List<ListItem>? = null
        var progressVisibility = 0
        var cashInput: String? = null
        var commentVisibility = 0
        var postPaymentVisibility = 0
        var cashMethods: List<ListItem>? = null
        var frameBackground: Drawable? = null
        var selectorBackground: Drawable? = null
        var cardMethods: List<ListItem>? = null
        var taxSystemEnabled = false
        var counterDeliveryText: String? = null
        var cardInput: String? = null
        var taxSystem: String? = null
        var textColor = 0
        var selectorTextColor: ColorStateList? = null
        var payable = false
        var commentText: String? = null
        var scrollVisibility = 0
        var counterDeliveryVisibility = 0
        var taxSystemNames: List<String>? = null
        var postPaymentText: String? = null
        var prePaymentText: String? = null
        var prePaymentVisibility = 0
        var cashMethodsVisibility = 0
        var cardMethodsVisibility = 0
        var valvotraMethodsVisibility = 0
        if ((dirtyFlags and 0xffffffL) != 0L) {
            // Each mask adds 0x20 and 0x800000 to the source's own bit, so a new form or a full
            // invalidate re-reads and re-registers the LiveData. The registration index 0 must
            // match case 0 in onFieldChange.
            if ((dirtyFlags and 0x800021L) != 0L) {
                val cardMethodsLiveData = viewModel?.cashlessPaymentMethods
                updateLiveDataRegistration(0, cardMethodsLiveData)
                cardMethods = cardMethodsLiveData?.value
            }
            if ((dirtyFlags and 0x800022L) != 0L) {
                val cashMethodsLiveData = viewModel?.cashPaymentMethods
                updateLiveDataRegistration(1, cashMethodsLiveData)
                cashMethods = cashMethodsLiveData?.value
            }
            // Everything that depends only on the form itself: the styling taken from its
            // receiptType and the submit click handler. With no form, formReceiptType stays null
            // and formClickHandler stays null.
            if ((dirtyFlags and 0x800020L) != 0L) {
                var formReceiptType: ReceiptType? = null
                if (viewModel != null) {
                    formReceiptType = viewModel.receiptType
                    formClickHandler = clickHandler
                    if (formClickHandler == null) {
                        formClickHandler = ClickHandler()
                        clickHandler = formClickHandler
                    }
                    // Points the reused handler at the current view model, so a later form
                    // replacement takes effect without setting a new listener.
                    formClickHandler.value = viewModel
                }
                // All four style values come from the same receipt type, and they are applied
                // together in the 0x800020 block below.
                frameBackground = ReceiptTypeStyles.getFrameBackground(formReceiptType, root.context)
                selectorBackground = ReceiptTypeStyles.getSelectorBackground(formReceiptType, root.context)
                selectorTextColor = ReceiptTypeStyles.getSelectorTextColor(formReceiptType, root.context)
                textColor = ReceiptTypeStyles.getTextColor(formReceiptType, root.context)
            }
            if ((dirtyFlags and 0x800024L) != 0L) {
                val valvotraMethodsLiveData = viewModel?.additionalPaymentMethods
                updateLiveDataRegistration(2, valvotraMethodsLiveData)
                valvotraMethods = valvotraMethodsLiveData?.value
            }
            // Registers index 3 for loading changes, which onLoadingObservableChanged turns into
            // bit 0x8.
            val loadingFlags = dirtyFlags and 0x800028L
            if (loadingFlags != 0L) {
                val loadingObservable = viewModel?.loading
                updateRegistration(3, loadingObservable)
                // A missing observable counts as not loading, so the content is shown and the
                // progress bar is hidden.
                val loading = loadingObservable?.get() ?: false
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (loading) 167772160L else 83886080L
                }
                // While loading the progress bar is shown and the content is hidden
                progressVisibility = if (loading) View.VISIBLE else View.INVISIBLE
                // INVISIBLE rather than GONE keeps the space of the hidden view in the layout.
                scrollVisibility = if (loading) View.INVISIBLE else View.VISIBLE
            }
            // 0xfffff0 covers bit 0x10 (amountsState replaced), bit 0x20 (form replaced), the
            // property bits and 0x800000. Re-registering index 4 moves the observer to the current
            // amountsState object.
            if ((dirtyFlags and 0xfffff0L) != 0L) {
                val paymentAmounts = form?.amountsState
                updateRegistration(4, paymentAmounts)
                if (paymentAmounts != null) {
                    // Each property is read only when its own bit, 0x10, 0x20 or 0x800000 is set.
                    // Example: id 501 sets 0x2000, and 0x2000 & 0x802030 is nonzero, so only
                    // taxSystem is read here and only notesInput text is set below.
                    if ((dirtyFlags and 0x802030L) != 0L) {
                        taxSystem = paymentAmounts.taxSystem
                    }
                    if ((dirtyFlags and 0xa00030L) != 0L) {
                        commentText = paymentAmounts.commentText
                    }
                    if ((dirtyFlags and 0x804030L) != 0L) {
                        prePaymentVisibility = paymentAmounts.prePaymentVisibility
                    }
                    if ((dirtyFlags and 0x800070L) != 0L) {
                        cashInput = paymentAmounts.cashInput
                    }
                    if ((dirtyFlags and 0x801030L) != 0L) {
                        taxSystemEnabled = paymentAmounts.taxSystemEnabled
                    }
                    if ((dirtyFlags and 0x800230L) != 0L) {
                        cashMethodsVisibility = paymentAmounts.cashMethodsVisibility
                    }
                    if ((dirtyFlags and 0x800430L) != 0L) {
                        valvotraMethodsVisibility = paymentAmounts.valvotraMethodsVisibility
                    }
                    if ((dirtyFlags and 0x820030L) != 0L) {
                        postPaymentText = paymentAmounts.postPaymentText
                    }
                    if ((dirtyFlags and 0x880030L) != 0L) {
                        counterDeliveryText = paymentAmounts.counterDeliveryText
                    }
                    if ((dirtyFlags and 0x800830L) != 0L) {
                        taxSystemNames = paymentAmounts.taxSystemNames
                    }
                    if ((dirtyFlags and 0x8000b0L) != 0L) {
                        cardInput = paymentAmounts.cardInput
                    }
                    if ((dirtyFlags and 0x900030L) != 0L) {
                        commentVisibility = paymentAmounts.commentVisibility
                    }
                    if ((dirtyFlags and 0x840030L) != 0L) {
                        counterDeliveryVisibility = paymentAmounts.counterDeliveryVisibility
                    }
                    if ((dirtyFlags and 0xc00030L) != 0L) {
                        payable = paymentAmounts.payable
                    }
                    if ((dirtyFlags and 0x800130L) != 0L) {
                        cardMethodsVisibility = paymentAmounts.cardMethodsVisibility
                    }
                    if ((dirtyFlags and 0x808030L) != 0L) {
                        prePaymentText = paymentAmounts.prePaymentText
                    }
                    if ((dirtyFlags and 0x810030L) != 0L) {
                        postPaymentVisibility = paymentAmounts.postPaymentVisibility
                    }
                }
            }
        }
        // Applies the receipt-type styling: backgrounds for the container and the button, one text
        // color shared by the title, counterText and both icon tints, and the debounced submit
        // handler.
        if ((dirtyFlags and 0x800020L) != 0L) {
            ViewBindingAdapter.setBackground(formContainer, frameBackground)
            ViewBindingAdapter.setBackground(submitButton, selectorBackground)
            submitButton.setTextColor(selectorTextColor)
            BindingAdapters.bindDebouncedClick(formClickHandler, submitButton)
            BindingAdapters.bindTint(firstIcon, textColor)
            BindingAdapters.bindTint(secondIcon, textColor)
            titleText.setTextColor(textColor)
            counterText.setTextColor(textColor)
        }
        // Bit 0x800000 is set only by invalidateAll, so listeners are attached once
        if ((dirtyFlags and 0x800000L) != 0L) {
            formContainer.setOnClickListener(callback5)
            TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, firstTextListener)
            TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, secondTextListener)
            TextViewBindingAdapter.setTextWatcher(thirdInput, null, null, null, thirdTextListener)
            TextViewBindingAdapter.setTextWatcher(fourthInput, null, null, null, fourthTextListener)
            TextViewBindingAdapter.setTextWatcher(notesInput, null, null, null, fifthTextListener)
            TextViewBindingAdapter.setTextWatcher(counterText, null, null, null, sixthTextListener)
            TextViewBindingAdapter.setTextWatcher(footerText, null, null, null, seventhTextListener)
        }
        // payable is recalculated by updatePayable in the amount listeners and reaches this block
        // through id 342 (bit 0x400000).
        if ((dirtyFlags and 0xc00030L) != 0L) {
            submitButton.setEnabled(payable)
        }
        if ((dirtyFlags and 0xa00030L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the write-back from firstTextListener does not reset the cursor or loop.
            TextViewBindingAdapter.setText(firstInput, commentText)
        }
        if ((dirtyFlags and 0x900030L) != 0L) {
            // Each optional input is shown or hidden together with its label, using the same
            // visibility value.
            firstInput.setVisibility(commentVisibility)
            fourthLabel.setVisibility(commentVisibility)
        }
        if ((dirtyFlags and 0x880030L) != 0L) {
            TextViewBindingAdapter.setText(secondInput, counterDeliveryText)
        }
        if ((dirtyFlags and 0x840030L) != 0L) {
            secondInput.setVisibility(counterDeliveryVisibility)
            thirdLabel.setVisibility(counterDeliveryVisibility)
        }
        if ((dirtyFlags and 0x820030L) != 0L) {
            TextViewBindingAdapter.setText(thirdInput, postPaymentText)
        }
        if ((dirtyFlags and 0x810030L) != 0L) {
            thirdInput.setVisibility(postPaymentVisibility)
            secondLabel.setVisibility(postPaymentVisibility)
        }
        if ((dirtyFlags and 0x808030L) != 0L) {
            TextViewBindingAdapter.setText(fourthInput, prePaymentText)
        }
        if ((dirtyFlags and 0x804030L) != 0L) {
            fourthInput.setVisibility(prePaymentVisibility)
            firstLabel.setVisibility(prePaymentVisibility)
        }
        if ((dirtyFlags and 0x801030L) != 0L) {
            notesInput.setEnabled(taxSystemEnabled)
        }
        if ((dirtyFlags and 0x802030L) != 0L) {
            TextViewBindingAdapter.setText(notesInput, taxSystem)
        }
        // Loading switches between the scroll content and the progress bar; both values come from
        // the same loading read.
        if ((dirtyFlags and 0x800028L) != 0L) {
            scrollView.setVisibility(scrollVisibility)
            progressBar.setVisibility(progressVisibility)
        }
        if ((dirtyFlags and 0x800230L) != 0L) {
            firstList.setVisibility(cashMethodsVisibility)
            subtitleText.setVisibility(cashMethodsVisibility)
        }
        if ((dirtyFlags and 0x800022L) != 0L) {
            // The list items and their visibility have separate bits. The items follow the
            // LiveData (0x2), and the visibility follows amountsState (0x200).
            BindingAdapters.bindRecyclerItems(firstList, cashMethods, null, null, false, false, null, null)
        }
        if ((dirtyFlags and 0x800130L) != 0L) {
            secondList.setVisibility(cardMethodsVisibility)
            hintText.setVisibility(cardMethodsVisibility)
        }
        if ((dirtyFlags and 0x800021L) != 0L) {
            BindingAdapters.bindRecyclerItems(secondList, cardMethods, null, null, false, false, null, null)
        }
        if ((dirtyFlags and 0x800430L) != 0L) {
            thirdList.setVisibility(valvotraMethodsVisibility)
            errorText.setVisibility(valvotraMethodsVisibility)
        }
        if ((dirtyFlags and 0x800024L) != 0L) {
            BindingAdapters.bindRecyclerItems(thirdList, valvotraMethods, null, null, false, false, null, null)
        }
        if ((dirtyFlags and 0x800830L) != 0L) {
            // notesLayout gets its dropdown choices from taxSystemNames, while notesInput holds
            // the chosen taxSystem text.
            BindingAdapters.bindDropdownItems(null, null, notesLayout, taxSystemNames)
        }
        if ((dirtyFlags and 0x8000b0L) != 0L) {
            // Bound from cardInput, which sixthTextListener fills, so counterText works as an
            // input and also takes the shared text color.
            TextViewBindingAdapter.setText(counterText, cardInput)
        }
        if ((dirtyFlags and 0x800070L) != 0L) {
            TextViewBindingAdapter.setText(footerText, cashInput)
        }
    }

    /**
     * Called for local field 2, the additional methods LiveData; it sets bit 0x4 so that thirdList
     * is bound again.
     */
    fun onThirdLiveDataChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Called for local field 3, loading; it sets bit 0x8 so that the progress and scroll
     * visibility switch.
     */
    fun onLoadingObservableChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Any set bit, including the 0x800000 that init leaves, means a rebind is still due.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Sets only bit 0x800000 rather than OR-ing, which is enough because every mask in
     * executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8388608L
        }
        requestRebind()
    }

    /**
     * localFieldId is the index given to updateRegistration or updateLiveDataRegistration, 0 to 4.
     * An unknown index returns false, so no rebind is requested.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onFirstLiveDataChanged(fieldId)
            }
            1 -> {
                return onSecondLiveDataChanged(fieldId)
            }
            2 -> {
                return onThirdLiveDataChanged(fieldId)
            }
            3 -> {
                return onLoadingObservableChanged(fieldId)
            }
            4 -> {
                return onFormStatePaymentAmountsChanged(fieldId)
            }
        }
        return false
    }

    // Field ids are the data binding ids of the payment amounts properties
    private fun onFormStatePaymentAmountsChanged(fieldId: Int): Boolean {
        // fieldId 0 means the whole amountsState object changed. Each other id is one property id
        // raised through notifyPropertyChanged and gets its own bit. An id not listed returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        // 591 and 584 are the ids that seventhTextListener and sixthTextListener raise for
        // cashInput and cardInput.
        if (fieldId == 591) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        if (fieldId == 584) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        if (fieldId == 108) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        if (fieldId == 102) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        if (fieldId == 331) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        if (fieldId == 567) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        if (fieldId == 568) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        if (fieldId == 501) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        if (fieldId == 373) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        if (fieldId == 372) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        if (fieldId == 370) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        if (fieldId == 369) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        }
        if (fieldId == 136) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        }
        if (fieldId == 135) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        }
        if (fieldId == 19) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        }
        if (fieldId == 18) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200000L
            }
            return true
        }
        if (fieldId == 342) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400000L
            }
            return true
        }
        return false
    }

    /**
     * 617 is the variable id of form. A new form sets 0x20, which forces re-reading every
     * LiveData, style and amountsState property. Any other id returns false so that the caller can
     * try elsewhere.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (617 == variableId) {
            form = variable as EvriTorViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * Submit click target; value is set by executeBindings from the current form.
     */
    class ClickHandler : View.OnClickListener {
        var value: EvriTorViewModel? = null

        override fun onClick(v: View) {
            // Requires that a form was bound before the click; `!!` throws if value is still null.
            // additionalPay runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            val viewModel = value!!
            viewModel.viewModelScope.launch { viewModel.additionalPay() }
        }
    }

    companion object {
        /**
         * Views that have an id but no binding expression, mapped to the array slots 26 to 28 that
         * mapBindings fills; slot 27 becomes imageSwitcher and slot 28 becomes rootLayout.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.tvSelectPaymentMethod, 26)
            put(R.id.isAdditional, 27)
            put(R.id.additionalContentLayout, 28)
        }
    }
}
