/*
 * Lists the three terminal kinds used as PaymentTerminalSetting keys.
 */
package com.melrinia.cashdesk.android.rest.bean.web_server

enum class PaymentTerminalType {
    PBF,
    DIRECTPOS,
    NSPK,
}
