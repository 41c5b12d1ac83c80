/*
 * Builds the printed shift-open and shift-close reports as lists of label/value text lines wrapped
 * in a PrintDocument. The close report first routes each receipt into one of six ReceiptTotals
 * accumulators by its type, with correction types folded into their base group. It then writes
 * header lines, a total receipt count, each group's own section and a computed cash balance. The
 * open report writes only the header lines. Both reports add four blank lines on Shtrich builds,
 * and each accumulator must receive all its addReceipt calls before appendLines reads its fields.
 */
package app.util

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import java.math.BigDecimal

object ShiftReportBuilder {
  
  fun closeShiftDocument(
    userForCashdesk: String,
    organization: OrganizationEntity,
    entity: ReceiptSessionEntity,
    receipts: List<ReceiptContainerEntity>?,
    znNumber: String?
  ): PrintDocument? {
    
    // Each accumulator is keyed by a base type: receipts of exactly that type raise count, and any
    // other type routed to it raises correctionCount while still adding into the same sums.
    val saleTotals = ReceiptTotals(ReceiptType.SALE)
    val purchaseTotals = ReceiptTotals(ReceiptType.PURCHASE)
    val saleReturnTotals = ReceiptTotals(ReceiptType.SALE_RETURN)
    val purchaseReturnTotals = ReceiptTotals(ReceiptType.PURCHASE_RETURN)
    val payCashTotals = ReceiptTotals(ReceiptType.PAY_CASH)
    val entryCashTotals = ReceiptTotals(ReceiptType.ENTRY_CASH)
    
    // A null list leaves every accumulator at zero, so the report still prints, with all counts 0
    // and the sum blocks of the four main groups left out.
    if (receipts != null) {
      for (receiptContainer in receipts) {
        when (receiptContainer.receipt.type) {
          // A correction receipt lands in the group of its base type, so for example a
          // CORRECTION_SALE adds to saleTotals.correctionCount and to the sale cash, card, other
          // and total sums.
          ReceiptType.SALE,
          ReceiptType.CORRECTION_SALE -> saleTotals.addReceipt(receiptContainer.receipt)
          ReceiptType.SALE_RETURN,
          ReceiptType.CORRECTION_SALE_RETURN -> saleReturnTotals.addReceipt(receiptContainer.receipt)
          ReceiptType.PURCHASE,
          ReceiptType.CORRECTION_PURCHASE -> purchaseTotals.addReceipt(receiptContainer.receipt)
          ReceiptType.PURCHASE_RETURN,
          ReceiptType.CORRECTION_PURCHASE_RETURN -> purchaseReturnTotals.addReceipt(receiptContainer.receipt)
          // Only these six groups exist; a receipt of any type not listed is skipped and appears
          // in no count or sum.
          ReceiptType.PAY_CASH -> payCashTotals.addReceipt(receiptContainer.receipt)
          ReceiptType.ENTRY_CASH -> entryCashTotals.addReceipt(receiptContainer.receipt)
          else -> Unit
        }
      }
    }
    
    val lines = ArrayList<TextLine>()
    
    // Создание документа
    lines += TextLine(left = TextPart(" "))
    lines += TextLine(center = TextPart(text = "Отчет о закрытии смены"))
    
    // ИНН
    lines += TextLine(
      left = TextPart(text = "ИНН:"),
      right = TextPart(text = organization.inn)
    )
    
    // Адрес
    lines += TextLine(
      left = TextPart(text = "Адрес:"),
      right = TextPart(text = (organization.address ?: ""))
    )
    
    // Место расчетов
    lines += TextLine(
      left = TextPart(text = "Место расчетов:"),
      right = organization.address?.let { TextPart(text = it) }
    )
    
    // ЗН (если задан)
    if (!znNumber.isNullOrEmpty()) {
      // A null or empty znNumber leaves this line out entirely rather than printing an empty
      // value.
      lines += TextLine(
        left = TextPart(text = "ЗН:"),
        right = TextPart(text = znNumber)
      )
    }
    
    // Дата открытия смены
    lines += TextLine(
      left = TextPart(text = "Дата:"),
      right = TextPart(text = AppSettings.formatDateTime(entity.open))
    )
    
    // Кассир
    lines += TextLine(
      left = TextPart(text = "Кассир:"),
      right = TextPart(text = userForCashdesk)
    )
    
    // Внутренний ID сессии
    lines += TextLine(
      left = TextPart(text = "Смена:"),
      right = TextPart(text = entity.internalSession.toString())
    )
    
    // Всего чеков
    lines += TextLine(
      left = TextPart(text = "ВСЕГО ЧЕКОВ"),
      right = TextPart(
        text =
          (
              saleTotals.count + saleTotals.correctionCount +
                  saleReturnTotals.count + saleReturnTotals.correctionCount +
                  purchaseTotals.count + purchaseTotals.correctionCount +
                  purchaseReturnTotals.count + purchaseReturnTotals.correctionCount
              ).toString()
      )
    )
    
    // The call order sets the order of sections on paper; the payout and cash-entry sections come
    // last, and those two groups are not part of the ВСЕГО ЧЕКОВ count above.
    saleTotals.appendLines(lines)
    saleReturnTotals.appendLines(lines)
    purchaseTotals.appendLines(lines)
    purchaseReturnTotals.appendLines(lines)
    payCashTotals.appendLines(lines)
    entryCashTotals.appendLines(lines)
    
    // Cash in the drawer is sale cash plus cash entries plus purchase-return cash, minus purchase
    // cash, payout cash and sale-return cash; e.g. sales 1000, entry 500, payout 300, sale return
    // 100 gives 1100. Cash entries use their total field, while the other groups use their cash
    // field.
    lines += TextLine(
      left = TextPart(text = "НАЛИЧНОСТЬ"),
      right = TextPart(text =
        (
            saleTotals.cash + entryCashTotals.total + purchaseReturnTotals.cash -
                purchaseTotals.cash - payCashTotals.cash - saleReturnTotals.cash
          ).toString()
      )
    )
    
    // Смена закрыта
    lines += TextLine(center = TextPart(text = "СМЕНА ЗАКРЫТА"))
    
    // On Shtrich builds four blank lines are appended after the closing line; other builds end at
    // СМЕНА ЗАКРЫТА.
    if (BuildUtils.isShtrich()) {
      lines += TextLine(left = TextPart(" "))
      lines += TextLine(left = TextPart(" "))
      lines += TextLine(left = TextPart(" "))
      lines += TextLine(left = TextPart(" "))
    }
    
    return if (lines.isNotEmpty()) PrintDocument(lines = lines) else null
  }
  
  /**
   * Отчет об открытии смены
   * @return документ для печати
   */
  fun openShiftDocument(
    userForCashdesk: String,
    organization: OrganizationEntity,
    entity: ReceiptSessionEntity,
  ): PrintDocument? {
    
    // Holds the same header lines as the close report, minus the ЗН line, with no counts or
    // totals, since no receipts are passed in.
    val lines = ArrayList<TextLine>()
    
    lines += TextLine(left = TextPart(text = " "))
    lines += TextLine(center = TextPart(text = "Отчет об открытии смены"))
    
    lines += TextLine(
      left = TextPart(text = "ИНН:"),
      right = TextPart(text = organization.inn)
    )
    
    lines += TextLine(
      left = TextPart(text = "Адрес:"),
      right = TextPart(text = (organization.address ?: ""))
    )
    
    lines += TextLine(
      left = TextPart(text = "Место расчетов:"),
      right = organization.address?.let { TextPart(text = it) }
    )
    
    lines += TextLine(
      left = TextPart(text = "Дата:"),
      right = TextPart(text =  AppSettings.formatDateTime(entity.open))
    )
    
    lines += TextLine(
      left = TextPart(text = "Кассир:"),
      right = TextPart(text = userForCashdesk)
    )
    
    lines += TextLine(
      left = TextPart(text = "Смена:"),
      right = TextPart(text = entity.internalSession.toString())
    )
    
    // Same trailing blank lines as in closeShiftDocument, added only on Shtrich builds.
    if (BuildUtils.isShtrich()) {
      lines += TextLine(left = TextPart(" "))
      lines += TextLine(left = TextPart(" "))
      lines += TextLine(left = TextPart(" "))
      lines += TextLine(left = TextPart(" "))
    }
    
    return if (lines.isNotEmpty()) PrintDocument(lines = lines) else null
  }
  
  /**
   * Accumulates the count and payment sums for one receipt group, then prints that group's
   * section; receiptType picks both which receipts count as exact matches and which labels
   * appendLines prints.
   */
  class ReceiptTotals(val receiptType: ReceiptType) {
    /**
     * Receipts whose type equals receiptType exactly; correctionCount holds the rest.
     */
    var count = 0
    // Чеки другого типа (коррекции), учтенные в этой группе
    var correctionCount = 0
    /**
     * Cash payments with any overpayment (change) removed, so it reflects cash actually kept.
     */
    var cash = BigDecimal.ZERO
    var card = BigDecimal.ZERO
    var other = BigDecimal.ZERO
    /**
     * Sum of receipt.total across every receipt added, corrections included.
     */
    var total = BigDecimal.ZERO
    
    /**
     * Every receipt passed in must have a non-null total, since both uses of it go through !! and
     * throw otherwise.
     */
    fun addReceipt(receipt: Receipt) {
      if (receipt.type == this.receiptType) {
        count++
      }
      else {
        correctionCount++
      }
      // tempTotal first sums all payments and then has the receipt total subtracted, leaving the
      // overpayment, which is taken off cash. Example: total 750 paid with cash 1000 gives 250, so
      // cash grows by 750; cash 500 plus card 250 gives 0, and cash stays at 500.
      var tempTotal = BigDecimal.ZERO
      receipt.payments.forEach {
        tempTotal += it.value
        // Payments are read as key/value entries keyed by PaymentType; every type other than CASH
        // and CARD goes into other.
        if (it.key == PaymentType.CASH) {
          cash += it.value
        }
        else if (it.key == PaymentType.CARD) {
          card += it.value
        }
        else {
          other += it.value
        }
      }
      // Переплата (сдача) вычитается из наличных
      tempTotal -= receipt.total!!
      // If payments add up to less than the total, tempTotal is negative and this step raises cash
      // by the shortfall.
      cash -= tempTotal
      total += receipt.total!!
    }
    
    /**
     * Writes this group's section into the shared list in place. Each of the four main groups
     * prints its count lines, followed by a sum block. ENTRY_CASH and PAY_CASH print only their
     * total, and any other type prints nothing.
     */
    fun appendLines(lines: ArrayList<TextLine>) {
      when (receiptType) {
        ReceiptType.SALE -> {
          lines += TextLine(
            left = TextPart(text = "КОЛ. ЧЕКОВ ПРИХ."),
            right = TextPart(text = count.toString())
          )
          lines += TextLine(
            left = TextPart(text = "ЧЕКОВ КОРРЕКЦИИ ПРИХ."),
            right = TextPart(text = correctionCount.toString())
          )
          // The four sum lines appear only when the group holds at least one receipt, exact or
          // correction, so empty groups print just their two count lines.
          if (count > 0 || correctionCount > 0) {
            lines += TextLine(
              left = TextPart(text = "СУММА ПРИХ. ВСЕГО"),
              right = TextPart(text = total.toString())
            )
            lines += TextLine(
              left = TextPart(text = "СУММА ПРИХ. НАЛИЧН."),
              right = TextPart(text = cash.toString())
            )
            lines += TextLine(
              left = TextPart(text = "СУММА ПРИХ. БЕЗНАЛИЧН."),
              right = TextPart(text = card.toString())
            )
            lines += TextLine(
              left = TextPart(text = "СУММА ИНОЙ ОПЛАТЫ"),
              right = TextPart(text = other.toString())
            )
          }
        }
        // Same layout as the sale section, with return labels.
        ReceiptType.SALE_RETURN -> {
          lines += TextLine(
            left = TextPart(text = "КОЛ. ЧЕКОВ ВОЗВР. ПРИХ."),
            right = TextPart(text = count.toString())
          )
          lines += TextLine(
            left = TextPart(text = "ЧЕКОВ КОРРЕКЦИИ ВОЗВР. ПРИХ."),
            right = TextPart(text = correctionCount.toString())
          )
          if (count > 0 || correctionCount > 0) {
            lines += TextLine(
              left = TextPart(text = "СУММА ВОЗВР. ПРИХ. ВСЕГО"),
              right = TextPart(text = total.toString())
            )
            lines += TextLine(
              left = TextPart(text = "СУММА ВОЗВР. ПРИХ. НАЛИЧН."),
              right = TextPart(text = cash.toString())
            )
            lines += TextLine(
              left = TextPart(text = "СУММА ВОЗВР. ПРИХ. БЕЗНАЛИЧН."),
              right = TextPart(text = card.toString())
            )
            lines += TextLine(
              left = TextPart(text = "СУММА ВОЗВР. ПРИХ ОПЛАТЫ"),
              right = TextPart(text = other.toString())
            )
          }
        }
        // Same layout as the sale section, with purchase labels.
        ReceiptType.PURCHASE -> {
          lines += TextLine(
            left = TextPart(text = "КОЛ. ЧЕКОВ РАСХ."),
            right = TextPart(text = count.toString())
          )
          lines += TextLine(
            left = TextPart(text = "ЧЕКОВ КОРРЕКЦИИ РАСХ."),
            right = TextPart(text = correctionCount.toString())
          )
          if (count > 0 || correctionCount > 0) {
            lines += TextLine(
              left = TextPart(text = "СУММА РАСХ. ВСЕГО"),
              right = TextPart(text = total.toString())
            )
            lines += TextLine(
              left = TextPart(text = "СУММА РАСХ. НАЛИЧН."),
              right = TextPart(text = cash.toString())
            )
            lines += TextLine(
              left = TextPart(text = "СУММА РАСХ. БЕЗНАЛИЧН."),
              right = TextPart(text = card.toString())
            )
            lines += TextLine(
              left = TextPart(text = "СУММА ИНОЙ ОПЛАТЫ"),
              right = TextPart(text = other.toString())
            )
          }
        }
        // Same layout as the sale section, with purchase-return labels.
        ReceiptType.PURCHASE_RETURN -> {
          lines += TextLine(
            left = TextPart(text = "КОЛ. ЧЕКОВ ВОЗВР. РАСХ."),
            right = TextPart(text = count.toString())
          )
          lines += TextLine(
            left = TextPart(text = "ЧЕКОВ КОРРЕКЦИИ ВОЗВР. РАСХ."),
            right = TextPart(text = correctionCount.toString())
          )
          if (count > 0 || correctionCount > 0) {
            lines += TextLine(
              left = TextPart(text = "СУММА ЧЕКОВ ВОЗВР. ВСЕГО"),
              right = TextPart(text = total.toString())
            )
            lines += TextLine(
              left = TextPart(text = "СУММА ЧЕКОВ ВОЗВР. НАЛИЧН."),
              right = TextPart(text = cash.toString())
            )
            lines += TextLine(
              left = TextPart(text = "СУММА ЧЕКОВ ВОЗВР. БЕЗНАЛИЧН."),
              right = TextPart(text = card.toString())
            )
            lines += TextLine(
              left = TextPart(text = "СУММА ИНОЙ ОПЛАТЫ"),
              right = TextPart(text = other.toString())
            )
          }
        }
        // Printed even when no cash entries exist, in which case the value is 0.
        ReceiptType.ENTRY_CASH -> {
          lines += TextLine(
            left = TextPart(text = "ВНЕСЕНИЕ"),
            right = TextPart(text = total.toString())
          )
        }
        // Shows the payout total, which can differ from the cash field that the closing cash
        // balance uses when a payout carries non-cash payments or overpayment.
        ReceiptType.PAY_CASH -> {
          lines += TextLine(
            left = TextPart(text = "ВЫПЛАТА"),
            right = TextPart(text = total.toString())
          )
        }
        else -> Unit
      }
    }
  }
}
