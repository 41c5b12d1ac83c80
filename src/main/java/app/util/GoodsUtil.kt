/*
 * Stateless stock helpers for a cash desk receipt: they format feature values for display and
 * decide whether a product or a recipe (dish) can be sold from the current warehouse balance.
 * Stock is read per nomenclature through GoodsRepository.findGood, scoped by
 * userContext.requiredToId(), and the weighted flag comes from
 * NomenclatureRepository2.loadNomenclature. fillItemsQuantity is the shared step: it totals how
 * much of a product, or of each recipe ingredient, the receipt's items already use, expands other
 * recipes into their ingredients and applies each item's analogues through replaceWithAnalogues.
 * The analogue, missing-component and sale checks subtract those totals from stock.
 * validateSaleQuantity reports a refusal by posting a localized message to the given LiveData and
 * returning true.
 */
package app.util

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.Event
import app.repository.GoodsRepository
import app.repository.NomenclatureRepository2
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.CompositeType
import com.melrinia.cashdesk.android.core.enums.FeatureType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

object GoodsUtil {
    /**
     * Turns a raw stored feature value into display text; for a null type or any type other than
     * TIMESTAMP and BOOLEAN, the input comes back unchanged.
     */
    fun formatFeatureValue(
        context: Context,
        type: FeatureType?,
        nomFeatureValue: String
    ): String {
        var value = nomFeatureValue
        when (type) {
            FeatureType.TIMESTAMP -> {
                val timestamp: Long? = value.toLongOrNull()
                // A timestamp is read as epoch milliseconds and shown in the device's default
                // locale and time zone; a value that is not a whole number, for example "12.5", is
                // returned as is.
                if (timestamp != null) value = SimpleDateFormat("dd.MM.yyyy HH:mm",
                    Locale.getDefault()).format(Date(timestamp))
            }
            // Only the exact lowercase strings "true" and "false" are replaced with the localized
            // yes/no; "TRUE" or "1" pass through untouched.
            FeatureType.BOOLEAN -> when (value) {
                "true" -> value = context.getString(R.string.yes)
                "false" -> value = context.getString(R.string.no)
            }
            else -> {}
        }
        return value
    }

    fun isSaleRestricted(
        userContext: UserContext,
        entity: NomenclatureEntity?,
        type: ReceiptType?,
    ): Boolean {
        // Stock limits apply only when all four conditions hold: a known entity, a user without
        // the negative-stock permission, a payment subject of plain or excisable product, and a
        // SALE receipt. Any other receipt type, or a null type, is never restricted.
        return entity != null &&
                !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS) &&
                (entity.paymentSubject == PaymentSubject.PRODUCT
                        || entity.paymentSubject == PaymentSubject.EXCISABLE_PRODUCT
                        ) &&
                type == ReceiptType.SALE
    }

    // ********** Заменяет исходные компоненты блюда на заменители *************************************
    fun replaceWithAnalogues(
        list: ArrayList<CompositeGoodEntity>,
        analogueList: List<CompositeGoodEntity?>
    ) {
        // Works in place and returns nothing. An analogue replaces slot i when its linkId equals
        // the nomenclatureId currently in that slot. Because the match is made against the current
        // element, a later analogue linked to the substitute's id replaces it again. Every
        // analogue entry must be non-null, since each one is dereferenced with !!.
        for (i in list.indices) {
            for (entity in analogueList) {
                if (entity!!.linkId != null && entity.linkId == list[i].nomenclatureId) {
                    list[i] = entity
                }
            }
        }
    }

    // ********** Считает количество номенклатуры товара (или компонентов рецептуры) в позициях чека *********************************************
    suspend fun fillItemsQuantity(
        userContext: UserContext,
        list: List<ReceiptItem>,
        entity: NomenclatureEntity,
        goodsRepository: GoodsRepository,
        list1: List<CompositeGoodEntity>?
    ): Map<Long, BigDecimal> {
        // Keys are the tracked nomenclature ids, each starting at zero. A key's presence means the
        // id is tracked, so ids that are not tracked never enter the result.
        val map: MutableMap<Long, BigDecimal> = HashMap()
        // A recipe tracks its ingredients from list1, so a null or empty list1 leaves the map
        // empty and the result is empty too. Any other goods type tracks only its own id.
        if (entity.type == GoodsType.RECIPE) {
            if (list1 != null && !list1.isEmpty()) {
                for (entity1 in list1) {
                    map[entity1.nomenclatureId] = BigDecimal.ZERO
                }
            }
        } else {
            map[entity.id] = BigDecimal.ZERO
        }
        for (item in list) {
            if (item.nomenclatureId == null) {
                continue
            }
            // An item whose nomenclature is tracked adds its own quantity directly and is not
            // expanded. Example: the tracked id is 5 and an item of id 5 has quantity 2, so map[5]
            // becomes 2.
            if (map[item.nomenclatureId!!] != null) {
                map[item.nomenclatureId!!] =
                    map[item.nomenclatureId!!]!!.add(
                        item.quantity
                    )
                continue
            }
            // Any other item is treated as a possible recipe, and its ingredient list is loaded so
            // that tracked ingredients hidden inside it are counted.
            var newList: List<CompositeGoodEntity>? = goodsRepository
                .getCompositeGoods(
                    item.nomenclatureId!!,
                    CompositeType.INGREDIENT.name
                )
            // The item's chosen analogues are copied into new CompositeGoodEntity objects and
            // swapped into a fresh copy of the ingredient list, so the list returned by the
            // repository is not modified.
            if (item.analogueList != null && !item.analogueList!!.isEmpty()) {
                val updAnalogsList = ArrayList(newList!!)
                newList = updAnalogsList
                replaceWithAnalogues(updAnalogsList, item.analogueList!!.map { CompositeGoodEntity(it.nomenclatureId, it.parentId, it.type, it.quantity, it.linkId, it.price) })
            }
            for (entity1 in newList!!) {
                if (map[entity1.nomenclatureId] != null) {
                    val newQuantity = map[entity1.nomenclatureId] ?: BigDecimal.ZERO
                    // An ingredient adds its per-portion quantity times the item's quantity.
                    // Example: a dish item with quantity 3 uses 0.2 of id 5 per portion, so map[5]
                    // grows by 0.6; together with the direct item above, map[5] is 2.6.
                    map[entity1.nomenclatureId] = newQuantity.add(entity1.quantity?.multiply(item.quantity))
                }
            }
        }
        return map
    }

    // ********** Возвращает список доступных аналогов в составе блюда при оформлении чека ***************************************
    suspend fun getAvailableGoodAnalogs(
        userContext: UserContext,
        entity: NomenclatureEntity?,
        list: List<CompositeGoodContainer>,
        receiptId: Long?,
        goodsRepository: GoodsRepository,
        nomenclatureRepository: NomenclatureRepository2,
        receiptsRepository: ReceiptsRepository
    ): List<CompositeGoodContainer> {
        // Keeps the containers whose component can still be supplied. A container with no stock
        // record counts as available. The three add conditions exclude one another, so each
        // container is added at most once.
        val goodAnalogs = ArrayList<CompositeGoodContainer>()

        // With no receipt, the components are checked against raw stock only.
        if (receiptId == null) {
            for (container in list) {
                val compositeGood: CompositeGoodEntity = container.compositeGoods

                val nomUom = nomenclatureRepository.loadNomenclature(compositeGood.nomenclatureId, false)
                val good: GoodEntity? = goodsRepository.findGood(
                    compositeGood.nomenclatureId.toString(), userContext.requiredToId()
                )

                if (good == null) goodAnalogs.add(container)
                // For a piece (non-weighted) component, or one whose nomenclature is not found,
                // the stock must cover one portion. Example: stock 2 and portion 1 means
                // available; stock 0.5 means not.
                if ((nomUom == null || !nomUom.weighted)  && (good != null && good.quantity!!.compareTo(compositeGood.quantity) >= 0)) {
                    goodAnalogs.add(container)
                }
                // A weighted component only needs a positive balance, whatever the portion size.
                if (nomUom != null && nomUom.weighted && good != null && good.quantity!!.compareTo(
                        BigDecimal.ZERO
                    ) > 0) {
                    goodAnalogs.add(container)
                }
            }
            return goodAnalogs
        }

        // A receipt id requires the receipt container and its receipt to exist, and requires a
        // non-null entity, because all three are dereferenced with !!.
        val receipt: ReceiptContainerEntity? = receiptsRepository.getReceiptContainer(receiptId)

        val allUsedItems = receipt!!.receipt!!.items
        val usedItems = HashMap<Long, BigDecimal>()



        val goodComposition = ArrayList<CompositeGoodEntity>()
        for (x in list) {
            goodComposition.add(x.compositeGoods)
        }

        // Counts how much of each component the receipt already uses; this needs entity to be a
        // recipe so that the components, not the entity itself, become the tracked ids.
        usedItems.putAll(
            fillItemsQuantity(
                userContext,
                allUsedItems,
                entity!!,
                goodsRepository,
                goodComposition
            )
        )


        for (container in list) {
            val compositeGood: CompositeGoodEntity = container.compositeGoods
            val analogId: Long = compositeGood.nomenclatureId!!

            val nomUom = nomenclatureRepository.loadNomenclature(analogId, false)
            val good: GoodEntity? = goodsRepository.findGood(
                analogId.toString(), userContext.requiredToId()
            )

            if (good == null) goodAnalogs.add(container)
            // The same rules as the no-receipt branch, but applied to the stock left after the
            // receipt's use. Example: stock 5, used 3.5, portion 1, so 1.5 ≥ 1 and the component
            // is available.
            if ((nomUom == null || !nomUom.weighted)  && (good != null && (good.quantity!!.subtract(
                        usedItems[analogId]
                    )).compareTo(compositeGood.quantity) >= 0)) {
                goodAnalogs.add(container)
            }
            // Weighted example: stock 5 and used 5 leave 0, which is not above zero, so the
            // component is not offered.
            if (nomUom != null && nomUom.weighted && good != null && (good.quantity!!.subtract(
                    usedItems[analogId]
                )).compareTo(BigDecimal.ZERO) > 0) {
                goodAnalogs.add(container)
            }
        }

        return goodAnalogs
    }

    // ********** Возвращает список недостающих компонентов в составе блюда при оформлении чека ***************************************
    suspend fun getMissingCompositeGoods(
        userContext: UserContext,
        entity: NomenclatureEntity,
        list: List<CompositeGoodContainer>,
        receiptId: Long?,
        goodsRepository: GoodsRepository,
        nomenclatureRepository: NomenclatureRepository2,
        receiptsRepository: ReceiptsRepository
    ): List<CompositeGoodContainer> {
        // Collects the components that cannot be supplied. A component with no stock record is
        // never reported as missing, unlike the available-analogue check, which treats such a
        // component as available.
        val missingCompositeGoods = ArrayList<CompositeGoodContainer>()

        if (receiptId == null) {
            for (container in list) {
                val compositeGood: CompositeGoodEntity = container.compositeGoods

                val nomWeighted = nomenclatureRepository.loadNomenclature(compositeGood.nomenclatureId, false)
                val good: GoodEntity? = goodsRepository.findGood(
                    compositeGood.nomenclatureId.toString(), userContext.requiredToId()
                )

                if (good != null) {
                    if ((nomWeighted == null || !nomWeighted.weighted) && good.quantity!!.compareTo(compositeGood.quantity) < 0) {
                        missingCompositeGoods.add(container)
                    }
                    // Without a receipt, a weighted component is missing only when its balance is
                    // strictly negative; a zero balance passes.
                    if (nomWeighted != null && nomWeighted.weighted && good.quantity!!.compareTo(BigDecimal.ZERO) < 0) {
                        missingCompositeGoods.add(container)
                    }
                }
            }
            return missingCompositeGoods
        }

        // As in the analogue check, the receipt container and its receipt must exist for a
        // non-null receiptId.
        val receipt = receiptsRepository.getReceiptContainer(receiptId)

        val allUsedItems = receipt!!.receipt!!.items
        val usedItems = HashMap<Long, BigDecimal>()

        val goodComposition = ArrayList<CompositeGoodEntity>()
        for (x in list) {
            goodComposition.add(x.compositeGoods)
        }

        usedItems.putAll(
            fillItemsQuantity(
                userContext,
                allUsedItems,
                entity,
                goodsRepository,
                goodComposition
            )
        )


        for (container in list) {
            val compositeGood: CompositeGoodEntity = container.compositeGoods
            val analogId: Long = compositeGood.nomenclatureId!!

            val nomWeighted = nomenclatureRepository.loadNomenclature(analogId, false)
            val good: GoodEntity? = goodsRepository.findGood(analogId.toString(), userContext.requiredToId()
            )

            if (good != null) {
                // A piece component is missing when the stock left after the receipt's use is
                // below one portion. Example: stock 3, used 2.5, portion 1, so 0.5 < 1 and it is
                // missing.
                if ((nomWeighted == null || !nomWeighted.weighted)  && good.quantity!!.subtract(usedItems[analogId]).compareTo(compositeGood.quantity) < 0) {
                    missingCompositeGoods.add(container)
                }
                // Here a weighted component is missing once nothing is left (remaining ≤ 0), which
                // is stricter than the no-receipt branch.
                if (nomWeighted != null && nomWeighted.weighted && good.quantity!!.subtract(usedItems[analogId]).compareTo(BigDecimal.ZERO) <= 0) {
                    missingCompositeGoods.add(container)
                }
            }
        }

        return missingCompositeGoods
    }

    // ********** Валидация количества номенклатуры для заказа **********************************************************************
    suspend fun validateSaleQuantity(
        receiptContainer: ReceiptContainerEntity?,
        entity: NomenclatureEntity,
        list1: List<CompositeGoodEntity>?,
        quantity: BigDecimal?,
        receiptType: ReceiptType?,
        nomenclatureRepository: NomenclatureRepository2,
        goodsRepository: GoodsRepository,
        userContext: UserContext,
        data: MutableLiveData<Event<String>>,
        context: Context
    ): Boolean {
        // Проверяем тип товара и разрешение продавать и производить при отрицательных остатках
        if (isSaleRestricted(userContext, entity, receiptType)) {
            // Позиция чека и ее прежнее количество; в этой проверке не задаются
            val receiptItem: ReceiptItem? = null
            val previousQuantity: BigDecimal? = null

            // Returns true when the sale must be refused, after posting the reason to data, and
            // false when it may proceed. The item's own stock record is required even for a
            // recipe.
            val good = goodsRepository.findGood(
                entity.id.toString(),
                userContext.requiredToId()
            )
            if (good == null) {
                data.postValue(
                    Event(
                        context.getString(
                            R.string.null_goods_error
                        )
                    )
                )
                return true
            }
            // Если получили запрос на продажу товара, проверяем его остаток. При остатке больше нуля, продажа разрешаем, если остаток <= нуля,
            // то продажа запрещена, за исключением случаев когда добавляем блюдо.
            if (good.quantity!!.compareTo(BigDecimal.ZERO) <= 0 && entity.type != GoodsType.RECIPE) {
                // A non-recipe product with zero or negative stock cannot be sold at all. Recipes
                // skip this check because their limits come from the ingredients.
                data.postValue(Event(context.getString(R.string.this_item_is_sold)))
                return true
            } else if ((quantity != null) && (entity.type != GoodsType.RECIPE) && (good.quantity!!.compareTo(quantity) < 0)) {
                // The message shows the current stock with trailing zeros removed, so a balance of
                // 2.500 appears as "2.5".
                data.postValue(
                    Event(
                        String.format(
                            context.getString(R.string.too_much_quantity),
                            entity.name
                        ) + " " + good.quantity!!.stripTrailingZeros().toPlainString()
                    )
                )
                return true
            }

            // Если получили запрос на продажу блюда, проверяем остаток каждого ингредиента, который используется в этом блюде. Продажа запрещена,
            // если не достаточно ингредиента на складе для приготовления блюда. При этом,
            // проверка проводится с учетом аналогов
            val goodCompositeList = ArrayList<CompositeGoodEntity>()
            // Ingredient stock is keyed by the found good's nomenclature id. Ingredients without a
            // stock record are left out and so escape the receipt-wide check below.
            val nomMapComposition = HashMap<Long?, GoodEntity>()
            // An ingredient is kept here only when its nomenclature loads. The receipt-wide loop
            // skips any stock entry that has no matching composite.
            val compositeGoodMap = HashMap<Long?, CompositeGoodEntity?>()

            if (entity.type == GoodsType.RECIPE) {
                goodCompositeList.addAll(goodsRepository
                    .getCompositeGoods(
                        entity.id,
                        CompositeType.INGREDIENT.name
                    ))

                // The caller's analogue choices replace matching ingredients before any stock is
                // read, so substitutes are checked instead of the originals.
                if (list1 != null && !list1.isEmpty()) {
                    replaceWithAnalogues(goodCompositeList, list1)
                }

                for (composite in goodCompositeList) {

                    val id = composite.nomenclatureId

                    val newGood = goodsRepository.findGood(
                        id.toString(),
                        userContext.requiredToId()
                    )

                    val nomUom =
                        nomenclatureRepository.loadNomenclature(composite.nomenclatureId, false)
                    if (newGood != null) {
                        nomMapComposition[newGood.nomenclatureId] = newGood
                    }
                    if (nomUom != null) {
                        compositeGoodMap[composite.nomenclatureId] = composite
                    }

                    val quantityComposite = newGood?.quantity
                    // A quick per-portion check, made before any receipt is considered: a piece
                    // ingredient whose stock is below one portion blocks the dish, whatever
                    // quantity is requested.
                    if ((nomUom == null || !nomUom.weighted) &&
                        (quantityComposite != null) &&
                        (quantityComposite.compareTo(composite.quantity) < 0)
                    ) {
                        data.postValue(Event(context.getString(R.string.this_item_is_sold)))
                        return true
                    }
                }
            }

            // Если получили запрос на продажу товара, то проверяем всю цепочку добавленных позиций. Количество продаваемого товара не должно
            // превышать количество оставшегося товара на складе

            // Проверка наличной номенклатуры
            if (receiptContainer != null) {

                val allUsedItems = receiptContainer.receipt!!.items
                // For a product, goodCompositeList is empty and only entity.id is tracked. For a
                // recipe, its substituted ingredients are tracked, so the total includes
                // ingredients used by other dishes in the receipt.
                val usedItems = fillItemsQuantity(
                    userContext,
                    allUsedItems,
                    entity,
                    goodsRepository,
                    goodCompositeList
                )
                if (entity.type != GoodsType.RECIPE) {
                    val goodQuantity = good.quantity ?: return false
                    // Always present for a non-recipe, because fillItemsQuantity seeds the
                    // entity's own id with zero.
                    val requiredQuantity = usedItems[entity.id]!!
                    var allRequiredQuantity: BigDecimal?
                    if (quantity != null) {
                        allRequiredQuantity = if (previousQuantity != null) {
                            requiredQuantity.subtract(previousQuantity).add(quantity)
                        } else {
                            requiredQuantity.add(quantity)
                        }
                        // With an explicit quantity, the stock must cover what the receipt already
                        // holds plus the new amount. Example: stock 10, receipt 7, quantity 3
                        // gives 10 ≥ 10, so it is allowed; quantity 4 gives 11, so it is refused.
                        if (goodQuantity.compareTo(allRequiredQuantity) >= 0) {
                            return false
                        }
                    } else {
                        allRequiredQuantity = requiredQuantity
                        // With no quantity, the stock must strictly exceed what the receipt
                        // already holds, leaving room for more. Stock 10 with 10 already used is
                        // refused.
                        if (goodQuantity.compareTo(allRequiredQuantity) > 0) {
                            return false
                        }
                    }
                    if (entity.type != GoodsType.RECIPE) {
                        // Same message format as the early quantity check, showing the product's
                        // total stock rather than the remainder.
                        data.postValue(
                            Event(
                                String.format(
                                    context.getString(R.string.too_much_quantity),
                                    entity.name
                                ) + " " + goodQuantity.stripTrailingZeros()
                                    .toPlainString()
                            )
                        )
                        return true
                    }
                    return false
                }

                // Проверка компонентов блюда
                for (entry in nomMapComposition.entries) {
                    // An ingredient not tracked in usedItems, or with no composite entry, is
                    // skipped.
                    val requiredQuantity = usedItems[entry.key]
                    val compositeGood = compositeGoodMap[entry.key]
                    if ((compositeGood == null) || (requiredQuantity == null)) {
                        continue
                    }

                    val nomUom =
                        nomenclatureRepository.loadNomenclature(compositeGood.nomenclatureId, false)
                    val compositeQuantity = compositeGood.quantity
                    // The requirement after the change: what the receipt already uses plus one
                    // portion times the requested quantity, or plus a single portion when no
                    // quantity is given. Example: portion 0.2, quantity 2, used 0.5 gives 0.9.
                    val currentRequiredQuantity: BigDecimal =
                        if (quantity != null) {
                            if (previousQuantity != null) {
                                requiredQuantity.add(compositeQuantity!!.multiply(quantity.subtract(previousQuantity)))
                            } else {
                                requiredQuantity.add(compositeQuantity!!.multiply(quantity))
                            }
                        } else {
                            compositeQuantity!!.add(requiredQuantity)
                        }

                    if (receiptItem == null || previousQuantity == null ||
                        receiptItem.quantity.compareTo(previousQuantity) > 0
                    ) {
                        val resultQuantity = entry.value.quantity

                        // A piece ingredient may not go below zero. Example: stock 0.8 against a
                        // requirement of 0.9 is refused.
                        if ((resultQuantity!!.subtract(currentRequiredQuantity).compareTo(
                                BigDecimal.ZERO
                            ) < 0) &&
                            (nomUom == null || !nomUom.weighted)
                        ) {
                            data.postValue(Event(context.getString(R.string.this_item_is_sold)))
                            return true
                        }

                        // A weighted ingredient may be overdrawn by less than one portion.
                        // Example: portion 0.2, requirement 0.9: stock 0.8 leaves -0.1, which is
                        // above -0.2, so it is allowed; stock 0.7 leaves -0.2, so it is refused.
                        if (quantity != null) {
                            // Для весовой номенклатуры дополнительно проверяем, чтобы количество
                            // в блюде не превышало ее складской остаток.
                            if ((nomUom != null) && nomUom.weighted && (resultQuantity.subtract(
                                    currentRequiredQuantity
                                ).compareTo(
                                    compositeQuantity.negate()
                                ) <= 0)
                            ) {
                                data.postValue(Event(context.getString(R.string.this_item_is_sold)))
                                return true
                            }
                        } else {
                            // With no quantity, this check and the next together refuse a weighted
                            // ingredient whose stock does not exceed what the receipt already
                            // uses, since requirement minus portion equals that usage.
                            if ((nomUom != null) && nomUom.weighted && (resultQuantity.subtract(
                                    requiredQuantity
                                ).compareTo(
                                    BigDecimal.ZERO
                                ) < 0)
                            ) {
                                data.postValue(Event(context.getString(R.string.this_item_is_sold)))
                                return true
                            }

                            if ((nomUom != null) && nomUom.weighted && (resultQuantity.subtract(
                                    currentRequiredQuantity
                                ).compareTo(
                                    compositeQuantity.negate()
                                ) <= 0)
                            ) {
                                data.postValue(Event(context.getString(R.string.this_item_is_sold)))
                                return true
                            }
                        }
                    }


                }
            }
        }
        // Reached when no restriction applies or every check passed. It is also reached when no
        // receipt container is given, after only the early stock checks.
        return false
    }
}
