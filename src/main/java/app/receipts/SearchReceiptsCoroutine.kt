/*
 * Reloads receipts with the view model's current filters, builds the same rows as loadData, and
 * keeps only those whose total, fiscal number or receipt number matches the query. The kept rows
 * replace the list and onDone runs afterwards.
 */
package app.receipts

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.math.BigDecimal
import java.math.RoundingMode

class SearchReceiptsCoroutine(
    private val viewModel: ReceiptsViewModel,
    private val onDone: () -> Unit,
    private val query: String
) {

    suspend fun run() {
        val orgId = viewModel.userContext.requiredOrgId()
        val statusNames = viewModel.selectedStatuses.map { it.name }
        val typeNames = viewModel.selectedTypes.map { it.name }
        val syncNames = viewModel.selectedSyncStatuses.map { it.name }
        val receipts = viewModel.receiptsRepository.findReceipts(orgId, statusNames, typeNames, syncNames)
        val latestEntities = viewModel.latestPerDay(receipts)
        val items = receipts.map { receipt ->
            ReceiptItemModel(
                container = receipt,
                isFirstDate = latestEntities.contains(receipt)
            )
        }
        val filtered = mutableListOf<ReceiptItemModel>()

        items.forEach { item ->
            val total = item.container.receipt.total ?: BigDecimal.ZERO

            if (matchesQuery(item.container, total, query)) {
                filtered.add(item)
            }
        }

        viewModel.receiptItems.postValue(filtered)

        onDone.invoke()
    }

    private fun matchesQuery(receipt: ReceiptContainerEntity, total: BigDecimal, query: String): Boolean {
        try {
            val normalized = query.replace(",", ".")
            val queryTotal = BigDecimal(normalized)

            // After a comma becomes a dot, a query with a dot must equal the total numerically, so
            // "12,50" matches 12.5; a whole-number query is compared with the total cut toward
            // zero, so "12" matches 12.99 but not 13.
            val matches = if (normalized.contains(".")) {
                // With floating point
                total.compareTo(queryTotal) == 0
            } else {
                // Without floating point
                total.setScale(0, RoundingMode.DOWN).compareTo(queryTotal) == 0
            }

            if (matches) {
                return true
            }
        } catch (ignored: NumberFormatException) {

        }

        // Also reached when the query is not a number; without obvimexInfo only the amount could
        // have matched.
        if (receipt.obvimexInfo == null) {
            return false
        }

        // The raw query is used here, not the comma-normalized one, and it must equal fd exactly.
        if (receipt.obvimexInfo!!.fiscalInfo?.fd == query) {
            return true
        }

        if (receipt.obvimexInfo!!.receiptNumber.toString() == query) {
            return true
        }

        return false
    }

}
