/*
 * Sends a scanned calretec wrapper to the repository for the current box, then reloads data after
 * the write returns.
 */
package app.ralbevo

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper

/**
 * Writes scanned calretec into the current box, adding to quantities already present.
 */
class CreateOrUpdateScannedCoroutine(
    private val viewModel: RalbeVoViewModel,
    private val wrapper: CalretecDataWrapper,
) {

    suspend fun run() {
        with(viewModel) {
            // Only the final true differs from CreateOrUpdateCoroutine; the !! calls throw if
            // documentItemId or document is null.
            repository.applyCalretecToDocument(
                documentItemId!!,
                document!!,
                wrapper,
                true,
            )

            loadData()
        }
    }
}
