/*
 * Lists operation-type numbers as properties, so reading one needs an instance. The numbers are
 * not contiguous; for example, 2 and 4–6 are unused.
 */
package com.melrinia.cashdesk.android.sberbank_usb.beans

class OperationType {
    /**
     * Unlike the other properties, this one is a var with a private setter, but nothing in the
     * class assigns it.
     */
    var PIL_OT_NONE: Int = 0
        private set
    val PIL_OT_PURCH = 1
    val PIL_OT_REFUND = 3
    val PIL_OT_TOTALS = 7
    val PIL_OT_CANCEL = 8
    val PIL_OT_REPORT = 9
    val PIL_OT_CONFIG = 10
    val PIL_OT_CLOSEDAY = 11
    val PIL_OT_REPRINT = 12
    val PIL_OT_ROLLBACK = 13
    val PIL_OT_UPDATE_CFG = 14
    val PIL_OT_SUSPEND = 15
    val PIL_OT_COMMIT = 16
    val PIL_OT_PREAUTH = 17
    val PIL_OT_PRECOMPL = 18
    val PIL_OT_RELOAD_CFG = 19
    val PIL_OT_READ_CARD = 20
    val PIL_OT_REMLOAD = 21
    val PIL_OT_FLUSH_KEYS = 22
    val PIL_OT_CHECK_BTCH = 23
    val PIL_OT_READ_SPEC = 24
    val PIL_OT_CHECK_PP = 26
    val PIL_OT_SHOW_SCR = 27
    val PIL_OT_OPEN_RDR = 29
    val PIL_OT_TEST_RDR = 30
    val PIL_OT_CLOSE_RDR = 31
    val PIL_OT_HELP = 36
    val PIL_OT_PP_TLV = 37
    val PIL_OT_STATUS_REQ_ID = 52
    val PIL_OT_POLLING = 53
    val PIL_OT_SHOW_QR_CODE = 57
    val PIL_OT_CASHBACK         = 61
}
