package com.melrinia.cashdesk.android.activity.main

class ScaleServiceGetter(private val activity: MainActivity) : () -> ScaleService {
    /**
     * Reads the scale service from the view model on every call rather than caching it.
     */
    override fun invoke() = activity.mainViewModel.scaleService
}
