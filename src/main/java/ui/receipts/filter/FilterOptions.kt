package ui.receipts.filter

import androidx.databinding.BaseObservable

/**
 * The receipt-history filter's check states: receipt statuses (closed, queue, deleted, on
 * registration, rejected) and sync statuses (synced, ready), which ReceiptsFilterViewModel sets
 * from the screen's arguments, and receipt types (entry, pay, purchase, purchase return, sale,
 * sale return), which only the screen's checkboxes set.
 */
class FilterOptions : BaseObservable() {
    var closed = false
    var queue = false
    var deleted = false
    var onRegistration = false
    var rejected = false
    var synced = false
    var ready = false
    var entry = false
    var pay = false
    var purchase = false
    var purchaseReturn = false
    var sale = false
    var saleReturn = false
}
