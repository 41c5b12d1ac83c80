package app.repository

import app.receipts.retail.NomenclatureQuantity

/**
 * Discards the received quantity; used where a result callback is required but unused.
 * Accepts a NomenclatureQuantity and ignores it, returning Unit with no side effects.
 */
internal object IgnoreResultConsumer : (NomenclatureQuantity) -> Unit {
    override fun invoke(nomenclatureQuantity: NomenclatureQuantity) = Unit
}
