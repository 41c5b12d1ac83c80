/*
 * Returns the main view model's scale service afresh on every invocation.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.sdk.ScaleService

class ScaleServiceGetter(private val activity: MainActivity) : () -> ScaleService {
    override fun invoke() = activity.mainViewModel.scaleService
}
