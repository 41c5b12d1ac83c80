package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity

/**
 * Проверка кодов маркировки позиций чека через crptRepository.
 * Результаты проверки передаются во ViewModel, по завершении снимается checkMarksLatch.
 */
class MarkCheckCoroutine(
    private val fragment: RetailEvdaVikFragment,
    private val receiptItems: List<ReceiptItem>,
    private val organization: OrganizationEntity,
) {
    /**
     * Callbacks are built fresh per run and all act on the same fragment state.
     */
    suspend fun run() {
        // The current refreshRequired is passed in, and FlagSetCoroutine may set it to true during
        // this same validation.
        fragment.crptRepository.validateMarkCodes(
            receiptItems,
            organization,
            fragment.refreshRequired,
            MarkInfoCoroutine(fragment)::invoke,
            LatchReleaseCoroutine(fragment)::invoke,
            FlagSetCoroutine(fragment)::invoke,
        )
    }
}
