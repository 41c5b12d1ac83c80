/*
 * Loads the receipts of one trade object for a date range or an internal session, adds their
 * discounts and per-group turnover into a shared DocumentsStatistics, and turns those totals into
 * a text report for printing. Construction starts an IO coroutine that loads the organization and
 * then calls updateData, which fills receiptContainers. calculateAllGroupsDiscount and
 * getGroupStatistic read that list and add into summary, and printReport formats summary into a
 * PrintDocument. summary is the shared state: its dates and note choose which receipts are loaded,
 * and nothing in this class resets its counters. Fonts, colours, spacings and labels are read from
 * resources once, at construction.
 */
package app.documents

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.NomenclatureRepository2
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import app.repository.WorkplaceRepository
import app.statistics.Group as StatisticsGroup
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds report state and resources. context is only a constructor parameter and is not kept, so
 * every string, font, colour and size that needs it is read into a property during construction.
 */
class DocumentsViewModel(context: Context,
                         val userContext: UserContext,
                         val organizationRepository: OrganizationRepository,
                         val receiptsRepository: ReceiptsRepository,
                         val calretecRepository: NomenclatureRepository2,
                         workplaceRepository: WorkplaceRepository,
                         receiptSessionsRepository: ReceiptSessionsRepository) : BaseViewModel() {
    /**
     * Assigned by the init coroutine on the IO dispatcher. printReport checks isInitialized and
     * returns early until then.
     */
    lateinit var organizationEntity: OrganizationEntity

    /**
     * updateData posts summary.receipts here, wrapped in Event.
     */
    val groupsLiveData = MutableLiveData<Event<List<StatisticsGroup>>>()
    val messageLiveData = MutableLiveData<Event<String>>()

    /**
     * Chosen by AppSettings.isSpecialFlavor(), the same switch that picks textColor below.
     */
    val typeface: Typeface = ResourcesCompat.getFont(
        context,
        if (AppSettings.isSpecialFlavor()) R.font.regular else R.font.montserrat_semi_bold
    )!!
    val textColor: Int = ContextCompat.getColor(
        context, if (AppSettings.isSpecialFlavor()) R.color.color_dark
        else R.color.colorPrimary
    )
    /**
     * 16, 24 and 32 dp are converted to pixels once, using the density of the construction
     * context.
     */
    val smallSpacing: Int = AppSettings.dpToPx(16, context)
    val mediumSpacing: Int = AppSettings.dpToPx(24, context)
    val largeSpacing: Int = AppSettings.dpToPx(32, context)

    /**
     * These labels are read here because the context is not kept. All of them stay in the language
     * that was active at construction.
     */
    val saleLabel: String = context.getString(R.string.receipts_history_filter_receipt_type_sale)
    val saleReturnLabel: String = context.getString(R.string.receipts_history_filter_receipt_type_sale_return)
    val purchaseLabel: String = context.getString(R.string.receipts_history_filter_receipt_type_purchase)
    val purchaseReturnLabel: String = context.getString(R.string.receipts_history_filter_receipt_type_purchase_return)
    val cashPaymentLabel: String = context.getString(R.string.cash_payment)
    val cardPaymentLabel: String = context.getString(R.string.card_payment)
    val prepaymentLabel: String = context.getString(R.string.prepayment)
    val postpaymentLabel: String = context.getString(R.string.postpayment)
    val discountLabel: String = context.getString(R.string.sum_discount)
    val sbpLabel: String = context.getString(R.string.sum_sbp)
    val otherPaymentLabel: String = context.getString(R.string.otherpayment)

    /**
     * Replaced on each successful updateData. calculateAllGroupsDiscount and getGroupStatistic
     * walk whatever list is here, so before the first load finishes they see an empty list.
     */
    var receiptContainers: List<ReceiptContainerEntity> = emptyList()
    /**
     * Shared filter and totals: dateFrom, dateTo and note steer updateData. The summing methods
     * add into its fields and call notifyPropertyChanged so that bound views refresh.
     */
    val summary = DocumentsStatistics()

    init {
        // The repository calls run on Dispatchers.IO, off the main thread, and the coroutine is
        // cancelled together with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            // updateData runs only after organizationEntity is assigned in this coroutine.
            // printReport reads organizationEntity and prints nothing if it is called before this
            // assignment finishes.
            organizationEntity = organizationRepository.fetchOrganization(userContext.requiredOrgId())
            updateData()
        }
    }

    /**
     * Writes one block per group, depth-first. A group with id -1 or an unchecked group is skipped
     * itself, but the recursive call still visits its subItems, so checked children of a skipped
     * parent still print.
     */
    private fun printGroupLines(groups: List<StatisticsGroup>, builder: TextBuilder) {
        if (groups.isNotEmpty()) {
            groups.forEach { group ->
                if (group.id != -1L && group.isChecked) {
                    builder.emptyLine(1)
                    builder.fill("-")
                    // A null name leaves the block without a title line, and the four sums still
                    // print.
                    group.name?.let { builder.center(it) }
                    builder.emptyLine(1)
                    // Group amounts go through PriceFormat, and each has a two-space and '='
                    // prefix.
                    builder.lr("ПРИХОД", "  =" + PriceFormat.format(group.sellSum))
                    builder.lr(
                        "ВОЗВРАТ ПРИХОДА",
                        "  =" + PriceFormat.format(group.sellRefundSum)
                    )
                    builder.lr("РАСХОД", "  =" + PriceFormat.format(group.purchaseSum))
                    builder.lr(
                        "ВОЗВРАТ РАСХОДА",
                        "  =" + PriceFormat.format(group.purchaseRefundSum)
                    )
                    builder.fill("-")
                }
                printGroupLines(group.subItems, builder)
            }
        }
    }

    /**
     * For each receipt of the four handled types, loads the full container and adds each
     * qualifying item's getTotalAmount minus getPriceForAllDiscounted into summary.discountSum.
     * For example, an item with total 500 and discounted 450 adds 50 in a SALE receipt and
     * subtracts 50 in a SALE_RETURN. openCount grows by one for each receipt that has at least one
     * such item.
     */
    suspend fun calculateAllGroupsDiscount() {
        for (container in receiptContainers) {
            when (container.receipt.type) {
                // All other receipt types fall into the empty else branch and add nothing.
                ReceiptType.SALE_RETURN, ReceiptType.PURCHASE, ReceiptType.SALE, ReceiptType.PURCHASE_RETURN -> {
                    var isHaveDiscount = false
                    var count = 0
                    // Entries of receiptContainers are reloaded by id so that their items are
                    // available.
                    val fullContainer = receiptsRepository.getReceiptContainer(container.id)!!
                    for (item in fullContainer.receipt.items) {
                        val discountSum = (item.getTotalAmount()) - (item.getPriceForAllDiscounted())
                        // sale returns and purchases are counted with a negative sign
                        val sum = when (container.receipt.type) {
                            ReceiptType.SALE_RETURN, ReceiptType.PURCHASE -> -discountSum
                            else -> discountSum
                        }
                        // An item qualifies only when its undiscounted price-for-all is above the
                        // discounted one and it carries a discount object. The amount added,
                        // though, is the difference computed from getTotalAmount above.
                        if (item.getPriceForAll() > item.getPriceForAllDiscounted()) {
                            if (item.discount != null) {
                                ++count
                                isHaveDiscount = true
                                summary.discountSum =
                                    (summary.discountSum) + (sum)
                                summary.notifyPropertyChanged(BR.discountSum)
                            }
                        }
                    }
                    // count is positive exactly when isHaveDiscount is true, so this adds one per
                    // receipt, not one per item.
                    if (isHaveDiscount && count > 0) {
                        ++summary.openCount
                        summary.notifyPropertyChanged(BR.openCount)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Adds the origQuantity and discounted price of each item whose nomenclature belongs to group
     * into the group* fields of summary, split by receipt type, then repeats for every subgroup.
     * All levels add into the same fields, so the result is the total for the group and all its
     * descendants. For example, a SALE item with origQuantity 2 and discounted sum 300 adds 2 to
     * groupSellQuantity and 300 to groupSellSum.
     */
    suspend fun getGroupStatistic(group: StatisticsGroup) {
        for (container in receiptContainers) {
            // Each call scans every container again, so the recursion repeats a full scan once for
            // each subgroup.
            val fullContainer = receiptsRepository.getReceiptContainer(container.id)!!
            for (item in fullContainer.receipt.items) {
                // Items without a nomenclatureId, or whose nomenclature does not load, add
                // nothing.
                item.nomenclatureId?.let { nom ->
                    val nomentClature = calretecRepository.loadNomenclature(nom.toLong(), false)
                    nomentClature?.let { nomentClature ->
                        // group 1 also collects ungrouped non-goods items that have no parent
                        if (nomentClature.parentId == group.id || (group.id == 1L && !nomentClature.grouped && nomentClature.type != GoodsType.GOODS && nomentClature.parentId == null)) {
                            // Receipt types other than these four fall into the empty else branch.
                            when (container.receipt.type) {
                                ReceiptType.SALE_RETURN -> {
                                    summary.groupSellRefundQuantity =
                                        (summary.groupSellRefundQuantity) + (item.origQuantity)
                                    summary.notifyPropertyChanged(BR.groupSellRefundQuantity)
                                    summary.groupSellRefundSum =
                                        (summary.groupSellRefundSum) + (item.getPriceForAllDiscounted())
                                    summary.notifyPropertyChanged(BR.groupSellRefundSum)
                                }
                                ReceiptType.PURCHASE -> {
                                    summary.groupPurchaseQuantity =
                                        (summary.groupPurchaseQuantity) + (item.origQuantity)
                                    summary.notifyPropertyChanged(BR.groupPurchaseQuantity)
                                    summary.groupPurchaseSum =
                                        (summary.groupPurchaseSum) + (item.getPriceForAllDiscounted())
                                    summary.notifyPropertyChanged(BR.groupPurchaseSum)
                                }
                                ReceiptType.SALE -> {
                                    summary.groupSellQuantity =
                                        (summary.groupSellQuantity) + (item.origQuantity)
                                    summary.notifyPropertyChanged(BR.groupSellQuantity)
                                    summary.groupSellSum =
                                        (summary.groupSellSum) + (item.getPriceForAllDiscounted())
                                    summary.notifyPropertyChanged(BR.groupSellSum)
                                }
                                ReceiptType.PURCHASE_RETURN -> {
                                    summary.groupPurchaseRefundQuantity =
                                        (summary.groupPurchaseRefundQuantity) + (item.origQuantity)
                                    summary.notifyPropertyChanged(BR.groupPurchaseRefundQuantity)
                                    summary.groupPurchaseRefundSum =
                                        (summary.groupPurchaseRefundSum) + (item.getPriceForAllDiscounted())
                                    summary.notifyPropertyChanged(BR.groupPurchaseRefundSum)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }
        for (subGroup in group.subItems) {
            getGroupStatistic(subGroup)
        }
    }

    /**
     * Builds the report text at the given width and passes it to callback synchronously, on the
     * calling thread, with loading set while it builds. The sections are, in order: organization
     * header, period and optional internal session, the four receipt-type blocks from summary, net
     * totals, two single-value lines, per-group blocks, then the current date, time and cashier.
     */
    fun printReport(width: Int, callback: (PrintDocument) -> Unit) {
        // While the organization is still loading, callback is never called.
        if (!::organizationEntity.isInitialized) return
        loading.set(true)
        val builder = TextBuilder(width)
        builder.emptyLine(1)
        builder.center(organizationEntity.name)
        if (!organizationEntity.address.isNullOrEmpty()) {
            builder.line(organizationEntity.address!!)
        }
        builder.lr("ИНН", organizationEntity.inn)
        builder.emptyLine(1)
        builder.center("ОТЧЕТ ПО ТИПАМ ОПЛАТ")
        builder.fill("-")
        builder.emptyLine(1)
        builder.line("ПЕРИОД:")
        // Both dates come from summary and are printed as dd/MM/yyyy, even when a note makes
        // updateData ignore them.
        builder.center(
            "с " + SimpleDateFormat(
                "dd/MM/yyyy"
            ).format(summary.dateFrom) + " по " + SimpleDateFormat(
                "dd/MM/yyyy"
            ).format(summary.dateTo)
        )
        // A non-empty note adds the internal session line below the period.
        if (!summary.note.isNullOrEmpty()) {
            builder.line("Внутренняя смена: " + summary.note)
        }
        builder.fill("-")
        builder.emptyLine(1)
        builder.center("ЧЕКИ")
        builder.emptyLine(1)
        // These amounts are concatenated as they are, without PriceFormat, unlike the group
        // blocks.
        builder.lr("ПРИХОД", "  =" + summary.income)
        builder.lr("НАЛИЧНЫМИ", "  =" + summary.cashIncome)
        builder.lr("БЕЗНАЛИЧНЫМИ", "  =" + summary.cashlessIncome)
        builder.lr("ПРЕДОПЛАТА (АВАНС)", "  =" + summary.prepaymentIncome)
        builder.lr("ПОСТОПЛАТА (КРЕДИТ)", "  =" + summary.postpaymentIncome)
        builder.lr("ИНАЯ ФОРМА ОПЛАТЫ", "  =" + summary.otherIncome)
        builder.fill("-")
        builder.lr("ВОЗВРАТ ПРИХОДА", "  =" + summary.refundIncome)
        builder.lr("НАЛИЧНЫМИ", "  =" + summary.cashRefundIncome)
        builder.lr("БЕЗНАЛИЧНЫМИ", "  =" + summary.cashlessRefundIncome)
        builder.lr("ПРЕДОПЛАТА (АВАНС)", "  =" + summary.prepaymentRefundIncome)
        builder.lr("ПОСТОПЛАТА (КРЕДИТ)", "  =" + summary.postpaymentRefundIncome)
        builder.lr("ИНАЯ ФОРМА ОПЛАТЫ", "  =" + summary.otherRefundIncome)
        builder.fill("-")
        builder.lr("РАСХОД", "  =" + summary.voidIncome)
        builder.lr("НАЛИЧНЫМИ", "  =" + summary.cardIncome)
        builder.lr("БЕЗНАЛИЧНЫМИ", "  =" + summary.debtIncome)
        builder.lr("ПРЕДОПЛАТА (АВАНС)", "  =" + summary.giftIncome)
        builder.lr("ПОСТОПЛАТА (КРЕДИТ)", "  =" + summary.bonusIncome)
        builder.lr("ИНАЯ ФОРМА ОПЛАТЫ", "  =" + summary.loyaltyIncome)
        builder.fill("-")
        builder.lr("ВОЗВРАТ РАСХОДА", "  =" + summary.creditIncome)
        builder.lr("НАЛИЧНЫМИ", "  =" + summary.certificateIncome)
        builder.lr("БЕЗНАЛИЧНЫМИ", "  =" + summary.depositIncome)
        builder.lr("ПРЕДОПЛАТА (АВАНС)", "  =" + summary.advanceIncome)
        builder.lr("ПОСТОПЛАТА (КРЕДИТ)", "  =" + summary.creditNoteIncome)
        builder.lr("ИНАЯ ФОРМА ОПЛАТЫ", "  =" + summary.otherPaymentIncome)
        builder.fill("-")
        // ИТОГО is income plus creditIncome minus refundIncome and voidIncome. With 1000, 50, 100
        // and 200 it prints 750.
        builder.lr(
            "ИТОГО",
            "  =" + (summary.income + summary.creditIncome - summary.refundIncome - summary.voidIncome)
        )
        // Each per-payment total follows the same pattern: income minus its refund and the
        // matching third-section field, plus the matching fourth-section field. For example,
        // 600 - 100 - 50 + 20 = 470.
        builder.lr(
            "НАЛИЧНЫМИ",
            "  =" + (summary.cashIncome - summary.cashRefundIncome - summary.cardIncome + summary.certificateIncome)
        )
        builder.lr(
            "БЕЗНАЛИЧНЫМИ ",
            "  =" + (summary.cashlessIncome - summary.cashlessRefundIncome - summary.debtIncome + summary.depositIncome)
        )
        builder.lr(
            "ПРЕДОПЛАТА (АВАНС)",
            "  =" + (summary.prepaymentIncome - summary.prepaymentRefundIncome - summary.giftIncome + summary.advanceIncome)
        )
        builder.lr(
            "ПОСТОПЛАТА (КРЕДИТ)",
            "  =" + (summary.postpaymentIncome - summary.postpaymentRefundIncome - summary.bonusIncome + summary.creditNoteIncome)
        )
        builder.lr(
            "ИНАЯ ФОРМА ОПЛАТЫ",
            "  =" + (summary.otherIncome - summary.otherRefundIncome - summary.loyaltyIncome + summary.otherPaymentIncome)
        )
        builder.fill("-")
        // Prints summary.discountSum as accumulated by calculateAllGroupsDiscount.
        builder.lr("C\u0423\u041c\u041c\u0410 \u0421\u041a\u0418\u0414\u041e\u041a", "  =" + summary.discountSum)
        builder.fill("-")
        // Prints summary.closedIncome in the same label-and-value layout.
        builder.lr("C\u0423\u041c\u041c\u0410 \u041f\u041e \u0421\u0411\u041f", "  =" + summary.closedIncome)
        builder.fill("-")
        // Per-group blocks follow the summary only when summary.receipts holds groups.
        if (summary.receipts.isNotEmpty()) {
            printGroupLines(summary.receipts, builder)
        }
        // A single Date instance feeds both the date part and the time part, so the two agree.
        val date = Date()
        builder.line("ДАТА: " + DateUtils.getDateMonthYearFormat().format(date) + " ВРЕМЯ: " + DateUtils.getDateTimeFormat().format(date))
        builder.line("КАССИР: " + userContext.userForCashdesk)
        callback(
            PrintDocument(
                builder.build()
            )
        )
        // Cleared only after callback has returned.
        loading.set(false)
    }

    /**
     * Reloads receiptContainers for the filter held in summary. A non-empty note selects the last
     * session's receipts for the current trade object through that note. Otherwise it selects
     * closed receipts of that trade object between dateFrom and dateTo. loading is reset on both
     * success and failure. If a query throws, the exception message goes to errorMessage with a
     * fixed prefix and the previous list stays.
     */
    suspend fun updateData() {
        // report is only another name for summary.
        val report = summary
        loading.set(true)
        try {
            receiptContainers =
                if (!report.note.isNullOrEmpty()) {
                    receiptsRepository.receiptDao.findLastSessionReceiptsByTradeObject(report.note!!, userContext.requiredToId())
                } else {
                    // Only CLOSED receipts are fetched on this period path. The session path above
                    // passes no status.
                    receiptsRepository.receiptDao.findByTradeObjectAndPeriod(
                        report.dateFrom,
                        report.dateTo,
                        ReceiptStatus.CLOSED,
                        userContext.requiredToId()
                    )
                }
            // postValue is used because this runs on the IO dispatcher. It posts summary.receipts as
            // it stands now, not anything derived from the containers just loaded.
            groupsLiveData.postValue(
                Event(
                    summary.receipts
                )
            )
            loading.set(false)
        } catch (e: Exception) {
            errorMessage.postValue(Event("Ошибка загрузки: " + e.message))
            loading.set(false)
        }
    }
}
