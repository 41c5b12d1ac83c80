/*
 * Deletes the organization's synced receipts, then starts a reload of the receipt list and reports
 * completion through onDone.
 */
package app.receipts

class DeleteSyncedCoroutine(
    private val viewModel: ReceiptsViewModel,
    private val onDone: () -> Unit
) {

    suspend fun run() {
        // Delete synced receipts data
        val orgId = viewModel.userContext.requiredOrgId()
        viewModel.receiptsRepository.deleteSyncedByOrganization(orgId)

        // Reload info
        viewModel.loadData()

        onDone.invoke()
    }

}
