/*
 * Backs the receipt discount screen: it loads a receipt container by the saved receiptId, merges
 * its items, and turns a typed percentage plus applied loyalty data into discounted item copies
 * and a total discount written back onto the container. The init block fills container and items
 * asynchronously on the IO dispatcher, so updateDiscount, resetDiscounts and the card callbacks
 * depend on it having finished. Results leave through LiveData: loyaltyInfoLiveData for the
 * applied loyalty, cardsEvent and cardsLiveData for card barcodes, and a dialog event for
 * confirmation. The scoringLoaded flag, set when a SCORING loyalty is found at load, stops
 * loyaltyInfoLiveData from being posted.
 */
package app.receipt.discount

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewModel
import app.base.DialogData
import app.base.Event
import app.base.ListItem
import app.loyalty2.LoyaltyItemViewModel
import app.repository.LoyaltyRepository
import app.repository.NomenclatureRepository
import app.repository.ReceiptsRepository
import app.util.ActionsCache
import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

class ReceiptDiscountViewModel(
    val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val nomenclatureRepository: NomenclatureRepository,
    val loyaltyRepository: LoyaltyRepository,
    val actionsCache: ActionsCache,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Set only in init when any loyalty is of type SCORING; once true, neither init nor
     * updateDiscount posts loyaltyInfoLiveData.
     */
    var scoringLoaded = false
    /**
     * Assigned inside the init coroutine, so reading it before that coroutine completes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var container: ReceiptContainerEntity
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    val discountInput = ObservableText()
    val loyaltyInfoLiveData = MutableLiveData<AppliedLoyalty>()
    val cardsLiveData = MutableLiveData<Event<List<String>>>()

    /**
     * Posts the cards of the currently shown loyalty, or an empty list when no loyalty has been
     * posted yet.
     */
    fun onShowCards(v: View) {
        with(loyaltyInfoLiveData.value) {
            cardsLiveData.postValue(Event(this?.cards.orEmpty()))
        }
    }

    // Процентная скидка применяется только при наличии лояльности типа DISCOUNT
    private fun applyDiscountToItem(item: ReceiptItem, pos: Position, loyaltyInfo: AppliedLoyalty?) {
        // Example: pos.price 200, input 15 and a DISCOUNT loyalty give 15/100 = 0.15000, then 200
        // × 0.85000 = 170.00000; with origPrice 200 the discount becomes 30.00000 of type SUM and
        // total is 170 × quantity.
        with(item) {
            quantity = pos.quantity
            price = pos.price
            val discount = MathUtils.parseOrZero(discountInput.text, 5)
            val priceWithDiscount = if (discount > BigDecimal.ZERO && loyaltyInfo?.loyalties?.any {
                    it.value.type == LoyaltyV2Type.DISCOUNT
                } == true)
                pos.price.multiply(
                    BigDecimal.ONE.subtract(discount.divide(100.toBigDecimal(), 5, RoundingMode.HALF_UP)))
            else
                pos.price

            // compareTo is used because BigDecimal.equals also compares scale, so 170.00000 would
            // not equal 170.
            if (priceWithDiscount.compareTo(origPrice) != 0) {
                this.discount = origPrice.subtract(priceWithDiscount)
                discountType = DiscountType.SUM
            }
            total = priceWithDiscount.multiply(quantity)
        }
    }

    /**
     * Merged receipt items, rebuilt from the container both in init and on every updateDiscount;
     * resetDiscounts reads it with !!, so it must be loaded first.
     */
    internal var items: List<ReceiptItem>? = null
    val discountedItems = ArrayList<ReceiptItem>()
    /**
     * Scratch list for the extra positions of each item, kept apart so they are appended after all
     * primary copies.
     */
    private val positionItems = ArrayList<ReceiptItem>()

    var scoringSelected = false
    /**
     * Rebuilds discountedItems from scratch on each call; when loyaltyInfo is null or has no
     * cards, the lists stay empty and the container's loyalty is left as it was.
     */
    suspend fun updateDiscount(loyaltyInfo: AppliedLoyalty?) {
        scoringSelected = true

        items = ReceiptItemMerger.mergeItems(container)

        discountedItems.clear()
        positionItems.clear()

        if (loyaltyInfo != null && !loyaltyInfo.cards.isNullOrEmpty()) {
            items?.forEach { item ->
                val positions = loyaltyInfo.items.filter { it.uid == item.uid }

                // Items with no matching loyalty position by uid are left out of discountedItems
                // entirely.
                if (positions.isNotEmpty()) { // Только они должны обрабатываться
                    // The first position for a uid gets the percentage discount; every further
                    // position becomes its own entry priced without it, since null loyaltyInfo
                    // turns off the percentage branch.
                    val itemAdditional = positions.drop(1)
                    // Working on a copy keeps the entry in items at its merged values.
                    val itemCopy = item.copy()

                    applyDiscountToItem(itemCopy, positions.first(), loyaltyInfo)

                    discountedItems.add(itemCopy)

                    positionItems.addAll(
                        itemAdditional.map { pos ->
                            itemCopy.copy(discount = BigDecimal.ZERO).also {
                                applyDiscountToItem(it, pos, null)
                            }
                        }
                    )
                }
            }

            discountedItems.addAll(positionItems)

            val totalPromoDiscount = discountedItems.fold(BigDecimal.valueOf(0)) { acc, item -> acc.add(item.getTotalDiscount()) }

            // When the loyalty carries no positions, positions are rebuilt from the merged items,
            // which loads nomenclature data.
            val positions =
                loyaltyInfo.items
                    ?.takeIf { it.isNotEmpty() }
                    ?: getInitialPositions(items!!)

            val totalPos =
                positions.fold(BigDecimal.ZERO) { acc, position ->
                    acc.add(position.price.multiply(position.quantity))
                }

            // Example: positions worth 1000 in total and an input of 10 add 1000 × 10 / 100 =
            // 100.00 to the summed per-item discounts.
            loyaltyInfo.totalDiscount =
                totalPromoDiscount.add(totalPos
                    .multiply(MathUtils.parseOrZero(discountInput.text, 2))
                    .divide(BigDecimal(100), 2, RoundingMode.HALF_UP))

            container.loyaltyInfo = loyaltyInfo
        }

        if (!scoringLoaded) {
            loyaltyInfoLiveData.postValue(loyaltyInfo)
        }
    }

    /**
     * Only items with quantity above zero become positions; items with a nomenclatureId are
     * converted with that nomenclature's barcode and vendor code, the rest from the item alone.
     */
    suspend fun getInitialPositions(items: List<ReceiptItem>): List<Position> {
        val nonReturnItems = items.filter { item -> item.quantity > BigDecimal.ZERO }
        return nonReturnItems.map { item ->
            item.nomenclatureId?.let { nomenclatureId ->
                nomenclatureRepository.loadNomenclature(nomenclatureId, false)!!.let {
                    Position.convertToPosition(item, it.barcode, it.vendorCode)
                }
            } ?: Position.convertToPosition(item)
        }
    }

    /**
     * One list entry per card; clicking card B of [A, B, C] navigates with this receipt's id and
     * the remaining codes [A, C], with isOnlineOrder set to false.
     */
    fun buildLoyaltyItems(loyaltyInfo: AppliedLoyalty?, recyclerView: RecyclerView): List<ListItem> =
        loyaltyInfo?.cards?.takeIf { it.isNotEmpty() }?.let { cards ->
            ArrayList<ListItem>(cards.size).apply {
                loyaltyInfo?.cards?.forEach { barcode ->
                    add(LoyaltyItemViewModel(barcode, loyaltyInfo.loyalties[barcode]!!, loyaltyInfo.scoreCardLoyaltyMap?.get(barcode)) {
                        scoringSelected = true
                        val receiptId = container.id
                        val codes = loyaltyInfo.cards!! - it

                        recyclerView.findNavController().navigate(
                            ReceiptDiscountToUpdateLoyaltyDirections(
                                receiptId,
                                codes.toTypedArray()
                            ).apply { values.put("isOnlineOrder", false) }
                        )
                    })
                }
            }
        } ?: emptyList()

    val dialogEvent = MutableLiveData<Event<Any>>()
    val cardsEvent = MutableLiveData<Event<Array<String>>>()
    val navigationEvent = MutableLiveData<Event<Any>>()

    /**
     * For each loyalty item, the first merged item with the same nomenclatureId and an equal
     * quantity is rewritten; example: price 100, priceDiscounted 80, quantity 2 give total 160 and
     * origDiscount 40, with discount cleared.
     */
    fun resetDiscounts() {
        viewModelScope.launch {
            with(container) {
                with(loyaltyInfo) {
                    this?.items?.forEach { receiptItem ->
                        this@ReceiptDiscountViewModel.items!!.find {
                            it.nomenclatureId == receiptItem.nomenclatureId &&
                                    it.quantity.compareTo(receiptItem.quantity) == 0
                        }?.also { itemToUpdate ->
                            with(itemToUpdate) {
                                quantity = receiptItem.quantity
                                total = receiptItem.priceDiscounted.multiply(receiptItem.quantity)
                                origDiscount = receiptItem.price.subtract(receiptItem.priceDiscounted).multiply(receiptItem.quantity)
                                discount = BigDecimal.ZERO
                            }
                        }
                    }

                    // Cleared only after the item loop, then SaveReceiptDiscount is called with
                    // the rewritten items in place.
                    this?.totalDiscount = BigDecimal.ZERO

                    SaveReceiptDiscount()
                }
            }
        }
    }

    val containerEvent = MutableLiveData<Event<ReceiptContainerEntity>>()

    /**
     * receiptId is read as Number and converted with toLong, so either an Int or a Long argument
     * works; a missing id or container throws.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            with(state.get<Number>("receiptId")!!.toLong()) {
                container = receiptsRepository.getReceiptContainer(this)!!

                // The saved discount is shown in the input only when the receipt already records a
                // discount type.
                if (container.receipt.discountType != null) {
                    discountInput.text = PriceFormat.formatDiscount(container.receipt.discount)
                }
            }

            val loyaltyInfo = container.loyaltyInfo

            items = ReceiptItemMerger.mergeItems(container)

            loyaltyInfo?.loyalties?.forEach { (card, loyalty) ->
                if (loyalty.type == LoyaltyV2Type.SCORING) {
                    scoringSelected = true
                    // Posts all cards except the scoring one; with several SCORING loyalties one
                    // event is posted per scoring card.
                    cardsEvent.postValue(Event((loyaltyInfo.cards!! - card).toTypedArray()))

                    scoringLoaded = true
                }
            }

            if (!scoringLoaded) {
                loyaltyInfoLiveData.postValue(loyaltyInfo)
            }
        }
    }

    /**
     * Only asks for confirmation here; clearing runs in viewModelScope after the positive answer.
     */
    fun onClearDiscounts(view: View) {
        with(context) {
            dialogData.postValue(Event(DialogData(
                message = getString(R.string.ask_clear_discounts),
                positiveText = getString(R.string.yes),
                negativeText = getString(R.string.no),
                onPositive = {
                    viewModelScope.launch {
                        ClearDiscountAndLoyalties()
                    }
                },
                receiptType = receiptType)))
        }
    }
}
