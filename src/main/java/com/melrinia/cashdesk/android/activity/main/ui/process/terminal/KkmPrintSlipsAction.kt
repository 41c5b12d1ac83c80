/*
 * Prints the slips from SlipData on a KKM connection, pausing between prints, then tells the
 * fragment's view model to finish the payment. Each PrintDocument pairs one slip's text with the
 * image, terminal protocol and provider shared by the whole SlipData. The pauses block whichever
 * thread calls invoke.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import app.cardpayment.SlipData
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.prefs.StringPref

internal class KkmPrintSlipsAction(
    val printData: SlipData,
    val fragment: CardPaymentFragment
): (KkmInterface, DeviceSetting) -> Unit {
    override fun invoke(connection: KkmInterface , kkmSetting: DeviceSetting) {
        val slips = printData.slips
        when (slips.size) {
            // A single slip is printed twice, with one pause between the copies and none after.
            1 -> {

                connection.print(
                    PrintDocument(
                        text = slips[0],
                        imageBase64 = printData.imageBase64,
                        cardTerminalProtocol = printData.cardTerminalProtocol,
                        cardTerminalProvider = printData.cardTerminalProvider
                    )
                )
                // The pause is read from a preference in seconds, so "5" gives 5000 ms. A missing
                // value makes the !! throw, and text that is not a whole number makes toLong
                // throw.
                Thread.sleep(fragment.prefs.getStringProperty(StringPref.SLIP_RECEIPT_WAITING_TIME)!!.toLong() * 1000)
                connection.print(
                    PrintDocument(
                        text = slips[0],
                        imageBase64 = printData.imageBase64,
                        cardTerminalProtocol = printData.cardTerminalProtocol,
                        cardTerminalProvider = printData.cardTerminalProvider
                    )
                )
            }

            else -> {
                // Several slips are printed once each, with the same pause after every slip. An
                // empty list prints nothing and finishes at once.
                slips.forEach {
                    connection.print(
                        PrintDocument(
                            text = it,
                            imageBase64 = printData.imageBase64,
                            cardTerminalProtocol = printData.cardTerminalProtocol,
                            cardTerminalProvider = printData.cardTerminalProvider
                        )
                    )

                    Thread.sleep(fragment.prefs.getStringProperty(StringPref.SLIP_RECEIPT_WAITING_TIME)!!.toLong() * 1000)
                }
            }
        }
        // Runs only after every print and pause has returned; an exception from print or the
        // preference read skips it.
        fragment.viewModel.finishPayment()
    }
}
