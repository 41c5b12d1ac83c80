/*
 * Syncs the organization's receipts and then its sessions with the server, starts a reload of the
 * list, and calls onDone once both syncs return.
 */
package app.receipts

class SyncWithServerCoroutine(
    private val viewModel: ReceiptsViewModel,
    private val onDone: () -> Unit
) {

    suspend fun run() {
        // Sync receipts data
        val orgId = viewModel.userContext.requiredOrgId()
        viewModel.receiptsRepository.syncReceipts(orgId)

        // Sync sessions data
        viewModel.receiptsSessionsRepository.syncSessions()

        // Reload info
        viewModel.loadData()

        onDone.invoke()
    }

}
