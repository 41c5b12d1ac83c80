/*
 * Callback that lowers the fragment's checkMarksLatch by one per call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

class CheckMarksReleaser(private val fragment: RetailEvdaVikFragment) : () -> Unit {
    override fun invoke() = fragment.checkMarksLatch.countDown()
}
