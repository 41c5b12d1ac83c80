/*
 * Turns one DisplayCommand into one call on a DisplayInterface: SUCCESS calls success(), FAIL
 * calls fail(), QR calls showQr(url), and any other command does nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import com.melrinia.cashdesk.android.core.display.Commands
import com.melrinia.cashdesk.android.core.display.DisplayCommand
import com.melrinia.cashdesk.android.core.display.DisplayInterface

internal class DisplayCommandAction(
    private val command: DisplayCommand
): (DisplayInterface) -> Unit {
    override fun invoke(connection: DisplayInterface) {
        when (command.command) {
            Commands.SUCCESS -> connection.success()
            Commands.FAIL -> connection.fail()
            // A QR command must carry a url; if it is null, the !! throws here.
            Commands.QR -> connection.showQr(command.url!!)
            else -> {}
        }
    }
}
