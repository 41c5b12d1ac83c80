/*
 * A stateless singleton function that accepts a NomenclatureQuantity and discards it.
 */
package app.repository

import app.receipts.retail.NomenclatureQuantity

object ResultIgnoringLambda : (NomenclatureQuantity) -> Unit {
  override fun invoke(model: NomenclatureQuantity) {
    // do nothing
  }
}
