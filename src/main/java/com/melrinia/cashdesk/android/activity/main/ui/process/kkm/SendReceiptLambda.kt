/*
 * Registers a receipt container with a cash register device through KkmService. Before any device
 * work, run resolves the print template, the cashier name, the organization and the receipt
 * session. The device steps then run inside the first lambda given to kkmService.execute, which
 * receives a connection and the device settings. In that lambda the shift is made open, optional
 * header, order-number, EGAIS, loyalty and footer documents are printed around
 * connection.register, and the result is passed to vm.processObvimex. The view model carries state
 * between steps: printTemplate, deviceSetting and obvimexInfo are written on the success path and
 * read later, including by the error lambda.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import app.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.egais.Bottle
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import app.base.Event
import app.common.log.TextSink.LogUtils
import app.database.migrations.ProviderHelper
import app.util.ReceiptPrinter
import app.util.ShiftHelper
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Отправляет чек на регистрацию в ККМ: загружает шаблон печати, при необходимости
 * открывает смену, печатает дополнительные документы и регистрирует чек.
 */
internal class SendReceiptLambda(
        private val entity: ReceiptContainerEntity,
        private val vm: ObvimexViewModel,
        private val kkmService: KkmService,
        private val alarmViewModel: MainViewModel
) {

    suspend fun run() {
        val isEgaisCdnList = ObjectRef<Any>().apply { element = ArrayList<Bottle>() }

        // Для ФП шаблон печати загружается только при включённой настройке
        if (kkmService.isFp()) {
            if (vm.prefs.getBoolean(BoolPref.USE_RECEIPT_TEMPLATE)) {
                vm.printTemplate = vm.getReceiptTemplate()
            }
        } else {
            vm.printTemplate = vm.getReceiptTemplate()
        }

        // The lookup reports problems by posting to vm.errorMessage and notes by posting to
        // vm.infoMessage. It may return null, in which case the shift document falls back to
        // userContext.userForCashdesk.
        val cashierName = vm.onlineOrdersRepository.getLocalCashierName(
                vm.prefs,
                vm.userContext,
                { ProviderHelper.postMessage(it, vm.errorMessage) },
                { ProviderHelper.postMessage(it, vm.infoMessage) })

        val useFp = kkmService.isFp() || kkmService.isEmulator()
        // The !! throws if no current organization is set, so run stops before any device call.
        val organization = vm.organizationRepository.fetchOrganization(
                vm.userContext.currentOrganization!!)

        // A session is resolved only while the container has none. If getOrCreateSession returns
        // null, internalSession stays null and a later run tries again. The callback wraps the
        // value it receives in a ShiftDocument and posts it as an event.
        if (vm.receiptContainer.internalSession == null) {
            val sessionEntity = vm.receiptSessionsRepository.getOrCreateSession(useFp, {
                val shiftDocument = ReportsViewModel.ShiftDocument(
                        cashierName
                                ?: vm.userContext.userForCashdesk,
                        organization,
                        vm.evneVex,
                        it
                )
                vm.shiftDocumentEvent.postValue(Event(shiftDocument))
            })
            if (sessionEntity != null) {
                val sessionId = sessionEntity.internalSession
                vm.receiptContainer.internalSession = sessionId
            }
        }

        kkmService.execute({ connection, kkmSetting ->

            val progress = vm.progress
            progress.qrBitmap = connection.logo()
            // идентификатор свойства привязки данных
            progress.notifyPropertyChanged(285)
            connection.collectKkmState()
            connection.kkmInfo()
            val egaisCdn = entity.utmInfo

            vm.deviceSetting = kkmSetting
            // Worked cases: with the property "1", a non-empty client address gives true and an
            // empty or missing address gives false. With "3" and a non-empty address, the
            // container receipt's own printFlag is used. With "3" and an empty address, or with
            // any other value, the result is false.
            val printFlag = when {
                vm.userContext.getStringProperty(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "3"
                        && !entity.receipt.client?.address.isNullOrEmpty() ->
                    vm.receiptContainer.receipt.printFlag
                vm.userContext.getStringProperty(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "1" ->
                    !entity.receipt.client?.address.isNullOrEmpty()
                else -> false
            }

            // Заполняется задачей открытия смены, если нужно дождаться её завершения
            val latchRef = ObjectRef<CountDownLatch>()
            val loginCashier = entity.receipt.cashier
            val shiftHelper = ShiftHelper.ensureShiftOpen(
                    connection,
                    loginCashier,
                    "1" == vm.prefs.getString(StringPref.PRINT_SHIFT_REPORTS),
                    OpenConnectionTask(latchRef, vm, cashierName, organization),
                    ShiftToggleAction(vm))
            // The latch is only set when OpenConnectionTask needs one. await blocks this device
            // callback until the latch is counted down, so the alarm, the printing and register
            // only run after that.
            if (latchRef.element != null) {
                latchRef.element.await()
            }

            if (vm.userContext.getBooleanProperty(BoolPref.SESSION_CLOSE_ALARM)) {
                alarmViewModel.scheduleSessionAlarm(shiftHelper)
            }

            // On MescheraV2 the header is attached to the receipt so it prints with it. On other
            // devices it is printed as a separate document before registration. Both paths require
            // printFlag.
            if (vm.printTemplate?.header != null && printFlag) {
                if (kkmService.isMescheraV2()) {
                    entity.receipt.header = vm.buildHeaderDocument()
                } else {
                    connection.print(vm.buildHeaderDocument())
                }
            }
            // Unlike the header, the MescheraV2 footer is attached even when printFlag is false.
            if (kkmService.isMescheraV2() && vm.printTemplate?.footer != null) {
                entity.receipt.footer = vm.buildFooterDocument()
            }

            if (printFlag
                    && vm.userContext.getBooleanProperty(BoolPref.ORDER_NUMBER_PRINT)) {
                // The online order's externalId takes precedence over the local orderNumber.
                // Nothing is printed if neither is set or if the connection cannot print.
                if (vm.receiptContainer.onlineOrderId != null) {
                    val doc = ReceiptPrinter.buildOrderNumberDocument(
                            vm.onlineOrder.onlineOrder.externalId)
                    if (connection.canPrint()) {
                        connection.print(doc)
                    }
                } else if (vm.receiptContainer.receipt.orderNumber != null) {
                    val doc = ReceiptPrinter.buildOrderNumberDocument(
                            vm.receiptContainer.receipt.orderNumber.toString())
                    if (connection.canPrint()) {
                        connection.print(doc)
                    }
                }
            }

            // Items are combined only on FP devices, and only when the preference is enabled.
            entity.receipt.combine = kkmService.isFp() && vm.userContext.getBooleanProperty(BoolPref.COMBINE_RECEIPT_ITEMS)

            entity.receipt.printFeature = vm.userContext.getBooleanProperty(BoolPref.PRINT_FEATURE)
            // The result is stored on vm before further printing, so the error lambda can still
            // see a SUCCESS status if a later print throws.
            vm.obvimexInfo = connection.register(entity.receipt, printFlag)

            // Печать сведений ЕГАИС об алкоголе, если регистрация на не-ФП не завершилась ошибкой
            if (egaisCdn != null && !(!kkmService.isFp() && vm.obvimexInfo?.status == OperationStatus.FAIL)) {

                connection.printEgaisAlcohol(egaisCdn)

                entity.utmInfo = egaisCdn
            }

            // После успешной регистрации печатаем документ лояльности
            if (vm.obvimexInfo?.status == OperationStatus.SUCCESS && vm.hasLoyalty() && printFlag) {
                val doc = vm.buildLoyaltySlip()
                if (doc != null && connection.canPrint()) {
                    connection.print(doc)

                    // The flag is set only when the slip was actually printed. A null loyaltyInfo
                    // leaves nothing to mark.
                    entity.loyaltyInfo?.loyaltyAlreadyPrinted = true
                }
            }

            // This is the non-MescheraV2 counterpart of the footer attached above. Here it is
            // printed after registration and only when printFlag is set.
            if (vm.printTemplate?.footer != null
                    && printFlag && !kkmService.isMescheraV2()) {
                connection.print(vm.buildFooterDocument())
            }

            // processObvimex runs only when register returned a result.
            vm.obvimexInfo?.let {
                // The copy stamps the result with the device id, artifact and vendor info from the
                // current settings before processing. return@execute then ends the lambda.
                vm.processObvimex(entity, it.copy(kkmId = kkmSetting.id, provider = kkmSetting.artifactId, deviceVendorInfo = kkmSetting.info), kkmService)
                return@execute
            }

        }, { error, dump ->
            val message = error.message
            // A printer error after a successful registration still completes obvimex,
            // because the receipt is already registered in the KKM. deviceSetting is used here
            // because kkmSetting is not in scope in the error handler.
            if (message != null && message.contains("Ошибка принтера", false) && vm.obvimexInfo?.status == OperationStatus.SUCCESS) {
                // obvimexInfo cannot be null here because its status was just checked to be
                // SUCCESS. The deviceSetting fields become null if the settings were never
                // assigned.
                vm.processObvimex(entity, vm.obvimexInfo!!.copy(kkmId = vm.deviceSetting?.id, provider = vm.deviceSetting?.artifactId, deviceVendorInfo = vm.deviceSetting?.info), kkmService)
            } else {
                // Every other failure is posted to the UI as ErrorInfo with the device dump. This
                // includes any error thrown before register.
                vm.errorEvent.postValue(Event(ObvimexViewModel.ErrorInfo(dump, error)))
            }
        }, { message -> LogUtils.write(vm.logger, "ObvimexViewModel. $message", false, 6) })
    }
}
