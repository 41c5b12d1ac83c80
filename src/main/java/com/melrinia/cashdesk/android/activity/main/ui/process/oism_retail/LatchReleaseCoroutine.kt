/*
 * Suspending counterpart of CheckMarksReleaser, passed by function reference where a suspend
 * callback is expected.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

/** Уменьшает checkMarksLatch. */
class LatchReleaseCoroutine(private val fragment: RetailEvdaVikFragment) {
    suspend operator fun invoke() { fragment.checkMarksLatch.countDown() }
}
