/*
 * Adapts an ICMP card reader controller to the CardReader base class. Each request builds a
 * transaction description and passes it to the controller, and the controller answers through
 * ExternalIcmpCallbackReceiver callbacks on this same object. The transactionType field is set
 * just before each makeTransaction call and read when a completion or decline arrives, so a newer
 * request replaces it before an older one is answered. Callbacks forward results to the inherited
 * handler fields as they stand when the callback fires.
 */
package ru.fenvavo.cardreaderlib.manager

import android.content.Context
import m4bank.ru.icmplibrary.ExternalIcmpCallbackReceiver
import m4bank.ru.icmplibrary.IcmpController
import m4bank.ru.icmplibrary.dto.InformationResultData
import m4bank.ru.icmplibrary.dto.MerchantIdResultData
import m4bank.ru.icmplibrary.dto.TransactionInputData
import m4bank.ru.icmplibrary.dto.TransactionResultData
import m4bank.ru.icmplibrary.operation.enums.transaction.IcmpOperationType
import ru.fenvavo.cardreaderlib.data.ReversalTransactionComponents
import ru.fenvavo.cardreaderlib.data.TerminalIdResultDataConv
import ru.fenvavo.cardreaderlib.data.TransactionComponents
import ru.fenvavo.cardreaderlib.enums.TransactionType
import ru.fenvavo.cardreaderlib.manager.methods.output.CardReaderConnectionHandler
import ru.fenvavo.cardreaderlib.manager.methods.output.CardReaderResponseExternalHandler
import ru.fenvavo.cardreaderlib.manager.methods.output.GetMerchantIdGroupHandler
import ru.fenvavo.cardreaderlib.manager.methods.output.ReaderInfoStatusTransactionHandler
import ru.fenvavo.cardreaderlib.parser.readerinfo.ReaderInfo
import ru.fenvavo.cardreaderlib.parser.readerinfo.ReaderInfoIcmp
import ru.fenvavo.cardreaderlib.readers.allreader.converter.components.transaction.ConverterTransactionComponentsIcmp
import ru.fenvavo.cardreaderlib.readers.host.HostReaderTransactionTypeConverter
import ru.fenvavo.cardreaderlib.readers.host.TransactionCompletionData
import ru.fenvavo.cardreaderlib.readers.host.icmp.IcmpTransactionCompletionDataConverter

/**
 * The constructor is private, so instances come only from getNewInstance, which also creates and
 * starts the controller.
 */
class CardReaderIcmp private constructor(context: Context, cardReaderConnectionHandler: CardReaderConnectionHandler) :
    CardReader(context, cardReaderConnectionHandler), ExternalIcmpCallbackReceiver {

    companion object {
        fun getNewInstance(
            context: Context,
            cardReaderConnectionHandler: CardReaderConnectionHandler
        ): CardReaderIcmp {
            // The controller is assigned before init runs, and init receives this instance as its
            // callback receiver.
            val manager = CardReaderIcmp(context, cardReaderConnectionHandler)
            manager.controller = IcmpController()
            manager.controller!!.init(context, manager)
            return manager
        }
    }

    /**
     * Stays null until getNewInstance sets it; every use goes through ?., so calls made without a
     * controller do nothing.
     */
    private var controller: IcmpController? = null
    /**
     * Only the handler from the latest getCardReaderInformation call receives the next device
     * information result.
     */
    private var readerInfoStatusTransactionHandler: ReaderInfoStatusTransactionHandler? = null

    /**
     * Type of the operation last sent to the controller; it is converted and attached to
     * completion and decline results.
     */
    private var transactionType: TransactionType? = null

    override fun getCardReaderInformation(readerInfoStatusTransactionHandler: ReaderInfoStatusTransactionHandler) {
        // The handler is stored before getInformation so that onDeviceInformationReceived can find
        // it when the result arrives.
        this.readerInfoStatusTransactionHandler = readerInfoStatusTransactionHandler
        controller?.getInformation()
    }

    override fun enterServiceMenu(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        // Runs the base handling first, then the parameterless overload sends an
        // ENTER_SERVICE_MENU transaction.
        super.enterServiceMenu(cardReaderResponseExternalHandler)
        enterServiceMenu()
    }

    override fun getLastTransactionInformation(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        // Builds the ICMP input directly instead of using ConverterTransactionComponentsIcmp,
        // because the operation type is already an ICMP enum value.
        var transactionComponents = TransactionInputData()
        transactionComponents.icmpOperationType =
            IcmpOperationType.valueOf(IcmpOperationType.REQUEST_LAST_TRANSACTION_INFORMATION.toString())
        super.getLastTransactionInformation(cardReaderResponseExternalHandler)
        // Set before makeTransaction so the resulting callback reports this operation type.
        transactionType = TransactionType.REQUEST_LAST_TRANSACTION_INFORMATION
        controller?.makeTransaction(transactionComponents)
    }

    override fun getMerchantIdGroupExTask(getMerchantIdGroupHandler: GetMerchantIdGroupHandler?) {
        super.getMerchantIdGroupExTask(getMerchantIdGroupHandler)
        controller?.getMerchantIdGroup()
    }

    override fun connect() {
        controller?.connect()
    }

    override fun disconnect() {
        controller?.disconnect()
    }

    /**
     * A decline is reported through the same onTransactionWithHostCompleted call as a success, so
     * the handler must tell them apart from the converted data. A null data value throws here.
     */
    override fun onTransactionDecline(data: TransactionResultData?) {
        if (cardReaderResponseExternalHandler != null) {
            cardReaderResponseExternalHandler!!.onTransactionWithHostCompleted(
                IcmpTransactionCompletionDataConverter().convert(
                    data!!,
                    HostReaderTransactionTypeConverter().convert(transactionType)
                )
            )
        }
    }

    override fun onTransactionCompleted(data: TransactionResultData?) {
        if (cardReaderResponseExternalHandler != null) {
            cardReaderResponseExternalHandler!!.onTransactionWithHostCompleted(
                IcmpTransactionCompletionDataConverter().convert(
                    data!!,
                    HostReaderTransactionTypeConverter().convert(transactionType)
                )
            )
        }
    }

    /**
     * The device list goes to the base class for display, and the chosen device comes back through
     * selectedReader.
     */
    override fun onDeviceList(deviceList: MutableList<String>?) {
        viewDeviceOfList(deviceList)
    }

    /**
     * Passes the chosen device identifier to the controller, which continues connecting to that
     * device.
     */
    override fun selectedReader(bluetoothDevice: String?) {
        controller?.selectDeviceFromList(bluetoothDevice)
    }

    /**
     * Nothing is reported if no merchant ID handler is set.
     */
    override fun onMerchantIdGroupError() {
        if (getMerchantIdGroupHandler != null) {
            getMerchantIdGroupHandler!!.onErrorResultTerminalId()
        }
    }

    override fun onConnected() {
        onReaderConnected()
    }

    /**
     * Disconnects the controller first, then reports the error through the base class.
     */
    override fun onConnectionError(message: String?) {
        controller?.disconnect()
        onReaderError()
    }

    override fun onDisconnected() {
        onReaderDisconnected()
    }

    override fun onMerchantIdGroupCompleted(merchantIdResultData: MerchantIdResultData?) {
        // && binds tighter than ||, so this returns only when the data is null or both the list
        // and the result code are null. For example, a null list with a non-null result code is
        // still forwarded.
        if (merchantIdResultData == null || merchantIdResultData.merchantIdDataList == null && merchantIdResultData.resultCode == null) {
            return
        }
        getMerchantIdGroupHandler?.onCompleteResultTerminalId(
            TerminalIdResultDataConv(
                merchantIdResultData.merchantIdDataList,
                merchantIdResultData.resultCode
            )
        )


    }

    /**
     * Fills a ReaderInfoIcmp with the version and serial number from the controller's data; null
     * data throws at data!!.
     */
    override fun onDeviceInformationReceived(data: InformationResultData?) {
        val readerInfo: ReaderInfo = ReaderInfoIcmp()
        readerInfo.createReaderVersion(data!!)
        readerInfo.createSerialNumber(data)
        readerInfoStatusTransactionHandler?.success(readerInfo)
    }

    override fun onConnectionProcessInterrupted() {
        onReaderError()
    }

    /**
     * Reports an empty TransactionCompletionData only while connected. The error message is not
     * passed on, and nothing is reported when disconnected.
     */
    override fun onTransactionError(message: String?) {
        if (isConnected) {
            if (cardReaderResponseExternalHandler != null) {
                cardReaderResponseExternalHandler!!.onTransactionWithHostCompleted(
                    TransactionCompletionData.Builder().build()
                )
            }
        }
    }

    /**
     * The base readCard runs first, then the request type is remembered and the components are
     * converted to ICMP input.
     */
    override fun readCard(
        transactionComponents: TransactionComponents,
        disCardReaderResponseExternalHandler: CardReaderResponseExternalHandler?
    ) {
        super.readCard(transactionComponents, disCardReaderResponseExternalHandler)
        transactionType = transactionComponents.transactionType
        controller?.makeTransaction(ConverterTransactionComponentsIcmp().createTransactionComponents(transactionComponents))
    }

    override fun reconciliation(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        super.reconciliation(cardReaderResponseExternalHandler)
        // The handler is also assigned here, right after the base call, before the request is
        // sent.
        this.cardReaderResponseExternalHandler = cardReaderResponseExternalHandler
        reconciliation()
    }

    override fun reconciliationNotCloseDay(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        super.reconciliationNotCloseDay(cardReaderResponseExternalHandler)
        this.cardReaderResponseExternalHandler = cardReaderResponseExternalHandler
        reconciliationNotCloseDay()
    }

    override fun reversalOperation(
        cardReaderResponseExternalHandler: CardReaderResponseExternalHandler,
        reversalTransactionComponents: ReversalTransactionComponents?
    ) {
        // Builds a CANCEL request. The operation number becomes the RRN and the merchant ID is
        // copied, each only when it is non-null; otherwise that field is left unset.
        super.reversalOperation(cardReaderResponseExternalHandler, reversalTransactionComponents)
        val transactionComponents = TransactionComponents()
        transactionComponents.setTransactionType(TransactionType.CANCEL)
        if (reversalTransactionComponents?.operationNumber != null) {
            transactionComponents.setRrn(reversalTransactionComponents?.operationNumber)
        }
        if (reversalTransactionComponents?.merchantId != null) {
            transactionComponents.setMerchantId(reversalTransactionComponents?.merchantId)
        }
        transactionType = transactionComponents.transactionType
        controller?.makeTransaction(
            ConverterTransactionComponentsIcmp().createTransactionComponents(
                transactionComponents
            )
        )
    }

    /**
     * Base handling runs first; the parameterless overload then sends the reversal request.
     */
    override fun revertLastOperation(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        super.revertLastOperation(cardReaderResponseExternalHandler)
        revertLastOperation()
    }


    /**
     * Each parameterless request method builds fresh components holding only the type it needs,
     * records that type, and sends the converted input.
     */
    fun enterServiceMenu() {
        val transactionComponents = TransactionComponents()
        transactionComponents.setTransactionType(TransactionType.ENTER_SERVICE_MENU)
        this.transactionType = transactionComponents.transactionType
        controller?.makeTransaction(
            ConverterTransactionComponentsIcmp().createTransactionComponents(
                transactionComponents
            )
        )
    }

    fun reconciliation() {
        val transactionComponents = TransactionComponents()
        transactionComponents.transactionType = TransactionType.RECONCILIATION
        this.transactionType = transactionComponents.transactionType
        controller?.makeTransaction(
            ConverterTransactionComponentsIcmp().createTransactionComponents(
                transactionComponents
            )
        )
    }

    /**
     * Unlike the other parameterless requests, this one also sets an amount before conversion.
     */
    fun reconciliationNotCloseDay() {
        val transactionComponents = TransactionComponents()
        transactionComponents.transactionType = TransactionType.RECONCILIATION_NOT_CLOSE_DAY
        //костыль
        transactionComponents.amount = "1"
        this.transactionType = transactionComponents.transactionType
        controller?.makeTransaction(
            ConverterTransactionComponentsIcmp().createTransactionComponents(
                transactionComponents
            )
        )
    }

    /**
     * Sends REVERSAL_OF_LAST with no RRN or merchant ID, unlike reversalOperation, which can carry
     * both.
     */
    override fun revertLastOperation() {
        val transactionComponents = TransactionComponents()
        transactionComponents.setTransactionType(TransactionType.REVERSAL_OF_LAST)
        this.transactionType = transactionComponents.transactionType
        controller?.makeTransaction(
            ConverterTransactionComponentsIcmp().createTransactionComponents(
                transactionComponents
            )
        )
    }
}
