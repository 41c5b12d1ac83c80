/*
 * Chooses the next screen for paying, issuing or reverting an online order, after checking the
 * order and building a receipt from it. Each check in run can end the run with one navigation:
 * mark-code scan, evdaVik marking check, payment amounts, card payment or Obvimex. When run
 * navigates to any of these screens except mark-code scan, it first pops back to
 * onlineOrderFragment without removing it, so the order screen stays beneath the new destination.
 * Any exception, including one thrown by a repository, is caught and its text posted to
 * viewModel.errorMessage as an Event.
 */
package app.main

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.base.Event
import app.util.AppSettings
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import java.math.BigDecimal

class ResumeOnlineOrderPaymentProcess(
    private val viewModel: MainViewModel,
    private val orderId: Long,
    private val orderAction: OrderAction,
    private val revert: Boolean,
    private val navController: NavController,
    private val kkmService: KkmService,
    private val skipPaymentCheck: Boolean
) {
    /**
     * Must run in a coroutine, since it calls suspend repository functions. The order of checks
     * matters because each navigation returns immediately.
     */
    suspend fun run() {
        try {
            val orderContainer = viewModel.onlineOrdersRepository.loadOrderById(orderId)
            val onlineOrderItems = orderContainer.onlineOrderItems
            // compareTo is used, so quantities such as 0.00 count as zero. An order with no items,
            // or with all quantities zero, posts the empty-order error.
            if (!onlineOrderItems.any { it.quantity.compareTo(BigDecimal.ZERO) != 0 }) {
                viewModel.errorMessage.postValue(Event(viewModel.context.getString(R.string.error_empty_order)))
                return
            }

            // This check runs before any receipt is created. So a forward action on an order whose
            // items still need mark codes goes to scanning without producing a receipt.
            if ((orderAction == OrderAction.FULL_PAYMENT || orderAction == OrderAction.CREDIT || orderAction == OrderAction.ISSUE)
                && !revert && onlineOrderItems.any { it.needMarcCodeScan() }
            ) {
                navController.navigate(
                    R.id.action_global_to_markCodeScanFragment, bundleOf(
                        "orderId" to orderId,
                        "orderAction" to orderAction
                    )
                )
                return
            }

            val receiptContainer = viewModel.receiptsRepository.createReceiptFromOrder(
                orderId,
                viewModel.userContext,
                orderAction,
                viewModel.prefs
            )
            // isEvdaVikRequired is true for an FFD 1.2 device, or for an isFp device with a
            // non-empty Czt token when not reverting. For example, an FFD 1.1 isFp device with a
            // token and revert true gives false.
            val isV1_2 = kkmService.kkmInfo?.ffdVersion == FFDVersion.V_1_2
            val isCztEmpty = viewModel.crptRepository.getSettings(viewModel.userContext.requiredOrgId())["token"].isNullOrEmpty()
            var isEvdaVikRequired = isV1_2 || (kkmService.isFp() && !isCztEmpty && !revert)
            val receipt = receiptContainer.receipt
            if (isEvdaVikRequired) {
                // For any other action the earlier result is replaced, even on FFD 1.2. The check
                // is required only on revert when some item uses full pay, transfer on credit or
                // partial settlement and credit.
                if (orderAction != OrderAction.FULL_PAYMENT && orderAction != OrderAction.CREDIT && orderAction != OrderAction.ISSUE) {
                    // other actions are checked only on revert of items with these calculation methods
                    isEvdaVikRequired = revert && receipt.items.any { it ->
                        (it.calculationMethod == CalculationMethod.FULL_PAY
                                || it.calculationMethod == CalculationMethod.TRANSFER_ON_CREDIT
                                || it.calculationMethod == CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT)
                    }
                }

                if (isEvdaVikRequired && receipt.showMarksValidation(kkmService.isFp(), false, revert)) {
                    val trueApiModels = AppSettings.filterMarkedItems(receiptContainer)
                    if (trueApiModels.isNotEmpty()) {
                        // With DISABLE_OISM_CHECK set, only Salut devices open evdaVik, with
                        // online check-in off. Other devices fall through to the payment steps
                        // below.
                        if (viewModel.userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)) {
                            if (kkmService.isSalut()) {
                                navController.popBackStack(R.id.onlineOrderFragment, false)
                                navController.navigate(
                                    R.id.action_global_to_evdaVikFragment, bundleOf(
                                        "id" to receiptContainer.id,
                                        "orderId" to orderId.toString(),
                                        "revert" to revert,
                                        "cancel" to false,
                                        "isCheckInOnlineMode" to false,
                                        "isRetailProcess" to false,
                                        "oism_disabled" to (kkmService.isFp() && !isCztEmpty),
                                        "cz_disabled" to isCztEmpty
                                    )
                                )
                                return
                            }
                        } else {
                            // Without the preference, the check runs online, and the Czt part is
                            // also disabled on revert.
                            navController.popBackStack(R.id.onlineOrderFragment, false)
                            navController.navigate(
                                R.id.action_global_to_evdaVikFragment, bundleOf(
                                    "id" to receiptContainer.id,
                                    "orderId" to orderId.toString(),
                                    "revert" to revert,
                                    "cancel" to false,
                                    "isCheckInOnlineMode" to true,
                                    "isRetailProcess" to false,
                                    "oism_disabled" to (kkmService.isFp() && !isCztEmpty),
                                    "cz_disabled" to (isCztEmpty || revert)
                                )
                            )
                            return
                        }
                    }
                }
            }

            val payments = receipt.payments
            val transactionInfo = receiptContainer.transactionInfo

            val needCheckAmounts: Boolean
            val needCheckPrinters: Boolean
            // skipPaymentCheck forces the amounts screen. Otherwise, when payments exist or the
            // total is zero or null, the printers step runs for a card payment without
            // transactionInfo, or for a revert that has a transaction id. Any other such receipt
            // skips both screens. For example, a cash-only sale skips both and goes on to
            // registration. No payments with a non-zero total opens the amounts screen.
            if (skipPaymentCheck) {
                needCheckAmounts = true
                needCheckPrinters = false
            } else if (!payments.isEmpty() || (receipt.total ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) == 0) {
                if (payments.containsKey(PaymentType.CARD) && transactionInfo == null) {
                    needCheckAmounts = false
                    needCheckPrinters = true
                } else if (revert && transactionInfo?.transactionId != null) {
                    needCheckAmounts = false
                    needCheckPrinters = true
                } else {
                    needCheckAmounts = false
                    needCheckPrinters = false
                }
            } else {
                needCheckAmounts = true
                needCheckPrinters = false
            }

            // In each branch above, at most one of the two flags is set.
            if (needCheckAmounts) {
                navController.popBackStack(R.id.onlineOrderFragment, false)
                navController.navigate(
                    R.id.action_global_to_paymentAmountsFragment,
                    bundleOf("id" to receiptContainer.id, "orderId" to orderId)
                )
                return
            }

            if (needCheckPrinters) {
                val printers =
                    viewModel.devicesRepository.getPrinters(viewModel.userContext.currentOrganization!!)
                if (!printers.isNullOrEmpty()) {
                    // On MSPOS builds the number comes from stored preferences, otherwise from the
                    // connected device info. Either may be null and is passed on as is.
                    val mspos_factory_number: String?
                    if (BuildUtils.isMspos()) {
                        mspos_factory_number =
                            viewModel.prefs.getString(StringPref.MSPOS_FACTORY_NUMBER)
                    } else {
                        mspos_factory_number = kkmService.kkmInfo?.kkmNumber
                    }
                    navController.popBackStack(R.id.onlineOrderFragment, false)
                    // Here id and orderId are passed as strings, unlike the Long orderId passed to
                    // the amounts screen.
                    navController.navigate(
                        R.id.action_global_to_cardPaymentFragment, bundleOf(
                            "id" to receiptContainer.id.toString(),
                            "orderId" to orderId.toString(),
                            "revert" to revert,
                            "cancel" to false,
                            "kkmNumber" to mspos_factory_number,
                            "receiptType" to receipt.type
                        )
                    )
                    return
                } else {
                    // An empty or null printer list stops the run with the no-terminal error and
                    // no navigation.
                    viewModel.errorMessage.postValue(Event(viewModel.context.getString(R.string.error_no_terminal)))
                    return
                }
            }

            // The ACCEPTING_PAYMENT operation is recorded only when the receipt has no card
            // payment. It is recorded before the Obvimex check, so it happens even when the run
            // then ends without navigating.
            if (!payments.containsKey(PaymentType.CARD)) {
                viewModel.registerKktOperation(
                    viewModel.kktOperationsRepository,
                    KktOperationType.ACCEPTING_PAYMENT,
                    comment = ReceiptPrinter.buildReceiptSummary(receiptContainer, null),
                    receiptId = receiptContainer.id
                )
            }

            // Obvimex opens when the receipt has not been fiscalized yet, or on any revert.
            // A fiscalized non-revert receipt ends the run with no navigation.
            if (receiptContainer.obvimexInfo == null || revert) {
                navController.popBackStack(R.id.onlineOrderFragment, false)
                navController.navigate(
                    R.id.action_global_to_obvimexFragment, bundleOf(
                        "id" to receiptContainer.id,
                        "orderId" to orderId.toString(),
                        "receiptType" to receipt.type
                    )
                )
                return
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to toString when the exception has no message, so the posted text is
            // never null.
            viewModel.errorMessage.postValue(Event(e.message ?: e.toString()))
        }
    }

}
