/*
 * Turns a scanned code into a line on the current receipt and sends the cashier to the follow-up
 * screens that adding an item can need. handleScannerResult stores the receipt in the receipt
 * field and normalises the code. It may check the code's expiration, then hands it to
 * processScannedBarcode, which looks it up by code. No match gives a not-found message, one match
 * goes to addNomenclatureToReceipt, and several matches open a list screen while the code waits in
 * pendingBarcode. Adding runs through the repository with callbacks that post messages, report
 * success or failure on successLiveData and navigate. The receipt field must be set by a scan
 * before the add and analogue paths run, because they dereference it with !!.
 */
package app.receipt.elrelia

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.base.BaseViewModel
import app.base.DialogData
import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import app.receipts.retail.ReceiptEvent
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import app.repository.CrptRepository
import app.repository.NomenclatureRepository2
import app.repository.OrganizationRepository
import app.repository.ReceiptsRepository
import app.repository.ReturnUnitAction
import app.util.AppSettings
import app.util.vibrate2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.CheckExpirationValueType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.repository.MsposRepository
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Screen arguments come from SavedStateHandle. Messages, dialogs and results reach the UI as
 * one-shot Event values posted to LiveData.
 */
class ReceiptElreLiaBarcodeViewModel(
    private val context: Context,
    private val userContext: UserContext,
    val nomenclatureRepository: NomenclatureRepository2,
    private val organizationRepository: OrganizationRepository,
    private val crptRepository: CrptRepository,
    val receiptsRepository: ReceiptsRepository,
    msposRepository: MsposRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * handleScannerResult overwrites this at the start of every scan. addNomenclatureToReceipt,
     * onNomenclatureSelectedContinuation and onAnaloguesSelected read it with !!, so calling them
     * before any scan throws NullPointerException.
     */
    var receipt: ReceiptContainerEntity? = null
    var pendingBarcode: String? = null // barcode kept while a nomenclature is chosen from the list
    /**
     * In this class it is only cleared: after a not-found lookup, after addNomenclature returns
     * and after selectAnalogues returns.
     */
    var isProcessing = false
    val lookupState = ReceiptElreLiaFields()
    /**
     * Falls back to SALE when the "receiptType" argument is absent. It is passed to the
     * confirmation dialog and to the modifiers, related goods and weight screens.
     */
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE
    val resultLiveData = MutableLiveData<Event<Any>>()
    /**
     * true when a lookup finds matches or the repository reports success; false when nothing is
     * found or the repository reports failure.
     */
    val successLiveData = MutableLiveData<Event<Boolean>>()
    val scanStateLiveData = MutableLiveData<ReceiptEvent>()
    /**
     * The "receipt_id" argument arrives as a String and is parsed to Long; -1 when it is absent.
     */
    private val receiptId = state.get<String>("receipt_id")?.toLong() ?: -1L

    /**
     * Called only from handleScannerResult, after normalisation and any expiration check. Ends in
     * one of three ways: not found, one match added, or several matches sent to the list screen.
     */
    private suspend fun processScannedBarcode(
            barcode: String,
            entity: ReceiptContainerEntity,
            navigationController: NavController
    ) {
        // With no network these codes are rejected with an error before any lookup is made.
        if (barcode.length >= 29 && userContext.getBooleanProperty(BoolPref.MARKING_CONTROL)) { // if user does not scan "Mark coded" goods, then ignore it
            if (!AppSettings.isNetworkAvailable(context)) {
                errorMessage.postValue(Event(context.getString(R.string.marking_validation_error)))
                return
            }
        }
        val orgId = userContext.requiredOrgId()
        val toId = userContext.requiredToId()
        // The result carries the matching items and a quantity. That quantity is used only when a
        // single weighted item matches.
        val searchResult = nomenclatureRepository.searchByCode(barcode, orgId, toId)
        val calretec = searchResult.calretec
        // Signals failure three ways (message, false event, vibration) and clears isProcessing so
        // the next scan is handled.
        if (calretec.isEmpty()) {
            infoMessage.postValue(Event(context.getString(R.string.nomenclature_not_found)))
            successLiveData.postValue(Event(false))
            context.vibrate2()
            isProcessing = false
        } else {
            // For a single match that is not weighted the quantity is BigDecimal.ONE. A weighted
            // match takes searchResult.quantity instead.
            if (calretec.size == 1) {
                successLiveData.postValue(Event(true))
                addNomenclatureToReceipt(
                    calretec[0],
                    barcode,
                    entity,
                    navigationController,
                    if (calretec.first().weighted) searchResult.quantity
                    else BigDecimal.ONE
                )
            } else {
                // The matches go to the list screen as one JSON argument, and this method adds
                // nothing itself on this branch.
                successLiveData.postValue(Event(true))
                pendingBarcode = barcode
                // Navigate to nomenclature list
                val nomenclatureToJson = fun(): String {
                    // toJson returns a nullable String; !! throws if serialisation yields null.
                    return calretec.toJson()!!
                }
                navigationController.navigate(
                    ReceiptElreLiaToCalretecListDirections(
                        nomenclatureToJson()
                    )
                )
            }
        }
    }

    /**
     * The loyalty check reads the receipt field, while the receipt parameter is the entity passed
     * on to be changed. On the scan path both are the same object.
     */
    fun addNomenclatureToReceipt(
            nomenclature: NomenclatureEntity,
            barcode: String?,
            receipt: ReceiptContainerEntity,
            navigationController: NavController,
            weight: BigDecimal?
    ) {
        // When loyalty info is attached, nothing is added until the cashier confirms the dialog.
        // Only a positive callback is supplied, so cancelling leaves the receipt unchanged here.
        if (this.receipt!!.loyaltyInfo != null) {
            val onPositive: () -> Unit = {
                viewModelScope.launch {
                    onNomenclatureSelectedContinuation(
                        receipt,
                        nomenclature,
                        weight,
                        barcode,
                        navigationController
                    )
                }
            }

            val dialogData = DialogData(
                message = context.getString(R.string.cancel_loyalty_dialog),
                positiveText = context.getString(R.string.yes),
                negativeText = context.getString(R.string.cancel),
                receiptType = receiptType,
                onPositive = onPositive
            )
            this.dialogData.postValue(Event(dialogData))
        } else {
            // Without loyalty info the item is added at once in a new coroutine, so this method
            // returns before the add finishes.
            viewModelScope.launch {
                onNomenclatureSelectedContinuation(
                    receipt,
                    nomenclature,
                    weight,
                    barcode,
                    navigationController
                )
            }
        }
    }

    /**
     * Hands the chosen item to the repository, passing callbacks for analogues, the mark (data
     * matrix) screen, the weight/quantity screen, modifiers, related goods, messages, success,
     * failure and units that cannot be returned; navigation happens only from those callbacks.
     */
    private suspend fun onNomenclatureSelectedContinuation(
            entity: ReceiptContainerEntity,
            nomenclature: NomenclatureEntity,
            weight: BigDecimal?,
            barcode: String?,
            navigationController: NavController,
    ) {
        // The receipt type comes from the receipt field, not from entity.
        val type = receipt!!.receipt.type
        nomenclatureRepository.addNomenclature(
            nomenclature,
            type,
            entity,
            weight,
            infoMessages = { message -> postMessage(message, infoMessage) },
            errorMessages = { errorMsg -> postMessage(errorMsg, errorMessage) },
            barcode = barcode,
            modifiersCallback = { modifiersRequest ->
                val modifiersRequestDataStr = modifiersRequest.toJson()!!
                navigationController.navigate(
                        ReceiptElreLiaToModifiersDirections(
                                modifiersRequestDataStr, receiptType
                        )
                )
            },
            relatedGoodsCallback = { relatedGoodsData, nomenclatureData ->
                val json = relatedGoodsData.toJson()!!
                val action =
                        ReceiptElreLiaToRelatedGoodsDirections(
                                json, receiptType)
                action.setNomenclatureData(nomenclatureData)
                navigationController.navigate(action)
            },
            analoguesCallback = { data ->
                navigationController.navigate(ReceiptElreLiaToAnalogueDirections(data.toJson()!!))
            },
            markDialogCallback = {
                navigationController.navigate(ReceiptElreLiaToDataMatrixDirections(
                    NomenclatureData(nomenclature.id, nomenclature.name, nomenclature.picture, nomenclature.sellingPrice, nomenclature.purchasePrice, null).toJson()!!,
                    entity.receipt.type.toString()).setOpenedFromElreLia(true))
            },
            goodsSelectedCallback = { code, modifiers, relatedGoods ->
                nomenclature.code = code
                val data = nomenclatureRepository.createData(nomenclature, BigDecimal.ONE, false)
                navigationController.navigate(ReceiptElreLiaToWeightDirections(data, receiptType).apply {
                    // The weight screen gets these extra arguments beyond its constructor: the
                    // receipt id, two flags, the scanned code as "dataMatrix", and modifiers and
                    // related goods as JSON (null when absent).
                    arguments["receiptId"] = entity.id
                    arguments["navReceipts"] = true
                    arguments["dataMatrix"] = code
                    arguments["modifiersData"] = modifiers?.toJson()
                    arguments["relateGoodsData"] = relatedGoods?.toJson()
                    arguments["openedFromElreLia"] = true
                })
            },
            activity = { code, quantity ->
                viewModelScope.launch { SaveNomenclatureContinuation(this@ReceiptElreLiaBarcodeViewModel, nomenclature, code, quantity, entity).execute() }
            },
            successEvent = { successLiveData.postValue(Event(true)) },
            failureEvent = { successLiveData.postValue(Event(false)) },
        )
        // Cleared once addNomenclature returns, whichever callback it used.
        isProcessing = false
    }

    /**
     * Scans on a POSTPONED receipt are ignored. A null receipt throws inside the launched
     * coroutine.
     */
    fun handleScannerResult(receiptContainerEntity: ReceiptContainerEntity?,
                            code: String,
                            replaceSymbols: ArrayList<ReplaceSymbolsEntity>,
                            navigationController: NavController) 
    {
        viewModelScope.launch {
            receipt = receiptContainerEntity
            if (receiptContainerEntity!!.status == ReceiptStatus.POSTPONED) return@launch

            var result = code.replace("[\\n\\r]".toRegex(), "")
            result = result.replace(" ", "\u001d") // group separator
            replaceSymbols.forEach {
                if (result.contains(it.symbol)) {
                    result = result.replace(it.symbol, "\u001d")
                }
            }

            // With expiration checking on, a NOT_VALID result stops the scan with an error.
            if (userContext.getBooleanProperty(BoolPref.CHECK_EXPIRATION_DATE)) {
                val expirationType = AppSettings.checkExpirationStatus(result)
                if (expirationType == CheckExpirationValueType.NOT_VALID) {
                    errorMessage.postValue(Event(context.getString(R.string.error_date_expiration)))
                    return@launch
                }
                // Fetched on every checked scan, though it is used only for the online mark check
                // below.
                val orgEntity = organizationRepository.fetchOrganization(userContext.requiredOrgId())
                // The online check runs only when all three hold: network is available, the code
                // is VALID_WITHOUT_EXPIRATION_DATE, and DISABLE_OISM_CHECK is off. In every other
                // case the code goes straight to lookup.
                if (!AppSettings.isNetworkAvailable(context)
                    || expirationType != CheckExpirationValueType.VALID_WITHOUT_EXPIRATION_DATE
                    || userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)) {
                    processScannedBarcode(result, receiptContainerEntity, navigationController)
                } else {
                    // Messages from the mark check are posted as errors. An expired mark stops the
                    // scan before lookup.
                    val isExpired = crptRepository.checkMarkCodeExpired(result, orgEntity) {
                        postMessage(it, errorMessage)
                    }
                    if (isExpired) {
                        errorMessage.postValue(Event(context.getString(R.string.error_date_expiration)))
                    } else {
                        processScannedBarcode(result, receiptContainerEntity, navigationController)
                    }
                }
            } else {
                // With expiration checking off, the normalised code goes straight to lookup.
                processScannedBarcode(result, receiptContainerEntity, navigationController)
            }
        }
    }

    /**
     * Runs in viewModelScope, so it returns before the modifiers are applied.
     */
    fun onModifiersSelected(modifier: app.repository.NomenclatureRepository.ModifierResponseData) {
        viewModelScope.launch { onModifiersSelectedContinuation(modifier) }
    }

    fun applyRelatedGoods(relatedGood: app.repository.NomenclatureRepository.ReceiptRequest) {
        viewModelScope.launch { RelatedGoodsSelectedContinuation(this@ReceiptElreLiaBarcodeViewModel, relatedGood).execute() }
    }

    /**
     * Reuses the modifiers and related goods navigation from the main add path for the chosen
     * analogue. The receipt field must already be set. The arguments after showModifiersDialog are
     * positional, so they follow selectAnalogues' declared order.
     */
    fun onAnaloguesSelected(analoguesAction: com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel.AnalogueResultWrapper,
                            navController: NavController) {
        viewModelScope.launch {
            val type = receipt!!.receipt.type
            nomenclatureRepository.selectAnalogues(
                analoguesAction = analoguesAction,
                showModifiersDialog = { modifiersRequest ->
                    val modifiersRequestDataStr = modifiersRequest.toJson()!!
                    navController.navigate(
                        ReceiptElreLiaToModifiersDirections(
                            modifiersRequestDataStr, receiptType
                        )
                    )
                },
                { relatedGoodsData, nomenclatureData ->
                    val json = relatedGoodsData.toJson()!!
                    val action =
                        ReceiptElreLiaToRelatedGoodsDirections(
                            json, receiptType)
                    action.setNomenclatureData(nomenclatureData)
                    navController.navigate(action)
                },
                type,
                receipt,
                { message -> postMessage(message, infoMessage) },
                { errorMsg -> postMessage(errorMsg, errorMessage) },
                { successLiveData.postValue(Event(true)) },
                { successLiveData.postValue(Event(false)) },
                ReturnUnitAction
            )
            // Cleared only after selectAnalogues returns, whichever callbacks it used.
            isProcessing = false
        }
    }
}
