/*
 * Builds the modifier rows for a receipt item and hands them to the edit view model's item state.
 * It loads the nomenclature records for the ids in item.modifiersCount under the current trade
 * object, and the item's composite goods of type MODIFIER. It then turns each record into a
 * ModifierItem.
 */
package app.brilerio

import app.repository.NomenclatureRepository
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel
import com.melrinia.cashdesk.android.core.enums.CompositeType
import java.math.BigDecimal

class UpdateModifiersContinuation(
        private val viewModel: ReceiptItemEditViewModel,
        private val item: NomenclatureRepository.ModifierResponseData
) {
    /**
     * Функция, сохраняющая в [ReceiptItemEditViewModel.itemState] данные о модификаторах.
     */
    suspend operator fun invoke() {
        val modifierIds = item.modifiersCount.keys.toList()
        val calretec = viewModel.nomenclatureRepository.nomenclatureDao
                .getCalretec(viewModel.settings.getCurrentTradeOject(), modifierIds)
        val modifiers = viewModel.goodsRepository.goodsDao.getCompositeGoodsByType(
                item.id,
                viewModel.settings.requiredToId(),
                CompositeType.MODIFIER.name
        )
        val modifiersItems = calretec.map { nomenclature ->
            val quantity = modifiers.find {
                it.nomenclatureId == nomenclature.id
            }?.quantity ?: BigDecimal.ONE
            ModifierItem(nomenclature.id, nomenclature.name ?: "", quantity,
                    nomenclature.sellingPrice ?: BigDecimal.ZERO).apply {
                updateTexts(item.modifiersCount[nomenclature.id] ?: BigDecimal.ZERO,
                    nomenclature.sellingPrice ?: BigDecimal.ZERO)
            }
        }

        // The whole list is replaced, and the change is then signalled on itemState so observers
        // redraw the rows.
        viewModel.itemState.lots = modifiersItems
        viewModel.itemState.notifyPropertyChanged(304)
    }
}
