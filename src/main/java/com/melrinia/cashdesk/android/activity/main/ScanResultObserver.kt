/*
 * Forwards each scan result into the view model's single message queue.
 */
package com.melrinia.cashdesk.android.activity.main

typealias ScanResultObserver = (scanResult: String) -> Unit

fun MainViewModel.ScanResultObserver(): ScanResultObserver = { scanResult ->
    if (singleMessageQueue.hasActiveObservers()) {
        // A scan that arrives while nothing observes the queue is dropped rather than stored.
        singleMessageQueue.postValue(scanResult)
    }
}
