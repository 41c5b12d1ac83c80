/*
 * Applies the scanned Calretec data to the current document, which must be non-null, through the
 * repository, then reloads it.
 */
package app.supply.document

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper

internal suspend fun SupplyDocumentViewModel.createOrUpdateScanned(wrapper: CalretecDataWrapper) {
    repository.applyCalretecToDocument(null, document!!, wrapper, true)
    loadDocument()
}
