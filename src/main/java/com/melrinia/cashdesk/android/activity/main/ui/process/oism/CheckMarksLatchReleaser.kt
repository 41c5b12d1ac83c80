/*
 * No-argument callback that calls countDown on the fragment's checkMarksLatch each time it is
 * invoked.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

class CheckMarksLatchReleaser(
    val fragment: EvdaVikFragment
) : () -> Unit {

    override fun invoke() {
        fragment.checkMarksLatch.countDown()
    }
}
