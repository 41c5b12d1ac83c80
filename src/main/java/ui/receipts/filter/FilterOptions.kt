package ui.receipts.filter

import androidx.databinding.BaseObservable

/**
 * The receipt-history filter's check states: receipt statuses (closed, queue, deleted, on
 * registration, rejected) and sync statuses (synced, ready). ReceiptsFilterViewModel sets them
 * from the screen's arguments.
 */
class FilterOptions : BaseObservable() {
    var closed = false
    var queue = false
    var deleted = false
    var onRegistration = false
    var rejected = false
    var synced = false
    var ready = false
}
