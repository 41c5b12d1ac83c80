package com.melrinia.cashdesk.android.activity.main

class ConnectAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.mainViewModel.apply {
            // Connects using the activity's scanner service.
            connect(activity.scannerService)
        }
    }
}
