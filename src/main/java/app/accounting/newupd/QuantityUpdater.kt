/*
 * Records a typed quantity for one product in the view model and rebuilds the rows.
 */
package app.accounting.newupd

import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.EdiUniversalTransferDocumentContentProduct
import java.math.BigDecimal

class QuantityUpdater(
    private val viewModel: NewUpdViewModel,
    private val product: EdiUniversalTransferDocumentContentProduct
) : Function1<BigDecimal, Unit> {
    override fun invoke(quantity: BigDecimal) {
        viewModel.run {
            // Clearing first makes re-entering the original quantity drop the edit: 3 then 5 on a
            // product of 5 leaves it selected but unchanged.
            changedQuantities.remove(product.uuid)
            selectedUuids.add(product.uuid!!)
            if (product.quantity?.compareTo(quantity) != 0) {
                changedQuantities[product.uuid!!] = quantity
            }
            refreshItems()
        }
    }
}
