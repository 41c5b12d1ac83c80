/*
 * Builds a plain-text summary of receipt totals and hands it to the view model as an event. The
 * caller passes the totals already worked out as one amount and one receipt count for each
 * category. These cover income, income return, expense and expense return, each as an overall line
 * followed by cash, cashless, prepayment, postpayment and other lines, plus discount and SBP
 * lines. The text is written into the view model's shared `reportBuilder`, which is cleared first.
 * `appendReport` then runs with the items, and the finished string is posted through
 * `errorLiveData`.
 */
package app.statistics

import app.base.Event
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

/**
 * Each amount goes through `PriceFormat.format` and each count is appended as a plain Int, so
 * every line reads label, formatted amount, " Кол-во чеков = ", then the count. For example, with
 * `incomeCount` = 3 the first total line ends "Кол-во чеков = 3" followed by a newline. The
 * function never adds or cross-checks the values, so an overall line shows exactly what was
 * passed, even if it differs from the sum of its sub-lines.
 */
private fun generateStatisticsForEmail(
    viewModel: StatisticsGroupsViewModel,
    incomeAmount: BigDecimal,
    incomeCount: Int,
    cashIncomeAmount: BigDecimal,
    cashIncomeCount: Int,
    cashlessIncomeAmount: BigDecimal,
    cashlessIncomeCount: Int,
    prepaymentIncomeAmount: BigDecimal,
    prepaymentIncomeCount: Int,
    postpaymentIncomeAmount: BigDecimal,
    postpaymentIncomeCount: Int,
    otherIncomeAmount: BigDecimal,
    otherIncomeCount: Int,
    incomeReturnAmount: BigDecimal,
    incomeReturnCount: Int,
    cashIncomeReturnAmount: BigDecimal,
    cashIncomeReturnCount: Int,
    cashlessIncomeReturnAmount: BigDecimal,
    cashlessIncomeReturnCount: Int,
    prepaymentIncomeReturnAmount: BigDecimal,
    prepaymentIncomeReturnCount: Int,
    postpaymentIncomeReturnAmount: BigDecimal,
    postpaymentIncomeReturnCount: Int,
    otherIncomeReturnAmount: BigDecimal,
    otherIncomeReturnCount: Int,
    expenseAmount: BigDecimal,
    expenseCount: Int,
    cashExpenseAmount: BigDecimal,
    cashExpenseCount: Int,
    cashlessExpenseAmount: BigDecimal,
    cashlessExpenseCount: Int,
    prepaymentExpenseAmount: BigDecimal,
    prepaymentExpenseCount: Int,
    postpaymentExpenseAmount: BigDecimal,
    postpaymentExpenseCount: Int,
    otherExpenseAmount: BigDecimal,
    otherExpenseCount: Int,
    expenseReturnAmount: BigDecimal,
    expenseReturnCount: Int,
    cashExpenseReturnAmount: BigDecimal,
    cashExpenseReturnCount: Int,
    cashlessExpenseReturnAmount: BigDecimal,
    cashlessExpenseReturnCount: Int,
    prepaymentExpenseReturnAmount: BigDecimal,
    prepaymentExpenseReturnCount: Int,
    postpaymentExpenseReturnAmount: BigDecimal,
    postpaymentExpenseReturnCount: Int,
    otherExpenseReturnAmount: BigDecimal,
    otherExpenseReturnCount: Int,
    discountSum: BigDecimal,
    discountCount: Int,
    sbpSum: BigDecimal,
    sbpCount: Int
) {
    // When `items` is empty nothing happens at all: the builder is not cleared, `appendReport` is
    // not called and no event is posted. Any earlier text therefore stays in `reportBuilder`, and
    // observers see no new value.
    if (viewModel.items.isNotEmpty()) {
        // `r` is the same builder object the view model holds, not a copy, so every append below
        // changes the view model's state directly.
        val r = viewModel.reportBuilder
        // Clearing with `setLength(0)` is needed because the builder is reused. Without it, a
        // second call would post the previous report followed by the new one.
        r.setLength(0)
        // Within each of the four groups the sub-lines follow the same fixed order: cash,
        // cashless, prepayment, postpayment, other. A blank line separates the groups. After the
        // expense return group, the discount and SBP lines follow directly, and the text ends with
        // one blank line.
        r.append("Чеки")
            .append("\n")
            .append("\n")
            .append("ПРИХОД = ")
            .append(PriceFormat.format(incomeAmount))
            .append(" Кол-во чеков = ")
            .append(incomeCount)
            .append("\n")
            .append("НАЛИЧНЫМИ = ")
            .append(PriceFormat.format(cashIncomeAmount))
            .append(" Кол-во чеков = ")
            .append(cashIncomeCount)
            .append("\n")
            .append("БЕЗНАЛИЧНЫМИ = ")
            .append(PriceFormat.format(cashlessIncomeAmount))
            .append(" Кол-во чеков = ")
            .append(cashlessIncomeCount)
            .append("\n")
            .append("ПРЕДОПЛАТА = ")
            .append(PriceFormat.format(prepaymentIncomeAmount))
            .append(" Кол-во чеков = ")
            .append(prepaymentIncomeCount)
            .append("\n")
            .append("ПОСТОПЛАТА = ")
            .append(PriceFormat.format(postpaymentIncomeAmount))
            .append(" Кол-во чеков = ")
            .append(postpaymentIncomeCount)
            .append("\n")
            .append("ИНОЕ = ")
            .append(PriceFormat.format(otherIncomeAmount))
            .append(" Кол-во чеков = ")
            .append(otherIncomeCount)
            .append("\n")
            .append("\n")
            .append("ВОЗВРАТ ПРИХОДА = ")
            .append(PriceFormat.format(incomeReturnAmount))
            .append(" Кол-во чеков = ")
            .append(incomeReturnCount)
            .append("\n")
            .append("НАЛИЧНЫМИ = ")
            .append(PriceFormat.format(cashIncomeReturnAmount))
            .append(" Кол-во чеков = ")
            .append(cashIncomeReturnCount)
            .append("\n")
            .append("БЕЗНАЛИЧНЫМИ = ")
            .append(PriceFormat.format(cashlessIncomeReturnAmount))
            .append(" Кол-во чеков = ")
            .append(cashlessIncomeReturnCount)
            .append("\n")
            .append("ПРЕДОПЛАТА = ")
            .append(PriceFormat.format(prepaymentIncomeReturnAmount))
            .append(" Кол-во чеков = ")
            .append(prepaymentIncomeReturnCount)
            .append("\n")
            .append("ПОСТОПЛАТА = ")
            .append(PriceFormat.format(postpaymentIncomeReturnAmount))
            .append(" Кол-во чеков = ")
            .append(postpaymentIncomeReturnCount)
            .append("\n")
            .append("ИНОЕ = ")
            .append(PriceFormat.format(otherIncomeReturnAmount))
            .append(" Кол-во чеков = ")
            .append(otherIncomeReturnCount)
            .append("\n")
            .append("\n")
            .append("РАСХОД = ")
            .append(PriceFormat.format(expenseAmount))
            .append(" Кол-во чеков = ")
            .append(expenseCount)
            .append("\n")
            .append("НАЛИЧНЫМИ = ")
            .append(PriceFormat.format(cashExpenseAmount))
            .append(" Кол-во чеков = ")
            .append(cashExpenseCount)
            .append("\n")
            .append("БЕЗНАЛИЧНЫМИ = ")
            .append(PriceFormat.format(cashlessExpenseAmount))
            .append(" Кол-во чеков = ")
            .append(cashlessExpenseCount)
            .append("\n")
            .append("ПРЕДОПЛАТА   = ")
            .append(PriceFormat.format(prepaymentExpenseAmount))
            .append(" Кол-во чеков = ")
            .append(prepaymentExpenseCount)
            .append("\n")
            .append("ПОСТОПЛАТА = ")
            .append(PriceFormat.format(postpaymentExpenseAmount))
            .append(" Кол-во чеков = ")
            .append(postpaymentExpenseCount)
            .append("\n")
            .append("ИНОЕ = ")
            .append(PriceFormat.format(otherExpenseAmount))
            .append(" Кол-во чеков = ")
            .append(otherExpenseCount)
            .append("\n")
            .append("\n")
            .append("ВОЗВРАТ РАСХОДА = ")
            .append(PriceFormat.format(expenseReturnAmount))
            .append(" Кол-во чеков = ")
            .append(expenseReturnCount)
            .append("\n")
            .append("НАЛИЧНЫМИ = ")
            .append(PriceFormat.format(cashExpenseReturnAmount))
            .append(" Кол-во чеков = ")
            .append(cashExpenseReturnCount)
            .append("\n")
            .append("БЕЗНАЛИЧНЫМИ = ")
            .append(PriceFormat.format(cashlessExpenseReturnAmount))
            .append(" Кол-во чеков = ")
            .append(cashlessExpenseReturnCount)
            .append("\n")
            .append("ПРЕДОПЛАТА = ")
            .append(PriceFormat.format(prepaymentExpenseReturnAmount))
            .append(" Кол-во чеков = ")
            .append(prepaymentExpenseReturnCount)
            .append("\n")
            .append("ПОСТОПЛАТА = ")
            .append(PriceFormat.format(postpaymentExpenseReturnAmount))
            .append(" Кол-во чеков = ")
            .append(postpaymentExpenseReturnCount)
            .append("\n")
            .append("ИНОЕ  = ")
            .append(PriceFormat.format(otherExpenseReturnAmount))
            .append(" Кол-во чеков = ")
            .append(otherExpenseReturnCount)
            .append("\n")
            .append("CУММА СКИДОК = ")
            .append(PriceFormat.format(discountSum))
            .append(" Кол-во чеков = ")
            .append(discountCount)
            .append("\n")
            .append("CУММА ПО СБП = ")
            .append(PriceFormat.format(sbpSum))
            .append(" Кол-во чеков = ")
            .append(sbpCount)
            .append("\n")
            .append("\n")

        // `appendReport` runs after the totals text is complete and before the string is taken. If
        // it writes to `reportBuilder`, that output comes after the totals in the posted text.
        // Moving this call below `toString()` would leave it out.
        viewModel.appendReport(viewModel.items)
        // `postValue` can be called from any thread, and the value reaches observers later on the
        // main thread. If this runs twice before observers are notified, only the later string is
        // delivered. The snapshot is taken by `toString()` here, so later changes to the builder
        // do not alter the posted text.
        viewModel.errorLiveData.postValue(Event(r.toString()))
    }
}
