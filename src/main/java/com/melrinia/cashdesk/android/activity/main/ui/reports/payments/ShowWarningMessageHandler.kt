/*
 * Shows the given message as a message snackbar on the fragment's activity. When the fragment has
 * no activity, nothing is shown.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import app.util.showMessageSnackbar

internal class ShowWarningMessageHandler(
    private val fragment: IntroductionPaymentFragment
) : (String) -> Unit {

    override fun invoke(message: String) {
        fragment.activity?.let { activity ->
            activity.showMessageSnackbar(message)
        }
    }

}
