/*
 * Loads closed receipts for either an internal session or a date range, adds their discount and
 * per-group sale, return and purchase totals into one shared ReportSummary, and renders a
 * plain-text cash report for printing. The init block loads the organization on the IO dispatcher
 * and then calls updateData. updateData replaces receiptContainers and posts summary.groups.
 * calculateAllGroupsDiscount and getGroupStatistic read receiptContainers, so they only see
 * receipts after updateData has run. printReport reads the lateinit organizationEntity, so calling
 * it before the init load finishes throws UninitializedPropertyAccessException.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
import app.repository.NomenclatureRepository
import app.repository.OrganizationRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptsRepository
import app.repository.WorkplaceRepository
import statistic.GroupStatistic
import statistic.printPriceRow
import utils.DimensionUtils
import utils.DimensionUtils.Companion.dp
import report.ReportSummary
import app.base.BaseViewModel
import app.base.Event
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The context is used only while the view model is built, to resolve fonts, colors, sizes and
 * strings. The workplace and session repositories are plain constructor parameters and are not
 * kept.
 */
class DocumentsViewModel(
    context: Context,
    private val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val receiptsRepository: ReceiptsRepository,
    private val nomenclatureRepository: NomenclatureRepository,
    workplaceRepository: WorkplaceRepository,
    receiptSessionsRepository: ReceiptSessionsRepository
) : BaseViewModel() {
    /**
     * Holds both the filter inputs (sessionName, dateFrom, dateTo) and every running total. The
     * methods below change it in place and never reset it, so repeated calls keep adding to the
     * same totals.
     */
    val summary = ReportSummary()

    /**
     * Starts empty, so the aggregation methods do nothing until updateData has loaded receipts.
     */
    private var receiptContainers: List<ReceiptContainerEntity> = emptyList()

    val documentsLiveData = MutableLiveData<Event<List<GroupStatistic>>>()

    val messageLiveData = MutableLiveData<Event<String>>()

    /**
     * Assigned inside the init coroutine; any read before that assignment throws.
     */
    private lateinit var organizationEntity: OrganizationEntity

    /**
     * getFont can return null, and the !! turns that into a NullPointerException during
     * construction.
     */
    val typeface: Typeface =
        ResourcesCompat.getFont(
            context,
            if (DimensionUtils.isTablet()) R.font.geometria_bold else R.font.montserrat_semi_bold
        )!!
    val textColor: Int =
        ContextCompat.getColor(
            context,
            if (DimensionUtils.isTablet()) R.color.color_dark else R.color.colorPrimary
        )

    /**
     * Pixel sizes are converted once, for the display density at construction time.
     */
    val sizeSmall = 16.dp(context)
    val sizeMedium = 24.dp(context)
    val sizeLarge = 32.dp(context)
    /**
     * Labels are read from resources once, so they keep the locale that was active when the view
     * model was created.
     */
    val saleLabel: String = context.getString(R.string.receipts_history_filter_receipt_type_sale)
    val saleReturnLabel: String =
        context.getString(R.string.receipts_history_filter_receipt_type_sale_return)
    val purchaseLabel: String =
        context.getString(R.string.receipts_history_filter_receipt_type_purchase)
    val purchaseReturnLabel: String =
        context.getString(R.string.receipts_history_filter_receipt_type_purchase_return)
    val cashPaymentLabel: String = context.getString(R.string.cash_payment)
    val cardPaymentLabel: String = context.getString(R.string.card_payment)
    val prepaymentLabel: String = context.getString(R.string.prepayment)
    val postpaymentLabel: String = context.getString(R.string.postpayment)
    val sumDiscountLabel: String = context.getString(R.string.sum_discount)
    val sumSbpLabel: String = context.getString(R.string.sum_sbp)
    val otherPaymentLabel: String = context.getString(R.string.otherpayment)

    init {
        // Runs on the IO dispatcher; the organization is loaded before updateData, so both steps
        // happen in this order.
        viewModelScope.launch(Dispatchers.IO) {
            organizationEntity = organizationRepository.getOrganization(userContext.requiredOrgId())
            updateData()
        }
    }

    suspend fun updateData() {
        // A local alias to the same ReportSummary object, not a copy.
        val summary = summary

        isLoading.set(true)

        try {
            // A non-empty session name takes precedence, and the date range is then ignored for
            // the query. Only the date query passes ReceiptStatus.CLOSED.
            receiptContainers = if (!summary.sessionName.isNullOrEmpty()) {
                receiptsRepository.receiptDao.getReceiptsBySession(
                    summary.sessionName!!,
                    userContext.requiredToId()
                )
            } else {
                receiptsRepository.receiptDao.getReceiptsByDate(
                    summary.dateFrom,
                    summary.dateTo, ReceiptStatus.CLOSED,
                    userContext.requiredToId()
                )
            }

            // Posts the group tree already held in summary, not the receipts that were just
            // loaded.
            documentsLiveData.postValue(Event(summary.groups))
        } catch (e: Exception) {
            errorLiveData.postValue(Event("Ошибка загрузки: " + e.message))
            isLoading.set(false)
        }
    }

    /**
     * For every receipt of the four money types, reloads the full receipt and adds each discounted
     * item's amount to summary.discountSum. The item amount is totalAmount minus
     * priceForAllDiscounted. Example: 100 − 90 = 10, which becomes −10 on SALE_RETURN or PURCHASE
     * receipts.
     */
    suspend fun calculateAllGroupsDiscount() {
        for (receipt in receiptContainers) {
            when (receipt.receipt.type) {
                ReceiptType.SALE, ReceiptType.SALE_RETURN, ReceiptType.PURCHASE, ReceiptType.PURCHASE_RETURN -> {
                    val receiptFull = receiptsRepository.getReceipt(receipt.id)
                    val itemsFull =
                        receiptFull.receipt.items
                    var isDiscount = false
                    var numberDiscounts = 0
                    for (item in itemsFull) {
                        val priceForAllDiscounted = item.priceForAllDiscounted
                        var discount = item.totalAmount.subtract(
                            priceForAllDiscounted
                        )
                        // Reverses the sign for these two receipt types before the amount is
                        // added.
                        if (receipt.receipt.type === ReceiptType.SALE_RETURN || receipt.receipt.type === ReceiptType.PURCHASE) {
                            discount = discount.negate()
                        }
                        // An item counts only when priceForAll is strictly above the discounted
                        // price and item.discount is set. The amount added, however, comes from
                        // totalAmount.
                        if (item.priceForAll.compareTo(priceForAllDiscounted) > 0 && item.discount != null) {
                            numberDiscounts++
                            isDiscount = true

                            summary.discountSum = summary.discountSum.add(discount)
                        }
                    }
                    // Counts receipts, not items. For example, a receipt with three discounted
                    // items raises discountCount by 1.
                    if (isDiscount && numberDiscounts > 0) {
                        summary.discountCount++
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Adds the quantities and discounted sums of items belonging to the group into summary, then
     * recurses into each child. Every group and its descendants therefore add into the same
     * summary fields. Each call fetches every receipt again, so the number of fetches equals
     * receipts × groups visited.
     */
    suspend fun getGroupStatistic(group: GroupStatistic) {
        for (receipt in receiptContainers) {
            val itemsFull = receiptsRepository.getReceipt(receipt.id)
            for (item in itemsFull.receipt.items) {
                // Items without a nomenclature id cannot be matched to a group and are skipped.
                if (item.nomenclatureId != null) {
                    val nomenclatureEntity = nomenclatureRepository.getNomenclature(
                        item.nomenclatureId!!,
                        false
                    )
                    // An item matches when its nomenclature's direct parent is this group. Group
                    // id 1 also collects top-level nomenclature that is not grouped and not of
                    // type GOODS. Deeper descendants are matched when the recursion reaches their
                    // own parent group.
                    if (nomenclatureEntity != null &&
                        ((nomenclatureEntity.parentId != null && nomenclatureEntity.parentId == group.id) ||
                        (group.id == 1L && !nomenclatureEntity.grouped &&
                                nomenclatureEntity.type !== GoodsType.GOODS && nomenclatureEntity.parentId == null))
                    ) {
                        // Quantity comes from origQuantity and the sum from priceForAllDiscounted.
                        // Receipt types other than these four add nothing.
                        when (receipt.receipt.type) {
                            ReceiptType.SALE -> {
                                summary.groupSellQuantity = summary.groupSellQuantity.add(item.origQuantity)
                                summary.groupSellSum = summary.groupSellSum.add(item.priceForAllDiscounted)
                            }

                            ReceiptType.SALE_RETURN -> {
                                summary.groupSellRefundQuantity = summary.groupSellRefundQuantity.add(item.origQuantity)
                                summary.groupSellRefundSum = summary.groupSellRefundSum.add(item.priceForAllDiscounted)
                            }

                            ReceiptType.PURCHASE -> {
                                summary.groupPurchaseQuantity = summary.groupPurchaseQuantity.add(item.origQuantity)
                                summary.groupPurchaseSum = summary.groupPurchaseSum.add(item.priceForAllDiscounted)
                            }

                            ReceiptType.PURCHASE_RETURN -> {
                                summary.groupPurchaseRefundQuantity = summary.groupPurchaseRefundQuantity.add(item.origQuantity)
                                summary.groupPurchaseRefundSum = summary.groupPurchaseRefundSum.add(item.priceForAllDiscounted)
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        }

        // Depth-first recursion. Termination depends on the children lists forming a tree without
        // cycles.
        for (child in group.children) {
            getGroupStatistic(child)
        }
    }

    /**
     * Builds the report synchronously at the given character width and passes it to onPrint on the
     * caller's thread. It needs organizationEntity to be loaded already.
     */
    fun printReport(width: Int, onPrint: (PrintDocument) -> Unit) {
        isLoading.set(true)

        val builder = TextBuilder(width)

        builder.emptyLine(1)
        val organization = organizationEntity

        builder.center(organization.name)
        if (!organization.address.isNullOrEmpty()) {
            builder.line(organization.address!!)
        }
        // Prints the label on the left and the value on the right of one line.
        builder.lr("ИНН", organization.inn)

        builder.emptyLine(1)
        builder.center("ОТЧЕТ О СОСТОЯНИИ РАССЧЕТОВ")
        builder.fill("-")

        builder.emptyLine(1)
        builder.line("ПЕРИОД:")

        // The pattern gives day/month/year with the default locale. The period is printed even
        // when the report was filtered by session.
        val getDateFormat = SimpleDateFormat("dd/MM/yyyy")
        builder.center("с " + getDateFormat.format(summary.dateFrom) + " по " + getDateFormat.format(summary.dateTo))
        if (!summary.sessionName.isNullOrEmpty()) {
            builder.line("Внутренняя смена: " + summary.sessionName)
        }
        builder.fill("-")

        builder.emptyLine(1)
        builder.center("ЧЕКИ")
        builder.emptyLine(1)
        printPriceRow("  =", summary.saleCash, builder, "ПРИХОД")
        printPriceRow("  =", summary.saleCashless, builder, "НАЛИЧНЫМИ")
        printPriceRow(
            "  =",
            summary.saleCardless, builder, "БЕЗНАЛИЧНЫМИ"
        )
        printPriceRow(
            "  =", summary.salePrepay,
            builder, "ПРЕДОПЛАТА (АВАНС)"
        )
        printPriceRow(
            "  =", summary.salePostpay,
            builder, "ПОСТОПЛАТА (КРЕДИТ)"
        )
        // Other-payment totals are appended with plain string concatenation instead of
        // printPriceRow, so they appear in the value's own toString form.
        builder.lr(
            "ИНАЯ ФОРМА ОПЛАТЫ", "  =" + summary.saleOther
        )
        builder.fill("-")
        printPriceRow(
            "  =", summary.saleReturn,
            builder, "ВОЗВРАТ ПРИХОДА"
        )
        printPriceRow(
            "  =",
            summary.saleReturnCashless, builder, "НАЛИЧНЫМИ"
        )
        printPriceRow(
            "  =",
            summary.saleReturnCardless, builder, "БЕЗНАЛИЧНЫМИ"
        )
        printPriceRow(
            "  =", summary.saleReturnPrepay,
            builder, "ПРЕДОПЛАТА (АВАНС)"
        )
        printPriceRow(
            "  =", summary.saleReturnPostpay,
            builder, "ПОСТОПЛАТА (КРЕДИТ)"
        )
        builder.lr(
            "ИНАЯ ФОРМА ОПЛАТЫ", "  =" + summary.saleReturnOther
        )
        builder.fill("-")
        printPriceRow("  =", summary.purchaseCash, builder, "РАСХОД")
        printPriceRow("  =", summary.purchaseCashless, builder, "НАЛИЧНЫМИ")
        printPriceRow("  =", summary.purchaseCardless, builder, "БЕЗНАЛИЧНЫМИ")
        printPriceRow(
            "  =", summary.purchasePrepay,
            builder, "ПРЕДОПЛАТА (АВАНС)"
        )
        printPriceRow(
            "  =", summary.purchasePostpay,
            builder, "ПОСТОПЛАТА (КРЕДИТ)"
        )
        builder.lr(
            "ИНАЯ ФОРМА ОПЛАТЫ", "  =" + summary.purchaseOther
        )
        builder.fill("-")
        printPriceRow(
            "  =", summary.purchaseReturn,
            builder, "ВОЗВРАТ РАСХОДА"
        )
        printPriceRow("  =", summary.purchaseReturnCashless, builder, "НАЛИЧНЫМИ")
        printPriceRow("  =", summary.purchaseReturnCardless, builder, "БЕЗНАЛИЧНЫМИ")
        printPriceRow(
            "  =", summary.purchaseReturnPrepay,
            builder, "ПРЕДОПЛАТА (АВАНС)"
        )
        printPriceRow(
            "  =", summary.purchaseReturnPostpay,
            builder, "ПОСТОПЛАТА (КРЕДИТ)"
        )
        builder.lr(
            "ИНАЯ ФОРМА ОПЛАТЫ", "  =" + summary.purchaseReturnOther
        )
        builder.fill("-")
        // The overall total is saleCash + purchaseReturn − saleReturn − purchaseCash. For example,
        // 1000 + 50 − 200 − 300 = 550.
        printPriceRow(
            "  =",
            summary.saleCash.add(summary.purchaseReturn).subtract(summary.saleReturn).subtract(summary.purchaseCash),
            builder, "ИТОГО"
        )
        // Each payment-method total is the sale amount minus the sale return plus the purchase
        // return, with no purchase term. For example, 600 − 100 + 20 = 520.
        printPriceRow(
            "  =",
            summary.saleCashless.subtract(summary.saleReturnCashless).add(summary.purchaseReturnCashless),
            builder, "НАЛИЧНЫМИ"
        )
        printPriceRow(
            "  =",
            summary.saleCardless.subtract(summary.saleReturnCardless).add(summary.purchaseReturnCardless),
            builder, "БЕЗНАЛИЧНЫМИ "
        )
        printPriceRow(
            "  =",
            summary.salePrepay.subtract(summary.saleReturnPrepay).add(summary.purchaseReturnPrepay),
            builder, "ПРЕДОПЛАТА (АВАНС)"
        )
        printPriceRow(
            "  =",
            summary.salePostpay.subtract(summary.saleReturnPostpay).add(summary.purchaseReturnPostpay),
            builder, "ПОСТОПЛАТА (КРЕДИТ)"
        )
        builder.lr(
            "ИНАЯ ФОРМА ОПЛАТЫ",
            "  =" + summary.saleOther.subtract(summary.saleReturnOther).add(summary.purchaseReturnOther)
        )
        builder.fill("-")
        // discountSum holds whatever calculateAllGroupsDiscount has added so far, and is printed
        // without PriceFormat.
        builder.lr("C\u0423ММА СКИДОК", "  =" + summary.discountSum)
        builder.fill("-")
        builder.lr("C\u0423ММА ПО СБП", "  =" + summary.sbpSum)
        builder.fill("-")

        // The per-group section is printed only when a group tree is present.
        if (summary.groups.isNotEmpty()) {
            printItems(summary.groups, builder)
        }

        // The footer timestamp is the moment of printing, not part of the report period.
        val currentTime = Date()

        builder.line(
            "ДАТА: " + DateUtils.dateMonthYearFormat.format(currentTime)
                    + " ВРЕМЯ: " + DateUtils.dateTimeFormat.format(currentTime)
        )
        builder.line("КАССИР: " + userContext.getUserForCashdesk())

        val printerJob = PrintDocument(builder.build())

        // isLoading is cleared only after onPrint returns normally.
        onPrint(printerJob)

        isLoading.set(false)
    }

    companion object {
        /**
         * Walks the group tree depth-first and prints one block of four formatted totals per
         * group.
         */
        private fun printItems(list: List<GroupStatistic>, builder: TextBuilder) {
            if (list.isNotEmpty()) {
                for (item in list) {
                    // Groups with id −1 or not marked printable get no block, but their children
                    // are still visited.
                    if (item.id != -1L && item.isPrintable) {
                        builder.emptyLine(1)
                        builder.fill("-")
                        builder.center(item.name)
                        builder.emptyLine(1)
                        builder.lr(
                            "ПРИХОД", "  =" + PriceFormat.format(
                                item.saleSum
                            )
                        )
                        builder.lr(
                            "ВОЗВРАТ ПРИХОДА",
                            "  =" + PriceFormat.format(
                                item.saleReturnSum
                            )
                        )
                        builder.lr(
                            "РАСХОД", "  =" + PriceFormat.format(
                                item.purchaseSum
                            )
                        )
                        builder.lr(
                            "ВОЗВРАТ РАСХОДА",
                            "  =" + PriceFormat.format(
                                item.purchaseReturnSum
                            )
                        )
                        builder.fill("-")
                    }
                    // The recursion sits outside the printable check, so a hidden parent does not
                    // hide its subgroups.
                    printItems(item.children, builder)
                }
            }
        }
    }
}
