/*
 * Single shared consumer that drops each NomenclatureQuantity it receives and returns Unit.
 */
package app.repository

import app.receipts.retail.NomenclatureQuantity

internal object NoOpResultConsumer2 : (NomenclatureQuantity) -> Unit {
    override fun invoke(nomenclatureQuantity: NomenclatureQuantity) {}
}
