/*
 * Applies a scanned loyalty card to either a saved receipt or an online order, then publishes the
 * result. Before the request, the scanned query is added to the view model's shared card list. If
 * the request fails, the callback removes the query again and posts the error message. For
 * receipts, merged items with a positive quantity become positions, each with a discount rate when
 * it belongs to a discount or N-plus-M action. An online order converts itself after its loyalty
 * is cleared.
 */
package scan.loyalty

import app.base.Event
import app.database.migrations.ProviderHelper
import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.enums.ActionType
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal
import java.math.RoundingMode

class ScanLoyaltyAction(
    private val viewModel: ScanLoyaltyViewModel
) {
    suspend operator fun invoke() {
        viewModel.loading.set(true)
        // Either branch may yield null; then nothing is posted and only loading is cleared.
        val appliedLoyalty = if (!viewModel.isOnlineOrder) {
            val entities = viewModel.receiptsRepository.receiptDao.loadById(
                viewModel.entityId
            )!!
            // Positions are built from the merged items, not the raw stored ones.
            entities.receipt.items = ReceiptItemMerger.mergeItems(entities)
            viewModel.cards.add(viewModel.cardHolder.query)

            val positions = mutableListOf<Position>()
            // Items with zero or negative quantity are left out of the request.
            for(item in entities.receipt.items.filter { it.quantity > BigDecimal.ZERO }) {
                if (item.nomenclatureId != null) {
                    val nomenclatureInfo = viewModel.nomenclatureRepository.loadNomenclature(item.nomenclatureId!!, false)
                    // Only items tied to a discount or N-plus-M action carry a rate; all others
                    // pass null.
                    val discountRate = if (item.actionId != null && (item.actionType == ActionType.DISCOUNT || item.actionType == ActionType.N_PLUS_M)) {
                        if (item.discountType == DiscountType.SUM) {
                            // Sum discount expressed as a percentage of the original price
                            val discount = MathUtils.multiply(
                                MathUtils.divide(5, item.discount, item.origPrice)!!,
                                BigDecimal(100)
                            )
                            // Rounded half up to two decimals, so a sum discount of 25 on an
                            // original price of 200 ends as 12.50.
                            discount.setScale(2, RoundingMode.HALF_UP)
                        } else {
                            // Non-sum discounts are passed through unchanged.
                            item.discount
                        }
                    } else {
                        null
                    }

                    // Throws if the nomenclature record is missing, since its barcode and vendor
                    // code are read here.
                    positions.add(
                        Position.convertToPosition(
                            item,
                            nomenclatureInfo!!.barcode,
                            nomenclatureInfo.vendorCode,
                            discountRate
                        )
                    )
                } else {
                    // Items without a nomenclature id are converted from the item alone, with no
                    // rate.
                    positions.add(Position.convertToPosition(item))
                }

            }
            val loyalty = AppliedLoyalty(
                items = positions,
                cards = viewModel.cards
            )
            // The current trade object serves as the request id and must be set, or this throws.
            viewModel.loyaltyRepository.retailApplyCodes(
                shopId = viewModel.userContext.requiredOrgId(),
                requestId = viewModel.userContext.currentTradeOject!!,
                loyalty = loyalty,
                callback = {
                    viewModel.cards.remove(viewModel.cardHolder.query)
                    ProviderHelper.postMessage(it, viewModel.errorMessage)
                }
            )
        } else {
            val onlineOrderContainer = viewModel
                .onlineOrdersRepository
                .loadOrderById(viewModel.entityId)

            // Earlier loyalty is cleared first, so the conversion starts from the order without
            // it.
            onlineOrderContainer.clearLoyalty()
            viewModel.cards.add(viewModel.cardHolder.query)

            val loyalty = onlineOrderContainer.convertToAppliedLoyalty(viewModel.cards)
            viewModel.loyaltyRepository.applyCodes(
                shopId = viewModel.userContext.requiredOrgId(),
                loyalty = loyalty,
                callback = {
                    viewModel.cards.remove(viewModel.cardHolder.query)
                    ProviderHelper.postMessage(it, viewModel.errorMessage)
                }
            )
        }

        if (appliedLoyalty != null) {
            viewModel.loyaltyResult.postValue(Event(appliedLoyalty))
        }
        // Loading is cleared whether or not a result was posted.
        viewModel.loading.set(false)
    }
}
