/*
 * Suspending callback that ignores the status string and sets refreshRequired to true.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

/**
 * Устанавливает флаг refreshRequired.
 */
class FlagSetCoroutine(private val fragment: RetailEvdaVikFragment) {
    suspend operator fun invoke(status: String) { fragment.refreshRequired.set(true) }
}
