/*
 * Reads the amounts typed on the payment screen and checks them, in a fixed order, before a
 * receipt is paid. It first rebuilds two maps shared with the view model: paymentsMap, keyed by
 * payment type, and paymentAmountsInfo, keyed by a display label. It then runs the checks against
 * those maps and stops at the first one that fails. The maps stay filled even after a failed
 * check. For this reason, code that runs after a failure sees the amounts from the last attempt,
 * not empty maps.
 */
package app.payment.retail

import u5.EvriTorViewModel

import android.view.View

import app.util.ReceiptPrinter

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.prefs.BoolPref

import app.base.Event

import java.math.BigDecimal
import java.util.LinkedHashMap

/**
 * Body of [EvriTorViewModel.startPay]: validates the entered payment amounts before paying
 * (amount totals, payment types map, custom payment type fields, permissions and, for a sale
 * return, the original receipt and card transaction). Every failed check posts an error message
 * and disables confirmation again; on success the pay event is posted.
 */
internal suspend fun EvriTorViewModel.startPay(view: View) {
    // When checkUtmForAlcohol returns false, the function returns here. It posts no message and
    // does not touch isConfirmEnabled.
    val requiredUtm = checkUtmForAlcohol()
    if (!requiredUtm) return

    // Confirmation is switched on before any check runs, and each failing check switches it off
    // again. It therefore stays true only when every check passes.
    viewState.isConfirmEnabled = true
    if (receiptContainer.status == ReceiptStatus.CLOSED && ReceiptPrinter.isReceiptSettled(receiptContainer, prefs)) {
        errorMessage.postValue(Event(context.getString(R.string.receipt_already_printed)))
        viewState.isConfirmEnabled = false
        return
    }

    // A null or empty discountAmount stops payment with the choose_sno message.
    val discountCode = viewState.discountAmount
    if (discountCode == null || discountCode.isEmpty()) {
        errorMessage.postValue(Event(context.getString(R.string.choose_sno)))
        viewState.isConfirmEnabled = false
        return
    }

    val toPay = if (canRoundUp) {
        BigDecimal(Math.floor(MathUtils.parseOrZero(viewState.totalAmount).toDouble()).toString())
    } else {
        MathUtils.parseOrZero(viewState.totalAmount)
    }

    // The map is created once and emptied on every call, together with paymentsMap. Without this,
    // types entered on an earlier attempt would stay in both maps and be counted again.
    if (paymentAmountsInfo == null) {
        paymentAmountsInfo = LinkedHashMap()
    }
    paymentAmountsInfo!!.clear()
    paymentsMap.clear()

    // In fixed-field mode, the five standard fields fill both maps. paymentAmountsInfo is keyed by
    // each type's description.
    if (!usingCustomAmounts) {
        val baseCash = MathUtils.parseOrZero(viewState.cashAmount)
        val baseCard = MathUtils.parseOrZero(viewState.cardAmount)
        val baseAdvance = MathUtils.parseOrZero(viewState.prepayAmount)
        val baseCredit = MathUtils.parseOrZero(viewState.postPayAmount)
        val baseOther = MathUtils.parseOrZero(viewState.otherAmount)
        if (baseCash > BigDecimal.ZERO) {
            paymentsMap[PaymentType.CASH] = baseCash
            paymentAmountsInfo!![PaymentType.CASH.description] = baseCash
        }
        if (baseCard > BigDecimal.ZERO) {
            paymentsMap[PaymentType.CARD] = baseCard
            paymentAmountsInfo!![PaymentType.CARD.description] = baseCard
        }
        if (baseAdvance > BigDecimal.ZERO) {
            paymentsMap[PaymentType.PREPAY] = baseAdvance
            paymentAmountsInfo!![PaymentType.PREPAY.description] = baseAdvance
        }
        if (baseCredit > BigDecimal.ZERO) {
            paymentsMap[PaymentType.POSTPAY] = baseCredit
            paymentAmountsInfo!![PaymentType.POSTPAY.description] = baseCredit
        }
        if (baseOther > BigDecimal.ZERO) {
            paymentsMap[PaymentType.OTHER] = baseOther
            paymentAmountsInfo!![PaymentType.OTHER.description] = baseOther
        }
    } else {
        for (holder in amountFields) {
            val til = holder.inputLayout
            val raw = if (til != null && til.editText != null) til.editText!!.text else null
            val fieldAmount = MathUtils.parseOrZero(raw.toString(), 2)
            if (fieldAmount != BigDecimal.ZERO) {
                // A field whose payment type cannot be converted is skipped. If two fields map to
                // the same type, the later amount replaces the earlier one in paymentsMap.
                // paymentAmountsInfo, keyed by field name, keeps both amounts.
                val pt = PaymentTypeEnum.convertToPaymentType(holder.paymentType?.basePaymentType)
                if (pt != null) {
                    paymentAmountsInfo!![holder.name] = fieldAmount
                    paymentsMap[pt] = fieldAmount
                }
            }
        }
    }

    // Fails when enteredTotal is less than toPay. An overpayment is allowed here.
    if (enteredTotal < toPay) {
        errorMessage.postValue(Event(context.getString(R.string.summ_error_small)))
        viewState.isConfirmEnabled = false
        return
    }
    // With the preference on, more than one distinct payment type fails. In custom mode, two
    // fields of the same type count as one.
    if (userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY) && paymentsMap.size > 1) {
        errorMessage.postValue(Event(context.getString(R.string.payment_types_quantity_error)))
        viewState.isConfirmEnabled = false
        return
    }
    // Fails only when the user holds none of the five payment permissions. Holding any single one
    // is enough, whichever types were actually entered.
    if (!userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT)
        && !userContext.hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT)
        && !userContext.hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT)
        && !userContext.hasPermission(Permission.RECEIPTS_OTHER_PAYMENT)
        && !userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)
    ) {
        errorMessage.postValue(Event(context.getString(R.string.error_no_rights)))
        viewState.isConfirmEnabled = false
        return
    }

    if (receiptContainer.receipt.type == ReceiptType.SALE_RETURN) {
        val baseTotal: BigDecimal? = receiptContainer.receipt.total
        // A null receipt total skips this limit.
        if (baseTotal != null && baseTotal < toPay) {
            errorMessage.postValue(Event(context.getString(R.string.amount_of_receipt)))
            viewState.isConfirmEnabled = false
            return
        }
        val originalPayments = receiptContainer.receipt.payments
        // When the original receipt recorded no payments, no per-type comparison runs.
        if (!originalPayments.isEmpty()) {
            for (paymentType in paymentsMap.entries) {
                // Every type used for the return must appear among the original receipt's
                // payments.
                if (originalPayments[paymentType.key] == null) {
                    errorMessage.postValue(
                        Event(
                            context.getString(R.string.payment_type) + " \"" + paymentType.key.description
                                + "\" " + context.getString(R.string.missing_from_the_original_receipt)
                        )
                    )
                    viewState.isConfirmEnabled = false
                    return
                }
                if (paymentType.key == PaymentType.CASH && paymentsMap.containsKey(PaymentType.CASH)) {
                    val origCash = originalPayments[paymentType.key]!!
                    // The cash check takes MathUtils.subtract of the original cash and the
                    // receipt's change. It compares that with MathUtils.subtract of the returned
                    // cash and the parsed change text, and fails when the first value is smaller.
                    val sumOrig = MathUtils.subtract(*arrayOf(origCash, receiptContainer.receipt.change))
                    val sumReturn = MathUtils.subtract(
                        *arrayOf(
                            paymentType.value!!,
                            MathUtils.parseOrZero(viewState.changeText)
                        )
                    )
                    if (sumOrig < sumReturn) {
                        errorMessage.postValue(Event(context.getString(R.string.cash_payment_amount)))
                        viewState.isConfirmEnabled = false
                        return
                    }
                }
                // Each type's returned amount may not exceed its original amount. For example,
                // returning 600 by card against an original card payment of 500 fails. Cash that
                // passes the check above is still tested here.
                if (originalPayments[paymentType.key] != null
                    && originalPayments[paymentType.key]!! < paymentType.value!!
                ) {
                    errorMessage.postValue(
                        Event(
                            "${context.getString(R.string.payment_amount)}${paymentType.key.description}${context.getString(
                                R.string.more_than_in_original_receipt
                            )}"
                        )
                    )
                    viewState.isConfirmEnabled = false
                    return
                }
            }
        }
    }

    val transaction = receiptContainer.transactionInfo
    // For a paid, non-refund card transaction with slips and a positive amount, the card total may
    // not exceed that amount. For example, a transaction of 300 with cardPaymentsTotal 350 fails.
    if (receiptContainer.receipt.type == ReceiptType.SALE_RETURN
        && transaction != null
        && !transaction.refund
        && transaction.slips != null
        && transaction.amount != null
        && transaction.amount!! > BigDecimal.ZERO
        && cardPaymentsTotal != null
        && transaction.amount!! < cardPaymentsTotal!!
    ) {
        errorMessage.postValue(Event(context.getString(R.string.card_payment_amount_greater_than_amount_of_paid_transaction)))
        viewState.isConfirmEnabled = false
        return
    }

    if (receiptContainer.receipt.type == ReceiptType.SALE_RETURN) {
        if (transaction != null && !transaction.refund && transaction.slips != null && transaction.amount != null
            && transaction.amount!! > BigDecimal.ZERO
        ) {
            // The transaction amount must equal the original card payment; a missing card entry
            // fails too. BigDecimal `!=` treats 100 and 100.00 as different.
            if (receiptContainer.receipt.payments[PaymentType.CARD] == null
                || transaction.amount != receiptContainer.receipt.payments[PaymentType.CARD]
            ) {
                errorMessage.postValue(
                    Event(
                        context.getString(R.string.amount_card_payment_and_paid_transaction, transaction.amount)
                    )
                )
                viewState.isConfirmEnabled = false
                return
            }
        }
    }

    // Reached only when every check has passed, with isConfirmEnabled still true. The event
    // payload carries no data.
    dismissEvent3.postValue(Event(Any()))
}
