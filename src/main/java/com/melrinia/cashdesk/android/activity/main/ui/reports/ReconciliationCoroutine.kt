/*
 * Closes the card terminal shift by passing the required organisation id and the terminal's
 * provider to terminalShiftsRepository.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface

internal suspend fun ReportsViewModel.ReconciliationCoroutine(terminal: TerminalInterface) {
    terminalShiftsRepository.closeShift(
        userContext.requiredOrgId(),
        terminal.getCardTerminalProvider()
    )
}
