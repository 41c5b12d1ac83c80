/*
 * Contract for a card acquiring device driver. connect takes the context, config and result
 * callbacks and returns the driver. payment and revert return nothing, so their outcomes can reach
 * callers only through callbacks such as those given to connect, or through exceptions. Optional
 * abilities like result handling, log sending, status checks and session setup have empty default
 * bodies, so a terminal overrides only what it supports.
 */
package com.melrinia.cashdesk.android.core.cardprovider

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import com.melrinia.cashdesk.android.core.DeviceDriver
import com.melrinia.cashdesk.android.core.beans.CardPayment
import com.melrinia.cashdesk.android.core.beans.PaymentProcessType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.galvevik.sdk.PaymentException
import java.math.BigDecimal

/**
 * Устройство эквайринга
 */
interface TerminalInterface : DeviceDriver {
    /**
     * Провести операцию оплаты картой
     */
    fun payment(amount: BigDecimal, params: Map<String, String>)

    /**
     * Провести операцию возврата платежа
     */
    fun revert(amount: BigDecimal, transaction: TransactionInfo, params: Map<String, String>)

    /**
     * Напечатать отчет
     */
    @Throws(RemoteException::class, PaymentException::class)
    fun report(callback: (document: PrintDocument) -> Unit, reportType: ReportOperation = ReportOperation.Z_REPORT)

    /**
     * Прервать текущую операцию
     */
    fun abortTransaction()

    /**
     * Обработать результат операции.
     */
    fun paymentResult(requestCode: Int, resultCode: Int, data: Intent, printDocument: (PrintDocument) -> Unit) {
    }

    /**
     * Отправить логи терминала
     */
    fun sendLogs() {
    }

    /**
     * Проверить статус платежа, если это поддерживается терминалом.
     * @param param параметр, с помощью которого терминал может проверить платеж.
     */
    fun checkPaymentStatus(param: String?){
        //do nothing by default
    }

    /**
     * onSuccess is the only callback with no default, though it may still be null. Returning
     * TerminalInterface lets a caller chain calls on the connected driver.
     */
    fun connect(
            context: Context,
            config: Map<String, String>,
            cardType: Any? = null,
            onSuccess: ((terminalResult: TransactionInfo, terminalResponse: String?) -> Unit)?,
            onFail: ((e: Throwable, errorUid: String) -> Unit)? = null,
            updateStatus: ((status: String, setAsLastMessageOfTransaction: Boolean) -> Unit)? = null,
            onCardPayment: ((info: CardPayment) -> Unit)? = null
    ): TerminalInterface

    /**
     * By default, requestParams hands back config unchanged through onSuccess at once. It ignores
     * additionalValues and never calls onFail.
     */
    fun requestParams(
        context: Context,
        config: Map<String, String>,
        cardType: Any? = null,
        additionalValues: Map<String, String>,
        onSuccess: ((terminal: Map<String, String>) -> Unit),
        onFail: ((e: Throwable, errorUid: String) -> Unit)
    ) {
        onSuccess(config)
    }

    fun initSession(){
        //do nothing by default
    }

    /**
     * Terminals that don't override this report the INIT process type.
     */
    fun getPaymentProcessType() = PaymentProcessType.INIT

    fun getCardTerminalProvider(): CardTerminalProvider
}
