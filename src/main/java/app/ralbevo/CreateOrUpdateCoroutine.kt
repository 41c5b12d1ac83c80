package app.ralbevo

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper

/**
 * Writes the given calretec into the current box with quantities taken as given, not added to
 * existing ones.
 */
class CreateOrUpdateCoroutine(
    private val viewModel: RalbeVoViewModel,
    private val wrapper: CalretecDataWrapper,
) {

    suspend fun run() {
        with(viewModel) {
            repository.applyCalretecToDocument(
                documentItemId!!,
                document!!,
                wrapper,
                false,
            )

            // Called after the write so observers see the updated document.
            loadData()
        }
    }
}
