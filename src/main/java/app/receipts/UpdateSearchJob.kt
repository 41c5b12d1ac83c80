/*
 * Loads receipts for the filter's date range and the user's organization, keeps the closed ones
 * whose fn, fd or receipt number contains the search text, sorts them by most recent change and
 * posts them as list items. The view model's loading flag is set for the run, and repository
 * errors go to its error message through ProviderHelper.
 */
package app.receipts

import app.ui.period.DocumentsFilter
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus

class UpdateSearchJob(private val viewModel: ReceiptsViewModel, private val filter: DocumentsFilter) {

    suspend fun execute() {
        viewModel.loading.set(true)

        val receipts =
                viewModel.receiptsRepository.getReceipts(
                        filter.dateFrom,
                        filter.dateTo,
                        viewModel.userContext.requiredOrgId(),
                        { msg -> ProviderHelper.postMessage(msg, viewModel.errorMessage) }).let { data ->
                    data.filter {
                        // Both flags only feed the final OR, so a match sets one of them. Which
                        // flag a field sets does not change the result. The sort below passes o2
                        // before o1 to compareValues, which puts the newest changed value first.
                        var fnContain0 = false
                        var fiscalNumberContain = false
                        // Matching is case-sensitive. An empty search text matches every receipt
                        // that has at least one of the three fields, because any string contains
                        // the empty string.
                        if (it.obvimexInfo?.fiscalInfo?.fn != null && it.obvimexInfo?.fiscalInfo?.fn.toString().contains(filter.searchText, false)) {
                            fnContain0 = true
                        }

                        if (it.obvimexInfo?.fiscalInfo?.fd != null && it.obvimexInfo?.fiscalInfo?.fd.toString().contains(filter.searchText, false)) {
                            fnContain0 = true
                        }

                        if (it.obvimexInfo?.receiptNumber != null && it.obvimexInfo?.receiptNumber.toString().contains(filter.searchText, false)) {
                            fiscalNumberContain = true
                        }

                        (fnContain0 || fiscalNumberContain)
                    }
                            .filter {
                                //отображаем только закрытые
                                it.status == ReceiptStatus.CLOSED
                            }.sortedWith(Comparator { o1, o2 -> compareValues(o2.changed, o1.changed) })
                }

        // When nothing matches, nothing is posted and the list shown before stays.
        if (receipts.isNotEmpty()) {
            // Each item is marked when its receipt is among those that latestPerDay returns for
            // the filtered list.
            val latestReceipts = viewModel.latestPerDay(receipts)
            viewModel.receiptItems.postValue(receipts.map { ReceiptItemModel(it, latestReceipts.contains(it)) })
        }

        viewModel.loading.set(false)
    }

}
