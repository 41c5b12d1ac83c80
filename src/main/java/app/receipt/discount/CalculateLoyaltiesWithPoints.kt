/*
 * Builds a loyalty request from the receipt's merged items and current cards, and stores the
 * entered points on the scoring loyalty entry. The request goes to the loyalty repository only
 * when cards exist. A response replaces the loyalty info live data. The dialog event follows
 * unless the write-off limit check stops early.
 */
package app.receipt.discount

import app.base.Event
import app.database.migrations.ProviderHelper
import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Recalculates loyalties with pointsInput as the scoring write-off; loading is set true here and
 * cleared at the end, and also on the early return of the limit check.
 */
suspend fun ReceiptDiscountViewModel.CalculateLoyaltiesWithPoints(pointsInput: BigDecimal) {
    loading.set(true)
    val loyaltyInfo = loyaltyInfoLiveData.value
    var scoringKey: String? = null
    val requestCards: MutableList<String> = loyaltyInfo?.cards?.toMutableList() ?: mutableListOf()
    container.receipt.items = ReceiptItemMerger.mergeItems(container)
    // Only items with positive quantity become positions, and items linked to a nomenclature also
    // carry its barcode and vendor code.
    val positions = container.receipt.items
        .filter { it.quantity > BigDecimal.ZERO }
        .map {
            if (it.nomenclatureId != null) {
                val nomenclature = nomenclatureRepository.loadNomenclature(it.nomenclatureId!!, false)
                val loyaltyAction = actionsCache.receiptHasLoyaltyAction(container, it)
                // Items with a non-loyalty action keep their own discount as a percent, so a SUM
                // discount becomes a share of origPrice, e.g. 15 off 150 gives 10.00. Every other
                // item takes the value parsed from the discount input text.
                val discountValue = if (!loyaltyAction && it.actionId != null) {
                    if (it.discountType == DiscountType.SUM) {
                        val discount = MathUtils.divide(5, it.discount, it.origPrice)!!
                        MathUtils.multiply(discount, BigDecimal(100))
                            .setScale(2, RoundingMode.HALF_UP)
                    } else {
                        it.discount
                    }
                } else {
                    MathUtils.parseOrZero(discountInput.text, 5)
                }
                Position.convertToPosition(
                    it, nomenclature!!.barcode, nomenclature.vendorCode, discountValue
                )
            } else {
                Position.convertToPosition(it)
            }
        }
    // With several SCORING loyalties the last one iterated wins. With none, scoringKey stays null
    // for the lookups below.
    loyaltyInfo?.loyalties?.forEach {
        if (it.value.type == LoyaltyV2Type.SCORING) {
            scoringKey = it.key
        }
    }
    val appliedLoyalty = AppliedLoyalty(
        items = positions.toMutableList(),
        cards = requestCards,
    )
    loyaltyInfo?.scoreCardLoyaltyMap?.get(scoringKey)?.scores = pointsInput
    val max = loyaltyInfo?.scoreCardLoyaltyMap?.get(scoringKey)?.availableScoresWriteOff
    // The points are written into the map before this check, so they stay stored even when the
    // request is refused. A null limit skips the check.
    if (max != null && max < pointsInput) {
        errorMessage.postValue(Event("Максимум можно списать $max баллов"))
        loading.set(false)
        return
    }
    appliedLoyalty.scoreCardLoyaltyMap = loyaltyInfo?.scoreCardLoyaltyMap
    val loyaltyInfoResponse =
        if (!appliedLoyalty.cards.isNullOrEmpty()) {
            loyaltyRepository.retailApplyCodes(
                userContext.requiredOrgId(),
                userContext.requiredToId(),
                appliedLoyalty
            ) { message ->
                ProviderHelper.postMessage(message, errorMessage)
            }
        } else null
    if (loyaltyInfoResponse != null)
        loyaltyInfoLiveData.postValue(loyaltyInfoResponse)
    dialogEvent.postValue(Event(Any()))
    loading.set(false)
}
