/*
 * Backs the receipt discount screen. On creation it loads the receipt container named by the saved
 * "receiptId" on the IO dispatcher, fills the discount field from the stored receipt discount and
 * turns the container into receipt items. It then publishes either the remaining scoring cards or
 * the applied loyalty through LiveData. Confirming a percentage resets every item to its original
 * price, builds positions for items with a positive quantity and reapplies the percentage to each
 * of them. An empty percentage only resets the items and pops the screen. The click handlers rely
 * on the init load having set the item list.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount

import app.base.BaseViewModel
import app.base.DialogData
import app.base.Event
import app.base.ListItem

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import c6.DiscountInput
import c6.ScoringCardsDirections

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

import app.repository.LoyaltyRepository
import app.repository.NomenclatureRepository
import app.repository.ReceiptsRepository

import j9.toReceiptItems

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import m4.CertificateArrayFactory

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The view reads screen state through LiveData events, and the saved state must hold "receiptId"
 * as a Number.
 */
class ReceiptDiscountViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val nomenclatureRepository: NomenclatureRepository,
    private val loyaltyRepository: LoyaltyRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val discountInput = DiscountInput()

    val appliedLoyalty = MutableLiveData<AppliedLoyalty>()

    val cardsEvent = MutableLiveData<Event<List<String>>>()

    private var discountItems: List<ReceiptItem>? = null
    private var receiptItems: List<ReceiptItem>? = null
    private var scoringApplied = false

    private val positions = ArrayList<Position>()

    val dialogEvent = MutableLiveData<Event<Any>>()

    val scoringCardsEvent = MutableLiveData<Event<Array<String>>>()

    /**
     * Assigned inside the init coroutine, so reading it before the load finishes throws, as it
     * would in the card remove callback.
     */
    lateinit var container: ReceiptContainerEntity

    val navigationEvent = MutableLiveData<Event<Any>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Reading it as Number accepts either an Int or a Long from the bundle, and a missing
            // id throws.
            val id = state.get<Number>("receiptId")!!.toLong()
            container = receiptsRepository.getReceiptContainer(id)
            // The field is filled only when the receipt already carries a discount type.
            if (container.receipt.discountType != null) {
                discountInput.discount =
                    PriceFormat.formatDiscount(container.receipt.discount)
            }
            val loyaltyInfo = container.loyaltyInfo

            receiptItems = container.toReceiptItems()

            // An applied scoring loyalty offers the remaining cards instead of the loyalty list
            var skipLoyaltyInfoUpdate = false
            // Each scoring entry posts the cards minus its own key, so cards [A, B, C] with
            // scoring keyed B post [A, C]. Several scoring entries post several events, and the
            // cards must be non-null here.
            loyaltyInfo?.loyalties?.forEach {
                if (it.value.type == LoyaltyV2Type.SCORING) {
                    scoringApplied = true
                    val remainCards = loyaltyInfo.cards!! - it.key
                    scoringCardsEvent.postValue(Event(remainCards.toTypedArray()))
                    skipLoyaltyInfoUpdate = true
                }
            }
            if (!skipLoyaltyInfoUpdate) {
                appliedLoyalty.postValue(loyaltyInfo)
            }
        }
    }

    fun showCards(v: View) {
        // Falls back to an empty list when no loyalty was published, which includes the case where
        // a scoring loyalty suppressed it.
        cardsEvent.postValue(Event(appliedLoyalty.value?.cards ?: emptyList()))
    }

    /**
     * Items with zero or negative quantity are dropped, matching the same filter in onConfirmClick
     * so the two lists zip in order. A linked nomenclature that cannot be found throws.
     */
    private suspend fun getInitialPositions(discountItems: List<ReceiptItem>): List<Position> =
        discountItems.filter { it.quantity > BigDecimal.ZERO }.map {
            if (it.nomenclatureId != null) {
                val nomenclature = nomenclatureRepository.getNomenclature(it.nomenclatureId!!, false)!!
                Position.convertToPosition(
                    it,
                    nomenclature.barcode,
                    nomenclature.vendorCode
                )
            } else
                Position.convertToPosition(it)

        }

    fun buildScoringItems(
        _appliedLoyalty: AppliedLoyalty?,
        recyclerView: RecyclerView
    ): List<ListItem> {
        val loyalty = _appliedLoyalty

        // Null or empty card lists yield no rows.
        if (loyalty == null || loyalty.cards == null || loyalty.cards!!.isEmpty())
            return emptyList()

        // One row per card, and each card needs an entry in loyalties or the lookup throws.
        // Removing a card opens the scoring cards screen for this container with the other cards,
        // marked as not an online order.
        return loyalty.cards!!.map { card ->
            CertificateArrayFactory(
                barcode = card,
                loyalty = loyalty.loyalties[card]!!,
                scoreCardLoyalty = loyalty.scoreCardLoyaltyMap?.get(card),

                onRemove = { code ->
                    scoringApplied = true
                    val remainCards = loyalty.cards!! - code
                    recyclerView.findNavController().navigate(
                        ScoringCardsDirections(
                            container.id,
                            remainCards.toTypedArray()
                        ).setIsOnlineOrder(false)
                    )
                }
            )
        }
    }

    /**
     * Items are changed in place: origPrice must be set, and the total becomes origPrice ×
     * quantity with no discount.
     */
    private fun removeDiscounts(discountItems: List<ReceiptItem>) {
        discountItems.forEach {
            it.discount = BigDecimal.ZERO
            it.price = it.origPrice!!
            it.discountType = null
            it.total = it.price * it.quantity
        }
    }

    private fun applyPosition(item: ReceiptItem, position: Position) {
        item.quantity = position.quantity
        // Apply discount input
        val discount = MathUtils.parseOrZero(discountInput.percent, 5)
        // The percentage becomes a factor at scale 5 with HALF_UP. For example, 10 gives 1 −
        // 0.10000, so a price of 200 becomes 180.
        var finalPrice = position.price
        if (discount != null && discount > BigDecimal.ZERO) {
            finalPrice = finalPrice.multiply(
                BigDecimal.ONE.subtract(
                    discount.divide(BigDecimal.valueOf(100L), 5, RoundingMode.HALF_UP)
                )
            )
        }

        // compareTo ignores scale, so 180.00 and 180 count as unchanged.
        if (finalPrice.compareTo(item.origPrice) != 0) {
            // Price changed that means that discount was applied
            item.discount = item.price!! - finalPrice
            item.discountType = DiscountType.SUM
        }
        item.price = position.price
        // Price keeps the undiscounted position price while total uses the discounted one, so 180
        // × 2 = 360.
        item.total = finalPrice * item.quantity
    }

    fun onClearDiscountsClick(view: View) {
        // Discounts are cleared only after the user confirms the dialog.
        showDialogEvent.postValue(Event(DialogData(
            message = context.getString(R.string.ask_clear_discounts),
            positiveButtonText = context.getString(R.string.yes),
            negativeButtonText = context.getString(R.string.no),
            onPositiveClick = { viewModelScope.launch { removeDiscounts(receiptItems!!) } }
        )))
    }

    fun onConfirmClick(view: View?) {
        if (discountInput.percent.isNotEmpty()) {
            // Text that BigDecimal cannot parse throws NumberFormatException.
            val discountPercent = BigDecimal(discountInput.percent)

            viewModelScope.launch {
                val items = receiptItems!!
                // Resetting first makes the new percentage apply to original prices instead of
                // stacking on an earlier discount.
                removeDiscounts(items)
                if (discountPercent > BigDecimal.ZERO) {
                    val initialPositions = getInitialPositions(items)
                    items.filter { it.quantity > BigDecimal.ZERO }
                        .zip(initialPositions)
                        .forEach { (item, position) -> applyPosition(item, position) }
                }
            }
        } else {
            // An empty percentage clears every discount and leaves the screen.
            viewModelScope.launch {
                removeDiscounts(receiptItems!!)
            }
            scoringApplied = false
            view?.findNavController()?.popBackStack()
        }
    }
}
