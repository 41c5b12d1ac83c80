/*
 * Front end of the D200 library. The constructor only stores the external callback receiver, and
 * init() builds and wires everything else. Until init has run the other fields stay null, so init
 * must be called before connect, disconnect, the command methods, setExternalD200CallbackReceiver
 * or getMessageHandler. Commands write through the shared MessagePreparer, receive responses via
 * the CommandResponseRouter and run through a single Invoker. ConnectionManagerImpl calls back
 * into this object to fetch the message handler, hand over the working thread and clear the
 * executing mark on disconnect.
 */
package ru.fenvavo.util.d200lib;

import android.bluetooth.BluetoothDevice;

import ru.fenvavo.util.d200lib.command.Command;
import ru.fenvavo.util.d200lib.command.GetInformationCommand;
import ru.fenvavo.util.d200lib.command.Invoker;
import ru.fenvavo.util.d200lib.command.StartTransactionCommand;
import m4bank.ru.icmplibrary.dto.TransactionInputData;
import ru.fenvavo.util.d200lib.internal.D200MessageHandler;
import ru.fenvavo.util.d200lib.internal.InternalD200CallbackReceiver;
import ru.fenvavo.util.d200lib.internal.ReceiptHolder;
import ru.fenvavo.util.d200lib.internal.impl.CommandResponseRouter;
import ru.fenvavo.util.d200lib.internal.impl.D200MessageHandlerImpl;
import ru.fenvavo.util.d200lib.internal.impl.InternalD200CallbackReceiverImpl;
import ru.fenvavo.util.d200lib.messaging.MessageConsumer;
import ru.fenvavo.util.d200lib.messaging.MessagePreparer;
import ru.fenvavo.util.d200lib.messaging.MessageQueue;
import ru.fenvavo.util.d200lib.messaging.QueueStateObserver;
import ru.fenvavo.util.d200lib.messaging.impl.MessageConsumerImpl;
import ru.fenvavo.util.d200lib.messaging.impl.MessageQueueImpl;

public class D200Controller {

    /**
     * One invoker for the controller's whole life; its executing mark allows only one command at a
     * time.
     */
    private final Invoker invoker = new Invoker();
    private ExternalD200CallbackReceiver externalD200CallbackReceiver;
    private ConnectionManager connectionManager;
    private InternalD200CallbackReceiver internalD200CallbackReceiver;
    private MessageConsumer<String> messageConsumer;
    private MessagePreparer messagePreparer;
    private D200MessageHandler messageHandler;
    private CommandResponseRouter commandResponseRouter;

    public D200Controller(ExternalD200CallbackReceiver receiver) {
        if (receiver == null) {
            throw new IllegalArgumentException("External callback receiver required!");
        }

        externalD200CallbackReceiver = receiver;
    }

    /**
     * Выполнение переданной команды
     *
     * @param command команда
     */
    private void executeCommand(Command command) {
        // A command is dropped with no callback when there is no link or another command is still
        // executing, so the caller gets no sign that it was skipped.
        if (!connectionManager.isConnected() || invoker.isExecuting()) {
            return;
        }

        invoker.execute(command);
    }

    /**
     * Called by the connection manager during disconnect, so a command cut off by a lost link does
     * not leave the invoker marked busy.
     */
    public void clearExecutionMark() {
        invoker.executionCompleted();
    }

    /**
     * Установление связи с выбранным устройством
     *
     * @param device выбранное устройство
     */
    public void connect(BluetoothDevice device) {
        connectionManager.connect(device);
    }

    /**
     * Закрытие связи с устройством
     */
    public void disconnect() {
        connectionManager.disconnect();
    }

    /**
     * Получение информации об устройстве
     */
    public void getInformation() {
        executeCommand(new GetInformationCommand(messagePreparer, commandResponseRouter));
    }

    /**
     * Инициализация D200
     */
    public void init() {
        internalD200CallbackReceiver =
                new InternalD200CallbackReceiverImpl(invoker, externalD200CallbackReceiver);

        // Объект управляющий подключением
        connectionManager = new ConnectionManagerImpl(this, externalD200CallbackReceiver);

        messageConsumer =
                new MessageConsumerImpl();
        MessageQueue<String> messageQueue = new MessageQueueImpl();
        // The consumer is registered as an observer of the queue it is given. MessageConsumerImpl
        // must implement QueueStateObserver, or this cast throws ClassCastException.
        messageQueue.subscribeObserver((QueueStateObserver) messageConsumer);
        messageConsumer.setMessageQueue(messageQueue);

        // The preparer writes into the same queue the consumer was given, which links outgoing
        // command messages to the consumer.
        messagePreparer = new MessagePreparer(messageQueue);

        // One ReceiptHolder is shared by the router and the message handler.
        ReceiptHolder receiptHolder = new ReceiptHolder();

        commandResponseRouter =
                new CommandResponseRouter(internalD200CallbackReceiver, receiptHolder);
        messageHandler = new D200MessageHandlerImpl(messagePreparer, messageConsumer,
                commandResponseRouter, receiptHolder);
    }

    /**
     * Запрос на операцию оплаты
     *
     * @param inputData данные для выполнения операции
     */
    public void makeTransaction(TransactionInputData inputData) {
        executeCommand(new StartTransactionCommand(inputData, messagePreparer,
                commandResponseRouter));
    }

    public void onWorkingThreadCreated(WorkingThread workingThread) {
        // Gives the consumer the thread that owns the socket streams. It is called from the
        // connect thread, not from the caller's thread.
        messageConsumer.setWorkingThread(workingThread);
    }

    public void setExternalD200CallbackReceiver(ExternalD200CallbackReceiver receiver) {
        externalD200CallbackReceiver = receiver;
        internalD200CallbackReceiver.setExternalCallbackReceiver(externalD200CallbackReceiver);
    }

    /**
     * Получение обработчика ответов для внешних вызовов
     *
     * @return сконфигурированный обработчик сообщений
     */
    public D200MessageHandler getMessageHandler() {
        // Null until init has run. ConnectionManagerImpl reads it each time it creates a
        // WorkingThread.
        return messageHandler;
    }
}
