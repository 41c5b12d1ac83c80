/*
 * Runs one exchange with a payment terminal. Each public constructor checks the SAParam request,
 * picks a USB, TCP or Bluetooth link, initialises it, and then starts background execution of
 * doInBackground. That method adds connector details and the previous operation's confirmation
 * data to the request and sends it. It then reads packets in a loop: wait packets are skipped,
 * custom commands and cashier requests are answered, and the loop ends on a final answer or a
 * failure. The outcome is stored under sync, the static confirmation record is rewritten and saved
 * for the next exchange, and onPostExecute notifies the handler and then disconnects.
 */
package ru.galtatra.connector.lib;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.net.SocketAddress;

import ru.galtatra.communication.android.Bluetooth;
import ru.galtatra.communication.android.TcpClient;
import ru.galtatra.communication.android.USBFactory;
import ru.galtatra.connector.utils.Utils;

/**
 * Обмен данными с терминалом
 */
public class PosExchange extends CommonPosExchange {

    public static final String Version = "2.0.18.0";
    private static final String SAVersion = "2";

    /**
     * Nothing in this class assigns it, so it stays true and the confirmation load, injection and
     * save paths run on every exchange.
     */
    private boolean confirmOperation = true;
    private IAsynHandler handler = null;
    private CashierRequest cashierRequest = null;
    /**
     * Opcodes that doInBackground compares against the received SAF_OPER_ID: 21 is a wait packet,
     * 52 a forced cashier request and 63 a customized command. Integer.equals compares values, so
     * the boxed opcode returned by getInteger matches by value and not by identity.
     */
    private final static Integer WAIT_PACKET = SAOperation.SAO_WAIT.getValue();
    private final static Integer CASHIER_REQUEST = SAOperation.SAO_FORCED_REQUEST.getValue();
    private final static Integer CUSTOM_COMMAND = SAOperation.SAO_CUSTOMIZED.getValue();

    /**
     * Shared setup that every public constructor calls first. It builds the CashierRequest from
     * Config's GUI address and fragment manager and logs the version. The persisted confirmation
     * record is loaded only while the static field is still null, so at most once per process
     * unless it is cleared.
     */
    private PosExchange() {
        SocketAddress ipAddressGUI = Config.getIpAddressGUI();
        FragmentManager fragmentManager = Config.getFragmentManager();
        cashierRequest = new CashierRequest(fragmentManager, ipAddressGUI);
        Utils.logError(Version);
        if(confirmOperation) {
            if (confirmOperationData == null) {
                confirmOperationData = ConfirmOperationData.loadConfirmOperation();
            }
        }
    }
    /**
     * Запускает обмен с терминалом через USB
     * @param i_ctx
     * @param sa_teminal Параметры обмена
     * @param i_handler
     */
    public PosExchange(Context i_ctx, final SAParam sa_teminal, final IAsynHandler i_handler) throws IllegalArgumentException, SecurityException {
        this();
        checkSAParam(sa_teminal);
        // If the factory yields null, initDevice rejects it with IllegalArgumentException before
        // anything is started.
        mCommunication = USBFactory.getCommunication(i_ctx,null);
        initDevice(i_handler);
        startExchange(sa_teminal);
    }

    /**
     * TCP variant. The host must be non-empty and the port must lie in 1..65535, so a port of 0 or
     * 70000 throws before any TcpClient is created.
     */
    public PosExchange(final String ipCashier, final int ipPort, final SAParam sa_teminal, final IAsynHandler i_handler) throws IllegalArgumentException {
        this();
        checkSAParam(sa_teminal);
        if (ipCashier == null || ipCashier.isEmpty()) {
            String ermsg="ipAddress parameter not valid";
            Utils.logError(ermsg);
            throw new IllegalArgumentException(ermsg);
        }
        if (ipPort <= 0 || ipPort > 65535) {
            String ermsg="ipPort parameter not valid";
            Utils.logError(ermsg);
            throw new IllegalArgumentException(ermsg);
        }
        // Logs the target as "PosExchange host:port", with the port formatted as a decimal number.
        Utils.logAdvanced("PosExchange " + ipCashier + String.format(":%d",ipPort));
        mCommunication  = new TcpClient(ipCashier, ipPort);
        initDevice(i_handler);
        startExchange(sa_teminal);
    }

    /**
     * Запускает обмен с терминалом через Bluetooth
     * @param i_macAddress
     * @param sa_teminal Параметры обмена
     * @param i_handler
     */
    public PosExchange(String i_macAddress, final SAParam sa_teminal, final IAsynHandler i_handler) throws IllegalArgumentException, SecurityException {
        // Bluetooth variant. A null or empty MAC string throws before getBluetooth is called.
        this();
        checkSAParam(sa_teminal);
        if (i_macAddress == null || i_macAddress.isEmpty()) {
            String ermsg="bluetooth parameter not valid";
            Utils.logError(ermsg);
            throw new IllegalArgumentException(ermsg);
        }
        // A null result here is rejected by initDevice.
        mCommunication  = Bluetooth.getBluetooth(i_macAddress);
        initDevice(i_handler);
        startExchange(sa_teminal);
    }

    /**
     * Устанавливает значение параметра
     * @param i_id
     * @param i_par
     * @throws IllegalArgumentException
     */
    public static void SetParameter(ParameterId i_id, Object i_par) throws IllegalArgumentException {
        Config.SetParameter(i_id, i_par);
    }

    /**
     * Возвращает значение параметра.
     * Если передан неправильный параметр, то вызывет исключительную ситуацию.
     * @param i_id
     * @return
     * @throws IllegalArgumentException
     */
    public static int GetParameter(ParameterId i_id) throws IllegalArgumentException {
        return Config.GetParameter(i_id);
    }

    /**
     * Очищает содержимое протокола.
     */
    public static void LogClear() {
        Utils.LogClear();
    }

    /**
     * Отсылает протокол по электронной почте.
     * @param i_mails
     * @throws IOException
     */
    public static void LogToEmail(String[] i_mails) throws IOException {
        Utils.LogToEmail(i_mails);
    }

    /**
     * Сохраняет протокол в файле.
     * @throws IOException
     */
    public static void LogToFile(String i_header) throws IOException {
        Utils.LogToFile(i_header);
    }

    /**
     * Добавляет сведения о коннекторе в SAF_MODELNO для финансовых операций
     * @param params
     * @return true, если сведения добавлены
     */
    private boolean addDCInfo(final SAParam params) {
        // Only financial opcodes are tagged, plus SAO_CUSTOMIZED when SAF_CMD_MODE2 is "20" or
        // "21". A missing or non-numeric SAF_OPER_ID makes parseInt throw NumberFormatException,
        // which is swallowed, so the method returns false. A number outside 1..83 maps to SAO_NULL
        // and falls through to the default case, which also returns false.
        boolean op = false;
        try {
            int opcode = Integer.parseInt(params.getString(SAParam.ID.SAF_OPER_ID));
            switch (SAOperation.valueOf(opcode)) {
                case SAO_SALE:
                case SAO_CASH:
                case SAO_REFUND:
                case SAO_COMPLETE:
                case SAO_MAIL_ORDER:
                case SAO_RETURN:
                case SAO_SETTLEMENT:
                case SAO_SERVICES:
                case SAO_PAYMENT:
                    op = true;
                    break;
                case SAO_CUSTOMIZED: {
                    String paymode = params.getString((SAParam.ID.SAF_CMD_MODE2));
                    if ("20".equals(paymode) || "21".equals(paymode)) {
                        op = true;
                    }
                    break;
                }
                default:
                    break;
            }
            if (op) {
                SAParam.ID id = SAParam.ID.SAF_MODELNO;
                String value = params.getString(id);
                String data = "CON:SW:DCA;" + Version + ";SA:;" + SAVersion + ";";
                if (value == null || value.isEmpty()) {
                    value = data;
                } else {
                    value += "^" + data;
                }
                params.putString(id, value);
            }
        } catch (NumberFormatException e) {
            // ignore
        }
        return op;
    }

    /**
     * Проверяет правильность входных параметров
     * @param sa_teminal
     * @throws IllegalArgumentException
     */
    private void checkSAParam(final SAParam sa_teminal) throws IllegalArgumentException {
        // Rejects both a null request and an empty one, so doInBackground always receives a
        // non-empty request from the constructors.
        if (sa_teminal == null || sa_teminal.isEmpty()) {
            String ermsg="SAParam parameter not valid";
            Utils.logError(ermsg);
            throw new IllegalArgumentException(ermsg);
        }
    }

    /**
     * Инициализация физического устройства ввода/вывода
     */
    private void initDevice(final IAsynHandler i_handler) {
    	// The constructor must assign mCommunication before this call. State is reset to
    	// PROCESSING with no response under sync, so a reader sees the exchange as in progress
    	// until doInBackground publishes its outcome.
    	if (mCommunication == null) {
            String ermsg="Device not valid";
            Utils.logError(ermsg);
            throw new IllegalArgumentException(ermsg);
    	}
    	mCommunication.init();
        handler = i_handler;
        ConfirmOperationData.setFilePath(Utils.getFilePath());
        synchronized (sync) {
            mResult = Result.PROCESSING;
            mResponse = null;
        }
    }

    /**
     * Начало обмена данными
     * @param sa_teminal
     */
    private void startExchange(final SAParam sa_teminal) {
        // This is the last step of each constructor, so background work begins only after the
        // device, the handler and the file path have been set.
        Utils.logDebug("Build.VERSION.SDK_INT: " + Integer.toString(Build.VERSION.SDK_INT));
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sa_teminal);
    }

    /**
     * Установка соединения с терминалом
     */
    @Override
    public Result connect() {
        //
        //---------- Устапавливает соединение со терминалом -----------/
        //
        Result result = Result.ERROR;
        // When open fails, the Result depends on the device type, and any other type keeps ERROR.
        // DISCONNECTING is published before returning, so the handler sees the attempt end.
        publishProgress(Progress.CONNECTING);
        if (!mCommunication.open()) {
        	mCommunication.getError();
        	switch (mCommunication.getDeviceType()) {
            case BLUETOOTHTYPE:
        		result = Result.BT_DEVICE_NOT_FOUND;
        		break;
        	case TCPIPTYPE:
        		result = Result.DEVICE_CONNECT_ERROR;
        		break;
        	case USBTYPE:
        		result = Result.USB_DEVICE_ERROR;
        	}
            publishProgress(Progress.DISCONNECTING);
            return result;
        }
        //
        //--------------- Clear buffer --------------------------------/
        //
        byte[] buffer = new byte[1024];
        // Reads into a 1024-byte buffer until read returns 0 or less, discarding stale bytes so
        // they are not parsed as part of the reply.
        Utils.logDebug("Clear buffer");
        while ( mCommunication.read(buffer) > 0);
        publishProgress(Progress.CONNECTED);
        return Result.DONE;
    }

    /**
     * Отключка от ридера
     */
    @Override
    public void disconnect() {
        // Called from both onPostExecute and onCancelled. endOfTransmission runs before close and
        // destroy, and the handler receives DISCONNECTING first and DISCONNECTED last.
        Utils.logAdvanced("PosExchange disconnecting");
        publishProgress(Progress.DISCONNECTING);
        endOfTransmission();
        mCommunication.close();
        mCommunication.destroy();
        Utils.logAdvanced("PosExchange disconnected");
        publishProgress(Progress.DISCONNECTED);
    }

    @Override
    public void onCancelled() {
        // Cancellation still goes through the full disconnect sequence, so the link is closed and
        // destroyed.
        Utils.logAdvanced("PosExchange Cancelled");
        disconnect();
    }

    /**
     * ---------------------- Общение с ридером ------------------/
     *
     * @param params (Данные для отправки)
     * @return Объект результирующих данных.
     */
    @Override
    public Result doInBackground(SAParam... params) {
        // Only params[0] is used. If it is empty, nothing is sent, result stays ERROR and no
        // response is stored.
        Utils.logDebug("doInBackground started");
        Result result = Result.ERROR;
        String sn = null;
        String ti = null;
        try {
            SAParam received = new SAParam();
            if (!params[0].isEmpty()) {
                //
                //----------------- Вставка SA:Конект для дебетовых операций ----------/
                //
                ti = params[0].getString(SAParam.ID.SAF_TERMINAL_ID);
                addDCInfo(params[0]);
                // When the request carries a terminal id, the previous operation's slip number and
                // terminal response status go into the two settlement void-count fields. If no
                // record exists, both fields are set to "0".
                if (confirmOperation && !params[0].isEmpty(SAParam.ID.SAF_TERMINAL_ID)) {
                    Utils.logError("confirmOperationData is " + confirmOperationData);
                    if (confirmOperationData != null) {
                        params[0].putString(SAParam.ID.SAF_SETT_CRED_VOID_CNT, confirmOperationData.slipNumber);
                        params[0].putString(SAParam.ID.SAF_SETT_DEB_VOID_CNT, confirmOperationData.termResponseStatus);
                    } else {
                        params[0].putString(SAParam.ID.SAF_SETT_CRED_VOID_CNT, "0");
                        params[0].putString(SAParam.ID.SAF_SETT_DEB_VOID_CNT, "0");
                    }
                }
                //
                //----------------- Отправляет сформированные команды -----------------/
                //
                result = send(params[0]);
                if (result == Result.DONE) {
                    CustomCommand customCmdsExec = new CustomCommand();
                    /* Сохранение полученных данных */
                    try {
                    // Every pass reads one packet into the same received object. The loop stops on
                    // cancellation, on a failed recv, on a missing opcode, or on any opcode other
                    // than the three handled ones. In the last case result stays DONE and received
                    // holds the final answer.
                    while(!isCancelled()) {
                        result = recv(received);
                        if (result != Result.DONE) {
                            break;
                        }
                        final Integer opcode = received.getInteger(SAParam.ID.SAF_OPER_ID);
                        if (opcode == null) { // Ошибка
                            break;
                        }
                        if (WAIT_PACKET.equals(opcode)) {
                            Utils.logDebug("Wait packet");
                            continue;
                        } else
                        if (CUSTOM_COMMAND.equals(opcode)) {
                            // Modes "16", "17" and "18" are executed by CustomCommand and its
                            // reply is sent back; a successful send keeps waiting. Other modes end
                            // the loop with DONE and the customized packet as the response, while
                            // a failed send ends it with that send's result.
                            SAParam.ID id = SAParam.ID.SAF_CMD_MODE2;
                            String value = received.getString(id);
                            if (value == null) {
                                // A customized packet with no mode is logged and ignored, and the
                                // loop waits for the next packet.
                                Utils.logError("CustomCommand.Execute: " + id.toString() + " is empty.");
                                continue;
                            }
                            if (value.equals("16") || value.equals("17") || value.equals("18")) {
                                result = send(customCmdsExec.Execute(received));
                                if (result == Result.DONE) {
                                    continue;
                                }
                            }
                            break;
                        } else
                        if (CASHIER_REQUEST.equals(opcode)) {
                            // The received packet is copied into guiParams_ for
                            // CashierRequest.start, which fills guiParams with the cashier's
                            // answer. The loop continues whatever send returns, because the next
                            // recv replaces result.
                            final SAParam guiParams = new SAParam();
                            final SAParam guiParams_ = new SAParam();
                            received.copy(guiParams_);
                            try {
                                //
                                // ------------ Обработка запроса кассира------------------------/
                                //
                                cashierRequest.start(guiParams_, guiParams);
                                //
                                //-------------- Отсылает ответ кассира в терминал------------/
                                //
                                result = send(guiParams);
                                continue;
                            } catch (IllegalArgumentException e) {
                                // Bad GUI data is logged and nothing is sent back; the loop keeps
                                // waiting for the terminal.
                                Utils.logError("Error GUI data "+e.getMessage());
                                continue;
                            }
                        }
                        break;
                    }
                    } finally {
                    // Runs even if the loop throws, so CustomCommand is released on every path.
                    customCmdsExec.Release();
                    }
                }
            }
            // A response is published only with DONE; every other result clears it.
            synchronized (sync) {
                mResult = result;
                if (result == Result.DONE) {
                    mResponse = received;
                } else {
                    mResponse = null;
                }
            }
        } catch (Exception exc) {
            // Any exception, including from send, recv or the GUI, is logged frame by frame and
            // forces ERROR with no response.
            Utils.logDebug("Error ");
            StackTraceElement[] trace = exc.getStackTrace();
            for (StackTraceElement stackTraceElement : trace) {
                Utils.logError(stackTraceElement.toString());
            }
            result = Result.ERROR;
            synchronized (sync) {
                mResult = result;
                mResponse = null;
            }
        }
        // Locks on the class because confirmOperationData is static and shared by all instances.
        // Any previously loaded record is deleted before the new one is built and saved, and the
        // next exchange injects the new record into its request.
        synchronized (PosExchange.class) {
        if (confirmOperation) {
            if (confirmOperationData != null) {
                ConfirmOperationData.deleteConfirmOperation();
            }
            // mResponse is read here outside the lock. An exception thrown above leaves it null.
            if (mResponse != null) {
                // With a response, the record is built from the response's terminal id (null if
                // empty), its SAF_SETT_CRED_VOID_CNT value (defaulting to "0") and "1". For
                // example, tid "T1" with an empty slip gives ("T1", "0", "1").
                sn = mResponse.getString(SAParam.ID.SAF_TERMINAL_ID);
                String sc = mResponse.getString(SAParam.ID.SAF_SETT_CRED_VOID_CNT);
                Utils.logError("Gets tid slip " + sn + " " + sc);
                confirmOperationData = new ConfirmOperationData(
                        (sn != null && !sn.isEmpty()) ? sn : null,
                        (sc == null || sc.isEmpty()) ? "0" : sc,
                        "1");
            } else {
                // Without a response, sn is still null here, so the record is built from the
                // request's terminal id (or null) with "0" and "0".
                confirmOperationData = new ConfirmOperationData(
                        (ti != null && !ti.isEmpty()) ? ti : sn,
                        "0",
                        "0");
            }
            ConfirmOperationData.saveConfirmOperation(confirmOperationData);
        }
        }
        Utils.logDebug("doInBackground finished");
        return result;
    }

    @Override
    public void onPostExecute(Result result) {
        // The response is logged only on DONE. OnDone runs before disconnect, so the handler gets
        // its result before the DISCONNECTING and DISCONNECTED progress events.
        Utils.logAdvanced("PosExchange.Result "+result.toString());
        if (result == Result.DONE) {
            Utils.logParams("PosExchange.response", GetResponse());
        }
        if (handler != null) {
            handler.OnDone(result);
        }
        Utils.logDebug("onPostExecute disconnect");
        disconnect();
    }

    @Override
    public void onProgressUpdate(Progress... progress) {
        // Only the first progress value is forwarded, and nothing is sent when no handler was
        // given.
        if (handler != null) {
            handler.OnProgress(progress[0]);
        }

    }
    /**
     * Callback interfaces
     */
    public static interface IAsynHandler {
        /**
         * Called by onProgressUpdate with the first published stage and by onPostExecute with the
         * final outcome.
         */
        void OnProgress(final Progress i_progress);
        void OnDone(final Result i_result);
    }

    /**
     * Keys for SetParameter and GetParameter, which forward them to Config.
     */
    public enum ParameterId {
        /**
         * Таймаут ожидания доступности порта или соединения с устройством
         * Целое число в  миллисекундах.
         */
        CONNECT_TIMEOUT,
        /**
         * Таймаут ожидания очередной части данных любого размера
         * Целое число e миллисекундах.
         */
        RECEIVE_TIMEOUT,
        /**
         * Таймаут ожидания очередного AСK по протоколу обмена
         * Целое число в миллисекундах.
         */
        ACK_TIMEOUT,
        /**
         * Количество попыток чтения ACK
         * Целое число.
         */
        ACK_COUNT,
        /**
         * Уровень протоколирования. Целое число.
         */
        LOG_MODE,
        /**
         * Вызывающая активити
         */
        CALLING_ACTIVITY,
        CALLING_CONTEXT,
        /**
         * Путь к каталогу данных.
         */
        FILE_PATH,
        /**
         * SocketAddress,  адрес GUI.
         */
        IP_ADDRESS_GUI,
        /**
         * FragmentManager
         */
        FRAGMENT_MANAGER
    }

    /**
     * Результаты обмена
     */
    public enum Result {

        // Процесс еще не завершен
        PROCESSING,
        // Завершен 
        DONE,
        // Завершен с ошибкой
        ERROR,
        // BT
        BT_ADAPTER_NOT_FOUND,
        BT_ADAPTER_DISABLED,
        BT_NOT_PAIRED_DEVICES,
        /**
         * connect returns this when a Bluetooth link fails to open.
         */
        BT_DEVICE_NOT_FOUND,
    	// TCP
    	DEVICE_CONNECT_ERROR,
        //Other
        SEND_ERROR,
        READ_ERROR,
        NAK_ERROR,
        CRC_ERROR,
        PACKET_ERROR,
        // USB
        USB_DEVICE_NOT_FOUND,
        /**
         * connect returns this when a USB link fails to open.
         */
        USB_DEVICE_ERROR
    }
    // Stages of interaction posted to callback.OnProgress
    public enum Progress {
        // Дейвис поиск
        CONNECTING,
        // Коннектед
        CONNECTED,
        // Отключение
        DISCONNECTING,
        // Дисконнектед
        DISCONNECTED,
        // Отправка
        SENDING,
        // Ожидание сообщений
        RECEIVING
    }

    /**
     * Levels 0..3 rise with verbosity; getValue gives the integer level described for LOG_MODE.
     */
    public enum LogMode {
        DISABLED(0), // Выключение протоколирования
        ERROR(1),    // Режим ERROR.
        ADVANCED(2), // Режим ADVANCED.
        DEBUG(3);    // Режим DEBUG.

        private final int value;

        private LogMode(int k) {
            value = k;
        }

        public int getValue() {
            return value;
        }
    }
    /**
     * Shared across instances: loaded in the private constructor while null, injected into each
     * request, and replaced and saved at the end of every doInBackground.
     */
    private static ConfirmOperationData confirmOperationData;
}
