package app.receipts.retail

import java.math.BigDecimal

/**
 * A nomenclature's name with the quantity now on the receipt, reported after a scanned item is saved.
 */
data class NomenclatureQuantity(
    val name: String?,
    val quantity: BigDecimal?
)
