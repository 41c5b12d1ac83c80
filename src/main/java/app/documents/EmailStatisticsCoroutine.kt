/*
 * Builds a plain-text summary of receipt totals from the view model's summary and posts it as an
 * Event on messageLiveData. The text has a heading and then an income block and a refund block,
 * each separated by a blank line. Every line pairs a PriceFormat amount with its receipt count.
 * The function only reads the statistics and never recomputes or resets them.
 */
package app.documents

import app.base.Event

import com.melrinia.cashdesk.android.core.utils.PriceFormat

/**
 * Uses LiveData.postValue, so it may run off the main thread. Observers receive the value later on
 * the main thread, and if two posts happen before delivery, only the last one arrives.
 */
fun generateStatisticsForEmail(viewModel: DocumentsViewModel) {
    val sb = StringBuilder().apply { setLength(0) }
    // A reference to the live summary, not a copy. Each value is read at the moment its line is
    // appended.
    val statisticsSummary = viewModel.summary
    sb.append("Чеки").append("\n").append("\n")
    // Line format is label, " = ", formatted amount, the receipt-count label and the count. For
    // example, income 1500 with receiptCount 3 yields "ПРИХОД = " + PriceFormat.format(1500) + "
    // Кол-во чеков = 3".
    sb.append("ПРИХОД = ").append(PriceFormat.format(statisticsSummary.income)).append(" Кол-во чеков = ").append(statisticsSummary.receiptCount).append("\n")
    sb.append("НАЛИЧНЫМИ = ").append(PriceFormat.format(statisticsSummary.cashIncome)).append(" Кол-во чеков = ").append(statisticsSummary.cashCount).append("\n")
    sb.append("БЕЗНАЛИЧНЫМИ = ").append(PriceFormat.format(statisticsSummary.cashlessIncome)).append(" Кол-во чеков = ").append(statisticsSummary.cashlessCount).append("\n")
    sb.append("СУММА ПО СБП = ").append(PriceFormat.format(statisticsSummary.sbpIncome)).append(" Кол-во чеков = ").append(statisticsSummary.sbpCount).append("\n")
    sb.append("ПРЕДОПЛАТА = ").append(PriceFormat.format(statisticsSummary.prepaymentIncome)).append(" Кол-во чеков = ").append(statisticsSummary.prepaymentCount).append("\n")
    sb.append("ПОСТОПЛАТА = ").append(PriceFormat.format(statisticsSummary.postpaymentIncome)).append(" Кол-во чеков = ").append(statisticsSummary.postpaymentCount).append("\n")
    sb.append("ИНОЕ = ").append(PriceFormat.format(statisticsSummary.otherIncome)).append(" Кол-во чеков = ").append(statisticsSummary.otherCount).append("\n")
    sb.append("\n")
    // The refund block reuses the channel labels of the income block but reads the refund fields.
    sb.append("ВОЗВРАТ ПРИХОДА = ").append(PriceFormat.format(statisticsSummary.refundIncome)).append(" Кол-во чеков = ").append(statisticsSummary.refundCount).append("\n")
    sb.append("НАЛИЧНЫМИ = ").append(PriceFormat.format(statisticsSummary.cashRefundIncome)).append(" Кол-во чеков = ").append(statisticsSummary.cashRefundCount).append("\n")
    sb.append("БЕЗНАЛИЧНЫМИ = ").append(PriceFormat.format(statisticsSummary.cashlessRefundIncome)).append(" Кол-во чеков = ").append(statisticsSummary.cashlessRefundCount).append("\n")
    sb.append("СУММА ПО СБП = ").append(PriceFormat.format(statisticsSummary.sbpRefundIncome)).append(" Кол-во чеков = ").append(statisticsSummary.sbpRefundCount).append("\n")
    sb.append("ПРЕДОПЛАТА = ").append(PriceFormat.format(statisticsSummary.prepaymentRefundIncome)).append(" Кол-во чеков = ").append(statisticsSummary.prepaymentRefundCount).append("\n")
    sb.append("ПОСТОПЛАТА = ").append(PriceFormat.format(statisticsSummary.postpaymentRefundIncome)).append(" Кол-во чеков = ").append(statisticsSummary.postpaymentRefundCount).append("\n")
    sb.append("ИНОЕ = ").append(PriceFormat.format(statisticsSummary.otherRefundIncome)).append(" Кол-во чеков = ").append(statisticsSummary.otherRefundCount).append("\n")
    sb.append("\n")

    // Wrapped in Event so observers can tell a new message apart from a repeated one.
    viewModel.messageLiveData.postValue(Event(sb.toString()))
}
