/*
 * Turns an incoming Shtrih protocol receipt into a Receipt, decides how much of it goes to card,
 * saves it and registers it on the fiscal device. Incoming fields are mapped first, with a fresh
 * UUID per item. Payment sums are then checked against the total of items paid now, giving errors,
 * warnings and one ChargeResult. The chosen card amount is stored on the receipt before
 * shtrihRepository saves it. For a card operation that is not a return, a payment request is
 * published and the call throws; otherwise kkmService registers the receipt while the coroutine
 * waits for the task or failure callback.
 */
package services.shtrih

import android.util.Log

import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import app.common.log.TextSink.LogUtils

import app.fiscal.protocol.ShtrihReceipt

import app.service.messages.PaymentCharges.ChargeResult
import app.service.messages.ReceiptPaymentRequest
import app.service.messages.ServiceEventBus

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs on Dispatchers.IO and returns the saved container paired with the device's registration
 * info. It throws on a validation failure with a card amount, on a published card payment request,
 * on a missing kkmService, or on a device failure.
 */
suspend fun ShtrihBackgroundService.registerReceipt(shtrihReceipt: ShtrihReceipt): Pair<ReceiptContainerEntity, ObvimexInfo> = withContext(Dispatchers.IO) {
        val receipt =
            Receipt(
                cashier = Cashier(
                    name = shtrihReceipt.cashier ?: userContext.userForCashdesk,
                    inn = shtrihReceipt.cashierInn
                ),
                type = when (shtrihReceipt.type) {
                    // Type codes 1 to 4 select the four receipt types; any other code, including
                    // 0, falls back to SALE.
                    1L -> ReceiptType.SALE
                    2L -> ReceiptType.SALE_RETURN
                    3L -> ReceiptType.PURCHASE
                    4L -> ReceiptType.PURCHASE_RETURN
                    else -> ReceiptType.SALE
                },
                payments = PaymentType.mapPayments(shtrihReceipt.payments).toMutableMap(),
                taxSystem = TaxSystem.fromMask(shtrihReceipt.taxSystem.toInt()),
                total = shtrihReceipt.total, // Сумма чека
                items = shtrihReceipt.items.map { shtrihItem ->
                    ReceiptItem(
                        uid = UUID.randomUUID().toString(), // Генерация уникального идентификатора
                        vat = Vat.fromExternalCode(shtrihItem.vat),
                        quantity = shtrihItem.quantity,
                        origQuantity = shtrihItem.quantity,
                        price = shtrihItem.price,
                        origPrice = shtrihItem.price,
                        markType = MarkType.TOBACCO,
                        calculationMethod = CalculationMethod.fromFnCode(shtrihItem.calculationMethod.toInt()),
                        paymentSubject = PaymentSubject.fromCode(shtrihItem.paymentSubject.toInt()),
                        shtrihMarkCheckUuid = shtrihItem.markInfo?.uuid,
                        rawCode = shtrihItem.markInfo?.kmRaw?.toString(Charsets.UTF_8),
                        name = shtrihItem.name,
                        markResult = shtrihItem.markInfo?.reqResult
                    )
                }.toMutableList()
            )

        // === Стратегия списания ===
        val mode = RoundingMode.HALF_UP

        // 1) Сумма по типам платежей, которые реально пришли с ПОС-а
        val payments = receipt.payments.orEmpty()
        // A missing payment type counts as zero, and only these three keys are summed into
        // userPaidSum, so any other key in the map is left out of the checks.
        val cardAmount = payments[PaymentType.CARD] ?: BigDecimal.ZERO
        val cashAmount = payments[PaymentType.CASH] ?: BigDecimal.ZERO
        val otherAmount = payments[PaymentType.OTHER] ?: BigDecimal.ZERO
        val userPaidSum = (cardAmount + cashAmount + otherAmount)

        // 2) Доля «оплачено сейчас» по позициям
        val items = receipt.items.orEmpty()
        // Only methods under which money changes hands now add price × quantity. For example, a
        // FULL_PAY item at 100.00 × 2 plus a PREPAY_FULL item gives 200.00.
        val paidNowTotal = items.fold(BigDecimal.ZERO) { acc, ri ->
            when (ri.calculationMethod) {
                CalculationMethod.FULL_PAY,
                CalculationMethod.PREPAY_PARTIAL,
                CalculationMethod.CREDIT_PAYMENT,
                CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT,
                CalculationMethod.REPAID_EXPENSE,
                CalculationMethod.AVANS -> acc + ri.price * ri.quantity

                // Transfer on credit and full prepayment add nothing, and an item with no method
                // also adds nothing, so such items never raise the payable-now total.
                CalculationMethod.TRANSFER_ON_CREDIT,
                CalculationMethod.PREPAY_FULL -> acc

                null -> acc
            }
        }

        // 3) Сбор валидационных сообщений (ошибки/варнинги)
        val validationErrors = mutableListOf<String>()
        // Warnings never block the flow; they are only passed on inside the ChargeResult.
        val warnings = mutableListOf<String>()

        // a) Нельзя оплачивать «по карте», если ничего не оплачиваем сейчас
        if (paidNowTotal.signum() == 0 && cardAmount.signum() > 0) {
            // Errors collected here turn the charge decision into NotNeeded; with a card payment
            // they stop the flow before the receipt is saved.
            validationErrors += "Указана оплата картой при отсутствии позиций к оплате сейчас (все PREPAY_FULL/кредит)."
        }

        // b) Нельзя заплатить БОЛЬШЕ, чем надо к оплате сейчас
        if (userPaidSum > paidNowTotal) {
            // For example, card 150 plus cash 60 gives 210. Against a payable-now total of 200.00,
            // that fails this check.
            validationErrors += "Сумма оплат текущего чека (CARD/CASH/OTHER=$userPaidSum) превышает сумму позиций с оплатой сейчас ($paidNowTotal)."
        }

        // c) Некорректные отрицательные суммы платежей
        if (userPaidSum < BigDecimal.ZERO) {
            validationErrors += "Сумма оплат текущего чека отрицательная ($userPaidSum)."
        }

        // Предупреждение: к оплате сейчас есть, но оплата картой не указана
        if (paidNowTotal.signum() > 0 && cardAmount.signum() == 0) {
            warnings += "В чеке есть сумма к оплате сейчас ($paidNowTotal), но оплата картой не указана."
        }

        // 4) Вычисляем эффективное списание (через ChargeResult)
        val chargeResult: ChargeResult =
            when {
                // сначала — валидация
                validationErrors.isNotEmpty() -> ChargeResult.NotNeeded(
                    reason = "validation:failed",
                    warnings = validationErrors + warnings
                )

                // карта указана — списываем её сумму
                cardAmount.signum() > 0 -> {
                    // уважаем выбор пользователя: списываем РОВНО то, что он выбрал
                    val amount = cardAmount.setScale(2, mode)
                    // Scaling to two places with HALF_UP can turn an amount such as 0.004 into
                    // 0.00, and that takes the NotNeeded branch below.
                    if (amount.signum() > 0) {
                        ChargeResult.Charge(
                            amount = amount,
                            reason = "payments:CARD>0 (respect user distribution)",
                            warnings = warnings
                        )
                    } else {
                        ChargeResult.NotNeeded(
                            reason = "card amount is zero after rounding",
                            warnings = warnings
                        )
                    }
                }

                // если к оплате сейчас ничего нет, ничего не спишем
                paidNowTotal.signum() == 0 -> ChargeResult.NotNeeded(
                    reason = "no payable-now items",
                    warnings = warnings
                )

                // есть к оплате сейчас, но карта не указана — списать остаток, не покрытый CASH/OTHER
                else -> {
                    // With card at zero, check b has already kept cash plus other at or below
                    // paidNowTotal. For example, 200.00 − 50.00 cash gives 150.00 to charge.
                    val leftToCardRaw = paidNowTotal - cashAmount - otherAmount
                    val leftToCard = if (leftToCardRaw < BigDecimal.ZERO) BigDecimal.ZERO else leftToCardRaw
                    val amount = leftToCard.setScale(2, mode)
                    if (amount.signum() > 0) {
                        ChargeResult.Charge(
                            amount = amount,
                            reason = "no CARD provided; charge payable-now minus CASH/OTHER",
                            warnings = warnings
                        )
                    } else {
                        // For example, 200.00 payable now with 200.00 in cash leaves 0.00, so
                        // nothing goes to card.
                        ChargeResult.NotNeeded(
                            reason = "now payments already covered by CASH/OTHER",
                            warnings = warnings
                        )
                    }
                }
            }

        // 5) Применяем результат к receipt
        when (chargeResult) {
            is ChargeResult.Charge -> {
                // The amount goes onto the receipt before saving, so the container carries it. A
                // non-null shtrihCardAmount is what later marks the receipt as a card operation.
                receipt.shtrihCardAmount = chargeResult.amount
            }
            is ChargeResult.NotNeeded -> {
                // A validation failure with a card amount stops here, before anything is saved.
                // Without a card amount, the receipt is saved and registered despite the errors.
                if (validationErrors.isNotEmpty() && cardAmount.signum() > 0) {
                    throw RuntimeException("Ошибка проверки оплаты: ${validationErrors.joinToString("; ")}")
                }
                // нечего списывать; идём дальше
            }
        }

        // The checks below read payments from the returned container, not from the local receipt.
        val container = shtrihRepository.createReceipt(receipt.type, userContext.requiredOrgId(), userContext.requiredToId(), receipt, null)

        // Вывод информации о транзакции
        Log.d(tag, "Итоговый чек: $container")

        // Ищем карту — проверяем key, а не больше 0
        val hasCardKey = container.receipt.payments.containsKey(PaymentType.CARD)
        // A CARD key holding null, or any nonzero value including a negative one, passes the
        // condition below. An exact zero does not, since compareTo ignores scale and 0.00 equals
        // 0.
        val cardValue = container.receipt.payments[PaymentType.CARD]

        // Выполняем платеж при наличии ключа CARD с ненулевым значением
        // И не является возвратом(SALE_RETURN)
        val isReturn = container.receipt.type  == ReceiptType.SALE_RETURN

        // Both conditions need a CARD key. A receipt whose card share was computed from the
        // remainder, with no CARD key, skips this block and goes straight to registration.
        if (hasCardKey &&
            (cardValue == null || cardValue.compareTo(BigDecimal.ZERO) != 0)) {


            val isCardOperation = container.receipt.shtrihCardAmount != null

                // For a return, or when no card amount was stored, the code falls through to
                // registration. Otherwise the saved container is handed off as a payment request
                // and this call ends by throwing.
                if (isCardOperation && !isReturn) {
                    ServiceEventBus.requestPayment(
                        ReceiptPaymentRequest(
                            receipt = container
                        )
                    )
                    // После запроса оплаты чек здесь не регистрируется
                    throw RuntimeException("Платёж не подтверждён: null")
                }
            }

        // If kkmService is null, registration fails at once. Either the action or errorHandler
        // resumes it exactly once.
        val service = kkmService ?: throw RuntimeException("Ошибка регистрации чека: сервис ККТ не подключён")
        // Registration sends the local receipt object, and the container returned on success is
        // the one saved above.
        suspendCancellableCoroutine { continuation ->
            service.execute(
                task = { connection, setting ->
                    val info = connection.register(receipt).also {
                        // Vendor info reported by the device is kept; the device setting's info
                        // fills it only when it is absent.
                        it.deviceVendorInfo = it.deviceVendorInfo ?: setting.info
                    }
                    continuation.resume(container to info)
                },
                onFail = { th, errMsg ->
                    LogUtils.write(appContext, "ShtrihBackgroundService. Ошибка регистрации чека: $errMsg\n ${th.stackTraceToString()}", true, 2)

                    continuation.resumeWithException(
                        RuntimeException(
                            "Ошибка регистрации чека: $errMsg : ${th.message}"
                        )
                    )
                }
            )
        }
    }
