/*
 * Immutable value bundling the slip text lines to print with an optional Base64 image and the
 * terminal protocol, provider and slip print type, each of them nullable.
 */
package app.cardpayment

import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.enums.CardTerminalProtocol
import com.melrinia.cashdesk.android.core.enums.PrintSlipType

data class SlipData (
    val slips:List<String>,
    val imageBase64:String?,
    val cardTerminalProtocol: CardTerminalProtocol?,
    val cardTerminalProvider: CardTerminalProvider?,
    val printSlipType:PrintSlipType?
)
