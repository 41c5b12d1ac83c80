/*
 * Lists receipt kinds, each paired with a camel-case string; the enum has no reverse lookup, so
 * callers read strReceiptType to get the text.
 */
package com.melrinia.cashdesk.android.core.beans.atol.typeEnums

enum class AtolReceiptType(val strReceiptType: String) {
    SELL("sell"),
    BUY("buy"),
    SELL_RETURN("sellReturn"),
    BUY_RETURN("buyReturn"),
    SELL_CORRECTION("sellCorrection"),
    BUY_CORRECTION("buyCorrection"),
    SELL_RETURN_CORRECTION("sellReturnCorrection"),
    BUY_RETURN_CORRECTION("buyReturnCorrection"),
    CASH_IN("cashIn"),
    CASH_OUT("cashOut"),
    NON_FISCAL("nonFiscal")
}
