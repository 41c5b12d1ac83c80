/*
 * Drives a D200 card reader over Bluetooth, turning calls from the base CardReader into
 * D200Controller requests and turning the controller's callbacks back into base notifications.
 * getNewInstance builds the reader and its controller. connect lists the paired D200 devices to
 * the connection handler, and selectedReader then connects the controller to the chosen one. Sale,
 * reconciliation, cancel and the service menu all go through controller.makeTransaction. Each
 * records transactionType so that onTransactionCompleted can convert the result for the response
 * handler stored by the base class.
 */
package ru.fenvavo.cardreaderlib.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import ru.fenvavo.cardreaderlib.data.ReversalTransactionComponents
import ru.fenvavo.cardreaderlib.data.TransactionComponents
import ru.fenvavo.cardreaderlib.enums.TransactionType
import ru.fenvavo.cardreaderlib.manager.methods.output.CardReaderConnectionHandler
import ru.fenvavo.cardreaderlib.manager.methods.output.CardReaderResponseExternalHandler
import ru.fenvavo.cardreaderlib.manager.methods.output.ReaderInfoStatusTransactionHandler
import ru.fenvavo.cardreaderlib.parser.readerinfo.ReaderInfoD200
import ru.fenvavo.cardreaderlib.readers.allreader.converter.components.transaction.ConverterTransactionComponentsD200
import ru.fenvavo.cardreaderlib.readers.allreader.converter.device.search.selected.BluetoothDeviceStringConverter
import ru.fenvavo.cardreaderlib.readers.allreader.converter.device.search.service.DeviceSelectionServiceBluetooth
import ru.fenvavo.cardreaderlib.readers.host.HostReaderTransactionTypeConverter
import ru.fenvavo.cardreaderlib.readers.host.d200.D200TransactionCompletionDataConverter
import ru.fenvavo.util.d200lib.D200Controller
import ru.fenvavo.util.d200lib.ExternalD200CallbackReceiver
import ru.fenvavo.util.d200lib.dto.DeviceInformationData
import m4bank.ru.icmplibrary.dto.TransactionResultData

/**
 * The constructor is private, so instances come only from getNewInstance, which is the only place
 * that assigns controller.
 */
open class CardReaderD200 private constructor(context: Context, cardReaderConnectionHandler: CardReaderConnectionHandler?) : CardReader(context, cardReaderConnectionHandler), ExternalD200CallbackReceiver {
    /**
     * Stays null on any instance built without getNewInstance; every request checks for null and
     * silently sends nothing in that case.
     */
    private var controller: D200Controller? = null
    private var readerInfoStatusTransactionHandler: ReaderInfoStatusTransactionHandler? = null
    private var deviceSelectionService: DeviceSelectionServiceBluetooth? = null

    /**
     * Type of the most recent request, read back when a transaction completes; each new request
     * overwrites it, so only one pending type is kept.
     */
    private var transactionType: TransactionType? = null
    override fun connect() {
        val devices = ArrayList<BluetoothDevice>()
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        for (device in bluetoothAdapter.bondedDevices) {
            // Devices with a null name are skipped by the safe call compared to true; the match is
            // case-sensitive, so a name containing "d200" is not listed.
            if (device.name?.contains("D200", false) == true) {
                devices.add(device)
            }
        }
        //создаём сервис выбора устройства
        deviceSelectionService = DeviceSelectionServiceBluetooth(devices, BluetoothDeviceStringConverter())
        // The base class forwards the service's selection list to the connection handler;
        // selectedReader later resolves a chosen entry through the same service.
        viewDeviceOfList(deviceSelectionService!!.selectionList)
    }

    override fun disconnect() {
        // isConnected is set by onReaderConnected and cleared by onReaderDisconnected or
        // onReaderError, so nothing is sent to the controller before a connection or after an
        // error.
        if (isConnected) {
            if (controller != null) {
                controller!!.disconnect()
            }
        }
    }

    override fun enterServiceMenu(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        // The base call stores the handler first, so the completion callback of the service-menu
        // transaction reaches it.
        super.enterServiceMenu(cardReaderResponseExternalHandler)
        enterServiceMenu()
    }

    override fun getCardReaderInformation(readerInfoStatusTransactionHandler: ReaderInfoStatusTransactionHandler) {
        // The handler is stored before the request so onDeviceInformationReceived can answer it;
        // with no controller the handler never gets a reply.
        this.readerInfoStatusTransactionHandler = readerInfoStatusTransactionHandler
        if (controller != null) {
            controller!!.getInformation()
        }
    }

    override fun onConnected() {
        onReaderConnected()
    }

    override fun onConnectionError(errorMessage: String?) {
        // The controller is disconnected before the error is reported; onReaderError also clears
        // isConnected.
        if (controller != null) {
            controller!!.disconnect()
        }
        onReaderError()
    }

    override fun onConnectionProcessInterrupted() {
        onReaderError()
    }

    override fun onDeviceInformationReceived(deviceInformationData: DeviceInformationData?) {
        val readerInfo = ReaderInfoD200()
        // Requires non-null device data, otherwise the non-null assertion throws.
        readerInfo.createReaderVersion(deviceInformationData!!)
        if (readerInfoStatusTransactionHandler != null) {
            readerInfoStatusTransactionHandler!!.success(readerInfo)
        }
    }

    override fun onDisconnected() {
        onReaderDisconnected()
    }

    /**
     * The result is converted only when a response handler is set, and its type comes from the
     * stored request; after reconciliation(), for example, it is converted as RECONCILIATION.
     */
    override fun onTransactionCompleted(transactionResultData: TransactionResultData?) {
        if (cardReaderResponseExternalHandler != null) {
            val transactionCompletionDataConverter = D200TransactionCompletionDataConverter()
            val hostReaderTransactionTypeConverter = HostReaderTransactionTypeConverter()
            cardReaderResponseExternalHandler!!.onTransactionWithHostCompleted(
                    transactionCompletionDataConverter.convert(transactionResultData!!, hostReaderTransactionTypeConverter.convert(transactionType)))

        }
    }

    override fun readCard(transactionComponents: TransactionComponents, cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        super.readCard(transactionComponents, cardReaderResponseExternalHandler)
        // The type is saved before the request is sent, so a completion that arrives quickly is
        // still converted with the right type.
        transactionType = transactionComponents.transactionType
        if (controller != null) {
            controller!!.makeTransaction(ConverterTransactionComponentsD200().createTransactionComponents(transactionComponents))
        }
    }

    override fun reconciliation(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        super.reconciliation(cardReaderResponseExternalHandler)
        reconciliation()
    }

    override fun reversalOperation(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler, transactionComponents: ReversalTransactionComponents?) {
        // Reversal is reported as unsupported right away; the handler is not stored and nothing is
        // sent to the device.
        cardReaderResponseExternalHandler.unsupportedMethod()
    }

    override fun revertLastOperation(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        super.revertLastOperation(cardReaderResponseExternalHandler)
        revertLastOperation()
    }

    override fun revertLastOperation() {
        // A cancel is sent as an ordinary transaction with amount "0" and type CANCEL.
        val transactionComponents = TransactionComponents()
        transactionComponents.amount = "0"
        transactionComponents.transactionType = TransactionType.CANCEL
        transactionType = transactionComponents.transactionType
        if (controller != null) {
            controller!!.makeTransaction(ConverterTransactionComponentsD200().createTransactionComponents(transactionComponents))
        }
    }

    override fun selectedReader(name: String?) {
        if (deviceSelectionService != null) {
            if (controller != null) {
                // The selection string is mapped back to its Bluetooth device; a null name makes
                // the non-null assertion throw.
                controller!!.connect(deviceSelectionService!!.getObject(name!!) as BluetoothDevice)
            }
        }
    }

    private fun reconciliation() {
        val transactionComponents = TransactionComponents()
        transactionComponents.amount = "0"
        transactionComponents.transactionType = TransactionType.RECONCILIATION
        transactionType = transactionComponents.transactionType
        if (controller != null) {
            controller!!.makeTransaction(ConverterTransactionComponentsD200().createTransactionComponents(transactionComponents))
        }
    }

    fun enterServiceMenu() {
        val transactionComponents = TransactionComponents()
        transactionComponents.amount = "0"
        transactionComponents.transactionType = TransactionType.ENTER_SERVICE_MENU
        transactionType = transactionComponents.transactionType
        if (controller != null) {
            controller!!.makeTransaction(ConverterTransactionComponentsD200().createTransactionComponents(transactionComponents))
        }
    }


    companion object {
        fun getNewInstance(context: Context, cardReaderConnectionHandler: CardReaderConnectionHandler): CardReaderD200 {
            val cardReaderD200 = CardReaderD200(context, cardReaderConnectionHandler)
            // The controller gets this reader as its callback receiver and is initialised before
            // the instance is returned, so its callbacks land in this object.
            cardReaderD200.controller = D200Controller(cardReaderD200)
            cardReaderD200.controller!!.init()
            return cardReaderD200
        }
    }
}
