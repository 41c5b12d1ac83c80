/*
 * Keeps an in-memory copy of the active actions for the current organization and trade object and
 * uses it to price receipt items. createActionsCache must run first: it fills actions, jointGroups
 * and actionNomenclatureMap, and the pricing methods read these fields. groupReceiptItems picks
 * the actions that match the receipt's items and the current time, wraps them in a JointGroup tree
 * and passes it to applyJointGroup. applyJointGroup recurses through SEQUENCE, ADD, MIN, MAX and
 * DISPLACE nodes down to NONE leaves, which run applyComboActions to build and discount combo
 * sets. The receiptItems and comboGroups fields carry the working list and the built sets between
 * these calls, so results depend on call order. applyActionToItem and receiptHasLoyaltyAction work
 * on single items through findActionNomenclature and the time checks.
 */
package app.util

import app.repository.ActionEntityMapper
import app.repository.ActionNomenclatureSync
import app.repository.JointGroupRepository
import app.repository.CalretecSimpleRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DiscountAnalytic
import com.melrinia.cashdesk.android.core.beans.JointGroup
import com.melrinia.cashdesk.android.core.beans.LoyaltyType
import com.melrinia.cashdesk.android.core.beans.TimeCondition
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.enums.ActionDiscountType
import com.melrinia.cashdesk.android.core.enums.ActionStatus
import com.melrinia.cashdesk.android.core.enums.ActionType
import com.melrinia.cashdesk.android.core.enums.DayOfWeek
import com.melrinia.cashdesk.android.core.enums.JointGroupType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.TimeConditionType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.ActionEntity
import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.core.gson
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.UUID

/**
 * Holds the cached actions and their nomenclature entries. The repositories are read only in
 * createActionsCache, collectGroupedCalretec and receiptHasLoyaltyAction; userContext supplies the
 * organization and trade object that scope the load.
 */
class ActionsCache(
    private val actionsRepository: ActionEntityMapper,
    private val actionNomenclatureRepository: ActionNomenclatureSync,
    private val calretecSimpleRepository: CalretecSimpleRepository,
    private val jointGroupRepository: JointGroupRepository,
    private val userContext: UserContext,
) {
    
    /**
     * Stays an empty list until createActionsCache runs. It becomes null when the user context
     * lacks an organization or a trade object. Its order decides which action
     * findActionNomenclature picks first.
     */
    var actions: ArrayList<ActionEntity>? = ArrayList()
    /**
     * The outer key is an action id and the inner key is a nomenclature id, including ids reached
     * by expanding grouped nomenclature. An action gets a key here only when at least one of its
     * non-N_PLUS_M entries was found.
     */
    val actionNomenclatureMap: MutableMap<Long, Map<Long, List<ActionNomenclatureEntity>>> =
        mutableMapOf()
    /**
     * This calendar is read for all time checks and is set to the current moment at the start
     * of each check.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Parsed from each stored joint group's JSON config. It is null when there is no current
     * organization or when the dao returns null, and groupReceiptItems then builds its tree from
     * plain action leaves.
     */
    private var jointGroups: ArrayList<JointGroup>? = ArrayList()
    /**
     * The working item list that applyComboActions reads its items from. It is set by
     * applyActionsToReceipt and applyJointGroup before each combo run, and applyComboActions
     * stores its own result back here.
     */
    private var receiptItems: List<ReceiptItem> = mutableListOf()
    /**
     * Filled by the callback that applyJointGroup passes for NONE leaves. selectBestGroup and the
     * DISPLACE branch clear it before each subgroup run and read it right after the run.
     */
    var comboGroups: List<List<ComboGroup>> = mutableListOf()

    /**
     * Loads the active actions and then, for each action, indexes its entries by nomenclature id.
     * When no actions come back, it returns before touching jointGroups or actionNomenclatureMap,
     * so those keep whatever an earlier run left in them.
     */
    suspend fun createActionsCache() {
        // Both the organization and the trade object must be set. If either is null, actions
        // becomes null and the early return below is taken.
        actions = userContext.currentOrganization?.let { organizationInn ->
            userContext.currentTradeOject?.let { evneVexId ->
                ArrayList(
                    actionsRepository.source.getActionsByStatusAndTradeObject(
                        status = ActionStatus.ACTIVE,
                        organizationId = organizationInn,
                        evneVexId = evneVexId
                    )
                )
            }
        }
        
        // Covers both a null result and an empty one.
        if (actions.isNullOrEmpty()) {
            return
        }
        
        // Load joint groups for the current organization and convert to core.beans.JointGroup
        jointGroups = userContext.currentOrganization?.let {
            // Each row's config string is parsed with gson into a core JointGroup. A null dao
            // result leaves jointGroups null.
            jointGroupRepository.dao.getByOrganizationId(it)
                ?.map { k -> gson.fromJson(k.config, JointGroup::class.java) as JointGroup }
                ?.let { list -> ArrayList(list) }
        }
        
        // Entries are fetched per action id.
        actions?.forEach { action ->
            val actionNomenclatureList = actionNomenclatureRepository.dao.findByActionId(action.id)
            
            if (actionNomenclatureList.isNotEmpty()) {
                val actionNomenclatureNpMap = mutableMapOf<Long, MutableList<ActionNomenclatureEntity>>()
                
                actionNomenclatureList.forEach { actionNomenclature ->
                    if (actionNomenclature.type != ActionType.N_PLUS_M) {
                        // The entry is first stored under the nomenclature id it names.
                        val nomenclatureList =
                            actionNomenclatureNpMap.getOrPut(actionNomenclature.nomenclatureId) { mutableListOf() }
                        nomenclatureList.add(actionNomenclature)
                        
                        // Expand groups: the action also applies to every nomenclature inside the group
                        val nomenclatureEntity =
                            calretecSimpleRepository.load(actionNomenclature.nomenclatureId, false)
                        // For a grouped nomenclature, the same entry object is stored again under
                        // every descendant id. For example, an entry for group 10 whose children
                        // are 11 and 12, where 11 has a child 13, ends up under the keys 10, 13,
                        // 11 and 12.
                        if (nomenclatureEntity != null && nomenclatureEntity.grouped) {
                            collectGroupedCalretec(nomenclatureEntity.id).forEach { nomenclature ->
                                actionNomenclatureNpMap.getOrPut(nomenclature.id) { mutableListOf() }
                                    .add(actionNomenclature)
                            }
                        }
                    }
                }
                
                // The lists are copied with toList, so readers get read-only lists, and the
                // action's earlier map is replaced as a whole.
                if (actionNomenclatureNpMap.isNotEmpty()) {
                    actionNomenclatureMap[action.id] = actionNomenclatureNpMap.mapValues { entry -> entry.value.toList() }
                }
            }
        }
        
    }
    
    /**
     * Works only on SALE receipts that carry no loyaltyInfo. Each item's actionId triggers a combo
     * run over the full item list. The receipt's items become the result of the last run, and an
     * empty item list leaves the receipt with an empty list.
     */
    fun applyActionsToReceipt(items: ArrayList<ReceiptItem>, entity: ReceiptContainerEntity) {
        if (entity.loyaltyInfo != null || entity.receipt.type != ReceiptType.SALE) {
            return
        }
        
        // applyComboActions reads from this field, so it must be set before the loop. Each run
        // then stores its result here for the next run.
        receiptItems = items
        
        var newReceiptItems: MutableList<ReceiptItem> = ArrayList()
        // The callback is null, so comboGroups is not updated on this path.
        items.forEach { item ->
            newReceiptItems = applyComboActions(item.actionId, items, null).toMutableList()
        }
        entity.receipt.items = newReceiptItems
        
    }
    
    /**
     * Applies one COMBINED action that belongs to no loyalty program. It builds sets holding one
     * unit from each action group, discounts them as FIXED or PERCENT, and returns the sets merged
     * with the remaining items. In every other case it returns receiptItems unchanged. Items are
     * gathered from the receiptItems field, while leftovers and the partial-action reset use
     * receiptItemList. applyJointGroup sets the field to the same list it passes in.
     */
    fun applyComboActions(
        actionId: Long?, receiptItemList: ArrayList<ReceiptItem>, callback: ((List<List<ComboGroup>>) -> Unit)?,
    ): List<ReceiptItem> {
        // Default result. Whatever ends up here is also stored back into receiptItems at the end.
        var newList = receiptItems
        // A null actionId matches no action, so the list comes back unchanged.
        val action = actions?.find { it.id == actionId }
        
        // Only actions outside loyalty programs are applied here
        if (action == null || action.loyaltyId != null) {
            return newList
        }
        
        if (action.type != ActionType.COMBINED) {
            return newList
        }
        
        // If the action has no indexed entries, this block is skipped and the method returns
        // receiptItems.
        actionNomenclatureMap[action.id]?.let { calretec ->
            // calretec is read-only so we need to copy the map
            val calretecMap = calretec.toMutableMap()
            // Passes the built combo groups on to the callback
            val backToCombinedActionCalretec = ComboGroupsCallback(callback)
            
            // Add temporary actions for the action calretec
            receiptItemList.forEach { ri ->
                var actionNomenclature: ActionNomenclatureEntity? = null
                // Picks the first entry stored for the item's nomenclature.
                if (calretecMap.containsKey(ri.nomenclatureId)) {
                    val nomenclatureActions = ri.nomenclatureId?.let { calretecMap[it] }
                    if (!(nomenclatureActions.isNullOrEmpty())) {
                        actionNomenclature = nomenclatureActions[0]
                    }
                }
                
                if (actionNomenclature != null && !calretecMap.containsKey(ri.nomenclatureId)) {
                    ri.discount = null
                    
                    // Make temporary actions for splitting by groups
                    val nActionNomenclature = ActionNomenclatureEntity(
                        actionId = actionNomenclature.actionId,
                        nomenclatureId = actionNomenclature.nomenclatureId,
                        type = actionNomenclature.type,
                        value = actionNomenclature.value,
                        groupId = actionNomenclature.groupId,
                        priority = actionNomenclature.priority
                    )
                    val actionsList = arrayListOf(nActionNomenclature)
                    ri.nomenclatureId?.let { calretecMap.put(it, actionsList) }
                }
            }
            
            // Gather all receiptItems that are applicable for the action
            val items: MutableMap<Long?, MutableList<ReceiptItem>> = mutableMapOf()
            // Items are bucketed by nomenclature id in receiptItems order. Items whose
            // nomenclature is null or has no entry for this action are left out.
            receiptItems.forEachIndexed { _, it ->
                if (it.nomenclatureId != null && calretecMap.containsKey(it.nomenclatureId)) {
                    if (!items.containsKey(it.nomenclatureId)) {
                        items[it.nomenclatureId] = mutableListOf()
                    }
                    items[it.nomenclatureId]?.add(it)
                }
            }
            
            // The lists are sorted in place, and they are the same objects stored in items, so the
            // new order is what the group lists below receive.
            items.values.forEach { list ->
                val workList = list
                workList.apply {
                    if (this.count() > 1) {
                        this.sortWith(DiscountAnalyticsCountComparator())
                    }
                }
            }
            
            // Add to group a map of all groups that have a nomenclature from the check
            val groups = mutableMapOf<Long, MutableList<ActionNomenclatureEntity>>()
            // Maps a group id to the entries whose own nomenclatureId has items in the receipt.
            // Entries without a groupId are dropped. An entry stored under several keys is
            // appended once per key.
            calretecMap.values.forEach {
                if (it.isNotEmpty()) {
                    it.forEach { actionNomenclature ->
                        if (items.containsKey(actionNomenclature.nomenclatureId)) {
                            if (!groups.containsKey(actionNomenclature.groupId)) {
                                actionNomenclature.groupId?.let { agi ->
                                    groups[agi] = mutableListOf()
                                }
                            }
                            actionNomenclature.groupId?.let { agi -> groups[agi]?.add(actionNomenclature) }
                        }
                    }
                }
            }
            
            // Orders the entries inside each group with ActionNomenclaturePriorityComparator;
            // lists with one element are left as they are.
            groups.values.forEach { list ->
                val workList = list
                workList.apply {
                    if (this.count() > 1) {
                        this.sortWith(ActionNomenclaturePriorityComparator())
                    }
                }
            }
            // Sort receipt items by group
            val sortedActionReceiptItems = mutableMapOf<Long, MutableList<ReceiptItem>>()
            
            // Each group collects every receipt item of its calretec. One item can therefore
            // land in several groups until splitAllItemLists separates them.
            groups.forEach { (gn, actions) ->
                val receiptItemList = mutableListOf<ReceiptItem>()
                // Adds the item bucket of every entry in the group, in entry order, so the group's
                // item list follows entry priority.
                actions.forEach { na ->
                    if (items.containsKey(na.nomenclatureId)) {
                        items[na.nomenclatureId]?.let { it1 -> receiptItemList.addAll(it1) }
                    }
                }
                // Only groups that have entries for receipt nomenclature get a key here.
                sortedActionReceiptItems[gn] = receiptItemList
            }
            
            // Check partial action
            
            val actionIdMap: MutableSet<Long> = mutableSetOf()
            
            // Collects every group id the action defines, whether or not the receipt has items for
            // it.
            calretecMap.values.forEach { values ->
                if (values.isNotEmpty()) {
                    values.forEach { actionNomenclature ->
                        val group = actionNomenclature.groupId
                        
                        group?.let { g ->
                            actionIdMap.add(g)
                        }
                    }
                }
            }
            
            // More groups are defined than have items in the receipt, so no complete set can be
            // formed. For example, groups {1, 2, 3} with receipt items only in groups 1 and 2 give
            // 3 > 2, and this branch is taken.
            if (actionIdMap.size > sortedActionReceiptItems.size) {
                // Reset the action values of the items of the last group present in the receipt
                var foundActionReceiptItem: List<ReceiptItem>? = mutableListOf()
                // The nested loops keep overwriting the result, so it ends as the item list of the
                // last matching group id in set iteration order.
                actionIdMap.forEach { groupId ->
                    sortedActionReceiptItems.keys.forEach { key ->
                        if (groupId == key) {
                            foundActionReceiptItem = sortedActionReceiptItems[key]
                        }
                    }
                }
                if (!foundActionReceiptItem.isNullOrEmpty()) {
                    foundActionReceiptItem?.forEach { f_ri ->
                        receiptItemList.forEach { ri ->
                            if (f_ri.uid == ri.uid) {
                                // Matches are made by uid, and the fields are cleared on the
                                // objects in receiptItemList itself.
                                ri.discount = null
                                ri.actionValue = null
                                ri.total = null
                            }
                        }
                    }
                }
                
                // The partial case returns the caller's list with those fields cleared and builds
                // no sets.
                newList = receiptItemList
            } else {
                // Makes sure no item object is shared between two group lists; shared quantities
                // are divided between the lists first.
                splitAllItemLists(ArrayList<MutableList<ReceiptItem>>(sortedActionReceiptItems.values))
                
                // The number of complete sets is the smallest per-group sum of whole quantities.
                // For example, group A holding one item of quantity 3 and group B holding two
                // items of quantity 1 give sums 3 and 2, so 2 sets are built. toInt drops
                // fractions, so a group holding only 0.5 kg counts as 0, and no sets are built.
                val minKgAmount = sortedActionReceiptItems.values.minOfOrNull { next ->
                    next.sumOf { it.quantity.toInt() }
                } ?: 0
                
                if (minKgAmount != 0) {
                    val temporaryGroups = mutableListOf<List<ComboGroup>>()
                    
                    // Uids of items that went into a set whole, so the leftover pass below does
                    // not add them again.
                    val actionGroupList: MutableSet<String> = mutableSetOf()
                    
                    // Build combo sets: one unit of each group per set
                    repeat(minKgAmount) { minIndex ->
                        val tg = mutableListOf<ComboGroup>()
                        // Set number minIndex takes the element at index minIndex of each group
                        // list.
                        for ((k, v) in sortedActionReceiptItems) {
                            val d = v.getOrNull(minIndex)
                            if (d != null) {
                                // An item with a whole quantity above 1 gives a unit copy to the
                                // set. The item is then reinserted at the next index with one unit
                                // less, so the next set reads it again. For example, an item of
                                // quantity 3 at index 0 gives a copy to set 0, appears at indexes
                                // 0 and 1 with quantity 2, gives another copy to set 1, and is
                                // placed whole in set 2 with quantity 1.
                                if (d.quantity.toInt() > 1) {
                                    
                                    // The unit copy has origQuantity zero and quantity one. The
                                    // original keeps its uid and receives the decrement.
                                    val cr = d.copy(
                                        origQuantity = BigDecimal.ZERO,
                                        quantity = BigDecimal.ONE
                                    )
                                    d.quantity = d.quantity.subtract(BigDecimal.ONE)
                                    v.add(minIndex + 1, d)
                                    
                                    tg.add(ComboGroup(cr, k))
                                    
                                } else {
                                    // Quantities whose integer part is 1 or less are placed in the
                                    // set as they are.
                                    tg.add(ComboGroup(d, k))
                                    actionGroupList.add(d.uid)
                                }
                            }
                        }
                        
                        // A set may lack a group whose list is shorter than minIndex + 1.
                        temporaryGroups.add(tg)
                    }
                    
                    // Apply discount for the first minKgAmount items;
                    
                    when (action.discountType) {
                        ActionDiscountType.FIXED -> {
                            // FIXED prices each set as a whole: the set's price times quantity sum
                            // is scaled down to action.fixedPrice.
                            temporaryGroups.forEach { items ->
                                var sum = BigDecimal.ZERO
                                for (item in items) {
                                    val ri = item.receiptItem
                                    // A set item with a null price would pass null to add, which
                                    // BigDecimal does not accept.
                                    sum = sum.add(ri?.price?.multiply(ri.quantity))
                                }
                                if (sum.compareTo(BigDecimal.ZERO) != 0) {
                                    val price = action.fixedPrice
                                    // Ratio of the fixed price to the set sum, at 6 decimals. For
                                    // example, items priced 60 and 40 with fixedPrice 80 give a
                                    // sum of 100, a ratio of 0.800000 and a discount percent of
                                    // 20.
                                    val discValue = price?.divide(sum, 6, RoundingMode.HALF_UP)
                                    
                                    // A fixed price above the set sum gives a ratio over one, and
                                    // the set is left undiscounted.
                                    if (discValue != null && discValue <= BigDecimal.ONE) {
                                        val discValuePercent =
                                            BigDecimal.ONE.subtract(discValue)
                                                .multiply(BigDecimal.valueOf(100))
                                        
                                        items.forEach { item ->
                                            val itemReceiptItem = item.receiptItem
                                            val discount = if (itemReceiptItem?.price != null) {
                                                // Per-unit sum discount: price times percent divided
                                                // by 100. With 20 percent, the 60 item gets 12 and
                                                // the 40 item gets 8.
                                                itemReceiptItem.price!!.multiply(discValuePercent)
                                                    .divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP)
                                            } else null
                                            
                                            itemReceiptItem?.run {
                                                this.discount = discount
                                                this.actionId = action.id
                                                // Stored with two decimals, for example "20.00".
                                                actionValue = discValuePercent.setScale(2, RoundingMode.HALF_UP)
                                                    .toString()
                                                actionType = ActionType.COMBINED
                                                discountAnalytics = listOf(
                                                    DiscountAnalytic(
                                                        loyaltyType = LoyaltyType.ACTION,
                                                        amount = discount
                                                    )
                                                )
                                            }
                                        }
                                        
                                        // Compute the final total after discount
                                        val totalAfterDiscount = items.fold(BigDecimal.ZERO) { acc, next ->
                                            val nrt = next.receiptItem
                                            var nrp: BigDecimal? = null
                                            if (nrt?.price != null) {
                                                val withDiscToPrice = nrt.price?.subtract(nrt.discount ?: BigDecimal.ZERO)
                                                nrp = withDiscToPrice?.multiply(nrt.quantity)
                                            }
                                            acc.add(nrp)
                                        }

                                        // If the total doesn't match the required price, adjust the discount on one item
                                        if (price == null || totalAfterDiscount.compareTo(price) == 0) {
                                            // nothing to adjust
                                        } else {
                                            // A positive diff means the discounted set still costs
                                            // more than the fixed price; a negative one means it
                                            // costs less. The whole diff is added to the first
                                            // item whose remaining price is larger than its
                                            // absolute value, and the loop stops there.
                                            val diff = totalAfterDiscount.subtract(price)
                                            for (item in items) {
                                                val ri = item.receiptItem ?: continue
                                                val p = ri.price ?: continue
                                                val disc = p.subtract(ri.discount ?: BigDecimal.ZERO)
                                                if (disc.compareTo(diff.abs()) > 0) {
                                                    val originalDiscount = ri.discount ?: BigDecimal.ZERO
                                                    ri.discount = originalDiscount.add(diff)
                                                    // The analytics are replaced to match the adjusted
                                                    // discount.
                                                    ri.discountAnalytics =
                                                        listOf(DiscountAnalytic(
                                                            loyaltyType = LoyaltyType.ACTION,
                                                            amount = originalDiscount.add(diff))
                                                        )
                                                    break
                                                }
                                            }
                                        }

                                        // Turns the per-unit sum discount into a percent of price:
                                        // the ratio is taken at 4 decimals, then multiplied by 100
                                        // and kept at 2 decimals, so 12 on 60 becomes 20.00.
                                        items.forEach { item ->
                                            item.receiptItem?.run {
                                                discountType = DiscountType.PERCENT
                                                discount = discount?.divide(this.price, 4, RoundingMode.HALF_UP)?.multiply(
                                                    BigDecimal.valueOf(100)
                                                )?.setScale(2, RoundingMode.HALF_UP)
                                            }
                                        }
                                    }
                                    
                                }
                            }
                        }
                        
                        ActionDiscountType.PERCENT -> {
                            temporaryGroups.forEach { items ->
                                items.forEach { item ->
                                    
                                    val itemReceiptItem = item.receiptItem
                                    // Looks up the entries of the item's nomenclature in the
                                    // copied map.
                                    val reactionVal = calretecMap[itemReceiptItem?.nomenclatureId]
                                    if (reactionVal != null) {
                                        for (i in reactionVal.indices) {
                                            // Only an entry whose group matches the group the item
                                            // was placed under in this set applies.
                                            if (reactionVal[i].groupId != null && reactionVal[i].groupId == item.groupId) {
                                                reactionVal[i].value?.let { value ->
                                                    if (reactionVal[i].value != "NaN") {
                                                        itemReceiptItem?.let {
                                                            val actionId = action.id
                                                            
                                                            try {
                                                                // A value that does not parse throws
                                                                // NumberFormatException, which is caught below, and
                                                                // the item keeps its earlier fields.
                                                                val discount = BigDecimal(value)
                                                                // The discount amount is the price from
                                                                // getPriceDiscounted times the percent divided by
                                                                // 100, at 6 decimals. It is used only for the
                                                                // analytic amount.
                                                                val btrt = it.getPriceDiscounted().multiply(
                                                                    discount,
                                                                ).divide(
                                                                    BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP
                                                                )
                                                                
                                                                val acc = it.discount ?: BigDecimal.ZERO
                                                                
                                                                val gt = it.discountAnalytics
                                                                
                                                                // Only items without analytics receive the action's
                                                                // percent as their discount, for example 15 for the
                                                                // value "15". Items that already have analytics keep
                                                                // their current discount value, but they are still
                                                                // marked as COMBINED and PERCENT.
                                                                if (gt.isNullOrEmpty()) {
                                                                    it.discount = discount
                                                                    it.discountAnalytics = listOf(
                                                                        DiscountAnalytic(
                                                                            id = actionId,
                                                                            loyaltyType = LoyaltyType.ACTION,
                                                                            amount = acc.add(btrt)
                                                                        )
                                                                    )
                                                                    // Computed after the discount field is set, so
                                                                    // getPriceDiscounted sees the new percent.
                                                                    it.total =
                                                                        it.getPriceDiscounted().multiply(it.quantity)
                                                                } else {
                                                                    it.discount = acc
                                                                }
                                                                it.discountType = DiscountType.PERCENT
                                                                it.actionId = actionId
                                                                it.actionType = ActionType.COMBINED
                                                                
                                                            } catch (e: java.lang.NumberFormatException) {
                                                                e.printStackTrace()
                                                            }
                                                        }
                                                        // Returns from the per-item lambda, so only the
                                                        // first matching entry applies to an item, and
                                                        // processing moves on to the next item of the set.
                                                        return@forEach // change values for one position
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        
                        else -> Unit
                    }
                    
                    val temporaryGroupsReceiptItem = mutableListOf<ReceiptItem>()
                    temporaryGroups.forEach { items ->
                        if (items.isNotEmpty()) {
                            items.forEach {
                                it.receiptItem?.run {
                                    temporaryGroupsReceiptItem.add(this)
                                }
                            }
                        }
                    }
                    
                    val listAc = ArrayList<ReceiptItem>()
                    
                    // Keeps the caller's items that this action does not cover; an item with a
                    // null nomenclatureId is kept too. Items marked COMBINED by an earlier run
                    // lose their total.
                    receiptItemList.forEach { ri ->
                        // Keep only the items outside the action
                        if (!calretecMap.containsKey(ri.nomenclatureId)) {
                            if (ri.actionType == ActionType.COMBINED) {
                                ri.total = null
                            }
                            listAc.add(ri)
                        }
                    }
                    
                    // if more items group then we add rest of them to original receipt
                    sortedActionReceiptItems.values.forEach { recItems ->
                        if (recItems.size > minKgAmount) {
                            // Elements past index minKgAmount − 1 in a group list were not used by
                            // any set. They are re-added as undiscounted copies, unless their uid
                            // shows they already went into a set whole. For example, a list [x]
                            // with x of quantity 2 and one set gives a unit copy to the set and
                            // leaves x with quantity 1 at index 1, so x is re-added.
                            for (i in minKgAmount until recItems.size) {
                                val initialRI = recItems[i]
                                val comboRI = initialRI.copy()
                                comboRI.discount = null
                                comboRI.discountAnalytics = null
                                
                                // check is current items in loyaltyCombo group
                                if (!actionGroupList.contains(initialRI.uid)) {
                                    
                                    if (initialRI.uid.isNotEmpty()) {
                                        // A copy of an original whose uid is not empty gets a
                                        // fresh random uid, so it cannot share a uid with that
                                        // original's unit copy in a set.
                                        comboRI.uid = UUID.randomUUID().toString()
                                    }
                                    
                                    listAc.add(comboRI)
                                }
                            }
                        }
                    }

                    if (temporaryGroups.isNotEmpty()) {
                        // The callback receives the sets before they are merged, so
                        // applyJointGroup sees one entry per unit.
                        backToCombinedActionCalretec.invoke(temporaryGroups)
                    }
                    
                    // Group identical combo sets by action and nomenclature
                    
                    val resultMap = temporaryGroups.groupBy { list ->
                        val sortedList: List<ComboGroup> = list
                            .sortedWith(ActionIdComparator())
                        
                        val keyBuilder = StringBuilder()
                        keyBuilder.append(sortedList.size).append("|")
                        
                        sortedList.forEach {
                            keyBuilder.append(it.receiptItem?.actionId).append(":").append(it.receiptItem?.nomenclatureId)
                                .append("|")
                        }
                        
                        keyBuilder.toString()
                    }
                    
                    // Merge identical combo sets: unmarked items are summed into one item per position
                    val actionConvertToNpM = mutableListOf<ReceiptItem>()
                    
                    // For a key with several sets, position z is read in every set. Items with
                    // UNKNOWN mark type and the same action and nomenclature as the first set's
                    // item are summed into one copy, while items with another mark type are kept
                    // one by one. For example, three sets each holding an UNKNOWN unit of
                    // nomenclature 101 at position 0 give one item of quantity 3.
                    resultMap.values.forEach { groups ->
                        val simpleCombo = mutableListOf<ReceiptItem>()
                        if (groups.size > 1) {
                            var z = 0
                            for (b in groups[0]) {
                                val bi = b.receiptItem
                                var acc: ReceiptItem? = null
                                var accCount = BigDecimal.ZERO
                                groups.forEach { group ->
                                    val innerRI = group[z].receiptItem
                                    
                                    if (innerRI != null && innerRI.actionId == bi?.actionId
                                        && innerRI.nomenclatureId == bi?.nomenclatureId
                                        && innerRI.markType == MarkType.UNKNOWN
                                    ) {
                                        // The first matching item supplies the price, discount and
                                        // other fields of the merged item.
                                        if (acc == null) {
                                            acc = innerRI.copy()
                                        }
                                        accCount = accCount.add(innerRI.quantity)
                                    } else if (innerRI != null && innerRI.markType != MarkType.UNKNOWN) {
                                        simpleCombo.add(innerRI)
                                    }
                                }
                                
                                acc?.run {
                                    quantity = accCount
                                    // The total is recomputed from the discounted price and the
                                    // summed quantity.
                                    total = getPriceDiscounted().multiply(accCount)
                                    simpleCombo.add(this)
                                }
                                z++
                            }
                        } else {
                            // Just add one array
                            groups.first().forEach {
                                it.receiptItem?.run {
                                    simpleCombo.add(this.copy())
                                }
                            }
                        }
                        
                        actionConvertToNpM.addAll(simpleCombo)
                    }
                    
                    // The combo items come first, followed by the leftover items, merged per
                    // nomenclature by mark type.
                    val mergedList = ArrayList(actionConvertToNpM)
                    mergedList.addAll(mergeUnknownMarkItems(listAc))
                    newList = mergedList
                } else {
                    // minKgAmount is 0, so no set can be built, and the caller's list is returned
                    // as it is.
                    newList = receiptItemList
                }
            }
        }
        
        // Stored so that the next combo run in the same chain reads this result.
        receiptItems = newList
        return newList
    }
    
    /**
     * Builds the action tree for the receipt and applies it to copies of its items. It returns an
     * empty list when no time-valid, non-loyalty action has an entry for any receipt nomenclature.
     */
    fun groupReceiptItems(entity: ReceiptContainerEntity): List<ReceiptItem> {
        val newReceiptItems = entity.receipt.items
        
        // Collect all nomenclatureIds present in the receipt
        val itemsIds = mutableSetOf<Long>()
        newReceiptItems.forEach { item ->
            item.nomenclatureId?.let { id -> itemsIds.add(id) }
        }
        
        // Determine action ids applicable by time conditions
        val ids = mutableSetOf<Long>()
        // Drops actions outside their time windows and actions tied to a loyalty program.
        this@ActionsCache.actions?.forEach { action ->
            if (isTimeConditionMet(action.timeConditions) && action.loyaltyId == null) {
                ids.add(action.id)
            }
        }

        // Determine all actions that are related to items in receipt
        val actionIdMap = mutableSetOf<Long>()
        // Keys include ids reached by group expansion, so an item whose nomenclature lies inside a
        // grouped nomenclature also matches.
        actionNomenclatureMap.forEach { (actionId, nomMap) ->
            if (ids.contains(actionId)) {
                nomMap.values.forEach { list ->
                    list.forEach { k ->
                        if (itemsIds.contains(k.nomenclatureId)) {
                            actionIdMap.add(k.actionId)
                        }
                    }
                }
            }
        }

        // An empty result here is an empty list, not the receipt's items.
        if (actionIdMap.isEmpty()) return ArrayList()

        // Keeps only the configured groups whose subtree mentions a matching action.
        val jointGroupsList = jointGroups?.let { filterJointGroups(it, actionIdMap) }
        val nestedGroups = mutableListOf<JointGroup>()

        // Checked against the unfiltered joint groups. Matching actions that no configured group
        // mentions become plain NONE leaves.
        actionIdMap.forEach { id ->
            val has = jointGroups?.any { containsActionId(it, id) } ?: false
            if (!has) {
                nestedGroups.add(JointGroup(name = null, subGroups = null, type = JointGroupType.NONE, actionId = id))
            }
        }

        // The leaves are wrapped in one SEQUENCE and appended. When jointGroups is null,
        // jointGroupsList is null and the append is skipped.
        if (!nestedGroups.isEmpty()) {
            val nestedGrp = JointGroup(
                name = null, subGroups = nestedGroups, type = JointGroupType.SEQUENCE, actionId = null
            )
            jointGroupsList?.add(nestedGrp)
        }

        // A single group is used as the root directly; otherwise the list is wrapped in a SEQUENCE
        // root, and a null list gives a root with no subgroups, which returns the copies
        // unchanged.
        val finalGroup = if (jointGroupsList != null && jointGroupsList.size == 1) jointGroupsList[0]
        else JointGroup(name = null, subGroups = jointGroupsList, type = JointGroupType.SEQUENCE, actionId = null)

        return applyJointGroup(newReceiptItems, finalGroup)
    }

    /**
     * Apply action to item
     * Write new discount to receipt items
     */
    fun applyActionToItem(nomenclature: NomenclatureEntity?, item: ReceiptItem?) {
        // A null nomenclature leaves the item untouched. Once an entry is found, item must not be
        // null.
        if (nomenclature != null) {
            val actionNomenclature = findActionNomenclature(nomenclature)
            if (actionNomenclature != null) {
                val action = this.actions?.find { it.id == actionNomenclature.actionId }
                if (action != null && action.loyaltyId == null) {
                    // COMBINED entries mark the item as a PERCENT discount, and other types mark
                    // it as a SUM discount.
                    item!!.discountType =
                        if (actionNomenclature.type == ActionType.COMBINED) DiscountType.PERCENT else DiscountType.SUM
                    item.actionId = action.id
                    item.actionType = actionNomenclature.type
                    item.actionValue = actionNomenclature.value
                    if (actionNomenclature.type == ActionType.DISCOUNT) {
                        // For DISCOUNT the value is a percent of sellingPrice, rounded HALF_UP at
                        // the product's scale. For example, 99.90 with "15" gives 1498.50 / 100 =
                        // 14.99. A value that is not numeric makes BigDecimal throw.
                        val discountTemp = nomenclature.sellingPrice?.multiply(BigDecimal(actionNomenclature.value))
                        val discount = discountTemp?.divide(
                            BigDecimal.valueOf(100), RoundingMode.HALF_UP
                        )
                        item.discount = discount
                    } else {
                        if (actionNomenclature.type == ActionType.N_PLUS_M) {
                            // The result of calculateNPlusMDiscount replaces the discount,
                            // including when it is null.
                            item.discount = calculateNPlusMDiscount(item, actionNomenclature.value)
                        }
                    }
                }
            } else if (item!!.discount != null) {
                item.actionId = null
                item.actionType = null
                item.actionValue = null
            }
        }
    }
    
    /**
     * Checks the given item's nomenclature; an item without a nomenclatureId gives false. Without
     * an item, the answer comes from the first nomenclature the dao returns for the receipt, and
     * an empty receipt gives false.
     */
    suspend fun receiptHasLoyaltyAction(entity: ReceiptContainerEntity, item: ReceiptItem?): Boolean {
        if (item != null) {
            val nomenclatureId = item.nomenclatureId ?: return hasLoyaltyAction(null)
            
            return hasLoyaltyAction(
                calretecSimpleRepository.load(
                    id = nomenclatureId,
                    checkParent = false
                )
            )
        }
        
        // Without an item the first nomenclature of the receipt decides
        val ids = entity.receipt.items.mapNotNull { it.nomenclatureId }
        // Returns from inside the loop on the first entity, so later nomenclature are not checked.
        calretecSimpleRepository.dao.getByIds(ArrayList(ids)).forEach {
            return hasLoyaltyAction(it)
        }
        return false
    }
    
    /**
     * True only when the entry found for the nomenclature belongs to an action with a loyaltyId.
     * Because findActionNomenclature checks time windows, an action outside its window counts as
     * absent.
     */
    private fun hasLoyaltyAction(nomenclature: NomenclatureEntity?): Boolean {
        if (nomenclature != null) {
            findActionNomenclature(nomenclature)?.let { nomenclatureGroup ->
                val action = this.actions?.find { action -> action.id == nomenclatureGroup.actionId }
                
                return action?.loyaltyId != null
            }
        }
        return false
    }
    
    /**
     * Applies a joint group of actions to copies of the items
     * Group type NONE applies the combo action of the group
     */
    private fun applyJointGroup(items: List<ReceiptItem>, group: JointGroup): List<ReceiptItem> {
        // Items are copied so that the caller's list is not changed by this level; deeper levels
        // copy again.
        var resultList = ArrayList<ReceiptItem>()
        
        items.forEach { item ->
            resultList.add(item.copy())
        }
        
        // A null type is written back to the group as NONE, which changes the group object.
        if (group.type == null) {
            group.type = JointGroupType.NONE
        }
        
        when (group.type) {
            JointGroupType.NONE -> {
                // applyComboActions reads its items from this field, so it must be set before the
                // call.
                receiptItems = resultList
                // The callback is how DISPLACE and selectBestGroup see the sets this leaf built.
                val jl = applyComboActions(group.actionId, resultList) { groups -> comboGroups = groups }
                
                return jl.toMutableList()
            }
            
            // Each subgroup starts from the previous subgroup's result, so later actions see
            // earlier discounts.
            JointGroupType.SEQUENCE -> {
                receiptItems = resultList
                group.subGroups?.forEach {
                    resultList = ArrayList(applyJointGroup(resultList, it))
                }
                return resultList
            }
            
            // Handled the same way as SEQUENCE.
            JointGroupType.ADD -> {
                receiptItems = resultList
                group.subGroups?.forEach {
                    resultList = ArrayList(applyJointGroup(resultList, it))
                }
                return resultList
            }
            
            // MIN and MAX run every subgroup from the same input and keep one result.
            JointGroupType.MIN -> {
                receiptItems = resultList
                return selectBestGroup(resultList, group.subGroups ?: mutableListOf(), JointGroupType.MIN)
            }
            
            JointGroupType.MAX -> {
                receiptItems = resultList
                return selectBestGroup(resultList, group.subGroups ?: mutableListOf(), JointGroupType.MAX)
            }
            
            // Takes the result of the first subgroup whose combo sets add up to a positive total.
            // For example, a receipt total of 500 and sets totalling 120 give 380, which is below
            // 500, so that subgroup wins. A subgroup that builds no sets leaves the value at 500,
            // and the next subgroup is tried.
            JointGroupType.DISPLACE -> {
                receiptItems = resultList
                var fullPrice = BigDecimal.ZERO
                resultList.forEach {
                    // An item without a total counts with getTotalAmount.
                    val p = it.total ?: it.getTotalAmount()
                    fullPrice = fullPrice.add(p)
                }
                
                val subGroups = group.subGroups
                if (subGroups != null) {
                    for (g in subGroups) {
                        // Cleared so that only this subgroup's sets are summed.
                        comboGroups = mutableListOf()
                        val groupResult = resultList.toList().let { applyJointGroup(it, g) }
                        
                        var newPrice = BigDecimal.ZERO
                        
                        comboGroups.forEach { goods ->
                            goods.forEach { good ->
                                newPrice = newPrice.add(good.receiptItem?.total ?: BigDecimal.ZERO)
                            }
                        }
                        
                        newPrice = fullPrice.subtract(newPrice)
                        
                        if (newPrice < fullPrice) {
                            return ArrayList(groupResult)
                        }
                    }
                }
                // No subgroup built priced sets, so the copies come back without any action.
                return resultList
            }
            
            else -> return resultList
        }
    }
    
    /**
     * Applies every subgroup and keeps the result chosen by the group type (min or max)
     */
    private fun selectBestGroup(
        items: List<ReceiptItem>, groups: List<JointGroup>, groupType: JointGroupType,
    ): List<ReceiptItem> {
        // Null until the first subgroup has been scored.
        var bestSum: BigDecimal? = null
        var bestItems = emptyList<ReceiptItem>()
        var bestCombo = emptyList<List<ComboGroup>>()
        // Each subgroup starts from the same input. comboGroups is cleared before and read right
        // after each run, so a run that builds no combo reads none.
        groups.forEach { group ->
            // Join groups
            comboGroups = mutableListOf()
            val result = applyJointGroup(items.toList(), group)
            // Sum of results
            var currentSum = BigDecimal.ZERO
            
            result.forEach {
                // An item is scored by its total when that is set and not zero, and otherwise by
                // price × quantity.
                currentSum =
                    if (it.total != null && it.total?.compareTo(BigDecimal.ZERO) != 0) {
                        currentSum.add(it.total)
                    } else {
                        currentSum.add(it.price.multiply(it.quantity))
                    }
            }
            
            // First fill
            if (bestSum == null) {
                bestSum = currentSum
                bestItems = result.toList()
                bestCombo = comboGroups.map { list -> list.toList() }
            } else {
                // Under MAX a lower receipt sum replaces the best, and under MIN a higher one
                // does; on a tie the earlier subgroup stays.
                if (groupType === JointGroupType.MAX && currentSum < bestSum!! || groupType === JointGroupType.MIN && currentSum > bestSum!!) {
                    bestSum = currentSum
                    bestItems = result.toList()
                    bestCombo = comboGroups.map { list -> list.toList() }
                }
            }
        }
        
        // Renew the list of items
        val finalItemIds = mutableSetOf<Long>()
        // Nomenclature ids of the items inside the winning combo sets.
        bestCombo.forEach { comboList ->
            comboList.forEach { comboItem ->
                val ri = comboItem.receiptItem
                ri?.nomenclatureId?.let {
                    finalItemIds.add(it)
                }
            }
        }

        val finalReceiptItems = mutableListOf<ReceiptItem>()
        // Items whose nomenclature is outside the winning sets are copied with a null total.
        bestItems.forEach { item ->
            val addItem = if (!finalItemIds.contains(item.nomenclatureId)) item.copy(total = null)
            else item
            finalReceiptItems.add(addItem)
        }
        
        // With no subgroups, or an empty winning result, the input items are returned.
        return if (bestItems.isNotEmpty() && bestSum != null) finalReceiptItems else items
    }
    
    /**
     * Walks the tree below a grouped nomenclature depth first. Descendants come before direct
     * children: children [11, 12], where 11 has child 13, give [13, 11, 12]. A leaf returns an
     * empty list.
     */
    private suspend fun collectGroupedCalretec(nomenclatureEntityIngredientGrouped: Long): List<NomenclatureEntity> {
        val entities = calretecSimpleRepository.dao.getChildren(nomenclatureEntityIngredientGrouped)
        val inGroups = mutableListOf<NomenclatureEntity>()

        entities.forEach { entity ->
            val nestedEntity = collectGroupedCalretec(entity.id)
            inGroups.addAll(nestedEntity)
        }
        
        val entitiesList = mutableListOf<NomenclatureEntity>()
        entitiesList.addAll(inGroups)
        entitiesList.addAll(entities)
        return entitiesList.toList()
    }
    
    /**
     * Scans actions in list order, skipping those outside their time windows. The first action
     * whose map has an entry for the nomenclature, or else for its direct parent, wins, and its
     * first entry is returned. An earlier action's parent match therefore beats a later action's
     * direct match.
     */
    fun findActionNomenclature(nomenclature: NomenclatureEntity?): ActionNomenclatureEntity? {
        val actionList = this.actions
        if (actionList.isNullOrEmpty() || nomenclature == null) {
            return null
        }
        
        // The nomenclature itself is looked up first, then its parent group
        return actionList.filter { isTimeConditionMet(it.timeConditions) }.firstNotNullOfOrNull { action ->
            actionNomenclatureMap[action.id]?.let { calretec ->
                (calretec[nomenclature.id] ?: nomenclature.parentId?.let { calretec[it] })?.firstOrNull()
            }
        }
    }
    
    /**
     * Resets the shared calendar to now, which isWithinTimeRange then reads. Null or empty
     * conditions mean the action always applies. Otherwise a single matching condition is enough,
     * types other than the two handled are skipped, and a null element throws.
     */
    private fun isTimeConditionMet(timeConditions: List<TimeCondition?>?): Boolean {
        calendar.timeInMillis = System.currentTimeMillis()
        if (!timeConditions.isNullOrEmpty()) {
            for (timeCondition in timeConditions) {
                when (timeCondition!!.type) {
                    TimeConditionType.DAYS_OF_WEEK -> {
                        // Calendar.DAY_OF_WEEK is converted with DayOfWeek.fromCode before the
                        // lookup.
                        if (timeCondition.daysOfWeek.contains(DayOfWeek.fromCode(calendar.get(Calendar.DAY_OF_WEEK)))
                            && isWithinTimeRange(timeCondition)
                        ) {
                            return true
                        }
                    }
                    
                    TimeConditionType.PERIOD -> {
                        with(calendar.timeInMillis) {
                            // Both period bounds are exclusive millisecond instants, and a missing
                            // bound throws.
                            if (this > timeCondition.period.startDate!! && this < timeCondition.period.endDate!!
                                && isWithinTimeRange(timeCondition)
                            ) {
                                return true
                            }
                        }
                    }
                    
                    else -> continue
                }
            }
            return false
        }
        return true
    }
    
    /**
     * Reads the hour from the first two characters and the minutes from index 3 on, as in "09:30".
     * Both ends are exclusive at minute resolution: with 09:30 to 18:00, the check fails at 09:30,
     * passes at 09:31 and 17:59, and fails at 18:00. A start later than the end never matches.
     */
    private fun isWithinTimeRange(timeCondition: TimeCondition): Boolean {
        val startHour = timeCondition.startTime.substring(0, 2).toInt()
        val startMinute = timeCondition.startTime.substring(3).toInt()
        val endHour = timeCondition.endTime.substring(0, 2).toInt()
        val endMinute = timeCondition.endTime.substring(3).toInt()
        return (startHour < calendar[Calendar.HOUR_OF_DAY] || startHour == calendar[Calendar.HOUR_OF_DAY] && startMinute < calendar[Calendar.MINUTE]) &&
                (endHour > calendar[Calendar.HOUR_OF_DAY] || endHour == calendar[Calendar.HOUR_OF_DAY] && endMinute > calendar[Calendar.MINUTE])
    }
    
    /**
     * Pairs a receipt item with the action group it fills in a combo set.
     */
    class ComboGroup(
        val receiptItem: ReceiptItem? = null,
        val groupId: Long? = null,
    ) {

        /**
         * Equality depends on the item's own equals and on the group id.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComboGroup) return false

            if (receiptItem != other.receiptItem) return false
            if (groupId != other.groupId) return false

            return true
        }

        /**
         * Built from the same two fields as equals, so equal groups hash alike.
         */
        override fun hashCode(): Int {
            var result = receiptItem?.hashCode() ?: 0
            result = 31 * result + (groupId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ComboGroup(" +
                    "receiptItem=$receiptItem, " +
                    "groupId=$groupId)"
        }
    }


    companion object {
        /**
         * Keeps the groups whose subtree mentions one of the action ids and rebuilds them with
         * their subgroups filtered the same way. Names, actionId and type are carried over. The
         * result is a new mutable list, because groupReceiptItems appends to it.
         */
        private fun filterJointGroups(jointGroups: List<JointGroup>, actionIdMap: Set<Long>): ArrayList<JointGroup> {
            if (jointGroups.isEmpty())
                return ArrayList()

            val resultList = mutableListOf<JointGroup>()
            jointGroups.forEach {
                // A double negation that amounts to "any id is contained".
                if (!actionIdMap.none { i -> (containsActionId(it, i)) }) {
                    resultList.add(
                        JointGroup(
                            name = it.name,
                            subGroups = if (it.subGroups != null) filterJointGroups(
                                it.subGroups!!,
                                actionIdMap
                            ) else null, actionId = it.actionId, type = it.type
                        )
                    )
                }
            }
            return ArrayList(resultList)
        }

        /**
         * True when this node or any node below it carries the action id.
         */
        private fun containsActionId(group: JointGroup, actionId: Long): Boolean =
            if (group.actionId != actionId)
                group.subGroups?.any { containsActionId(it, actionId) }?:false
            else
                true

        /**
         * Merges the items with unknown mark type into one item per nomenclature
         */
        private fun mergeUnknownMarkItems(items: ArrayList<ReceiptItem>): ArrayList<ReceiptItem> {
            val knownMarkTypeIm = mutableListOf<ReceiptItem>()
            val unknownMarkTypeIm = mutableListOf<ReceiptItem>()
            var unknownMarkTypeIds: Map<Long?, List<ReceiptItem>>

            items.forEach {
                // Items with a null mark type are kept as they are, together with the known ones.
                if (it.markType == MarkType.UNKNOWN) {
                    unknownMarkTypeIm.add(it)
                } else {
                    knownMarkTypeIm.add(it)
                }
            }

            // After the split above, every item in this list is UNKNOWN. groupBy keeps the order
            // in which nomenclature ids first appear.
            unknownMarkTypeIm.filter { it.markType == MarkType.UNKNOWN }.let {
                unknownMarkTypeIds = it.groupBy { receiptItem -> receiptItem.nomenclatureId }
            }

            val actionConvertToNpM: MutableList<ReceiptItem> = ArrayList(unknownMarkTypeIds.size)
            for (unknownMarkTypeItems in unknownMarkTypeIds.entries) {
                // The merged item copies the first item of its nomenclature and gets the summed
                // quantity and a zero origQuantity. For example, items A(101, UNKNOWN, 1), B(other
                // mark type) and C(101, UNKNOWN, 2) give [A' with quantity 3, B].
                val baseItem: ReceiptItem = unknownMarkTypeItems.value.first()

                var quantity = BigDecimal.valueOf(0)
                for (unknownMarkTypeItem in unknownMarkTypeItems.value) {
                    quantity = quantity.add(unknownMarkTypeItem.quantity)
                }

                actionConvertToNpM.add(
                    baseItem.copy(
                        quantity = quantity,
                        origQuantity = BigDecimal.ZERO,
                    )
                )
            }

            // The merged UNKNOWN items come first, followed by the other items in their original
            // order.
            return ArrayList(actionConvertToNpM + knownMarkTypeIm)
        }
        
        /**
         * An item found in both lists is split in half between them; repeats until no item is shared
         */
        private fun splitItemAcrossLists(
            comboList1: MutableList<ReceiptItem>, comboList2: MutableList<ReceiptItem>,
        ) {
            for (i in comboList1.indices) {
                for (j in comboList2.indices) {
                    // Items are compared by identity, so only the same object placed in both lists
                    // counts as shared.
                    if (comboList1[i] === comboList2[j]) {
                        // A whole quantity of 1 cannot be halved, so the item is dropped from the
                        // second list. Both lists are then rechecked from the start, because the
                        // removal shifted the indexes.
                        if (comboList1[i].quantity.toInt() == 1) {
                            comboList2.removeAt(j)
                            splitAllItemLists(arrayListOf(comboList1, comboList2))
                            return
                        } else {
                            // The first list keeps the larger half and the second gets a new copy
                            // with the smaller half: 5 becomes 3 and 2. The copy is a different
                            // object, so the pair stops being shared, and the recursion looks for
                            // the next shared item.
                            val size = comboList1[i].quantity.toLong()
                            val half = size / 2
                            val rr = comboList1[i].copy(
                                origQuantity = BigDecimal.ZERO,
                            )
                            rr.quantity = BigDecimal.valueOf(half)
                            comboList1[i].quantity = BigDecimal.valueOf(half + size % 2)
                            comboList2[j] = rr
                            splitItemAcrossLists(comboList1, comboList2)
                            return
                        }
                    }
                }
            }
        }
        
        
        /**
         * Runs the pairwise split over every pair of lists once, in order; with three lists the
         * pairs are (0,1), (0,2) and (1,2).
         */
        private fun splitAllItemLists(comboSplit: ArrayList<MutableList<ReceiptItem>>) {
            var i = 0
            val size = comboSplit.size
            while (i < size - 1) {
                var j = i + 1
                while (j < size) {
                    splitItemAcrossLists(comboSplit[i], comboSplit[j])
                    j++
                }
                i++
            }
        }
        
        /**
         * Parses an "N+M" value, such as "2+1", and spreads the value of the free units over the
         * whole quantity as a per-unit discount at 2 decimals. For example, quantity 6 with "2+1"
         * gives a cycle of 3, a remainder of 0, 2 full cycles and 2 free units, so a price of 90
         * gives 2 × 90 / 6 = 30.00. A value without "+" gives null, and a part that is not numeric
         * makes BigDecimal throw.
         */
        private fun calculateNPlusMDiscount(
            receiptItem: ReceiptItem, actionValue: String?,
        ): BigDecimal? {
            val parts = actionValue?.split("+")
            val buyQuantity = parts?.firstOrNull()?.let { BigDecimal(it) }
            val freeQuantity = if (parts != null && parts.size > 1) BigDecimal(parts[1]) else null
            
            val remainder = buyQuantity?.let { freeQuantity?.let { it1 ->
                val divider = MathUtils.sum(it, it1)
                // The quantity left after full cycles, minus N; it is positive when the leftover
                // reaches into the free part.
                val rem = receiptItem.quantity.remainder(divider)
                MathUtils.subtract(rem, it)
            } }
            
            val freeUnits = buyQuantity?.let { freeQuantity?.let { it1 ->
                val divider = MathUtils.sum(it, it1)
                
                // Number of full N+M cycles in the quantity, divided at scale 0.
                val countToPay = MathUtils.divide(0, receiptItem.quantity, divider)
                
                if (remainder != null && countToPay != null) {
                    // A negative remainder adds no free units.
                    val subtr = if (remainder > BigDecimal.ZERO) remainder else BigDecimal.ZERO
                    
                    MathUtils.sum(MathUtils.multiply(countToPay, it1), subtr)
                } else {
                    null
                }
            } }
            
            return freeUnits?.let {
                MathUtils.divide(2, MathUtils.multiply(it, receiptItem.price), receiptItem.quantity)
            }
        }
    }
    
}
