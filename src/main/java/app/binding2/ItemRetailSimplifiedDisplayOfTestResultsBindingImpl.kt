/*
 * Binds one retail mark code check row from a RetailEvdaVikItemViewModel: name and raw code, a
 * receipt-type tint, a text color, a result icon, a progress bar, a status text and a result
 * layout. Observer callbacks and setVariable only OR bits into dirtyFlags. executeBindings takes
 * and clears those bits under the lock and registers the mark result, response and processed
 * sources in observer slots 0 to 2. It then writes each view only when a bit that feeds that view
 * is set.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.BindingAdapters
import app.evdavik.nav.RetailEvdaVikItemViewModel
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse

/**
 * An item about the result test verification of the desired code.
 */
class ItemRetailSimplifiedDisplayOfTestResultsBindingImpl private constructor(
    component: DataBindingComponent?, view: View, os: Array<Any?>,
) : ItemRetailSimplifiedDisplayOfTestResultsBinding(
    component, view, os[4] as ConstraintLayout, os[6] as ImageView, os[2] as TextView,
    os[1] as TextView, os[5] as ProgressBar, os[3] as TextView
) {
    /**
     * Bits: 0x1 mark result changed, 0x2 response changed, 0x4 processed flag changed, 0x8 view
     * model replaced, 0x10 full refresh.
     */
    var dirtyFlags: Long = -1

    /**
     * Collects the layout's views into ten slots: 0 to 6 hold the root and the six views handed to
     * the superclass, and 7 to 9 hold the ids in sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 10,
            null, sViewsWithIds))

    /**
     * Clears the tags mapBindings used to find the views, ties the root to this binding, then
     * queues a first full bind.
     */
    init {
        resultLayout.tag = null
        productImage.tag = null
        codeText.tag = null
        (os[0] as ConstraintLayout).tag = null
        nameText.tag = null
        progressBar.tag = null
        statusText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Routes by observer slot, matching the indexes given to updateLiveDataRegistration; returning
     * true lets the base class schedule a rebind, and other slots report no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onMarkResultChanged(fieldId)
            1 -> onProductInfoChanged(fieldId)
            2 -> onProcessedSourceChanged(fieldId)
            else -> false
        }
    }

    /**
     * Slot 1, the response source: only a whole-object change (BR._all) sets bit 0x2, and any
     * other field id returns false.
     */
    fun onProductInfoChanged(id: Int): Boolean {
        when (id) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same pattern for slot 0, the mark result source, setting bit 0x1.
     */
    fun onMarkResultChanged(id: Int): Boolean {
        when (id) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same pattern for slot 2, the processed flag, setting bit 0x4.
     */
    private fun onProcessedSourceChanged(id: Int): Boolean {
        when (id) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Pending bits are read and zeroed in one locked step, so a change arriving during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelTextColor = 0
        var progressVisibility = 0
        var statusMessage: String? = null
        var name: String? = null
        var tintColor = 0
        var rawCode: String? = null
        var resultIcon: Drawable? = null
        var statusVisibility = 0
        var resultLayoutVisibility = 0

        if ((dirtyFlags and 0x1fL) != 0L) {
            // Masks pick the inputs of each view: 0x18 is view model replaced or full refresh, and
            // 0x1b adds mark result and response.
            if ((dirtyFlags and 0x18L) != 0L) {
                // read viewModel.receiptType and viewModel.item
                val receiptType = viewModel?.receiptType
                val item = viewModel?.item
                tintColor = ReceiptTypeStyles.getTextColor(receiptType, root.context)
                if (item != null) {
                    name = item.name
                    rawCode = item.rawCode
                }
            }

            var markResult: Int? = null
            if ((dirtyFlags and 0x1bL) != 0L) {
                // read viewModel.markResultSource
                val markResultSource = viewModel?.markResultSource
                // Moves slot 0 to the current view model's source, so its later changes arrive
                // here as bit 0x1.
                updateLiveDataRegistration(0, markResultSource)
                markResult = markResultSource?.value
                if ((dirtyFlags and 0x19L) != 0L && viewModel != null) {
                    viewModelTextColor = viewModel.getTextColor(root.context, markResult)
                }
            }

            // read viewModel.responseSource
            val responseSource = viewModel?.responseSource
            // Registered and read on every pass, since the layout, progress bar, icon and status
            // text all depend on the response.
            updateLiveDataRegistration(1, responseSource)
            val response = responseSource?.value

            // Hidden when a view model is set and the response, or its local module result, is
            // null; with no view model the value stays 0, View.VISIBLE.
            if ((dirtyFlags and 0x1aL) != 0L && viewModel != null && response?.localModuleResult == null) {
                resultLayoutVisibility = View.GONE
            }

            if ((dirtyFlags and 0x1bL) != 0L && viewModel != null) {
                // Visible while an enabled check is still pending, e.g. OISM enabled with a null
                // mark result, or CZ enabled with response code -10.
                progressVisibility = if (!viewModel.oismDisabled && (markResult == null || markResult == -10)
                    || !viewModel.czDisabled && (response == null || response.code == -10)) View.VISIBLE else View.GONE

                val context = root.context
                // without a fresh response fall back to the result stored on the receipt item
                val info = response ?: viewModel.item.markCzResult?.info
                // Only the first code of each list counts; an empty or null list gives null.
                val code = info?.codes?.firstOrNull()
                val localCode = info?.localModuleResult?.codes?.firstOrNull()
                val oismDisabled = viewModel.oismDisabled
                val czDisabled = viewModel.czDisabled
                // Null while a check is pending. A check mark when only OISM is enabled and the
                // result is 15, or when CZ is enabled and the first code passes isMarkValid, the
                // first local code exists and is not blocked, or the code is -1. A cross
                // otherwise. Unlike the progress bar, the icon may be decided from the stored item
                // result.
                resultIcon = if (!oismDisabled && (markResult == null || markResult == -10)) {
                    null
                } else if (!czDisabled && (info == null || info.code == -10)) {
                    null
                } else if (czDisabled && !oismDisabled && markResult != null && markResult == 15
                    || !czDisabled && (code != null && MarkCodeProductResponse.isMarkValid(code)
                            || localCode != null && !localCode.isBlocked || info != null && info.code == -1)) {
                    ContextCompat.getDrawable(context, R.drawable.ic_check)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_close_24)
                }
            }

            if ((dirtyFlags and 0x1eL) != 0L) {
                // read viewModel.processedSource
                val processedSource = viewModel?.processedSource
                updateLiveDataRegistration(2, processedSource)
                // safeUnbox turns a null processed value into false before the status helpers see
                // it.
                val processed = ViewDataBinding.safeUnbox(processedSource?.value)
                if (viewModel != null) {
                    statusMessage = viewModel.getStatusMessage(response, processed)
                    statusVisibility = viewModel.getCodeVisibility(response, processed)
                }
            }
        }

        // For example, a bare processed-flag change (0x4) matches only the 0x1e mask, so only the
        // status text is rewritten.
        if ((dirtyFlags and 0x1aL) != 0L) {
            this.resultLayout.visibility = resultLayoutVisibility
        }
        if ((dirtyFlags and 0x1bL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.productImage, resultIcon)
            this.progressBar.visibility = progressVisibility
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            BindingAdapters.bindTint(this.productImage, tintColor)
            TextViewBindingAdapter.setText(this.codeText, rawCode)
            TextViewBindingAdapter.setText(this.nameText, name)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            this.codeText.setTextColor(viewModelTextColor)
            this.nameText.setTextColor(viewModelTextColor)
        }
        if ((dirtyFlags and 0x1eL) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusMessage)
            this.statusText.visibility = statusVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the pending bits with 0x10, which every mask contains, so the next pass rewrites
     * all views.
     */
    override fun invalidateAll(): Unit {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Storing the view model sets bit 0x8, notifies observers of the property and queues a rebind;
     * any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // 266 is the binding variable id of the view model
            266 -> {
                this.viewModel = variable as RetailEvdaVikItemViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                this.notifyPropertyChanged(266)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Puts three more view ids into slots 7 to 9 of the mapped array.
         */
        init {
            sViewsWithIds.put(R.id.separator, 7)
            sViewsWithIds.put(R.id.result_is_local_module, 8)
            sViewsWithIds.put(R.id.container_simplified_display_of_test_results, 9)
        }
    }
}
