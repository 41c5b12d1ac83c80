/*
 * Builds the statistics screen's tree of nomenclature groups and turns the selected groups,
 * together with receipt totals, into one plain-text report. On construction a coroutine loads the
 * tree into `items` and posts it to `itemsLiveData`. `loadItems` fixes two top-level nodes: a
 * receipts node with id -1 and an "all" node holding every grouped nomenclature found by the
 * recursive `createLevels`. Later, `sendEmail` clears the shared `reportBuilder`, writes the
 * receipt totals passed to it, then walks `items` through `appendReport`. It posts the finished
 * text as an `Event` on `errorLiveData`.
 */
package app.statistics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.statistics.Group as StatisticsGroup
import app.base.Event
import app.repository.NomenclatureRepository2
import app.util.AppSettings
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal

class StatisticsGroupsViewModel(
    val userContext: UserContext,
    private val repository: NomenclatureRepository2
) : BaseViewModel() {
    /**
     * Written once by the init coroutine and later read by `sendEmail`. Until loading finishes it
     * is empty, so a report built earlier contains only the receipt totals.
     */
    var items: List<StatisticsGroup> = emptyList()
    val itemsLiveData = MutableLiveData<List<StatisticsGroup>>()
    val errorLiveData = MutableLiveData<Event<String?>>()

    init {
        // Loading runs on the IO dispatcher because `loadItems` makes DAO calls. For that reason
        // the results reach the LiveData with `postValue` rather than `setValue`.
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            try {
                // `items` is assigned before the post, so the tree observers receive is the same
                // object `appendReport` walks later.
                items = loadItems()
                itemsLiveData.postValue(items)
            } catch (e: Exception) {
                // Any exception, including one from `requiredOrgId` or `requiredToId`, becomes a
                // message made of a fixed prefix plus `e.message`. The prefix is followed by
                // "null" when the exception has no message.
                errorMessage.postValue(Event("Ошибка загрузки: " + e.message))
            } finally {
                // In `finally`, so the loading flag is cleared on both success and failure.
                loading.set(false)
            }
        }
    }

    /**
     * The returned list always holds exactly two top-level nodes, in this order: receipts (id -1,
     * level 0, checked) and "all" (id 0, level 0, unchecked). Every nomenclature group is placed
     * under the "all" node.
     */
    suspend fun loadItems(): List<StatisticsGroup> {
        val result = mutableListOf<StatisticsGroup>()
        val checksGroup = StatisticsGroup(
            id = -1,
            name = "Чеки",
            level = 0,
            isChecked = true
        )
        result.add(checksGroup)

        // Each DAO query here and in `createLevels` is scoped by the same org id and `toId` pair.
        val orgId = userContext.requiredOrgId()
        val toId = userContext.requiredToId()
        val allowGTIN = userContext.hasPermission(Permission.GTIN)
        val nomenclatureRepresentations = repository.calretecDao.getRootGroups(toId, orgId, false)

        // The "all" node's children start with a fixed root-group node (id 1, level 1). The trees
        // built from the DAO's root groups follow it as siblings at the same level 1, not as its
        // children.
        val calretecInGroups = StatisticsGroup(0, "Все", 0, false)
        val rootGroup = StatisticsGroup(1, "Корневая группа", 1, false)
        (calretecInGroups.subItems as MutableList).add(rootGroup)
        result.add(calretecInGroups)

        // Each call returns either nothing or a single subtree. For example, with roots A
        // (grouped) and C (not grouped), only A's subtree is added.
        for (nomenclatureEntity in nomenclatureRepresentations) {
            val levels = createLevels(nomenclatureEntity, 1)
            (calretecInGroups.subItems as MutableList).addAll(levels)
        }



        return result
    }

    /**
     * Builds a subtree depth-first, with one DAO query per grouped node visited. Each child is one
     * level deeper than its parent. Example: A at level 1 with grouped child B, and B with grouped
     * child D, gives A(1) → B(2) → D(3). The result list has zero elements or one.
     */
    suspend fun createLevels(
        nomenclature: NomenclatureEntity,
        level: Int
    ): MutableList<StatisticsGroup> {

        val result = mutableListOf<StatisticsGroup>()

        // Non-grouped calretec return an empty list, so only groups ever appear in the tree.
        // Leaf items are dropped.
        if (!nomenclature.grouped) return result
        //получить все дочерние номенклатуры
        val sub: MutableList<StatisticsGroup> = ArrayList()
        val orgId = userContext.requiredOrgId()
        val toId = userContext.requiredToId()
        val parentId = nomenclature.id
        // Children are collected before the parent node is created, so the parent is built with
        // its full `subItems` list already filled.
        val subCalretec = repository.calretecDao.getGroupsByParent(toId, orgId, parentId)

        for (subNomenclature in subCalretec) {
            //вызываем метод рекурсивно и добавляем все полученные уровни в общий список
            val subLevel = createLevels(subNomenclature, level + 1)
            sub.addAll(subLevel)
        }
        // A null nomenclature name becomes an empty string. Every group starts unchecked.
        val group = StatisticsGroup(nomenclature.id, nomenclature.name ?: "", level, false, sub)
        result.add(group);

        return result;
    }

    /**
     * Shared between `sendEmail` and `appendReport`. Only `sendEmail` clears it, so calling
     * `appendReport` on its own appends after any earlier report.
     */
    val reportBuilder = StringBuilder()

    /**
     * Walks the tree in pre-order, writing a block of four sums and quantities for each checked
     * group. The block covers income, income refund, expense and expense refund, using the group's
     * own totals.
     */
    fun appendReport(groups: List<StatisticsGroup>) {
        if (groups.isNotEmpty()) {
            for (group in groups) {
                // The receipts node (id -1) never writes a block, because `sendEmail` already
                // writes the receipt totals from its parameters. A group with a null id still
                // passes this test.
                if (group.id == null || group.id != -1L) {
                    if (group.isChecked) {
                        reportBuilder.append("\n").append(group.name).append("\n")
                            .append("\n").append("ПРИХОД = ")
                            .append(PriceFormat.format(group.sellSum))
                            .append(" Кол-во товара = ")
                            .append(group.sellQuantity).append("\n")
                            .append("ВОЗВРАТ ПРИХОДА = ")
                            .append(PriceFormat.format(group.sellRefundSum))
                            .append(" Кол-во товара = ")
                            .append(group.sellRefundQuantity).append("\n")
                            .append("РАСХОД = ")
                            .append(PriceFormat.format(group.purchaseSum))
                            .append(" Кол-во товара = ")
                            .append(group.purchaseQuantity).append("\n")
                            .append("ВОЗВРАТ РАСХОДА = ")
                            .append(PriceFormat.format(group.purchaseRefundSum))
                            .append(" Кол-во товара = ")
                            .append(group.purchaseRefundQuantity).append("\n")
                    }
                }
                // Recursion runs for every group whether or not it is checked. A checked child
                // under an unchecked parent is still written. The empty-list guard above ends the
                // recursion at leaves.
                appendReport(group.subItems)
            }
        }
    }

    /**
     * Produces the full report text and does not return it. Each section's total is followed by
     * its cash, card, prepayment, postpayment and other breakdown. The sections are income, income
     * refund, expense and expense refund. Discount and faster-payments-system totals come last,
     * followed by the group blocks.
     */
    fun sendEmail(
        sellCount: Int,
        sellSum: BigDecimal,
        sellRefundCount: Int,
        sellRefundSum: BigDecimal,
        purchaseCount: Int,
        discountCount: Int,
        sbpCount: Int,
        purchaseSum: BigDecimal,
        discountSum: BigDecimal,
        sbpSum: BigDecimal,
        purchaseRefundCount: Int,
        purchaseRefundSum: BigDecimal,
        sellCashAmountSum: BigDecimal,
        sellCashAmountCount: Int,
        sellCardAmountSum: BigDecimal,
        sellCardAmountCount: Int,
        sellPrepaymentAmountSum: BigDecimal,
        sellPrepaymentAmountCount: Int,
        sellPostpaymentAmountSum: BigDecimal,
        sellPostpaymentAmountCount: Int,
        sellOtherAmountSum: BigDecimal,
        sellOtherAmountCount: Int,
        sellRefundCashAmountSum: BigDecimal,
        sellRefundCashAmountCount: Int,
        sellRefundCardAmountSum: BigDecimal,
        sellRefundCardAmountCount: Int,
        sellRefundPrepaymentAmountSum: BigDecimal,
        sellRefundPrepaymentAmountCount: Int,
        sellRefundPostpaymentAmountSum: BigDecimal,
        sellRefundPostpaymentAmountCount: Int,
        sellRefundOtherAmountSum: BigDecimal,
        sellRefundOtherAmountCount: Int,
        purchaseCashAmountSum: BigDecimal,
        purchaseCashAmountCount: Int,
        purchaseCardAmountSum: BigDecimal,
        purchaseCardAmountCount: Int,
        purchasePrepaymentAmountSum: BigDecimal,
        purchasePrepaymentAmountCount: Int,
        purchasePostpaymentAmountSum: BigDecimal,
        purchasePostpaymentAmountCount: Int,
        purchaseOtherAmountSum: BigDecimal,
        purchaseOtherAmountCount: Int,
        purchaseRefundCashAmountSum: BigDecimal,
        purchaseRefundCashAmountCount: Int,
        purchaseRefundCardAmountSum: BigDecimal,
        purchaseRefundCardAmountCount: Int,
        purchaseRefundPrepaymentAmountSum: BigDecimal,
        purchaseRefundPrepaymentAmountCount: Int,
        purchaseRefundPostpaymentAmountSum: BigDecimal,
        purchaseRefundPostpaymentAmountCount: Int,
        purchaseRefundOtherAmountSum: BigDecimal,
        purchaseRefundOtherAmountCount: Int
    ) {
        // Clearing first means each call produces only the current report, with no text left from
        // an earlier call.
        reportBuilder.setLength(0)
        reportBuilder.append("Чеки").append("\n").append("\n")
        // Every line has the form "label = formatted sum Кол-во чеков = count". For example,
        // `sellCount` 3 ends the first line with "Кол-во чеков = 3".
        reportBuilder.append("ПРИХОД = ").append(PriceFormat.format(sellSum)).append(" Кол-во чеков = ").append(sellCount).append("\n")
        reportBuilder.append("НАЛИЧНЫМИ = ").append(PriceFormat.format(sellCashAmountSum)).append(" Кол-во чеков = ").append(sellCashAmountCount).append("\n")
        reportBuilder.append("БЕЗНАЛИЧНЫМИ = ").append(PriceFormat.format(sellCardAmountSum)).append(" Кол-во чеков = ").append(sellCardAmountCount).append("\n")
        reportBuilder.append("ПРЕДОПЛАТА = ").append(PriceFormat.format(sellPrepaymentAmountSum)).append(" Кол-во чеков = ").append(sellPrepaymentAmountCount).append("\n")
        reportBuilder.append("ПОСТОПЛАТА = ").append(PriceFormat.format(sellPostpaymentAmountSum)).append(" Кол-во чеков = ").append(sellPostpaymentAmountCount).append("\n")
        reportBuilder.append("ИНОЕ = ").append(PriceFormat.format(sellOtherAmountSum)).append(" Кол-во чеков = ").append(sellOtherAmountCount).append("\n")
        // A blank line separates each section from the next.
        reportBuilder.append("\n")
        reportBuilder.append("ВОЗВРАТ ПРИХОДА = ").append(PriceFormat.format(sellRefundSum)).append(" Кол-во чеков = ").append(sellRefundCount).append("\n")
        reportBuilder.append("НАЛИЧНЫМИ = ").append(PriceFormat.format(sellRefundCashAmountSum)).append(" Кол-во чеков = ").append(sellRefundCashAmountCount).append("\n")
        reportBuilder.append("БЕЗНАЛИЧНЫМИ = ").append(PriceFormat.format(sellRefundCardAmountSum)).append(" Кол-во чеков = ").append(sellRefundCardAmountCount).append("\n")
        reportBuilder.append("ПРЕДОПЛАТА = ").append(PriceFormat.format(sellRefundPrepaymentAmountSum)).append(" Кол-во чеков = ").append(sellRefundPrepaymentAmountCount).append("\n")
        reportBuilder.append("ПОСТОПЛАТА = ").append(PriceFormat.format(sellRefundPostpaymentAmountSum)).append(" Кол-во чеков = ").append(sellRefundPostpaymentAmountCount).append("\n")
        reportBuilder.append("ИНОЕ = ").append(PriceFormat.format(sellRefundOtherAmountSum)).append(" Кол-во чеков = ").append(sellRefundOtherAmountCount).append("\n")
        reportBuilder.append("\n")
        reportBuilder.append("РАСХОД = ").append(PriceFormat.format(purchaseSum)).append(" Кол-во чеков = ").append(purchaseCount).append("\n")
        reportBuilder.append("НАЛИЧНЫМИ = ").append(PriceFormat.format(purchaseCashAmountSum)).append(" Кол-во чеков = ").append(purchaseCashAmountCount).append("\n")
        reportBuilder.append("БЕЗНАЛИЧНЫМИ = ").append(PriceFormat.format(purchaseCardAmountSum)).append(" Кол-во чеков = ").append(purchaseCardAmountCount).append("\n")
        reportBuilder.append("ПРЕДОПЛАТА = ").append(PriceFormat.format(purchasePrepaymentAmountSum)).append(" Кол-во чеков = ").append(purchasePrepaymentAmountCount).append("\n")
        reportBuilder.append("ПОСТОПЛАТА = ").append(PriceFormat.format(purchasePostpaymentAmountSum)).append(" Кол-во чеков = ").append(purchasePostpaymentAmountCount).append("\n")
        reportBuilder.append("ИНОЕ = ").append(PriceFormat.format(purchaseOtherAmountSum)).append(" Кол-во чеков = ").append(purchaseOtherAmountCount).append("\n")
        reportBuilder.append("\n")
        reportBuilder.append("ВОЗВРАТ РАСХОДА = ").append(PriceFormat.format(purchaseRefundSum)).append(" Кол-во чеков = ").append(purchaseRefundCount).append("\n")
        reportBuilder.append("НАЛИЧНЫМИ = ").append(PriceFormat.format(purchaseRefundCashAmountSum)).append(" Кол-во чеков = ").append(purchaseRefundCashAmountCount).append("\n")
        reportBuilder.append("БЕЗНАЛИЧНЫМИ = ").append(PriceFormat.format(purchaseRefundCardAmountSum)).append(" Кол-во чеков = ").append(purchaseRefundCardAmountCount).append("\n")
        reportBuilder.append("ПРЕДОПЛАТА = ").append(PriceFormat.format(purchaseRefundPrepaymentAmountSum)).append(" Кол-во чеков = ").append(purchaseRefundPrepaymentAmountCount).append("\n")
        reportBuilder.append("ПОСТОПЛАТА = ").append(PriceFormat.format(purchaseRefundPostpaymentAmountSum)).append(" Кол-во чеков = ").append(purchaseRefundPostpaymentAmountCount).append("\n")
        reportBuilder.append("ИНОЕ = ").append(PriceFormat.format(purchaseRefundOtherAmountSum)).append(" Кол-во чеков = ").append(purchaseRefundOtherAmountCount).append("\n")
        reportBuilder.append("\n")
        reportBuilder.append("СУММА СКИДОК = ").append(PriceFormat.format(discountSum)).append(" Кол-во чеков = ").append(discountCount).append("\n")
        reportBuilder.append("СУММА ПО СБП = ").append(PriceFormat.format(sbpSum)).append(" Кол-во чеков = ").append(sbpCount).append("\n")
        // Group blocks are written after the totals. Unlike the lines above, they label their
        // counts as item quantities rather than receipt counts.
        appendReport(items)
        // The whole report is wrapped in an `Event` and posted to `errorLiveData`, so observers of
        // that stream receive it as a single value.
        errorLiveData.postValue(Event(reportBuilder.toString()))
    }
}
