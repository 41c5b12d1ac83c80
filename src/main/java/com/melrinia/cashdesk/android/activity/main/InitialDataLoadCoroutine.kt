/*
 * Loads receipts for the user's required organization id first, then loads receipt sessions.
 */
package com.melrinia.cashdesk.android.activity.main

suspend fun MainViewModel.initialDataLoadCoroutine() {
    val orgId = userContext.requiredOrgId()
    receiptsRepository.loadReceipts(orgId)
    receiptSessionsRepository.loadSessions()
}
