/*
 * Runs the same slip printing flow as the KKM action, but over a PrinterInterface. Each slip is
 * printed as a PrintDocument with the shared image and terminal data, a configured number of
 * seconds is slept between prints, and then the payment is finished. The sleeps block the calling
 * thread.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import app.cardpayment.SlipData
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.prefs.StringPref

class PrinterPrintSlipsAction(
    val printData: SlipData,
    val fragment: CardPaymentFragment
) : (PrinterInterface) -> Unit {
    override fun invoke(connection: PrinterInterface) {
        val slips = printData.slips
        when (slips.size) {
            // One slip yields two identical copies, separated by a single pause.
            1 -> {

                connection.print(
                    PrintDocument(
                        text = slips[0],
                        imageBase64 = printData.imageBase64,
                        cardTerminalProtocol = printData.cardTerminalProtocol,
                        cardTerminalProvider = printData.cardTerminalProvider
                    )
                )
                // The pause is the seconds from SLIP_RECEIPT_WAITING_TIME times 1000, so "2"
                // sleeps 2000 ms; a null or non-numeric value throws.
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
                // Two or more slips print once apiece, each followed by a pause; with zero slips
                // the code goes straight to finishing.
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
        // Reached only if no print or sleep threw.
        fragment.viewModel.finishPayment()
    }
}
