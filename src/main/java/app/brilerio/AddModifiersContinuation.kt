/*
 * Reads the MODIFIER composites for the view model's nomenclature and publishes them to
 * modifiersEvent, doing neither when nomenclature is null.
 */
package app.brilerio

import app.base.Event
import app.repository.NomenclatureRepository2
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel
import com.melrinia.cashdesk.android.core.enums.CompositeType

// находим модификаторы типа MODIFIER для текущей номенклатуры
suspend fun ReceiptItemEditViewModel.loadModifiers()
{
    val entity = nomenclature ?: return
    val comps = modifierRepository.getComposites(entity.id, CompositeType.MODIFIER.name)

    // Only the id, receipt type and found composites carry data; the empty lists and null are sent
    // as they stand.
    modifiersEvent.value = Event(NomenclatureRepository2.ModifierRequestData(
        entity.id,
        receiptType,
        comps,
        listOf(),
        listOf(),
        null
    ))

}
