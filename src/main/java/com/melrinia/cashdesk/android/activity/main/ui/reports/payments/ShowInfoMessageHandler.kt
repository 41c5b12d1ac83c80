/*
 * Shows the given text as an error snackbar on the fragment's activity. Does nothing when no
 * activity is attached.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import app.util.showErrorSnackbar

internal class ShowInfoMessageHandler(
    private val fragment: IntroductionPaymentFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        fragment.activity?.let { activity -> activity.showErrorSnackbar(text) }
    }

}
