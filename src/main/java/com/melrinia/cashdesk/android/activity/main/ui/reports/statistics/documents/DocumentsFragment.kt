/*
 * Shows receipt statistics as a list of collapsible group blocks, and prints or emails the
 * resulting report. When the fragment's view model publishes a list of groups, a coroutine clears
 * the root layout and resets the summary. It then walks each group tree depth first through
 * setupExpandableView, which computes the figures on the IO dispatcher and attaches a header bar
 * plus a details table on the main thread. The summary filled for the group with id -1 is then
 * copied into the activity-scoped filter by copyTotals. A newer list cancels the build in progress
 * and waits for it to end, so two builds from that observer never write to the summary at once.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.Event
import app.base.EventObserver
import app.binding2.FragmentDocumentsBinding
import app.common.log.FileLogger
import app.documents.BaseDocumentsFragment
import app.documents.DocumentsToSearchReceiptsDirections
import app.documents.SalesItemView
import app.statistics.StatisticsSharedViewModel
import app.documents.StyledLinearLayout
import app.main.KkmServiceProvider
import app.main.MainViewModel
import app.documents.DocumentsViewModel
import app.documents.generateStatisticsForEmail
import app.statistics.Group as StatisticsGroup
import app.util.AppSettings
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.PrinterService
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the groups shown as soon as the view exists; with the default empty list that first
 * setDocuments call gets nothing to show.
 */
class DocumentsFragment(val groups:List<StatisticsGroup> = emptyList()):BaseDocumentsFragment() {
    /**
     * Assigned in onCreateView; any access before that, or from a build running after the view is
     * gone, refers to the latest inflated layout.
     */
    lateinit var binding: FragmentDocumentsBinding
    /**
     * Receives the printer dump and stack trace when a printer job reports an error in
     * printReport.
     */
    lateinit var logger: FileLogger
    /**
     * Scoped to this fragment, so it outlives the view. It holds the summary counters, spacings,
     * labels, text style and the LiveData events this fragment observes, and its viewModelScope
     * runs every background job started here.
     */
    internal val statisticsViewModel: DocumentsViewModel by viewModels()
    /**
     * Shared with the activity: it delivers the first-load and groups events, and its filter
     * receives the totals in copyTotals.
     */
    private val documentsViewModel by activityViewModels<StatisticsSharedViewModel>()
    /**
     * Also activity-scoped; only its printers list is read, and only the first entry is used when
     * printing.
     */
    private val printerViewModel by activityViewModels<MainViewModel>()
    /**
     * The current layout build, kept so that the next groups event can cancel it and join it, and
     * onDestroyView can stop it.
     */
    private var groupsJob: Job? = null

    companion object {
        /**
         * Copies the summary counters of this fragment's view model into the shared filter, each
         * count into a valueN and its matching income into the amountN with the same N. Sale
         * totals go to pair 1 and sale refunds to pair 2. It must run after every group has been
         * built, because the main group's branch of setupExpandableView is where the summary
         * receives its totals.
         */
        fun copyTotals(fragment:DocumentsFragment) {
            fragment.documentsViewModel.filter.value1 = fragment.statisticsViewModel.summary.receiptCount
            fragment.documentsViewModel.filter.amount1 = fragment.statisticsViewModel.summary.income
            fragment.documentsViewModel.filter.value2 = fragment.statisticsViewModel.summary.refundCount
            fragment.documentsViewModel.filter.amount2 = fragment.statisticsViewModel.summary.refundIncome
            fragment.documentsViewModel.filter.value3 = fragment.statisticsViewModel.summary.voidCount
            fragment.documentsViewModel.filter.value4 = fragment.statisticsViewModel.summary.openCount
            // Pair 5 carries the SBP figures: the main-group branch sets closedCount and
            // closedIncome from the same totals as sbpCount and sbpIncome, and those two sbp
            // fields are not copied themselves.
            fragment.documentsViewModel.filter.value5 = fragment.statisticsViewModel.summary.closedCount
            fragment.documentsViewModel.filter.amount3 = fragment.statisticsViewModel.summary.voidIncome
            fragment.documentsViewModel.filter.amount4 = fragment.statisticsViewModel.summary.openIncome
            fragment.documentsViewModel.filter.amount5 = fragment.statisticsViewModel.summary.closedIncome
            fragment.documentsViewModel.filter.value6 = fragment.statisticsViewModel.summary.creditCount
            fragment.documentsViewModel.filter.amount6 = fragment.statisticsViewModel.summary.creditIncome
            fragment.documentsViewModel.filter.amount7 = fragment.statisticsViewModel.summary.cashIncome
            fragment.documentsViewModel.filter.value7 = fragment.statisticsViewModel.summary.cashCount
            fragment.documentsViewModel.filter.amount8 = fragment.statisticsViewModel.summary.cashlessIncome
            fragment.documentsViewModel.filter.value8 = fragment.statisticsViewModel.summary.cashlessCount
            fragment.documentsViewModel.filter.amount9 = fragment.statisticsViewModel.summary.prepaymentIncome
            fragment.documentsViewModel.filter.value9 = fragment.statisticsViewModel.summary.prepaymentCount
            fragment.documentsViewModel.filter.amount10 = fragment.statisticsViewModel.summary.postpaymentIncome
            fragment.documentsViewModel.filter.value10 = fragment.statisticsViewModel.summary.postpaymentCount
            fragment.documentsViewModel.filter.amount11 = fragment.statisticsViewModel.summary.otherIncome
            fragment.documentsViewModel.filter.value11 = fragment.statisticsViewModel.summary.otherCount
            fragment.documentsViewModel.filter.amount12 = fragment.statisticsViewModel.summary.cashRefundIncome
            fragment.documentsViewModel.filter.value12 = fragment.statisticsViewModel.summary.cashRefundCount
            fragment.documentsViewModel.filter.amount13 = fragment.statisticsViewModel.summary.cashlessRefundIncome
            fragment.documentsViewModel.filter.value13 = fragment.statisticsViewModel.summary.cashlessRefundCount
            fragment.documentsViewModel.filter.amount14 = fragment.statisticsViewModel.summary.prepaymentRefundIncome
            fragment.documentsViewModel.filter.value14 = fragment.statisticsViewModel.summary.prepaymentRefundCount
            fragment.documentsViewModel.filter.amount15 = fragment.statisticsViewModel.summary.postpaymentRefundIncome
            fragment.documentsViewModel.filter.value15 = fragment.statisticsViewModel.summary.postpaymentRefundCount
            fragment.documentsViewModel.filter.amount16 = fragment.statisticsViewModel.summary.otherRefundIncome
            fragment.documentsViewModel.filter.value16 = fragment.statisticsViewModel.summary.otherRefundCount
            fragment.documentsViewModel.filter.amount17 = fragment.statisticsViewModel.summary.cardIncome
            fragment.documentsViewModel.filter.value17 = fragment.statisticsViewModel.summary.cardCount
            fragment.documentsViewModel.filter.amount18 = fragment.statisticsViewModel.summary.debtIncome
            fragment.documentsViewModel.filter.value18 = fragment.statisticsViewModel.summary.debtCount
            fragment.documentsViewModel.filter.amount19 = fragment.statisticsViewModel.summary.giftIncome
            fragment.documentsViewModel.filter.value19 = fragment.statisticsViewModel.summary.giftCount
            fragment.documentsViewModel.filter.amount20 = fragment.statisticsViewModel.summary.bonusIncome
            fragment.documentsViewModel.filter.value20 = fragment.statisticsViewModel.summary.bonusCount
            fragment.documentsViewModel.filter.amount21 = fragment.statisticsViewModel.summary.loyaltyIncome
            fragment.documentsViewModel.filter.value21 = fragment.statisticsViewModel.summary.loyaltyCount
            fragment.documentsViewModel.filter.amount22 = fragment.statisticsViewModel.summary.certificateIncome
            fragment.documentsViewModel.filter.value22 = fragment.statisticsViewModel.summary.certificateCount
            fragment.documentsViewModel.filter.amount23 = fragment.statisticsViewModel.summary.depositIncome
            fragment.documentsViewModel.filter.value23 = fragment.statisticsViewModel.summary.depositCount
            fragment.documentsViewModel.filter.amount24 = fragment.statisticsViewModel.summary.advanceIncome
            fragment.documentsViewModel.filter.value24 = fragment.statisticsViewModel.summary.advanceCount
            fragment.documentsViewModel.filter.amount25 = fragment.statisticsViewModel.summary.creditNoteIncome
            fragment.documentsViewModel.filter.value25 = fragment.statisticsViewModel.summary.creditNoteCount
            fragment.documentsViewModel.filter.amount26 = fragment.statisticsViewModel.summary.otherPaymentIncome
            fragment.documentsViewModel.filter.value26 = fragment.statisticsViewModel.summary.otherPaymentCount
        }
    }

    /**
     * Adds the column caption row above a details table: the receipt-count caption for the main
     * group, or the item-count caption for every other group, since those tables show quantities
     * rather than receipt counts.
     */
    fun addGroupHeader(
        rootLayout: LinearLayout,
        isReceipts: Boolean
    ) {
        val itemParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Small margin on three sides and none at the bottom, so the first bold row sits directly
        // under the caption.
        itemParams.setMargins(
            statisticsViewModel.smallSpacing,
            statisticsViewModel.smallSpacing,
            statisticsViewModel.smallSpacing,
            0
        )
        val context = requireContext()
        // The caption view is inflated with attachToRoot = true, so it becomes the only child of
        // this container and the container is what gets margins and is added.
        val headerLayout = StyledLinearLayout(context, null, 0)
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.item_documents_group_header,
            headerLayout,
            true
        ).findViewById<TextView>(R.id.text_count)!!.text =
            if (isReceipts) {
                "Кол-во чеков"
            } else {
                "Кол-во товаров"
            }
        headerLayout.layoutParams = itemParams
        rootLayout.addView(headerLayout)
    }

    /**
     * Adds a row whose three texts are bold over their whole length. Callers pass largeSpacing as
     * topMargin to open a new section in the main group, and smallSpacing otherwise.
     */
    fun addBoldRow(
        description: String,
        count: String,
        price: String,
        leftRightMargin: Int,
        topMargin: Int,
        rootLayout: LinearLayout
    ) {
        val itemParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // No bottom margin; spacing between rows comes from the next row's top margin.
        itemParams.setMargins(leftRightMargin, topMargin, leftRightMargin, 0)
        // Each column gets its own SpannableString because a span covers one text only; the range
        // 0 to length makes the whole value bold.
        val spannableDescription = SpannableString(description)
        spannableDescription.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0,
            description.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spannableCount = SpannableString(count)
        spannableCount.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0,
            count.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spannablePrice = SpannableString(price)
        spannablePrice.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0,
            price.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Uses the same SalesItemView as addRow, so bold and plain rows line up in the same three
        // columns.
        val itemView = SalesItemView(requireContext())
        itemView.descriptionView.text = spannableDescription
        itemView.countView.text = spannableCount
        itemView.priceView.text = spannablePrice
        itemView.layoutParams = itemParams
        rootLayout.addView(itemView)
    }

    /**
     * Adds a plain row with small margins on the left, top and right. The bottom margin is
     * mediumSpacing only when the description is exactly the text compared below; every other row,
     * including all rows built in this file, gets 0.
     */
    fun addRow(
        description: String,
        count: String,
        price: String,
        rootLayout: LinearLayout
    ) {
        val itemParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemParams.setMargins(
            statisticsViewModel.smallSpacing,
            statisticsViewModel.smallSpacing,
            statisticsViewModel.smallSpacing,
            if (description == "Сумма выплат") {
                statisticsViewModel.mediumSpacing
            } else {
                0
            }
        )
        // The texts are set as plain strings, so these rows keep the view's default style, unlike
        // those from addBoldRow.
        val itemView = SalesItemView(requireContext())
        itemView.descriptionView.text = description
        itemView.countView.text = count
        itemView.priceView.text = price
        itemView.layoutParams = itemParams
        rootLayout.addView(itemView)
    }

    /**
     * Builds the block for one group and then recurses into its subgroups, depth first, so a
     * parent's header and table come before those of its children in rootLayout. For a checked
     * group it fills the statistics, copies the group quantities and sums into the group, builds
     * the header bar and the details table off the main thread, and attaches both on the main
     * thread. The group with id -1 is the main group: its table lists receipt counts by payment
     * type. Every other group shows only quantity and sum per operation.
     */
    suspend fun setupExpandableView(group: StatisticsGroup) {
        // drop totals
        with(statisticsViewModel.summary) {
            // Done on every call, for checked and unchecked groups alike. Values from the
            // previously visited group therefore never reach this group's fields unless the
            // statistics call below sets them again.
            groupSellQuantity = BigDecimal.ZERO
            groupSellSum = BigDecimal.ZERO
            groupSellRefundQuantity = BigDecimal.ZERO
            groupSellRefundSum = BigDecimal.ZERO
            groupPurchaseQuantity = BigDecimal.ZERO
            groupPurchaseSum = BigDecimal.ZERO
            groupPurchaseRefundQuantity = BigDecimal.ZERO
            groupPurchaseRefundSum = BigDecimal.ZERO
        }
        // An unchecked group adds no views, but the loop at the end still visits its subgroups, so
        // a checked child of an unchecked parent is shown.
        if (group.isChecked) {
            // 1. Header row
            val expandableLayout = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            // layout params
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Every group except id -1 gets a 4 dp top gap. For example, id 5 and a null id both
            // get the gap and are not main groups, while id -1 gets none and sits flush.
            if (group.id == null || group.id != -1L) {
                layoutParams.setMargins(0, AppSettings.dpToPx(4, requireContext()), 0, 0)
            }
            val isMainGroup = group.id == -1L
            expandableLayout.layoutParams = layoutParams
            // A fresh id per header so that headers built in one pass never share an id inside
            // rootLayout.
            expandableLayout.id = View.generateViewId() // Generate unique ID
            expandableLayout.setBackgroundColor(ContextCompat.getColor(
                requireContext(),
                R.color.grayTextBackground
            ))
            // Width 0 with weight 1 lets the name take all the space left over, which pushes the
            // arrow image to the right end of the bar.
            val view = TextView(requireContext()).apply {
                // weight param
                val itemParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                itemParams.setMargins(
                    statisticsViewModel.smallSpacing,
                    statisticsViewModel.smallSpacing, 0,
                    statisticsViewModel.smallSpacing
                )
                this.layoutParams = itemParams
                textSize = 14f
                typeface = statisticsViewModel.typeface
                setTextColor(statisticsViewModel.textColor)
                text = group.name
                expandableLayout.addView(this)
            }
            val image = ImageView(requireContext()).apply {
                this.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(
                        0, 0,
                        statisticsViewModel.smallSpacing,
                        0
                    )
                    gravity = Gravity.CENTER_VERTICAL
                }
                // The starting arrow matches the table, which starts visible; the click listener
                // swaps the arrow in step with the visibility.
                setImageResource(R.drawable.ic_expand_more_grey_24dp) // Set default arrow icon
                expandableLayout.addView(this)
            }

            // 2. Details table
            val detailsTable = LinearLayout(requireContext()).apply {
                // Holds the caption and the rows for this group; it is a sibling of the header in
                // rootLayout, not a child, so hiding it leaves the header in place.
                val itemParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                itemParams.setMargins(0, 0, 0, statisticsViewModel.smallSpacing)
                this.layoutParams = itemParams
                orientation = LinearLayout.VERTICAL
                visibility = View.VISIBLE
            }

            // Totals for the table
            if (isMainGroup) {
                // The main group's totals come from every receipt container, not from one group.
                // They are computed fresh and overwrite the summary fields that the rows below and
                // copyTotals read.
                with(statisticsViewModel) {
                    val total = AppSettings.calculateGroupsStatistics(receiptContainers)
                    with(statisticsViewModel.summary) {
                        // Sale totals fill the receipt, income and per-payment fields, and sale
                        // refunds fill the refund fields. Purchases fill the void, card, debt,
                        // bonus, gift and loyalty fields; purchase refunds fill the credit,
                        // certificate, deposit, creditNote, advance and otherPayment fields. The
                        // rows below read these same fields, so changing one assignment changes
                        // both the table and the filter.
                        receiptCount = total.sellCount
                        income = total.sellSum
                        cashCount = total.sellCashAmountCount
                        cashIncome = total.sellCashAmountSum
                        cashlessCount = total.sellCardAmountCount
                        cashlessIncome = total.sellCardAmountSum
                        postpaymentCount = total.sellPostpaymentAmountCount
                        postpaymentIncome = total.sellPostpaymentAmountSum
                        prepaymentCount = total.sellPrepaymentAmountCount
                        prepaymentIncome = total.sellPrepaymentAmountSum
                        otherCount = total.sellOtherAmountCount
                        otherIncome = total.sellOtherAmountSum
                        sbpCount = total.sbpCount
                        sbpIncome = total.sbpSum
                        refundCount = total.sellRefundCount
                        refundIncome = total.sellRefundSum
                        cashRefundCount = total.sellRefundCashAmountCount
                        cashRefundIncome = total.sellRefundCashAmountSum
                        cashlessRefundCount = total.sellRefundCardAmountCount
                        cashlessRefundIncome = total.sellRefundCardAmountSum
                        postpaymentRefundCount = total.sellRefundPostpaymentAmountCount
                        postpaymentRefundIncome = total.sellRefundPostpaymentAmountSum
                        prepaymentRefundCount = total.sellRefundPrepaymentAmountCount
                        prepaymentRefundIncome = total.sellRefundPrepaymentAmountSum
                        otherRefundCount = total.sellRefundOtherAmountCount
                        otherRefundIncome = total.sellRefundOtherAmountSum
                        sbpRefundCount= total.courierSbpCountRefund
                        sbpRefundIncome = total.courierSbpSumRefund
                        voidCount = total.purchaseCount
                        voidIncome = total.purchaseSum
                        cardCount = total.purchaseCashAmountCount
                        cardIncome = total.purchaseCashAmountSum
                        debtCount = total.purchaseCardAmountCount
                        debtIncome = total.purchaseCardAmountSum
                        bonusCount = total.purchasePostpaymentAmountCount
                        bonusIncome = total.purchasePostpaymentAmountSum
                        giftCount = total.purchasePrepaymentAmountCount
                        giftIncome = total.purchasePrepaymentAmountSum
                        loyaltyCount = total.purchaseOtherAmountCount
                        loyaltyIncome = total.purchaseOtherAmountSum
                        creditCount = total.purchaseRefundCount
                        creditIncome = total.purchaseRefundSum
                        certificateCount = total.purchaseRefundCashAmountCount
                        certificateIncome = total.purchaseRefundCashAmountSum
                        depositCount = total.purchaseRefundCardAmountCount
                        depositIncome = total.purchaseRefundCardAmountSum
                        creditNoteCount = total.purchaseRefundPostpaymentAmountCount
                        creditNoteIncome = total.purchaseRefundPostpaymentAmountSum
                        advanceCount = total.purchaseRefundPrepaymentAmountCount
                        advanceIncome = total.purchaseRefundPrepaymentAmountSum
                        otherPaymentCount = total.purchaseRefundOtherAmountCount
                        otherPaymentIncome = total.purchaseRefundOtherAmountSum
                        closedCount = total.sbpCount
                        closedIncome = total.sbpSum
                    }
                    // Called after the summary is filled; the open fields it may set are read by
                    // the discount row further down.
                    calculateAllGroupsDiscount()
                }
            } else {
                // Other groups get their statistics from the view model; after this call the eight
                // group fields reset above hold this group's figures.
                statisticsViewModel.getGroupStatistic(group)
            }
            // copy quantities and sums into the group
            with(statisticsViewModel) {
                // Stored on the group so the rows below and any later reader of the group see this
                // group's values, even after the next call resets the summary's group fields.
                group.sellQuantity = summary.groupSellQuantity
                group.sellSum = summary.groupSellSum
                group.sellRefundQuantity = summary.groupSellRefundQuantity
                group.sellRefundSum = summary.groupSellRefundSum
                group.purchaseQuantity = summary.groupPurchaseQuantity
                group.purchaseSum = summary.groupPurchaseSum
                group.purchaseRefundQuantity = summary.groupPurchaseRefundQuantity
                group.purchaseRefundSum = summary.groupPurchaseRefundSum
            }
            // receipts section
            if (isMainGroup) {
                // Main group: the count column shows receipt counts as plain integers, and every
                // amount is formatted with PriceFormat.format.
                addGroupHeader(detailsTable, isReceipts = true)
                addBoldRow(
                    statisticsViewModel.saleLabel,
                    statisticsViewModel.summary.receiptCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.income),
                    statisticsViewModel.smallSpacing,
                    statisticsViewModel.smallSpacing,
                    detailsTable
                )
                addRow(
                    statisticsViewModel.cashPaymentLabel,
                    statisticsViewModel.summary.cashCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.cashIncome),
                    detailsTable
                )
                addRow(
                    statisticsViewModel.cardPaymentLabel,
                    statisticsViewModel.summary.cashlessCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.cashlessIncome),
                    detailsTable
                )
                addRow(
                    statisticsViewModel.prepaymentLabel,
                    statisticsViewModel.summary.prepaymentCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.prepaymentIncome),
                    detailsTable
                )
                addRow(
                    statisticsViewModel.postpaymentLabel,
                    statisticsViewModel.summary.postpaymentCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.postpaymentIncome),
                    detailsTable
                )
                addRow(
                    statisticsViewModel.otherPaymentLabel,
                    statisticsViewModel.summary.otherCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.otherIncome),
                    detailsTable
                )
            } else {
                // Other groups: the count column shows item quantities through formatQuantity,
                // since these are amounts of goods rather than receipt counts.
                addGroupHeader(detailsTable, isReceipts = false)
                addBoldRow(
                    statisticsViewModel.saleLabel,
                    PriceFormat.formatQuantity(group.sellQuantity),
                    PriceFormat.format(group.sellSum),
                    statisticsViewModel.smallSpacing,
                    statisticsViewModel.smallSpacing,
                    detailsTable
                )
            }
            if (isMainGroup) {
                // largeSpacing as the top margin separates the refund section from the sale rows
                // above; non-main groups keep smallSpacing, so their few rows stay close.
                addBoldRow(
                    statisticsViewModel.saleReturnLabel,
                    statisticsViewModel.summary.refundCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.refundIncome),
                    statisticsViewModel.smallSpacing,
                    statisticsViewModel.largeSpacing,
                    detailsTable
                )
                addRow(
                    statisticsViewModel.cashPaymentLabel,
                    statisticsViewModel.summary.cashRefundCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.cashRefundIncome),
                    detailsTable
                )
                addRow(
                    statisticsViewModel.cardPaymentLabel,
                    statisticsViewModel.summary.cashlessRefundCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.cashlessRefundIncome),
                    detailsTable
                )
                addRow(
                    statisticsViewModel.prepaymentLabel,
                    statisticsViewModel.summary.prepaymentRefundCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.prepaymentRefundIncome),
                    detailsTable
                )
                addRow(
                    statisticsViewModel.postpaymentLabel,
                    statisticsViewModel.summary.postpaymentRefundCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.postpaymentRefundIncome),
                    detailsTable
                )
                addRow(
                    statisticsViewModel.otherPaymentLabel,
                    statisticsViewModel.summary.otherRefundCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.otherRefundIncome),
                    detailsTable
                )
            } else {
                addBoldRow(
                    statisticsViewModel.saleReturnLabel,
                    PriceFormat.formatQuantity(group.sellRefundQuantity),
                    PriceFormat.format(group.sellRefundSum),
                    statisticsViewModel.smallSpacing,
                    statisticsViewModel.smallSpacing,
                    detailsTable
                )
            }
            // The purchase section is shown only to users with this permission; without it,
            // neither the main nor a regular group lists purchase figures, although the figures
            // are still computed and copied.
            if (statisticsViewModel.userContext.hasPermission(
                    Permission.RECEIPTS_PAYMENT_TYPE
                )
            ) {
                if (isMainGroup) {
                    addBoldRow(
                        statisticsViewModel.purchaseLabel,
                        statisticsViewModel.summary.voidCount.toString(),
                        PriceFormat.format(statisticsViewModel.summary.voidIncome),
                        statisticsViewModel.smallSpacing,
                        statisticsViewModel.largeSpacing,
                        detailsTable
                    )
                    addRow(
                        statisticsViewModel.cashPaymentLabel,
                        statisticsViewModel.summary.cardCount.toString(),
                        PriceFormat.format(statisticsViewModel.summary.cardIncome),
                        detailsTable
                    )
                    addRow(
                        statisticsViewModel.cardPaymentLabel,
                        statisticsViewModel.summary.debtCount.toString(),
                        PriceFormat.format(statisticsViewModel.summary.debtIncome),
                        detailsTable
                    )
                    addRow(
                        statisticsViewModel.prepaymentLabel,
                        statisticsViewModel.summary.giftCount.toString(),
                        PriceFormat.format(statisticsViewModel.summary.giftIncome),
                        detailsTable
                    )
                    addRow(
                        statisticsViewModel.postpaymentLabel,
                        statisticsViewModel.summary.bonusCount.toString(),
                        PriceFormat.format(statisticsViewModel.summary.bonusIncome),
                        detailsTable
                    )
                    addRow(
                        statisticsViewModel.otherPaymentLabel,
                        statisticsViewModel.summary.loyaltyCount.toString(),
                        PriceFormat.format(statisticsViewModel.summary.loyaltyIncome),
                        detailsTable
                    )
                } else {
                    addBoldRow(
                        statisticsViewModel.purchaseLabel,
                        PriceFormat.formatQuantity(group.purchaseQuantity),
                        PriceFormat.format(group.purchaseSum),
                        statisticsViewModel.smallSpacing,
                        statisticsViewModel.smallSpacing,
                        detailsTable
                    )
                }
            }
            // The purchase-refund section is likewise shown only with its own permission, checked
            // separately from the purchase one.
            if (statisticsViewModel.userContext.hasPermission(
                    Permission.RECEIPTS_REFUND
                )
            ) {
                if (isMainGroup) {
                    addBoldRow(
                        statisticsViewModel.purchaseReturnLabel,
                        statisticsViewModel.summary.creditCount.toString(),
                        PriceFormat.format(statisticsViewModel.summary.creditIncome),
                        statisticsViewModel.smallSpacing,
                        statisticsViewModel.largeSpacing,
                        detailsTable
                    )
                    addRow(
                        statisticsViewModel.cashPaymentLabel,
                        statisticsViewModel.summary.certificateCount.toString(),
                        PriceFormat.format(statisticsViewModel.summary.certificateIncome),
                        detailsTable
                    )
                    addRow(
                        statisticsViewModel.cardPaymentLabel,
                        statisticsViewModel.summary.depositCount.toString(),
                        PriceFormat.format(statisticsViewModel.summary.depositIncome),
                        detailsTable
                    )
                    addRow(
                        statisticsViewModel.prepaymentLabel,
                        statisticsViewModel.summary.advanceCount.toString(),
                        PriceFormat.format(statisticsViewModel.summary.advanceIncome),
                        detailsTable
                    )
                    addRow(
                        statisticsViewModel.postpaymentLabel,
                        statisticsViewModel.summary.creditNoteCount.toString(),
                        PriceFormat.format(statisticsViewModel.summary.creditNoteIncome),
                        detailsTable
                    )
                    addRow(
                        statisticsViewModel.otherPaymentLabel,
                        statisticsViewModel.summary.otherPaymentCount.toString(),
                        PriceFormat.format(statisticsViewModel.summary.otherPaymentIncome),
                        detailsTable
                    )
                } else {
                    addBoldRow(
                        statisticsViewModel.purchaseReturnLabel,
                        PriceFormat.formatQuantity(group.purchaseRefundQuantity),
                        PriceFormat.format(group.purchaseRefundSum),
                        statisticsViewModel.smallSpacing,
                        statisticsViewModel.smallSpacing,
                        detailsTable
                    )
                }
            }
            // Discount and SBP rows exist only in the main table. The discount row reads the open
            // fields; the SBP row reads the closed fields, which were set from the SBP totals
            // above.
            if (isMainGroup) {
                addBoldRow(
                    statisticsViewModel.discountLabel,
                    statisticsViewModel.summary.openCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.openIncome),
                    statisticsViewModel.smallSpacing,
                    statisticsViewModel.largeSpacing,
                    detailsTable
                )
                addBoldRow(
                    statisticsViewModel.sbpLabel,
                    statisticsViewModel.summary.closedCount.toString(),
                    PriceFormat.format(statisticsViewModel.summary.closedIncome),
                    statisticsViewModel.smallSpacing,
                    statisticsViewModel.smallSpacing,
                    detailsTable
                )
            }
            // Set click listener to toggle details table
            expandableLayout.setOnClickListener {
                // Toggles only the visibility and icon; the table keeps its rows, so expanding
                // again shows the same figures without recomputing them.
                if (detailsTable.visibility == LinearLayout.GONE) {
                    detailsTable.visibility = LinearLayout.VISIBLE
                    image.setImageResource(R.drawable.ic_expand_more_grey_24dp)
                } else {
                    detailsTable.visibility = LinearLayout.GONE
                    image.setImageResource(R.drawable.ic_chevron_right_grey_24dp)
                }
            }
            // Views are attached on the main thread because this method runs on an IO coroutine.
            // This switch is also the point where a cancelled build stops, so groups already
            // attached stay and later ones are skipped. The header is added before the table so
            // the table sits below it.
            withContext(Dispatchers.Main) {
                // Add views to root layout
                binding.rootLayout.addView(expandableLayout)
                binding.rootLayout.addView(detailsTable)
            }
        }
        // A group without subgroups ends the recursion here.
        if(group.subItems.isEmpty()) {return}
        for (subGroup in group.subItems) {
            // Each subgroup call resets the summary's group fields again, which is why this
            // group's values were copied into the group before recursing.
            setupExpandableView(subGroup)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the host call onCreateOptionsMenu and route item clicks to onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored in the field before returning, because the observers and
        // setupExpandableView reach rootLayout through it.
        val binding = FragmentDocumentsBinding.inflate(inflater, container, false).apply {
            this@DocumentsFragment.binding = this
        }
        binding.loadingState = statisticsViewModel
        // Using the view's lifecycle lets bound LiveData stop updating once the view is destroyed,
        // while the fragment itself may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Each handled item returns true to consume the click; unknown ids go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_filter_date -> {
                findNavController().navigate(DocumentsToSearchReceiptsDirections())
                true
            }
            // Both print items lead to the same printReport call.
            R.id.menu_item_print_report -> {
                printReport()
                true
            }
            R.id.menu_item_print -> {
                printReport()
                true
            }
            R.id.menu_item_send_email -> {
                // The email text is built on the IO dispatcher in the view model's scope, so
                // leaving the screen does not stop it while the fragment's view model lives.
                val viewModel =  statisticsViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    generateStatisticsForEmail(viewModel)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Chooses a device from the hosting activity. If the service reports a printer-only or
     * emulator mode, the first configured printer is used; otherwise the cash register is used
     * when it is ready and connected. If neither holds, or no printer is configured, nothing
     * happens and no message is shown.
     */
    fun printReport() {
        val mainActivity = activity
        var kkmService: KkmService? = null
        var isKkmReady: Boolean? = null
        // An activity that is not a KkmServiceProvider leaves both values null, and the null-safe
        // checks below then treat it as neither mode nor ready.
        if(mainActivity is KkmServiceProvider) {
            kkmService = mainActivity.kkmService
            isKkmReady = mainActivity.isKkmReady
        }
        // The printer path is checked first, so when a service reports one of these two modes, the
        // cash register path is never tried, even if it is connected.
        if(kkmService?.isFp() == true ||
            kkmService?.isEmulator() == true) {
            if(printerViewModel.printers.isNotEmpty()) {
                // A printer without settings is passed an empty map instead of null.
                val deviceSetting = printerViewModel.printers[0].run {
                    DeviceSetting(
                        id, info, artifactId, settings ?: emptyMap()
                    )
                }
                val context = requireContext()
                // On success the view model prints at the printer's line width. On error the
                // failure is logged and its message is posted as an event, which the observer in
                // onViewCreated shows as an error snackbar; when the message is null, the
                // exception's string form is shown instead.
                PrinterService.execute(deviceSetting, context, { printerInterface ->
                    statisticsViewModel.printReport(
                        printerInterface.width, PrintDocumentAction(
                            printerInterface
                        )
                    )
                }, { error, dump ->
                    logger.write(dump)
                    logger.write(error.stackTraceToString())
                    statisticsViewModel.errorMessage.postValue(Event(error.message ?: error.toString()))
                })
            }
        } else if (isKkmReady == true &&
            kkmService?.isConnected() == true) {
            // The register path uses the register's receipt width, and its errors are posted the
            // same way but not logged.
            kkmService.execute({ kkmInterface: KkmInterface, _ ->
            statisticsViewModel.printReport(
                kkmInterface.widthReceipt, KkmPrintDocumentAction(
                    kkmInterface
                )
            )
            }, { error, _ ->
                statisticsViewModel.errorMessage.postValue(Event(error.message ?: error.toString()))
            })
        }
    }

    /**
     * Registers the observers and starts the first load. Events arrive on the main thread; heavy
     * work is moved to the IO dispatcher in the view model's scope, while view changes happen on
     * the main thread.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each first-load event hands the found receipts to resumeFilter once, since EventObserver
        // passes on an event's content only on its first delivery.
        documentsViewModel.firstLoadLiveData.observe(viewLifecycleOwner,
            EventObserver { foundReceipts ->
                statisticsViewModel.viewModelScope.launch(Dispatchers.IO) {
                    resumeFilter(foundReceipts)
                }
            }
        )
        // Groups published by the shared view model go through setDocuments on the IO dispatcher.
        documentsViewModel.groupsLiveData.observe(viewLifecycleOwner,
            EventObserver { groups ->
                statisticsViewModel.viewModelScope.launch(Dispatchers.IO) {
                    setDocuments(groups)
                }
            }
        )
        // The groups the pager hands to this page are its first ones.
        statisticsViewModel.viewModelScope.launch(Dispatchers.IO) { setDocuments(groups) }
        // Info and error events from the view model become snackbars; if the activity is already
        // gone, the message is dropped.
        statisticsViewModel.infoMessage.observe(
            viewLifecycleOwner,
            EventObserver { message ->
                activity?.let { showMessageSnackbar(it, message) }
            }
        )
        statisticsViewModel.errorMessage.observe(
            viewLifecycleOwner,
            EventObserver { message ->
                activity?.let { showErrorSnackbar(it, message) }
            }
        )
        // Rebuilds the whole statistics list for each new groups event.
        statisticsViewModel.groupsLiveData.observe(
            viewLifecycleOwner,
            EventObserver { groupsList ->
                val previousJob = groupsJob
                // Cancelling the old build first stops it at its next switch to the main thread,
                // so it cannot keep adding views after the layout is cleared.
                previousJob?.cancel()
                // Cleared on the main thread right away, so old blocks disappear before the new
                // build starts.
                binding.rootLayout.removeAllViews()
                groupsJob = statisticsViewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Waiting for the cancelled build to end keeps it from writing into the
                    // summary after reset has run. When there is no previous job, this step is
                    // skipped.
                    previousJob?.join()
                    // Starts each build from an empty summary, because the main group's branch
                    // overwrites only the fields it sets.
                    statisticsViewModel.summary.reset()
                    for (group in groupsList) {
                        setupExpandableView(group)
                    }
                    // Runs after every group tree is built, so the filter receives the summary the
                    // main group left. If the job is cancelled before this point, the filter keeps
                    // its previous totals.
                    copyTotals(this@DocumentsFragment)
                }
            }
        )
    }

    override fun onDestroyView() {
        // Stops a build still running in the view model's scope, which outlives this view, and
        // clears the reference so the next groups event does not join a finished job.
        groupsJob?.cancel()
        groupsJob = null
        super.onDestroyView()
    }
}
