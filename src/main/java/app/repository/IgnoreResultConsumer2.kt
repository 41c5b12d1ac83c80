package app.repository

import app.receipts.retail.NomenclatureQuantity

/**
 * Accepts a NomenclatureQuantity and ignores it, returning Unit with no side effects.
 */
internal object IgnoreResultConsumer2 : (NomenclatureQuantity) -> Unit {
    override fun invoke(nomenclatureQuantity: NomenclatureQuantity) = Unit
}
