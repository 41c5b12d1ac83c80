/*
 * Observable state behind the payment screen's data binding. Only the qrCode, online and printable
 * setters and the setCardPresent, setCancelled and setMessage methods send change notifications,
 * each by a numeric property id. Every other property is a plain field, and assigning it notifies
 * nothing. Callers that want a bound view refreshed must go through those notifying members.
 */
package app.cardpayment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class PaymentScreenState : BaseObservable() {
    var logo: Bitmap? = null
    var title: String? = null
    var isProcessing: Boolean = false
        get() {
            return field
        }


    var isPrinting: Boolean = false
        get() {
            return field
        }
    var isFinished: Boolean = false
        get() {
            return field
        }
    var progress: Int = 0
        get() {
            return field
        }
    var qrCode: Bitmap? = null
        /**
         * Assigning qrCode notifies bound views straight away.
         */
        @Bindable get() {
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(435)
        }
    var hint: String? = null
        get() {
            return field
        }
    var isError: Boolean = false
        get() {
            return field
        }
    var online: Boolean = false
        @Bindable get() {
            return field
        }
        set(online) {
            field = online
            notifyPropertyChanged(160)
        }
    var isReady: Boolean = false
        get() {
            return field
        }
    var printable: Boolean = false
        @Bindable get() {
            return field
        }
        set(printable) {
            field = printable
            notifyPropertyChanged(205)
        }

    @kotlin.jvm.JvmField
    var cardPresent: Boolean = false
    var icon: Drawable? = null
        get() {
            return field
        }
    @kotlin.jvm.JvmField
    var cancelled: Boolean = false
    var isPaid: Boolean = false
        get() {
            return field
        }
    var subtitle: String? = null
        get() {
            return field
        }
    @Bindable
    @kotlin.jvm.JvmField
    var message: String = ""

    fun setCardPresent(data: Boolean) {
        this.cardPresent = data
        notifyPropertyChanged(112)
    }

    /**
     * Cancelling clears printable through its notifying setter and clears isPrinting silently,
     * then sends a further notification. Passing false only updates cancelled and leaves both
     * flags as they were.
     */
    fun setCancelled(data: Boolean) {
        // a cancelled payment can be neither printed nor still printing
        if (data) {
            printable = false
            isPrinting = false
            notifyPropertyChanged(545)
        }
        cancelled = data
        notifyPropertyChanged(398)
    }

    fun setMessage(value: String) {
        message = value
        notifyPropertyChanged(402)
    }

    // What the card-payment view model and its coroutines set on the screen.
    var isLoading: Boolean = false
    /**
     * Like isLoading above, none of these fields has a notifying setter.
     */
    var operationActive: Boolean = false
    var busy: Boolean = false
    var paymentWaiting: Boolean = false
    var progressVisible: Boolean = false
    var retryVisible: Boolean = false
    var errorVisible: Boolean = false
    var infoVisible: Boolean = false
    var qrVisible: Boolean = false
    var completed: Boolean = false
    var cancelEnabled: Boolean = false
    var deleteAllowed: Boolean = false
    var printSlipError: Boolean = false
    var returnText: Boolean = false
    var textColor: Int = 0
    var statusColor: Int = 0
    var statusIcon: Drawable? = null
    var statusTitle: String? = null
    var statusText: String? = null
    var actionText: String? = null
    var progressMessage: String? = null
    var amountText: String? = null
    var qrImage: Bitmap? = null
    var qrLink: String? = null
    var loadedLogo: Bitmap? = null
    var showHeaderButton: Boolean = false
}
