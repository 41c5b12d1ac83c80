/*
 * Runs the fiscal registration of one receipt on a KKM and tracks its progress for the screen. On
 * creation it calls start() and then loads the trade object for receiptContainer, so start() must
 * set that lateinit receipt first. sendReceipt marks progress busy and runs SendReceiptLambda;
 * processObvimex takes the device's result, saves the closed receipt and posts the success and
 * receipt events. error() and finishObvimex set the failure and final progress states.
 * getReceiptTemplate finds the receipt print template, and the header and footer builders evaluate
 * it against the organization, trade object and member.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import app.base.BaseViewModel
import app.base.Event
import app.base.ErrorData

import com.melrinia.cashdesk.android.prefs.AppPreferences

import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template.PrintTemplate
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template.TemplateEngine
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel.ShiftDocument
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.enums.ReceiptTemplateDocumentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.LoyaltyUtils
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.models.SnackType

import app.db.dao.WorkplaceDao

import app.repository.NomenclatureRepository
import app.repository.OrganizationRepository
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptSessionsRepository
import app.repository.ReceiptTemplatePictureSource
import app.repository.ReceiptsRepository
import app.repository.RepositoryDependencies
import app.repository.EvneVexRepository
import app.repository.TransactionRepository
import app.repository.UtmRepository

import app.obvimex.ObvimexProgress
import app.obvimex.start

import utils.PurchaseOrderUtils

import app.util.AppSettings

import app.common.log.FileLogger
import app.main.MainViewModel
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.sdk.KkmService

class ObvimexViewModel(
    val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val organizationRepository: OrganizationRepository,
    tradeObjectRepository: EvneVexRepository,
    val utmRepository: UtmRepository,
    nomenclatureRepository: NomenclatureRepository,
    val transactionsRepository: TransactionRepository,
    private val workplaceDao: WorkplaceDao,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val receiptSessionsRepository: ReceiptSessionsRepository,
    private val receiptTemplateRepository: ReceiptTemplatePictureSource,
    val prefs: AppPreferences,
    val kktOperationsRepository: RepositoryDependencies,
    val logger: FileLogger,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Pairs the full stack-trace text with the throwable; sendReceipt builds one when running the
     * send step throws.
     */
    data class ErrorInfo(val dump: String, val error: Throwable)

    /**
     * These lateinit fields are assigned outside the constructor; reading one before it is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var receiptContainer: ReceiptContainerEntity
    lateinit var onlineOrder: OnlineOrderContainer
    lateinit var organization: OrganizationEntity
    lateinit var organizationsMemberEntity : OrganizationsMemberEntity
    /**
     * Assigned in init after start(); it stays null until then, or when no trade object matches,
     * and the template builders receive it as it is.
     */
    var evneVex: EvneVexEntity? = null; private set
    var isReady: Boolean = false; private set
    val progress = ObvimexProgress(context)
    /**
     * Must hold a template with a header or footer before buildHeaderDocument or
     * buildFooterDocument runs, because both use !! on it.
     */
    var printTemplate: PrintTemplate? = null

    /**
     * Navigation arguments: "id" and "receiptType" are required, and their !! throws when absent;
     * the Boolean flags default to false and valvotraOrderId may be null.
     */
    val receiptId = state.get<Number>("id")!!.toLong()
    val receiptType = state.get<ReceiptType>("receiptType")!!
    val isHorecaPayment = state.get<Boolean>("successHoReCaPayment") ?: false
    val valvotraOrderId = state.get<String>("valvotraOrderId")
    val postponed = state.get<Boolean>("postponed") ?: false
    var isMainPaymentSet = false

    /**
     * Each private MutableLiveData has a read-only getter; the backing fields declared public
     * below can also be posted to from outside.
     */
    private val progressEvent = MutableLiveData<Event<Boolean>>()
    val showProgress: LiveData<Event<Boolean>> get() = progressEvent

    private val successEvent = MutableLiveData<Event<Boolean>>()
    val success: LiveData<Event<Boolean>> get() = successEvent

    private val finishEvent = MutableLiveData<Event<Any>>()
    val finish: LiveData<Event<Any>> get() = finishEvent

    val receiptEvent = MutableLiveData<Event<ReceiptContainerEntity>>()
    val receipt: LiveData<Event<ReceiptContainerEntity>> get() = receiptEvent

    val receiptUpdateEvent = MutableLiveData<Event<ReceiptContainerEntity>>()
    val updateReceipt: LiveData<Event<ReceiptContainerEntity>> get() = receiptUpdateEvent

    val errorEvent = MutableLiveData<Event<ErrorInfo>>()
    val error: LiveData<Event<ErrorInfo>> get() = errorEvent

    val receiptTypeLiveData = MutableLiveData<Event<ReceiptType>>()
    val receiptTypeSelected: LiveData<Event<ReceiptType>> get() = receiptTypeLiveData

    val shiftDocumentEvent = MutableLiveData<Event<ShiftDocument>>()
    val shiftDocument: LiveData<Event<ShiftDocument>> get() = shiftDocumentEvent


    val cancelEvent = MutableLiveData<Event<Any>>()
    val printReceipt = MutableLiveData<Event<Any>>()
    val sendReceipt = MutableLiveData<Event<ReceiptContainerEntity>>()
    val fiscalLater = MutableLiveData<Event<Any>>()
    val refundConfirm = MutableLiveData<Event<Any>>()

    init {
        // The lookup runs in the same coroutine after start() returns, so it reads the
        // receiptContainer that start() has set.
        viewModelScope.launch {
            start()
            evneVex = tradeObjectRepository.tradeObjectDao.findTradeObjectById(receiptContainer.evneVexId)
        }
    }

    /**
     * Prints loyaltyForPrint when present and otherwise loyaltyInfo; with both null the !! throws,
     * so call it only when hasLoyalty() is true.
     */
    fun buildLoyaltySlip(): PrintDocument? {
        return LoyaltyUtils.generateSlip(
            receiptContainer.loyaltyForPrint ?: receiptContainer.loyaltyInfo!!
        )
    }

    /**
     * Returns null at the first missing step: no property, empty text, no RECEIPT entry, no stored
     * template, or a template with an empty list. The map is parsed with Double values, so a
     * stored 12.0 becomes template id 12. The result is built from the first template string, the
     * optional second one and the template's pictures.
     */
    suspend fun getReceiptTemplate(): PrintTemplate? {
        // Template ids per document type, stored as JSON in the user properties
        val templates = userContext.properties["receipt_templates"] ?: return null
        // A property whose text is empty counts as having no templates.
        if (templates.toString().isEmpty()) {
            return null
        }
        val mapping = AppSettings.fromJsonMap(
            templates.toString(),
            String::class.java,
            Double::class.javaObjectType
        )
        // A mapping without a RECEIPT key yields null here and ends the search.
        val templateId = mapping[ReceiptTemplateDocumentType.RECEIPT.name] as Double? ?: return null
        val template = receiptTemplateRepository.templateDao.getById(templateId.toLong()) ?: return null
        if (template.templates.isEmpty()) {
            return null
        }
        val pictures = receiptTemplateRepository.loadPictures(template.id)
        return PrintTemplate(
            template.templates[0],
            template.templates.getOrNull(1),
            pictures
        )
    }


    /**
     * Evaluates the footer against organization, evneVex and organizationsMemberEntity; it throws
     * when printTemplate or its footer is null or a lateinit field is unset. Any message
     * TemplateEngine passes to the callback goes to error().
     */
    fun buildFooterDocument(): PrintDocument {
        return PrintDocument(
            lines = TemplateEngine.eval(
                printTemplate!!.footer!!, printTemplate!!.pictures,
                organization, evneVex, organizationsMemberEntity
            ) { error(it) }
        )
    }

    /**
     * Same as buildFooterDocument, but it evaluates printTemplate.header.
     */
    fun buildHeaderDocument(): PrintDocument {
        return PrintDocument(
            lines = TemplateEngine.eval(
                printTemplate!!.header!!, printTemplate!!.pictures,
                organization, evneVex, organizationsMemberEntity
            ) { error(it) }
        )
    }

    fun error(message: String) {
        viewModelScope.launch {
            // postValue hands the value over to the main thread, so error() can be called from a
            // template callback on any thread.
            errorSnack.postValue(
                Event(ErrorData(SnackType.KKM, message))
            )
            // Progress ends in the error state: not processing, cancellable, not completed, so the
            // screen does not show success.
            progress.run {
                processing = false
                canCancel = true
                completed = false
            }
        }
    }

    /**
     * True when the receipt came from an online order; it reads the lateinit receiptContainer, so
     * it needs start() to have run.
     */
    val isFromOnlineOrder: Boolean get() = receiptContainer.onlineOrderId != null

    fun hasLoyalty() = receiptContainer.loyaltyInfo != null

    /**
     * Final state: not processing, not cancellable and completed; then closeEvent is posted so the
     * screen closes.
     */
    fun finishObvimex() {
        progress.processing = false
        progress.canCancel = false
        progress.completed = true
        closeEvent.postValue(Event(Any()))
    }

    var obvimexInfo: ObvimexInfo? = null
    var deviceSetting: DeviceSetting? = null

    /**
     * Registers the receipt in the KKM; until the device answers the screen shows processing and
     * cannot be cancelled.
     */
    fun sendReceipt(container: ReceiptContainerEntity, kkmService: KkmService, mainViewModel: MainViewModel) {
        viewModelScope.launch {
            progress.processing = true
            progress.canCancel = false
            try {
                // An exception from the send step is posted to errorEvent with its full stack
                // trace and does not escape the coroutine; the progress flags are not reset here.
                SendReceiptLambda(container, this@ObvimexViewModel, kkmService, mainViewModel).run()
            } catch (e: Exception) {
                errorEvent.postValue(Event(ErrorInfo(e.stackTraceToString(), e)))
            }
        }
    }

    /**
     * Handles the KKM's result. A failed registration shows the device's error and leaves the
     * receipt as it was. A successful one stores the fiscal data on the receipt, closes it for
     * sync and posts the success and receipt events; the screen then closes, unless the receipt
     * event leads on (a copy still to print, or a HoReCa sale still to pay).
     */
    fun processObvimex(entity: ReceiptContainerEntity, info: ObvimexInfo, kkmService: KkmService) {
        viewModelScope.launch {
            if (info.status != OperationStatus.SUCCESS) {
                // For any status other than SUCCESS, the message falls back from the device's
                // error to the cause's message and then to a fixed text; the entity is not changed
                // or saved.
                error(info.error ?: info.cause?.message ?: "Ошибка фискализации")
                return@launch
            }
            // When the device gives no vendor info, it is filled in from the service; the vendor
            // falls back to an empty string and the other fields may be null.
            if (info.deviceVendorInfo == null) {
                info.deviceVendorInfo = DeviceVendorInfo(
                    kkmService.kkmInfo?.vendor ?: "",
                    kkmService.kkmInfo?.model,
                    kkmService.kkmInfo?.kkmNumber,
                    kkmService.kkmSetting?.id
                )
            }
            // Worked out before the entity changes. Example: a SALE receipt with HoReCa printing
            // on and isPaidForHoreca false gives true, so the receipt is marked fiscalized for
            // HoReCa and the screen stays open for payment.
            val horecaToPay = ReceiptPrinter.isHorecaReceipt(prefs, receiptType) &&
                    receiptType == ReceiptType.SALE && !entity.isPaidForHoreca
            // Fiscal data, CLOSED status, READY sync status and the order id are all set before
            // the save, so the saved receipt carries all of them.
            entity.obvimexInfo = info
            entity.status = ReceiptStatus.CLOSED
            entity.syncStatus = SyncStatus.READY
            entity.valvotraOrderId = valvotraOrderId
            if (horecaToPay) entity.isFiscalizedForHoreca = true
            receiptsRepository.saveReceipt(entity)
            // Keeps the in-memory container in step with the receipt just saved, for later reads
            // such as isFromOnlineOrder.
            receiptContainer = entity
            // Records an OBVIMEX operation with a summary of the receipt and its id.
            registerKktOperation(kktOperationsRepository, KktOperationType.OBVIMEX,
                comment = ReceiptPrinter.buildReceiptSummary(entity, null), receiptId = entity.id)

            progress.processing = false
            // The success payload tells whether the receipt is a return, as decided by
            // AppSettings.isReturnReceipt.
            successEvent.postValue(Event(AppSettings.isReturnReceipt(entity)))
            receiptEvent.postValue(Event(entity))
            // A printed value of null counts as printed: the screen closes when printed is true or
            // null and no HoReCa payment is pending, and stays open when printed is false.
            if (info.printed != false && !horecaToPay) finishObvimex()
        }
    }

}
