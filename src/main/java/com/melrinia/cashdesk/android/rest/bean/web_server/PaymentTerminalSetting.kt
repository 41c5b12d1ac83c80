/*
 * Maps each terminal type to its own string key-value settings.
 */
package com.melrinia.cashdesk.android.rest.bean.web_server

data class PaymentTerminalSetting(
    val terminalSettings: Map<PaymentTerminalType, Map<String, String>>
)
