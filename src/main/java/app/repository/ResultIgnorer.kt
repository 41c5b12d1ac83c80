/*
 * A function object that accepts a NomenclatureQuantity and does nothing with it.
 */
package app.repository

import app.receipts.retail.NomenclatureQuantity

object ResultIgnorer : (NomenclatureQuantity) -> Unit {
	override fun invoke(it: NomenclatureQuantity) {

	}
}
