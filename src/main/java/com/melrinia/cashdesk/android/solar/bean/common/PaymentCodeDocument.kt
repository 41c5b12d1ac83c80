/*
 * Payment code document whose terminal, provider and amounts parts are created with it, while
 * description stays null until set.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class PaymentCodeDocument {

    val terminalRef = TerminalRef()
    val providerRef = ProviderRef()
    var description: String? = null
    val amounts = Amounts()

}
