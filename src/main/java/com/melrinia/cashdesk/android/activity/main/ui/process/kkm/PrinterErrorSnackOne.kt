/*
 * Shows a printer error's message as a printer-type snackbar on the fragment's activity; the dump
 * argument is not used.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import app.util.showErrorTypeSnackbar
import com.melrinia.cashdesk.android.models.SnackType

/**
 * Ошибка от принтера.
 */
class PrinterErrorSnackOne(val fragment: ObvimexFragment) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        // requireActivity throws if the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        activity.showErrorTypeSnackbar(error.message, SnackType.PRINTER)
    }
}
