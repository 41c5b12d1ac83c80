/*
 * Binds a KktOperationHistoryItemModel to a history row. Name, time, info and error fill four
 * TextViews, and the model's three booleans show or hide priceView, dateView and divider; the
 * first two also become click targets. The constructor maps eight views, and invalidateAll and
 * setVariable mark dirtyFlags and request a rebind. executeBindings clears the flags under the
 * lock, works out every text and visibility first, then applies them together. The two click
 * listeners are created once per binding and are repointed at the current model on each bind, so
 * the views keep the same listener objects.
 */
package app.binding2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.BindingAdapters
import app.kkt.operations.KktOperationHistoryItemModel

class ItemLayoutKktOperationHistoryBindingImpl(
    root: View,
    component: DataBindingComponent?
) : ItemLayoutKktOperationHistoryBinding(component, root, 0) {

    val titleView: TextView
    val valueView: TextView
    val subtitleView: TextView
    val statusView : TextView
    val priceView: TextView
    val dateView: TextView
    val divider: View


    var retryListener : RetryClickListener? = null
    var detailListener: DetailClickListener? = null

    // Dirty flags of pending bindings.
    var dirtyFlags: Long = -1

    /**
     * This block must follow the dirtyFlags and listener declarations. Kotlin runs initializers in
     * source order, so a dirtyFlags initializer placed later would reset the 2 written by
     * invalidateAll.
     */
    init {
        // Index 0 is the root LinearLayout; indexes 1 to 7 are the six TextViews and the divider,
        // in the order assigned below.
        val bindings = ViewDataBinding.mapBindings(component, root, 8, null, null)

        (bindings[0] as LinearLayout).tag = null

        titleView = bindings[1] as TextView
        valueView = bindings[2] as TextView
        subtitleView =  bindings[3] as TextView
        statusView = bindings[4] as TextView
        priceView = bindings[5] as TextView
        dateView = bindings[6] as TextView
        divider = bindings[7] as View


        titleView.tag = null
        valueView.tag = null
        subtitleView.tag = null
        statusView.tag = null
        priceView.tag = null
        dateView.tag = null

        divider.tag = null

        setRootTag(root)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true

        when (variableId) {
            // Data binding variable id of the item model.
            266 -> {
                this.model = variable as KktOperationHistoryItemModel?
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 1L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
            }

            else -> variableSet = false
        }

        return variableSet
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var name: String? = null
        var info: String? = null
        var time: String? = null
        var error: String? = null
        var atomicerReceiptModel: RetryClickListener? = null
        var revertReceiptModel: DetailClickListener? = null
        var subtitleVisibility = 0
        var statusVisibility = 0
        var priceVisibility = 0
        var dateVisibility = 0
        var dividerVisibility = 0

        var currentDirtyFlags: Long
        synchronized(this) {
            currentDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val model = this.model

        // Mask 0x3 covers bit 1 from setVariable and bit 2 from invalidateAll. A null model leaves
        // every text null and every flag false. That hides the subtitle, status, price, date and
        // divider views and passes null listeners.
        if ((currentDirtyFlags and 0x3L) != 0L) {
            var visible = false
            var divVisibility = false
            var moveHistoryVisible = false

            if (model != null) {

                name = model.name
                info = model.info
                time = model.time
                error = model.error

                visible = model.revertReceiptVisible
                divVisibility = model.dividerVisible
                moveHistoryVisible = model.moveToHistoryVisible


                //Cache click listeners
                atomicerReceiptModel = retryListener
                if (atomicerReceiptModel == null) {
                    atomicerReceiptModel = RetryClickListener()
                    this.retryListener = atomicerReceiptModel
                }
                atomicerReceiptModel.viewModel = model

                revertReceiptModel = detailListener
                if (revertReceiptModel == null) {
                    revertReceiptModel = DetailClickListener()
                    this.detailListener = revertReceiptModel
                }
                revertReceiptModel.viewModel = model
            }

            // Example: revertReceiptVisible true, dividerVisible false and moveToHistoryVisible
            // false show dateView and hide both divider and priceView.
            dateVisibility = if (visible) View.VISIBLE else View.GONE
            dividerVisibility = if (divVisibility) View.VISIBLE else View.GONE
            priceVisibility = if (moveHistoryVisible) View.VISIBLE else View.GONE

            // Visible
            val nullErrorText = error == null
            // subtitleView and statusView show only when info and error are non-null, so an empty
            // but non-null string still makes its view visible.
            val nullTitle = info == null
            subtitleVisibility = if (nullTitle) View.GONE else View.VISIBLE
            statusVisibility = if (nullErrorText) View.GONE else View.VISIBLE
        }

        if ((currentDirtyFlags and 3L) != 0L) {
            TextViewBindingAdapter.setText(titleView, name)
            TextViewBindingAdapter.setText(valueView, time)
            TextViewBindingAdapter.setText(subtitleView, info)
            subtitleView.visibility = subtitleVisibility
            TextViewBindingAdapter.setText(statusView, error)
            statusView.visibility = statusVisibility
            priceView.visibility = priceVisibility

            // Taps on priceView reach onHistoryClick through RetryClickListener, and taps on
            // dateView reach onRevertReceipt through DetailClickListener, both wired by
            // BindingAdapters.bindDebouncedClick.
            BindingAdapters.bindDebouncedClick(atomicerReceiptModel, priceView)
            dateView.visibility = dateVisibility
            BindingAdapters.bindDebouncedClick(revertReceiptModel, dateView)
            divider.visibility = dividerVisibility

        }
    }

    /**
     * Returns true from construction or setVariable until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }


    /**
     * Forwards a click to the model's onHistoryClick. executeBindings sets viewModel before it
     * hands the listener over; if viewModel is still null, the assertion throws.
     */
    class RetryClickListener : View.OnClickListener {

        var viewModel: KktOperationHistoryItemModel? = null

        override fun onClick(arg0: View) {
            this.viewModel!!.onHistoryClick()
        }
    }

    /**
     * Forwards a click to the model's onRevertReceipt under the same rule: viewModel must be set,
     * or the assertion throws.
     */
    class DetailClickListener : View.OnClickListener {

        var viewModel: KktOperationHistoryItemModel? = null

        override fun onClick(arg0: View) {
            this.viewModel!!.onRevertReceipt()
        }
    }
}
