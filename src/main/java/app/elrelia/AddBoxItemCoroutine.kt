/*
 * Adds a scanned nomenclature item either to one given box or to every selected box of the current
 * document, then posts a loading event and a confirmation message ending with the item's barcode.
 */
package app.elrelia

import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.ElreLiaViewModel
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

suspend fun ElreLiaViewModel.addBoxItem(boxId: Long?, item: NomenclatureEntity){
    // Returns silently, posting nothing, when documentId is null or the repository finds no
    // document.
    val doc = accountingDocumentsRepository.getDocument(documentId ?: return)?:return
    if (boxId != null) { // Добавляем в конкретную коробку
        accountingDocumentsRepository.applyCalretecToDocument(boxId, doc, wrapNomenclature(item), true)
    } else { // Добавляем во все указанные коробки
        // A box is an item of this document whose additional field contains "BOX"; a null
        // additional field counts as no match.
        val boxes = doc.items!!.filter { it.additional?.contains("BOX") ?: false && it.documentId == documentId }
        // Box names are matched against selectedBoxIds, and the result replaces the shared
        // documentItems list.
        documentItems = boxes.filter { selectedBoxIds!!.contains(it.name) }.toMutableList()
        documentItems!!.forEach {
            accountingDocumentsRepository.applyCalretecToDocument(
                it.temporalId!!, doc, wrapNomenclature(item), true
            )
        }
    }
    loadingState.postValue(Event(true))
    infoMessage.postValue(Event("${context.getString(R.string.product_added)} ${item.barcode}"))
    return
}
