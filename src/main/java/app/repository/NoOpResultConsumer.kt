/*
 * Accepts a NomenclatureQuantity and ignores it; invoking it has no side effects.
 */
package app.repository

import app.receipts.retail.NomenclatureQuantity

internal object NoOpResultConsumer : (NomenclatureQuantity) -> Unit {
    override fun invoke(nomenclatureQuantity: NomenclatureQuantity) {

    }
}
