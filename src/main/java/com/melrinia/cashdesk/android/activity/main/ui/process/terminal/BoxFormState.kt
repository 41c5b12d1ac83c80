/*
 * Wraps a PrintDocument as a two-argument function: invoking it with a KkmInterface connection and
 * a DeviceSetting prints the document there, and the setting goes unused.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

class BoxFormState(private val document: PrintDocument) : Function2<KkmInterface, DeviceSetting, Unit> {

    override fun invoke(connection: KkmInterface, setting: DeviceSetting) {
        connection.print(document)
    }
}
