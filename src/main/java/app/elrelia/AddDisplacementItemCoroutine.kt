/*
 * Adds a scanned item to the current displacement document through the repository, then posts a
 * loading event and a confirmation message that ends with the item's barcode.
 */
package app.elrelia

import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.ElreLiaViewModel
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

suspend fun ElreLiaViewModel.addDisplacementItem(item: NomenclatureEntity){
    val docId = documentId ?: return // Не будем продолжать, если не найден документ
    accountingDocumentsRepository.createOrUpdateDisplacementItem(docId, wrapNomenclature(item),
        true)
    loadingState.postValue(Event(true))
    infoMessage.postValue(Event("${context.getString(R.string.product_added)} ${item.barcode}"))
}
