/*
 * Prints a document through kkmService2 when the kkm is ready and can print, and otherwise hands
 * it to the main view model's printDocument. Each path reports failures as an error snack event,
 * tagged KKM or PRINTER.
 */
package com.melrinia.cashdesk.android.activity.main

import app.base.ErrorData
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.models.SnackType

class PrintRequestHandler(private val activity: MainActivity) : (PrintDocument) -> Unit {

    override fun invoke(data: PrintDocument) {
        // Both checks must pass; if either fails, the fallback printer path is used.
        if (activity.isKkmReady2() && activity.kkmService2.canPrint()) {

            activity.kkmService2.execute(
                dataAction = { connection, _ -> connection.print(data) },
                errAction = { th, _ ->
                    activity.logger.write(th.stackTraceToString())
                    activity.mainViewModel.errorSnack.postValue(Event(ErrorData(SnackType.KKM, th.message ?: activity.getString(R.string.slip_error))))
                })
        } else {
            activity.mainViewModel.printDocument(data, activity, action = { _, text ->
                activity.mainViewModel.errorSnack.postValue(Event(ErrorData(SnackType.PRINTER, text)))
            })
        }
    }
}
