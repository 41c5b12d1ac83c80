/*
 * Print callback that runs with an open KKM connection: it shows the connection's logo as the QR
 * code, prints the given text as a single PrintDocument, then clears loading and posts the
 * operation_done message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

class KkmReportPrintAction(
    private val fragment: ReportsFragment,
    private val text: String
) : (KkmInterface, DeviceSetting) -> Unit {

    override fun invoke(connection: KkmInterface, kkmSetting: DeviceSetting) {
        with(fragment.viewModel) {
            outputHolder.setQrCode(connection.logo())
            connection.print(PrintDocument(text))
            loading.set(false)
            infoMessage.postValue(Event(fragment.getString(R.string.operation_done)))
        }
    }
}
