/*
 * Holds one receipt history entry, with every field nullable and null by default.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

class ReceiptHistory(
    val id: Long? = null,
    val receiptId: Long? = null,
    val deviceToken: String? = null,
    val actionType: ReceiptActionType? = null,
    val actionTime: Long? = null,
    val actionDescription: String? = null,
    val cashierFio: String? = null,
) {
    /**
     * Returns actionDescription unchanged, so null when none was given.
     */
    fun historyDescription(): String? = actionDescription
}
