/*
 * Handles merchant ID group requests, with separate callbacks for an error and for a completed,
 * possibly null, result.
 */
package ru.fenvavo.cardreaderlib.manager.methods.output

import ru.fenvavo.cardreaderlib.data.TerminalIdResultDataConv

interface GetMerchantIdGroupHandler : BaseStatusTransactionHandler {
    fun onErrorResultTerminalId()
    fun onCompleteResultTerminalId(result: TerminalIdResultDataConv?)
}
