package app.receipts2

import androidx.databinding.BaseObservable

/**
 * Bindable form of a supply document (DialogSupplyDocumentCreationBindingImpl). Each setter announces the field id
 * the binding listens for; saving is enabled once a number and a receiver are set.
 */
class ReceiptFormState : BaseObservable() {
    private var number: String? = null
    private var sender: String? = null
    private var receiver: String? = null
    var documentDate: Long = System.currentTimeMillis()
    var evneVexNames: List<String>? = null

    val documentNumber get() = number
    val senderName get() = sender
    val receiverName get() = receiver
    val saveEnabled get() = !number.isNullOrEmpty() && !receiver.isNullOrEmpty()

    fun setDocumentNumber(value: String?) {
        number = value
        notifyPropertyChanged(185)
        notifyPropertyChanged(68)
    }

    fun setSenderName(value: String?) {
        sender = value
        notifyPropertyChanged(179)
    }

    fun setReceiverName(value: String?) {
        receiver = value
        notifyPropertyChanged(187)
        notifyPropertyChanged(68)
    }
}
