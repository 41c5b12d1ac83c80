/*
 * Binds the refund dialog to RefundViewModel. It shows the receipt id after a fixed prefix, the
 * payment time, the formatted total and the calculation method, and it wires the refund and print
 * views to listeners that post to the view model. setReceiptViewModel ORs in 0x1 and invalidateAll
 * sets 0x2; executeBindings takes and clears these under the lock and rewrites every view when
 * either is present. No observables are registered, so changes inside the view model reach the
 * views only when it is set again or the binding is invalidated.
 */
package app.binding2

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

// bindings holds the views found by mapBindings, indexed by their binding position
class DialogRefundBindingImpl private constructor(
    rootView: View,
    component: DataBindingComponent?,
    bindings: Array<Any>
) : DialogRefundBinding(
    rootView, bindings[6] as Button,
    bindings[5] as TextView, bindings[2] as TextView, bindings[3] as TextView, bindings[1] as TextView,
    component
) {

    /**
     * The seven-slot array is built with no id map, so it holds only the tagged views and the
     * root.
     */
    constructor(rootView: View, component: DataBindingComponent?) :
            this(rootView, component, mapBindings(component, rootView))

    override fun executeBindings() {
        val flags = synchronized(this) {
            val temp = mDirtyFlags
            mDirtyFlags = 0
            temp
        }
        var receiptIdPrefixConcat: String? = null
        var dateFormat: DateFormat? = null
        var calculationMethodDescription: String? = null
        var formattedTotal: String? = null
        var dateFormatFormatReceiptPaymentTime: String? = null
        var date: Date? = null
        val dataModel = viewModel
        val requiredFlags = 0x3L

        var modelDataViewModelCancelOnClickCmd: RefundClickListener? = null

        var modelDataViewModelOnDismissJava: PrintClickListener? = null

        // 0x3 covers both a new view model and a full invalidate. With a null view model every
        // text below is set to null and both click listeners are removed.
        if ((flags and requiredFlags) != 0L) {
            if (dataModel != null) {

                val dataReceipt = dataModel.payment

                // For example, receipt id 42 gives the prefix followed by "42".
                receiptIdPrefixConcat = "\u041a\u0410\u0421\u0421\u041e\u0412\u042b\u0419 \u0427\u0415\u041a \u2116" + dataReceipt.receiptId.toString()

                // The pattern gives two-digit day and month, a four-digit year and 24-hour time,
                // using the default locale and time zone.
                dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm")
                // paymentTime is nullable and is read by Date as epoch milliseconds; when it is
                // null, the date view is cleared.
                date = dataModel.payment.paymentTime?.let { Date(it) }
                dateFormatFormatReceiptPaymentTime = if (date != null) dateFormat.format(date) else null

                formattedTotal = PriceFormat.format(dataModel.payment.total)

                // reuse the cached listeners, creating them on first bind
                modelDataViewModelCancelOnClickCmd = launchListener ?: RefundClickListener()
                launchListener = modelDataViewModelCancelOnClickCmd
                modelDataViewModelCancelOnClickCmd.viewModel = dataModel

                modelDataViewModelOnDismissJava = printListener ?: PrintClickListener()
                printListener = modelDataViewModelOnDismissJava
                modelDataViewModelOnDismissJava.viewModel = dataModel

                // A null calculation method leaves that view empty.
                calculationMethodDescription = dataReceipt.calculationMethod?.description;
            }
        }

        if ((flags and requiredFlags) != 0L) {
            printButton.setOnClickListener(modelDataViewModelOnDismissJava)
            TextViewBindingAdapter.setText(dateView, dateFormatFormatReceiptPaymentTime)

            TextViewBindingAdapter.setText(totalView, formattedTotal);
            TextViewBindingAdapter.setText(calculationMethodView, calculationMethodDescription)
            TextViewBindingAdapter.setText(receiptIdView, receiptIdPrefixConcat)
            refundView.setOnClickListener(modelDataViewModelCancelOnClickCmd)
        }
    }

    class RefundClickListener : View.OnClickListener {

        /**
         * executeBindings sets this before attaching the listener, so a click never finds it
         * unset.
         */
        lateinit var viewModel: RefundViewModel

        override fun onClick(v: View) {
            // Posts the current payment as a one-time event; postValue hands the value to the main
            // thread.
            viewModel.paymentResult.postValue(Event(viewModel.payment))
        }
    }

    var launchListener: RefundClickListener? = null

    class PrintClickListener : View.OnClickListener {

        lateinit var viewModel: RefundViewModel

        override fun onClick(v: View) {
            viewModel.dismissEvent.postValue(Event(Any()))
        }
    }

    var printListener: PrintClickListener? = null

    // bit 0: view model changed, bit 1: full rebind requested
    var mDirtyFlags = -1L

    val totalView: TextView

    override fun setReceiptViewModel(receipt: RefundViewModel?) {
        this.viewModel = receipt
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        this.notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        // No observable is registered, so no field change is ever tracked.
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    init {
        printButton.tag = null
        dateView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // The init block runs after mDirtyFlags and both listener fields are initialised, so
        // invalidateAll's 0x2 is the value the first bind sees.
        totalView = bindings[4] as TextView
        totalView.tag = null
        calculationMethodView.tag = null
        receiptIdView.tag = null
        refundView.tag = null
        setRootTag(rootView)
        invalidateAll()
    }

    companion object {
        fun mapBindings(component: DataBindingComponent?, rootView: View?): Array<Any> {
            return ViewDataBinding.mapBindings(
                component, rootView, 7,
                null, null
            )
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2
        }
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, any: Any?): Boolean {
        var variableSet = true
        // 617 is the only variable id this binding accepts; any other id returns false.
        if (617 == variableId) {
            setReceiptViewModel(any as RefundViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
