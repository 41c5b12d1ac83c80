package app.repository

import app.receipts.retail.NomenclatureQuantity

/**
 * Discards the received quantity; used where a result callback is required but unused.
 */
internal object IgnoreResultConsumer : (NomenclatureQuantity) -> Unit {
    override fun invoke(nomenclatureQuantity: NomenclatureQuantity) = Unit
}
