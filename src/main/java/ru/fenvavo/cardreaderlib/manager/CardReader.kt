package ru.fenvavo.cardreaderlib.manager

import android.content.Context
import ru.fenvavo.cardreaderlib.data.ReversalTransactionComponents
import ru.fenvavo.cardreaderlib.data.TransactionComponents
import ru.fenvavo.cardreaderlib.manager.methods.input.Controller
import ru.fenvavo.cardreaderlib.manager.methods.output.CardReaderConnectionHandler
import ru.fenvavo.cardreaderlib.manager.methods.output.CardReaderResponseExternalHandler
import ru.fenvavo.cardreaderlib.manager.methods.output.GetMerchantIdGroupHandler
import ru.fenvavo.cardreaderlib.manager.methods.output.ReaderInfoStatusTransactionHandler
import ru.fenvavo.cardreaderlib.parser.readerinfo.ReaderInfo

/**
 * Base reader driver that keeps connection state and the current response handler, and forwards
 * connection events to the connection handler passed in. Subclasses override the operations they
 * support and call super first so the handler is stored before the device answers.
 */
abstract class CardReader(context: Context,
                          private var cardReaderConnectionHandler: CardReaderConnectionHandler?) : CardReaderConnectionHandler, Controller {

    var context: Context
    var cardReaderResponseExternalHandler: CardReaderResponseExternalHandler? = null
    var isConnected = false
    var getMerchantIdGroupHandler: GetMerchantIdGroupHandler? = null

    var parserError: MutableList<String>? = null

    var readerInfo: ReaderInfo? = null

    init {
        this.context = context
    }

    /**
     *метод соединения с ридером, он должен реализовываться каждым ридером в отдельности
     *
     */
    override fun connect() {
        // A new connect attempt starts with an empty parser error list, dropping errors from any
        // earlier session.
        parserError = ArrayList()
    }

    override fun disconnectWithOutCallBacks() {
        // The connection handler is notified and cleared before disconnect runs, so the disconnect
        // event that follows reaches no handler.
        onReaderDisconnectedWithOutCallbacks()
        disconnect()
    }


    override fun disconnect() {

    }

    /**
     *
     * @param readerInfoStatusTransactionHandler - обработчик результата на получение информации о драйвере
     */
    override fun getCardReaderInformation(readerInfoStatusTransactionHandler: ReaderInfoStatusTransactionHandler) {
        // By default a reader reports that it cannot supply driver information; drivers that can
        // must override this.
        readerInfoStatusTransactionHandler.unsupportedMethod()
    }

    /**
     * метод определяющий что соеденение установлено
     */
    override fun onReaderConnected() {
        // The flag is set before the handler is called, so the handler already sees the reader as
        // connected.
        isConnected = true
        if (cardReaderConnectionHandler != null) {
            this.cardReaderConnectionHandler!!.onReaderConnected()
        }
    }

    /**
     *метод определяющий что соеденение разорвано
     */
    override fun onReaderDisconnected() {
        isConnected = false
        if (cardReaderConnectionHandler != null) {
            this.cardReaderConnectionHandler!!.onReaderDisconnected()
        }
    }

    /**
     * отключение без обратных вызовов: уведомляет обработчик подключения и сбрасывает его
     */
    override fun onReaderDisconnectedWithOutCallbacks() {
        if (cardReaderConnectionHandler != null) {
            if (cardReaderConnectionHandler != null) {
                this.cardReaderConnectionHandler!!.onReaderDisconnectedWithOutCallbacks()
            }
            // Once cleared, the handler is never restored here, so later connect, disconnect and
            // error events are only reflected in isConnected.
            cardReaderConnectionHandler = null
        }
    }

    /**
     * метод определяющий что произошла ошибка в работе
     */
    override fun onReaderError() {
        // An error counts as a lost connection, so operations guarded by isConnected stop until
        // the reader reports connected again.
        isConnected = false
        if (cardReaderConnectionHandler != null) {
            this.cardReaderConnectionHandler!!.onReaderError()
        }
    }

    override fun revertLastOperation() {

    }

    /**
     * передаёт список найденных устройств обработчику подключения
     *
     * @param devices - список устройств
     */
    override fun viewDeviceOfList(devices: List<String>?) {
        if (cardReaderConnectionHandler != null) {
            this.cardReaderConnectionHandler!!.viewDeviceOfList(devices)
        }
    }

    /**
     * Если необходимо реализовать переподключение или выбор подключение к ридеру реализовываем этот метод в драйвере
     *
     * @param name - название выбранного или искомого ридера
     */
    override fun selectedReader(name: String?) {

    }

    /**
     * метод для вызова сервисного меню конкретного ридера
     */
    override fun enterServiceMenu(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        // Only one response handler is kept; each operation replaces the one stored by the
        // previous call.
        this.cardReaderResponseExternalHandler = cardReaderResponseExternalHandler
    }

    /**
     * метод для получения инфорации о последней транзакции
     */
    override fun getLastTransactionInformation(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        this.cardReaderResponseExternalHandler = cardReaderResponseExternalHandler
    }

    /*вызов задачи на получение списка мерчант id*/
    override fun getMerchantIdGroupExTask(getMerchantIdGroupHandler: GetMerchantIdGroupHandler?) {
        this.getMerchantIdGroupHandler = getMerchantIdGroupHandler
    }

    /**
     * метод для объединения операций: чтение карты,авторизация, дальнейший обмен с арт и обработка
     *
     * @param transactionComponents        - данные для оплаты
     * @param cardReaderResponseExternalHandler - хендлер ответа
     */
    override fun readCard(transactionComponents: TransactionComponents, cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        // The base class only stores the handler; the subclass sends the transaction to the
        // device.
        this.cardReaderResponseExternalHandler = cardReaderResponseExternalHandler
    }

    /**
     * c закрытием операционного дня
     *
     * @param cardReaderResponseExternalHandler - хендлер ответа
     */
    override fun reconciliation(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        this.cardReaderResponseExternalHandler = cardReaderResponseExternalHandler
    }

    /**
     * без закрытия операционного дня
     *
     * @param cardReaderResponseExternalHandler - хендлер ответа
     */
    override fun reconciliationNotCloseDay(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        this.cardReaderResponseExternalHandler = cardReaderResponseExternalHandler
    }

    /**
     * @param cardReaderResponseExternalHandler - хендлер ответа
     */
    override fun reversalOperation(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler, transactionComponents: ReversalTransactionComponents?) {
        this.cardReaderResponseExternalHandler = cardReaderResponseExternalHandler
    }

    /**
     * метод для возврата последней операции
     */
    override fun revertLastOperation(cardReaderResponseExternalHandler: CardReaderResponseExternalHandler?) {
        this.cardReaderResponseExternalHandler = cardReaderResponseExternalHandler
    }


}
