/*
 * Resumes a receipt's processing and decides which screen to open next through the given
 * NavController. The receipt is loaded fresh, either from the database by receipt id or built from
 * the order. Checks then run in a fixed order: mark-code scanning for online orders, the
 * marked-goods (OISM) check, correction receipts, and finally payment through the card terminal,
 * obvimex or a payment screen. Most branches first pop the back stack to the online order or
 * retail receipts screen so the new screen sits on top of it. Most branches also return right
 * after navigating, so only one screen opens. Any exception is caught and posted to errorMessage
 * as an Event.
 */
package app.main

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.base.Event
import app.receipts.retail.ActionReceiptsRetailToAddCorrection
import app.util.AppSettings
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.KkmService
import java.math.BigDecimal

suspend fun MainViewModel.resumeEvriTorProcess(
    entryId: Long?,
    entryAction: OrderAction,
    entryReceiptId: Long?,
    isRevert: Boolean,
    navController: NavController,
    kkmService: KkmService,
    isManualOism: Boolean,
    skipProcessCorrection: Boolean,
    skipProcessPayment: Boolean,
    terminalId: Long
) {
    try {
        // Реальное состояние чека (не берем то, что пришло с интента)
        val receiptContainer: ReceiptContainerEntity = if (entryId == null || entryId == -1L) {
            // A null or -1 order id means an existing receipt is resumed. Both !! calls throw if
            // the receipt id or the stored row is missing; the catch at the end reports that as an
            // error message.
            receiptsRepository.receiptDao.loadById(entryReceiptId!!)!!
        } else {
            receiptsRepository.createReceiptFromOrder(
                entryId,
                userContext,
                entryAction,
                prefs
            )
        }
        val receiptContainerFun = receiptContainer

        // Opens the payment screen after popping back to the online order screen or the retail
        // receipts screen. Online orders, and any receipt when EXTENDED_PAYMENT_SCREEN is true, go
        // to evriTorFragment. Otherwise the receipt goes to evriTorV2Fragment. Both screens get
        // the same id and receiptType arguments.
        fun openPayment() {
            if (receiptContainerFun.onlineOrderId != null) {
                navController.popBackStack(R.id.onlineOrderFragment, false)
            } else {
                navController.popBackStack(R.id.receiptsRetailFragment, false)
            }
            val newOperation =
                !prefs.getBoolean(BoolPref.EXTENDED_PAYMENT_SCREEN)
            // newOperation is the negated preference, so !newOperation is true exactly when
            // EXTENDED_PAYMENT_SCREEN is set.
            if(receiptContainerFun.onlineOrderId!=null || !newOperation){
                val args = bundleOf(
                    "id" to receiptContainerFun.id,
                    "receiptType" to receiptContainerFun.receipt.type
                )
                navController.navigate(
                    R.id.action_global_to_evriTorFragment,
                    args
                )
            } else {
                val args = bundleOf(
                    "id" to receiptContainerFun.id,
                    "receiptType" to receiptContainerFun.receipt.type
                )
                navController.navigate(
                    R.id.action_global_to_evriTorV2Fragment,
                    args
                )
            }
        }

        val onlineOrder = if (receiptContainerFun.onlineOrderId == null) {
            null
        } else {
            onlineOrdersRepository.loadOrderById(receiptContainerFun.onlineOrderId!!)
        }

        // An online order being paid in full, on credit or issued, with at least one item that
        // needs a mark code scanned, goes to the scan screen first. Nothing else in this function
        // runs for it. Reverts skip this step.
        if (onlineOrder != null && (
                    entryAction == OrderAction.FULL_PAYMENT || entryAction == OrderAction.CREDIT || entryAction == OrderAction.ISSUE
                    ) && onlineOrder.onlineOrderItems.any {
                it.needMarcCodeScan()
            } && !isRevert) {
            val args = bundleOf(
                "orderId" to receiptContainerFun.onlineOrderId,
                "orderAction" to entryAction
            )
            navController.navigate(R.id.action_global_to_markCodeScanFragment, args)
            return
        }

        // This is true only when the device reports FFD 1.2. A null kkmInfo gives false.
        val isSal = kkmService.kkmInfo?.ffdVersion == FFDVersion.V_1_2
        val configCrpt = crptRepository.getSettings(userContext.requiredOrgId())
        val token = configCrpt["token"] as String?
        val disabled = !(!(token === null || token.isEmpty()) && receiptContainerFun.receipt.type == ReceiptType.SALE)

        // Отключение стандартной проверки по ОИСМ
        val p = (!isSal && (!kkmService.isFp() || disabled)) || userContext.getBooleanProperty(
            BoolPref.DISABLE_OISM_CHECK)

        // p is true, and the whole check is skipped, when the property DISABLE_OISM_CHECK is set.
        // It is also true when the device is not FFD 1.2 and either is not isFp or has the check
        // disabled.
        if (!p) {
            if (!isManualOism) {
                // This runs only when the operator has not already done the check by hand, and
                // only when the receipt has marked items. An empty list falls through to the
                // correction step.
                val list = AppSettings.filterMarkedItems(receiptContainerFun)
                if (list.isNotEmpty()) {
                    if(receiptContainerFun.onlineOrderId!=null) {
                        navController.popBackStack(R.id.onlineOrderFragment, false)
                    } else {
                        navController.popBackStack(R.id.receiptsRetailFragment, false)
                    }
                    // oism_disabled and cz_disabled are derived from the same flag. With an isFp
                    // device and disabled false, oism_disabled is true and cz_disabled is false.
                    val args = bundleOf(
                        "id" to receiptContainerFun.id,
                        "revert" to isRevert,
                        "cancel" to false,
                        "isCheckInOnlineMode" to !kkmService.isSalut(),
                        "isRetailProcess" to true,
                        "oism_disabled" to (kkmService.isFp() && !disabled),
                        "cz_disabled" to disabled,
                        "receiptType" to receiptContainerFun.receipt.type
                    )
                    navController.navigate(R.id.action_global_to_retailEvdaVikFragment, args)
                    return
                }
            }
            // Correction receipts open the correction screen unless the caller asked to skip it.
            // No return follows either navigate call, so execution continues into the payment step
            // below.
            if (AppSettings.isCorrectionType(receiptContainerFun.receipt.type)) {
                if (!skipProcessCorrection) {
                    if (kkmService.isConnected()) {
                        // The FFD version is read from the device only when it is connected. If
                        // the request fails, the error is logged and shown, and no navigation happens.
                        kkmService.execute({ connection: KkmInterface, kkmSetting: DeviceSetting ->
                            val kkmInfo = connection.kkmInfo()
                            navController.navigate(
                                ActionReceiptsRetailToAddCorrection(
                                    receiptContainerFun.id,
                                    receiptContainerFun.receipt.type.toJson()!!,
                                    kkmInfo.ffdVersion.toJson()
                                )
                            )
                        }, { error: Throwable, dump: String ->
                            logger.log("Ошибка при запросе сверки итогов: $dump")
                            logger.log(error.stackTraceToString())
                            errorMessage.postValue(Event(error.message ?: error.toString()))
                        }
                        )
                    } else {
                        // Without a device connection, the correction screen gets a null FFD
                        // version instead of one read from the device.
                        navController.navigate(
                            ActionReceiptsRetailToAddCorrection(
                                receiptContainerFun.id,
                                receiptContainerFun.receipt.type.toJson()!!,
                                null
                            )
                        )
                    }
                }
            }
        }

        // When skipProcessPayment is true, this block is skipped and the function ends with
        // openPayment at the bottom.
        if (!skipProcessPayment) {
            // Чек без оплат с ненулевой суммой — сразу на экран оплаты
            if (receiptContainerFun.receipt.payments.isEmpty() &&
                (receiptContainerFun.receipt.total ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0
            ) {
                openPayment()
                return
            }
            // This is a revert whose payment has not been returned yet and that carries a terminal
            // transaction id or a Valvotra order id. Such a receipt goes to the terminal even when
            // the card condition below is false.
            val resumeAfterRefund =
                isRevert && !receiptContainerFun.returnedPaymentForRejected && (receiptContainerFun.transactionInfo?.transactionId != null || receiptContainerFun.valvotraOrderId != null)
            // A terminal operation is needed when a card payment exists with no transaction yet
            // and card processing is required. It is also needed when a revert must refund a
            // terminal or Valvotra transaction whose payment was not already returned.
            if (!(!receiptContainerFun.receipt
                    .payments
                    .containsKey(PaymentType.CARD) || receiptContainerFun.transactionInfo != null || receiptContainerFun
                    .receipt.isNoNeedProcessCardTransaction()) || resumeAfterRefund
            ) {
                // Нужна операция по карте через терминал
                val list = devicesRepository.getTerminals(userContext.requiredOrgId())
                // With no terminal configured for the organisation, an error is shown and
                // processing stops here.
                if (list.isEmpty()) {
                    errorMessage.postValue(Event(context.getString(R.string.error_no_terminal)))
                    return
                }
                // A HoReCa receipt not yet fiscalized skips the card screen and drops to the
                // obvimex step below.
                if (!ReceiptPrinter.isHorecaReceipt(prefs, receiptContainerFun.receipt.type) ||
                    receiptContainerFun.isFiscalizedForHoreca
                ) {
                    // The card payment screen gets the receipt id as a String, along with the
                    // caller's terminalId.
                    if (receiptContainerFun.onlineOrderId != null) {
                        navController.popBackStack(R.id.onlineOrderFragment, false)
                    } else {
                        navController.popBackStack(R.id.receiptsRetailFragment, false)
                    }
                    val args = bundleOf(
                        "id" to receiptContainerFun.id.toString(),
                        "revert" to isRevert,
                        "cancel" to false,
                        "receiptType" to receiptContainerFun.receipt.type,
                        "terminalId" to terminalId
                    )
                    navController.navigate(
                        R.id.action_global_to_cardPaymentFragment,
                        args
                    )
                    return
                }
            } else if (!receiptContainerFun.receipt.payments.containsKey(PaymentType.CARD)) {
                if (!ReceiptPrinter.isHorecaReceipt(prefs, receiptContainerFun.receipt.type) ||
                    receiptContainerFun.isFiscalizedForHoreca
                ) {
                    registerKktOperation(
                        kktOperationsRepository,
                        KktOperationType.ACCEPTING_PAYMENT,
                        comment = ReceiptPrinter.buildReceiptSummary(receiptContainerFun, null),
                        receiptId = receiptContainerFun.id
                    )
                }
            }
            // An already fiscalized receipt that is not being reverted needs nothing more. The
            // exception is a HoReCa receipt fiscalized but still unpaid, which goes back through
            // obvimex to finish payment.
            if (receiptContainerFun.obvimexInfo != null && !isRevert && !(
                        ReceiptPrinter.isHorecaReceipt(
                            prefs,
                            receiptContainerFun.receipt.type
                        ) &&
                                receiptContainerFun.isFiscalizedForHoreca &&
                                !receiptContainerFun.isPaidForHoreca &&
                                !isRevert
                        )
            ) {} else {
                // successHoReCaPayment repeats the exception test above. It is true for a HoReCa
                // receipt that is fiscalized but unpaid and not being reverted.
                val args = bundleOf(
                    "id" to receiptContainerFun.id,
                    "isRetailProcess" to true,
                    "successHoReCaPayment" to (ReceiptPrinter.isHorecaReceipt(
                        prefs,
                        receiptContainerFun.receipt.type
                    ) &&
                            receiptContainerFun.isFiscalizedForHoreca && !receiptContainerFun.isPaidForHoreca && !isRevert),
                    "receiptType" to receiptContainerFun.receipt.type
                )
                // A HoReCa receipt not yet fiscalized keeps the current back stack, so obvimex
                // opens on top of the current screen. Every other receipt pops back to the order
                // or retail screen first.
                if (ReceiptPrinter.isHorecaReceipt(
                        prefs,
                        receiptContainerFun.receipt.type
                    ) && !receiptContainerFun.isFiscalizedForHoreca
                ) {} else {
                    if (receiptContainerFun.onlineOrderId != null) {
                        navController.popBackStack(
                            R.id.onlineOrderFragment,
                            false
                        )
                    } else {
                        navController.popBackStack(
                            R.id.receiptsRetailFragment,
                            false
                        )
                    }
                }
                navController.navigate(
                    R.id.action_global_to_obvimexFragment,
                    args
                )
            }
            // The payment path always ends here, so the openPayment below runs only when payment
            // processing was skipped.
            return
        }
        openPayment()
    } catch (e: Exception) {
        // A missing exception message falls back to toString, so the posted Event always has text.
        e.printStackTrace()
        errorMessage.postValue(Event(e.message ?: e.toString()))
    }
}
