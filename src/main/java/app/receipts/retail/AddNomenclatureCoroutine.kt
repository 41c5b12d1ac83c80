package app.receipts.retail

import receipts.ReceiptsRetailViewModel

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import java.math.BigDecimal

/**
 * Adds a nomenclature to the receipt.
 */
suspend fun addNomenclatureCoroutine(
    viewModel: ReceiptsRetailViewModel,
    nomenclature: NomenclatureEntity,
    barcode: String,
    quantity: BigDecimal,
):Unit = viewModel.onNomenclatureSelected(nomenclature, barcode, quantity)
