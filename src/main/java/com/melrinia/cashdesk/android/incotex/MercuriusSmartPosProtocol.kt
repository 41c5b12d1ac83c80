/*
 * Connects the cash desk's KKM interface to a fiscal core service, reached by binding
 * CashboxCoreService and taking the instance from its local binder. connect binds the service and
 * polls until RemoteServiceConnection stores that instance in coreService. Nearly every other
 * operation dereferences coreService with !!, so connect must have succeeded first, and close
 * releases the binding. register turns a Receipt into CheckData plus a list of CheckItem, or sends
 * item-less corrections to registerCorrection, and then reads device info again to build the
 * returned fiscal data. The print methods collect PrintFrag lists and send each list in a single
 * printFragments call.
 */
package com.melrinia.cashdesk.android.incotex

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmConnectionType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmReport
import com.melrinia.cashdesk.android.core.kkm.beans.OfdStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.CorrectionReason
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.RegistrationResult
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.CommonUtils
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import com.melrinia.cashdesk.android.incotex.beans.IncotexConnectionSettings
import com.melrinia.cashdesk.android.incotex.beans.IncotexModel
import com.melrinia.cashdesk.android.incotex.beans.Report

import ru.telrotor.cashbox.sdk.CashboxCoreService
import ru.telrotor.cashbox.sdk.domain.AgentInfo
import ru.telrotor.cashbox.sdk.domain.CheckData
import ru.telrotor.cashbox.sdk.domain.CheckItem
import ru.telrotor.cashbox.sdk.domain.CorrectionInfo
import ru.telrotor.cashbox.sdk.domain.CorrectionMoney
import ru.telrotor.cashbox.sdk.domain.PrintFrag
import ru.telrotor.cashbox.sdk.domain.enums.AgentType as AgentType_
import ru.telrotor.cashbox.sdk.exception.CommandExecutionException

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class MercuriusSmartPosProtocol : KkmInterface {

    /**
     * Maps each supported Vat to the numeric code stored in CheckItem.nds; register and
     * registerCorrection reject any Vat missing from this map before anything reaches the core.
     */
    private val VATS = mapOf(
        Vat.VAT_0 to 5,
        Vat.VAT_10 to 2,
        Vat.VAT_20 to 1,
        Vat.WITHOUT_VAT to 6,
        Vat.VAT_120 to 3, /*расчётный*/
        Vat.VAT_110 to 4,
        Vat.VAT_5 to 7,
        Vat.VAT_7 to 8,
        Vat.VAT_105 to 9,
        Vat.VAT_107 to 10,
        Vat.VAT_22 to 11,
        Vat.VAT_122 to 12,
    )

    /**
     * Holds null until onServiceConnected stores the instance, and returns to null in close or
     * onServiceDisconnected; checkConnection reads only this field.
     */
    private var coreService: CashboxCoreService? = null
    /**
     * Assigned in connect; calling close before any connect throws
     * UninitializedPropertyAccessException once a context is present.
     */
    private lateinit var serviceConnection: ServiceConnection
    /**
     * Fixed to MERCURIUS_SMART_POS; collectInfo and kkmInfo read only the model name from it.
     */
    private val connectionSettings = IncotexConnectionSettings().apply { model = IncotexModel.MERCURIUS_SMART_POS }
    override var settings: Map<String, String>? = null
    /**
     * Supplies the Android Context used for binding; if it or its context is null, connect binds
     * nothing and fails after the 5-second wait.
     */
    override var requestContext: RequestContext? = null

    /**
     * Reports only whether a service instance is held; the device itself is not queried.
     */
    override fun checkConnection(): Boolean {
        return coreService != null
    }

    override fun checkOfdConnection() {
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     * Android does not deliver onServiceDisconnected for an explicit unbind, so the field is
     * cleared here by hand.
     */
    override fun close() {
        requestContext?.context?.unbindService(serviceConnection)
        coreService = null
    }

    override fun collectInfo(): DeviceVendorInfo {
        // The vendor string is a constant and only the serial comes from the device.
        val deviceInfo = coreService!!.getDeviceInfo()
        return DeviceVendorInfo("ИНКОТЕКС", connectionSettings.model!!.name, deviceInfo.getDeviceSerial())
    }

    /**
     * Session-open state comes from device info and the must-be-closed flag from the current
     * session, so two core calls are made for one state object.
     */
    override fun collectKkmState(): KkmCurrentState {
        val deviceInfo = coreService!!.getDeviceInfo()
        val sessionInfo = coreService!!.getCurrentSession()
        return KkmCurrentState(
            deviceInfo.isSessionIsOpen,
            sessionInfo.isMustBeClosed,
            deviceInfo.getSessionNumber().toLong(),
            deviceInfo.getLastDocumentNumber()
        )
    }

    /**
     * Binding is asynchronous and onServiceConnected arrives on the main thread, so this method
     * must run off the main thread; otherwise the wait loop blocks the callback and always times
     * out.
     */
    override fun connect(settings: Map<String, String>) {
        this.settings = settings
        serviceConnection = RemoteServiceConnection()
        requestContext?.context?.bindService(
            Intent(requestContext?.context?.applicationContext, CashboxCoreService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )

        //ожидаем получения API
        val t = System.currentTimeMillis()
        // Checks every 50 ms for up to 5000 ms; for example, a service delivered after 120 ms ends
        // the loop on the check at about 150 ms.
        while (System.currentTimeMillis() < t + 5000 && coreService == null) {
            Thread.sleep(50)
        }

        if (coreService == null) {
            throw Exception("Невозможно подключиться к фискальному ядру")
        } else {
            //пытаемся продолжить отложенную печать
            try {
                // Resumes a document whose printing was left pending on the core; any failure is
                // swallowed, so connecting still succeeds when nothing is pending.
                coreService!!.continuePrinting()
            } catch (e: Exception) {
                //ошибки пропускаются
            }
        }
    }

    /**
     * Serial, fiscal serial, registration number (trimmed) and organisation INN come from the
     * core; the 3, SOCKET and FFD 1.2 arguments are constants, not values read from the device.
     */
    override fun kkmInfo(): KkmInfo {
        val registerData = coreService!!.getRegisterData()
        val deviceInfo = coreService!!.getDeviceInfo()
        return KkmInfo(
            "ИНКОТЕКС",
            connectionSettings.model!!.name,
            deviceInfo?.getDeviceSerial(),
            deviceInfo.getFiscalSerial(),
            null,
            registerData?.getRnm()?.trim(),
            3,
            KkmConnectionType.SOCKET,
            registerData?.getOrgInn(),
            FFDVersion.V_1_2,
        )
    }

    /**
     * Sends document.text first, then fragments for each TextLine; lines of other types are
     * skipped. The three left/right checks exclude one another, while center and filler each add
     * their own fragment, so one line with center and left set yields two fragments.
     */
    override fun print(document: PrintDocument): Boolean {
        val printFrags = ArrayList<PrintFrag>()
        if (document.text != null) {
            printFrags.add(PrintFrag(document.text!!, 1, 0, 0, false))
        }
        if (document.lines.isNotEmpty()) {
            document.lines.forEach {
                if (it is TextLine) {
                    if (it.center != null) {
                        printFrags.add(
                            PrintFrag(
                                TextBuilder(widthReceipt).center(it.center!!.text).build(),
                                1, 0, 0, false
                            )
                        )
                    }
                    if (it.left != null && it.right == null) {
                        printFrags.add(
                            PrintFrag(
                                TextBuilder(widthReceipt).line(it.left!!.text).build(),
                                1, 0, 0, false
                            )
                        )
                    }
                    if (it.right != null && it.left == null) {
                        printFrags.add(
                            PrintFrag(
                                TextBuilder(widthReceipt).right(it.right!!.text).build(),
                                1, 0, 0, false
                            )
                        )
                    }
                    if (it.left != null && it.right != null) {
                        printFrags.add(
                            PrintFrag(
                                TextBuilder(widthReceipt).lr(it.left!!.text, it.right!!.text).build(),
                                1, 0, 0, false
                            )
                        )
                    }
                    if (it.filler != null) {
                        printFrags.add(
                            PrintFrag(
                                TextBuilder(widthReceipt).fill(it.filler!!.text).build(),
                                1, 0, 0, false
                            )
                        )
                    }
                }
            }
        }
        // Every fragment goes out in one call; true is returned whenever the call throws nothing.
        coreService!!.printFragments(printFrags)
        return true
    }

    override fun printBarcode(data: String, type: BarcodeType): Boolean {
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     * Builds the EGAIS slip from additionalInfo, the UTM date, the URL and the signature. The URL
     * is sent twice: first with the trailing PrintFrag flag set to true, as for the barcode in
     * printPriceInfo, then as plain text.
     */
    @Throws(RemoteException::class, ParseException::class, CommandExecutionException::class)
    override fun printEgaisAlcohol(utmInfo: UtmInfo): Boolean {
        // A missing additionalInfo throws NullPointerException before any fragment is sent.
        val ai = utmInfo.additionalInfo!!
        val printFrags = ArrayList<PrintFrag>()
        printFrags.add(PrintFrag(ai.name, 2, 0, 0, false))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        printFrags.add(PrintFrag("ИНН: %s".format(ai.inn), 1, 0, 0, false))
        printFrags.add(
            PrintFrag(
                "КПП: %s".format(if (!TextUtils.isEmpty(ai.kpp)) ai.kpp else "-"),
                1, 0, 0, false
            )
        )
        printFrags.add(PrintFrag("Касса: %s".format(ai.kassa), 1, 0, 0, false))
        printFrags.add(PrintFrag("Чек: %s".format(ai.number), 1, 0, 0, false))
        printFrags.add(PrintFrag("Смена: %s".format(ai.shift), 1, 0, 0, false))
        printFrags.add(
            PrintFrag(
                "Дата: %s".format(DateUtils.getDateMonthNameYearTimeFormat().format(DateUtils.getUtmDateFormat().parse(utmInfo.operationDate))),
                1, 0, 0, false
            )
        )
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        printFrags.add(PrintFrag(utmInfo.url, 2, 0, 0, true))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        printFrags.add(PrintFrag(utmInfo.url, 1, 0, 0, false))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        // The signature is split into spaced groups by StringUtils.delimitBySpace before printing.
        printFrags.add(PrintFrag(StringUtils.delimitBySpace(utmInfo.sign, ' ', 2), 1, 0, 0, false))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        // Four blank fragments follow the signature to close the slip.
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        coreService!!.printFragments(printFrags)
        return true
    }

    /**
     * Builds a price tag from the name, the nomenclature name, the barcode (sent with the trailing
     * flag true) and the price formatted by PriceFormat, followed by an underline and two blank
     * fragments.
     */
    @Throws(RemoteException::class, CommandExecutionException::class)
    override fun printPriceInfo(nomenclaturePriceInfo: NomenclaturePriceInfo) {
        val printFrags = ArrayList<PrintFrag>()
        printFrags.add(PrintFrag(nomenclaturePriceInfo.evneVexName, 2, 0, 0, false))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        printFrags.add(PrintFrag(nomenclaturePriceInfo.nomenclatureName, 2, 0, 0, false))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        printFrags.add(PrintFrag(nomenclaturePriceInfo.barcode, 2, 0, 0, true))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        printFrags.add(PrintFrag("Цена, руб.", 2, 0, 0, false))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        printFrags.add(PrintFrag(PriceFormat.format(nomenclaturePriceInfo.sellingPrice), 2, 0, 0, false))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        printFrags.add(PrintFrag("_____________________________", 2, 0, 0, false))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        printFrags.add(PrintFrag(" ", 2, 0, 0, false))
        coreService!!.printFragments(printFrags)
    }

    override fun printTextWithQr(text: String, qr: String) {
        throw RuntimeException("Операция не поддерживается")
    }

    override fun readOfdStatus(): OfdStatus {
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     * Opens a shift first if the device reports it closed, passing the cashier name and INN, or
     * nulls when there is no cashier.
     */
    override fun register(receipt: Receipt, print: Boolean): ObvimexInfo {
        var deviceInfo = coreService!!.getDeviceInfo()
        if (!deviceInfo.isSessionIsOpen) {
            coreService!!.processOpenSession(
                if (receipt.cashier != null) receipt.cashier!!.name else null,
                if (receipt.cashier != null) receipt.cashier!!.inn else null,
            )
        }
        val correction = receipt.correction
        // A correction-type receipt goes to registerCorrection only when it has no items and
        // carries correction data; a correction that has items is sent as an ordinary check.
        if (CommonUtils.isCorrection(receipt.type) &&
            (receipt.items == null || receipt.items.isEmpty()) && correction != null
        ) {
            val documentDate = Calendar.getInstance()
            // The correction date must look like "05.03.2024"; it becomes local midnight in
            // milliseconds, and registerCorrection later divides that value by 1000.
            documentDate.time = SimpleDateFormat("dd.MM.yyyy").parse(correction.documentDate)
            return registerCorrection(receipt, documentDate.timeInMillis, print)
        } else {
            val checkData = CheckData()
            checkData.cashier = if (receipt.cashier != null) receipt.cashier!!.name else null
            checkData.cashierInn = if (receipt.cashier != null) receipt.cashier!!.inn else null
            // A receipt without a tax system fails here with NullPointerException.
            checkData.taxSystem = TaxSystem.getValueForKkt(receipt.taxSystem!!.code)
            // Shifts the receipt type code up by one, so type code 0 is sent as calculation type
            // 1.
            checkData.calculationType = receipt.type.code + 1
            // Client contact and client INN are set only when non-empty.
            if (!TextUtils.isEmpty(receipt.client?.address)) checkData.userMailOrPhone = receipt.client?.address
            if (!TextUtils.isEmpty(receipt.client?.inn)) checkData.clientInn = receipt.client?.inn
            checkData.pointPlace = receipt.paymentAddress
            // Each payment type has its own CheckData field; a type missing from the map is looked
            // up as null and passed to MathUtils.toCents unchanged.
            checkData.payCash = MathUtils.toCents(receipt.payments[PaymentType.CASH])
            checkData.payElectron = MathUtils.toCents(receipt.payments[PaymentType.CARD])
            checkData.payDeposit =
                MathUtils.toCents(receipt.payments[PaymentType.PREPAY]) /*Предоплата строками или частями*/
            checkData.payCredit =
                MathUtils.toCents(receipt.payments[PaymentType.POSTPAY]) /*Постоплата кредит*/
            checkData.payBarter = MathUtils.toCents(receipt.payments[PaymentType.OTHER]) /*Обмен бартер*/
            if (!TextUtils.isEmpty(receipt.additional)) checkData.addRequisite = receipt.additional

            val items: MutableList<CheckItem> = ArrayList<CheckItem>()
            // items must be non-null on this path; a null list throws NullPointerException.
            for (item in receipt.items!!) {
                val checkItem = CheckItem()
                // Uses nameWithFeatures only when printFeature is true and that name is non-empty,
                // cut to 128 characters. Otherwise it falls back to shortName if non-empty, else
                // name; with printFeature false and shortName "Молоко", "Молоко" is sent.
                val name = item.nameWithFeatures?.takeIf { !(!receipt.printFeature || it.length <= 0) }
                    ?.let { it.take(128) }
                    ?: (item.shortName?.takeIf { it.isNotEmpty() } ?: item.name)
                checkItem.productName = name
                checkItem.price = item.price!!.toDouble()
                checkItem.quantity = item.quantity.toDouble()
                // One unsupported VAT aborts the whole check before anything is sent to the core.
                if (VATS.containsKey(item.vat)) {
                    checkItem.nds = VATS[item.vat]!!
                } else {
                    throw IllegalArgumentException("Неподдерживаемый НДС: ${item.vat.description}")
                }
                // Payment subject and calculation method are required; null values throw
                // NullPointerException.
                checkItem.productAttribute = item.paymentSubject!!.code
                checkItem.productCalcMethod = item.calculationMethod!!.fnCode
                checkItem.markingRawData = item.rawCode
                // Country and customs declaration are set only when non-empty.
                if (item.countryCode != null && item.countryCode!!.isNotEmpty()) {
                    checkItem.country = item.countryCode
                }
                if (item.customsDeclaration != null && item.customsDeclaration!!.isNotEmpty()) {
                    checkItem.customDeclaration = item.customsDeclaration
                }
                // AgentInfo is attached whenever an agent type is present. Agent types not listed
                // in the first when leave ai.agentType unset, and the second when fills supplier
                // data only for AGENT, PAYMENT_SUBAGENT and BANK_PAYMENT_SUBAGENT.
                if (item.agentType != null) {
                    // сведения об агенте по позиции
                    val ai = AgentInfo()
                    checkItem.agentInfo = ai
                    when (item.agentType) {
                        AgentType.AGENT -> ai.agentType = AgentType_.AGENT.id.toInt()
                        AgentType.ATTORNEY -> ai.agentType = AgentType_.TRUSTED.id.toInt()
                        AgentType.BANK_PAYMENT_AGENT -> ai.agentType = AgentType_.BPA.id.toInt()
                        AgentType.BANK_PAYMENT_SUBAGENT -> ai.agentType = AgentType_.BPSA.id.toInt()
                        AgentType.COMMISSIONER -> ai.agentType = AgentType_.COMISSIONER.id.toInt()
                        AgentType.PAYMENT_AGENT -> ai.agentType = AgentType_.PA.id.toInt()
                        AgentType.PAYMENT_SUBAGENT -> ai.agentType = AgentType_.PSA.id.toInt()
                        else -> {
                        }
                    }
                    when (item.agentType) {
                        AgentType.AGENT -> {
                            if (!item.agent?.transferPhones.isNullOrEmpty()) {
                                // Only the first transfer phone is passed, wrapped in a
                                // one-element array.
                                ai.providerPhone = arrayOf(item.agent?.transferPhones!![0])
                            }
                            ai.providerName = item.agent?.transferName
                            ai.providerInn = item.agent?.transferInn
                        }
                        AgentType.PAYMENT_SUBAGENT -> {
                            if (!item.agent?.transferPhones.isNullOrEmpty()) {
                                ai.providerPhone = arrayOf(item.agent?.transferPhones!![0])
                            }
                            ai.providerName = item.agent?.transferName
                            ai.providerInn = item.agent?.transferInn
                            if (!item.agent?.receiverPhones.isNullOrEmpty()) {
                                ai.agentPhone = arrayOf(item.agent?.receiverPhones!![0])
                            }
                            if (!item.agent?.transferPhones.isNullOrEmpty()) {
                                // For a payment subagent the same first transfer phone is sent as
                                // both provider phone and payment operator phone.
                                ai.paymentOperatorPhone = arrayOf(item.agent?.transferPhones!![0])
                            }
                        }
                        AgentType.BANK_PAYMENT_SUBAGENT -> {
                            ai.transferOperatorAddress = item.agent?.transferAddress
                            ai.transferOperatorInn = item.agent?.transferInn
                            ai.transferOperatorName = item.agent?.transferName
                            // The agent operation text follows the item's shortName, falling back
                            // to name when shortName is null or empty.
                            ai.agentOperation = if (!item.shortName.isNullOrEmpty())
                                item.shortName else item.name
                            if (!item.agent?.receiverPhones.isNullOrEmpty()) {
                                ai.agentPhone = arrayOf(item.agent?.receiverPhones!![0])
                            }
                            if (!item.agent?.transferPhones.isNullOrEmpty()) {
                                ai.transferOperatorPhone = arrayOf(item.agent?.transferPhones!![0])
                            }
                        }
                        else -> {
                        }
                    }
                }
                items.add(checkItem)
            }
            try {
                coreService!!.processPrintCheck(checkData, items)
            } catch (e: CommandExecutionException) {
                // Only this exact, case-sensitive core message triggers the recovery path.
                if (e.message.equals("Необходимо вставить рулон бумаги и распечатать последний документ, сформированный ККТ", false)) {
                    //допечатываем последний документ и повторяем регистрацию чека
                    coreService!!.continuePrinting()
                    // The check is retried once; a second CommandExecutionException propagates
                    // unwrapped.
                    coreService!!.processPrintCheck(checkData, items)
                } else {
                    // Any other core error is rethrown as a RuntimeException carrying only the
                    // message.
                    throw RuntimeException(e.message)
                }
            }
            deviceInfo = coreService!!.getDeviceInfo()
            val documentDate = Calendar.getInstance()
            // deviceInfo is read again after the check was registered, so lastDocumentFiscalData
            // describes this check. The parse expects a two-digit year, for example
            // "05.03.24 14:30".
            documentDate.time =
                SimpleDateFormat("dd.MM.yy HH:mm").parse(deviceInfo.lastDocumentFiscalData.getDatetime())
            // Shift and receipt numbers, FD and FPD are all taken from lastDocumentFiscalData of
            // the freshly read device info.
            return ObvimexInfo(
                OperationStatus.SUCCESS,
                null,
                null,
                null,
                null,
                null,
                deviceInfo.lastDocumentFiscalData.session.toInt().toLong(),
                deviceInfo.lastDocumentFiscalData.receipt.toInt().toLong(),
                FiscalInfo(
                    receipt.type,
                    deviceInfo.getFiscalSerial(),
                    deviceInfo.lastDocumentFiscalData.getFd().toString(),
                    deviceInfo.lastDocumentFiscalData.getFpd().toString(),
                    documentDate.timeInMillis,
                    null,
                )
            )
        }
    }

    override fun registerCore(registrationInfo: RegistrationInfo): RegistrationResult {
        TODO("Not yet implemented")
    }

    /**
     * Sends a correction carrying no items: each payment type is converted to cents in
     * CorrectionMoney, and the whole receipt total is assigned to a single VAT bucket chosen by
     * receipt.vat.
     */
    @Throws(RemoteException::class, CommandExecutionException::class)
    override fun registerCorrection(receipt: Receipt, documentDate: Long, print: Boolean): ObvimexInfo {
        val c = receipt.correction!!
        val correctionType =
            CorrectionReason.fromDescription(c.type!!.description)
        val payments = CorrectionMoney()
        for ((key, value) in receipt.payments) {
            when (key) {
                PaymentType.CASH -> payments.payCash = MathUtils.toCents(value)
                PaymentType.CARD -> payments.payElectron = MathUtils.toCents(value)
                PaymentType.PREPAY -> payments.payDeposit = MathUtils.toCents(value)
                PaymentType.POSTPAY -> payments.payCredit = MathUtils.toCents(value)
                PaymentType.OTHER -> payments.payBarter = MathUtils.toCents(value)
                else -> {
                }
            }
        }
        if (VATS.containsKey(receipt.vat)) {
            // A Vat whose vatValue() is null is treated as WITHOUT_VAT. For example, VAT_10 gives
            // code 2, so sum_for_nds_10 receives the total in cents. Codes 7 to 12 pass the
            // containsKey check but match no branch, so no VAT sum is set for them.
            when (VATS[if (receipt.vat!!.vatValue() != null) receipt.vat!! else Vat.WITHOUT_VAT]) {
                1 -> payments.sum_for_nds_20 = MathUtils.toCents(receipt.total)
                2 -> payments.sum_for_nds_10 = MathUtils.toCents(receipt.total)
                3 -> payments.sum_for_nds_20_120 = MathUtils.toCents(receipt.total)
                4 -> payments.sum_for_nds_10_110 = MathUtils.toCents(receipt.total)
                5 -> payments.sum_for_nds_0 = MathUtils.toCents(receipt.total)
                6 -> payments.sum_for_nds_free = MathUtils.toCents(receipt.total)
            }
        } else {
            throw IllegalArgumentException("Неподдерживаемый НДС: ${receipt.vat!!.description}")
        }
        val mhreq = CorrectionInfo()
        mhreq.correctionType = correctionType.code
        // The description field is always sent as "-".
        mhreq.correctionDescription = "-"
        // Converts milliseconds to seconds, so 1709596800000 becomes 1709596800.
        mhreq.docDate = documentDate / 1000
        mhreq.docNumber = c.documentNumber
        val result = coreService!!.processCorrection(
            receipt.cashier?.name,
            receipt.cashier?.inn, TaxSystem.getValueForKkt(
                receipt.taxSystem!!.code
            ), if (receipt.type.code == 6) 1 else 3, mhreq, payments
        )
        // The shift number and document number come from the correction result, not from a fresh
        // device-info read as in register.
        return ObvimexInfo(
            OperationStatus.SUCCESS,
            null,
            null,
            null,
            null,
            null,
            result.session.toInt().toLong(),
            result.fd
        )
    }

    /**
     * Only Report.X triggers a core call, and the method always returns null. A reportId that
     * names no Report constant makes valueOf throw IllegalArgumentException.
     */
    override fun report(reportId: String, params: Map<String, String>, print: Boolean): KkmReport? {
        if (Report.valueOf(reportId) == Report.X) {
            coreService!!.processXReport()
        }
        return null
    }

    override fun shift(
        cashier: Cashier?,
        openSession: Boolean,
        text: String?,
        extraText: String?,
        flag: Boolean,
        extraFlag: Boolean
    ) {
        // The flag chooses between opening and closing the shift; both calls pass the cashier's
        // name and INN, or nulls when there is no cashier.
        if (openSession) {
            coreService!!.processOpenSession(
                cashier?.name,
                cashier?.inn
            )
        } else {
            coreService!!.processCloseSession(
                cashier?.name,
                cashier?.inn
            )
        }
    }

    override fun cash(cashier: Cashier, flag: Boolean, amount: BigDecimal, strings: List<String>?) {
        throw RuntimeException("Операция не поддерживается")
    }

    /**
     * Print uses this column width when laying out TextLine fragments.
     */
    override val widthReceipt: Int
        get() = 32

    override fun validateMarkCodes(
        items: List<ReceiptItem>,
        receiptType: ReceiptType,
        stopFlag: AtomicBoolean,
        response: Function2<String, Int, kotlin.Unit>,
        complete: Function0<kotlin.Unit>,
        markSupport: Boolean,
    ) {
    }

    /**
     * Declared inner so the callbacks can write the outer coreService, which connect's wait loop
     * polls. The LocalBinder cast works only when the service runs in the same process.
     */
    inner class RemoteServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            coreService = (service as CashboxCoreService.LocalBinder).getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Once cleared, checkConnection returns false and later calls that use coreService!!
            // throw NullPointerException.
            coreService = null
        }
    }
}
