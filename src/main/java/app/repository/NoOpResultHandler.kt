/*
 * A function object that accepts a NomenclatureQuantity and ignores it entirely.
 */
package app.repository

import app.receipts.retail.NomenclatureQuantity

object NoOpResultHandler : (NomenclatureQuantity) -> Unit {
	override fun invoke(nomenclatureQuantity: NomenclatureQuantity) {

	}
}
