/*
 * Binds a ScanLoyaltyViewModel to the loyalty card entry screen. setStatus and the observable
 * callbacks set bits in dirtyFlags, and executeBindings refreshes only the views those bits cover.
 * The loading flag (slot 0) toggles the confirm button, the progress bar and the input layout. The
 * cardHolder object (slot 1) supplies the query text and the barcode value shown as error text.
 * Typed text flows back into cardHolder.query through textChangeListener, and FieldClickListener
 * either writes an error into cardHolder.barcode or starts ScanLoyaltyAction.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.format.BindingAdapters
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.getbase.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import scan.loyalty.ScanLoyaltyAction
import scan.loyalty.ScanLoyaltyObservable
import scan.loyalty.ScanLoyaltyViewModel

/**
 * Slot 0 is the root ConstraintLayout and slots 1 to 6 are passed up to ScannerBinding. Slots 5 to
 * 8 are views found by id through viewIdIndices.
 */
class FragmentLoyaltyScanBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    objects: Array<Any?>
) : ScannerBinding(
    component,
    view,
    objects[3] as Button,
    objects[6] as FloatingActionButton,
    objects[2] as TextInputEditText,
    objects[1] as TextInputLayout,
    objects[4] as ProgressBar,
    objects[5] as PreviewView
) {
    var clickListener: FragmentLoyaltyScanBindingImpl.FieldClickListener? = null
    /**
     * This is the inverse half of the two-way query binding. It reads the field's text and stores
     * it in status.cardHolder.query, and drops the text when either status or cardHolder is null.
     */
    val textChangeListener = object : InverseBindingListener {
        override fun onChange() {
            // inverse binding for status.cardHolder.query
            val textString = TextViewBindingAdapter.getTextString(codeInput)
            val statusData: ScanLoyaltyViewModel? = status
            if (statusData != null) {
                val cardHolder: ScanLoyaltyObservable? = statusData.cardHolder
                if (cardHolder != null) {
                    cardHolder.query = textString
                }
            }
        }
    }
    /**
     * Bits: 0x1 is loading, 0x2 the cardHolder object, 0x4 status, 0x8 barcode, 0x10 query and
     * 0x20 a full rebind. Starting at -1 leaves everything pending.
     */
    var dirtyFlags: Long = -1L

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 9, null, viewIdIndices)
    )

    init {
        // mapBindings finds views through their tags, so the tags of bound views are cleared. The
        // root is then tagged with this binding, and invalidateAll schedules the first pass.
        this.confirmButton.tag = null
        this.codeInput.tag = null
        this.codeLayout.tag = null
        (objects[0] as ConstraintLayout).tag = null
        this.progressBar.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setStatus(status: ScanLoyaltyViewModel?) {
        this.status = status
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        // binding variable id
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    fun onChangeStatusLoading(fieldId: Int): Boolean {
        // 0 is the id for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Replaces the bits with 0x20, which every mask in executeBindings includes. The next
            // pass therefore rebinds everything and installs the text watcher.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    public override fun executeBindings() {
        var barcodeCardHolder: String? = null
        var enabledStatus = false
        var selectorBackgroundReceiptTypeStatu: Drawable? = null
        var selectorTextColorReceiptTypeStatu: ColorStateList? = null
        var queryCardHolder: String? = null
        var confirmButtonVisibility = View.VISIBLE
        var progressBarVisibility = View.VISIBLE
        var fieldClickListener: FragmentLoyaltyScanBindingImpl.FieldClickListener? = null

        var dirtyFlags: Long = 0

        // Reading and clearing under the lock lets changes made during the pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val statusData: ScanLoyaltyViewModel? = status

        if ((dirtyFlags and 0x3fL) != 0L) {
            // 0x24 covers status or a full rebind, because the receipt-type styles and the click
            // listener depend only on which status is bound.
            if ((dirtyFlags and 0x24L) != 0L) {
                var statusReceiptType: ReceiptType? = null
                if (statusData != null) {
                    // read status.receiptType
                    statusReceiptType = statusData.receiptType
                    // The listener is created once and pointed at each new status. With no status
                    // it stays null, and the button's listener is cleared below.
                    fieldClickListener = this.clickListener
                    if (fieldClickListener == null) {
                        fieldClickListener = FieldClickListener()
                        this.clickListener = fieldClickListener
                    }
                    fieldClickListener.viewModel = statusData
                }
                selectorBackgroundReceiptTypeStatu = ReceiptTypeStyles.getSelectorBackground(statusReceiptType, root.context)
                selectorTextColorReceiptTypeStatu = ReceiptTypeStyles.getSelectorTextColor(statusReceiptType, root.context)
            }
            if ((dirtyFlags and 0x25L) != 0L) {
                // read status.loading
                val statusLoading: ObservableBoolean? = statusData?.loading
                updateRegistration(0, statusLoading)

                // A missing status or loading flag counts as not loading. For example, loading
                // true gives a VISIBLE progress bar, a GONE confirm button and a disabled input
                // layout.
                val loadingStatus = statusLoading?.get() ?: false
                // marks which branch of the loading state was taken
                dirtyFlags = dirtyFlags or if (loadingStatus) 0xa80L else 0x540L
                enabledStatus = !loadingStatus
                progressBarVisibility = if (loadingStatus) View.VISIBLE else View.GONE
                confirmButtonVisibility = if (loadingStatus) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x3eL) != 0L) {
                // read status.cardHolder
                val statusCardHolder: ScanLoyaltyObservable? = statusData?.cardHolder
                // Registering again on each pass follows the current status's cardHolder, and a
                // null value drops the earlier observation.
                updateRegistration(1, statusCardHolder)

                // Query (0x36) and barcode (0x2e) have separate masks, so a change to one field
                // rereads only that field. For example, field 118 raises 0x10, which passes 0x3e
                // and 0x36 but not 0x2e, so only the input text is rebound.
                if ((dirtyFlags and 0x36L) != 0L && statusCardHolder != null) {
                    // read cardHolder.query
                    queryCardHolder = statusCardHolder.query
                }
                if ((dirtyFlags and 0x2eL) != 0L && statusCardHolder != null) {
                    // read cardHolder.barcode
                    barcodeCardHolder = statusCardHolder.barcode
                }
            }
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            ViewBindingAdapter.setBackground(confirmButton, selectorBackgroundReceiptTypeStatu)
            this.confirmButton.setOnClickListener(fieldClickListener)
            confirmButton.setTextColor(selectorTextColorReceiptTypeStatu)
        }
        if ((dirtyFlags and 0x25L) != 0L) {
            confirmButton.visibility = confirmButtonVisibility
            codeLayout.setEnabled(enabledStatus)
            progressBar.visibility = progressBarVisibility
        }
        if ((dirtyFlags and 0x36L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // writing back the value just typed does not disturb the field.
            TextViewBindingAdapter.setText(this.codeInput, queryCardHolder)
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // The watcher is installed only on a full rebind, since the same listener object
            // serves every status.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, textChangeListener)
        }
        if ((dirtyFlags and 0x2eL) != 0L) {
            // barcode carries the error text here. FieldClickListener fills it when the query is
            // empty.
            BindingAdapters.bindErrorText(this.codeLayout, barcodeCardHolder)
        }
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (617 == variableId) {
            setStatus(variable as ScanLoyaltyViewModel?)
        }
        else {
            return false
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeStatusLoading(fieldId)
            1 -> return onChangeStatusCardHolder(observable as ScanLoyaltyObservable?, fieldId)
            else -> return false
        }
    }

    private fun onChangeStatusCardHolder(observable: ScanLoyaltyObservable?, fieldId: Int): Boolean {
        when (fieldId) {
            // whole observable
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            // barcode
            119 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            // query
            118 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    companion object {

        @JvmField
        val viewIdIndices = SparseIntArray()

        init {
            viewIdIndices.put(R.id.scanPreviewView, 5)
            viewIdIndices.put(R.id.flashlightButton, 6)
            viewIdIndices.put(R.id.layoutGroup, 7)
            viewIdIndices.put(R.id.titleTextView, 8)
        }
    }

    /**
     * Handles confirm clicks. An empty query stores the field_empty_error string in
     * cardHolder.barcode, which the binding shows through bindErrorText once cardHolder reports
     * field 119. Otherwise ScanLoyaltyAction runs in the view model's scope and is cancelled if
     * that view model is cleared. viewModel is set during binding before the listener is attached
     * to the button.
     */
    class FieldClickListener() : View.OnClickListener {

        lateinit var viewModel: ScanLoyaltyViewModel

        override fun onClick(view: View?) {
            val scanViewModel = viewModel
            if (view != null) {
                val context = view.context
                val cardHolder = scanViewModel.cardHolder
                if (cardHolder.query.isEmpty()) {
                    val errorMessage = context.getString(R.string.field_empty_error)
                    cardHolder.barcode = errorMessage
                }
                else {
                    scanViewModel.viewModelScope.launch {
                        ScanLoyaltyAction(scanViewModel)()
                    }
                }
            }
        }
    }
}
