package com.melrinia.cashdesk.android.activity.main

class ConnectAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.mainViewModel.apply {
            // Connects the stored default scanner through the activity's scanner service.
            connectDefaultScanner(activity.scannerService)
        }
    }
}
