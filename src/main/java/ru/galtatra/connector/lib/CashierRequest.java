/*
 * Carries out one cashier dialog for a request held in SAParam fields and fills a response with
 * its outcome. start echoes identifying fields into the response, then either sends the request as
 * XML over a socket and parses the XML reply, or, with no address, shows a PosGUI dialog through
 * the FragmentManager on a shared thread pool and waits for OnResult. Dialog answers are kept in
 * outData and copied into the response by copyResult, and setResponse turns forced-request codes
 * for timeout, escape and error into SAF_RESULT values.
 */
package ru.galtatra.connector.lib;

import androidx.fragment.app.FragmentManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.galtatra.connector.posgui.PosGUI;
import ru.galtatra.connector.posgui.PosGUIData;
import ru.galtatra.connector.posgui.xml.GUIXmlDialog;
import ru.galtatra.connector.utils.Utils;

public class CashierRequest implements PosGUI.IDialogResult {
    /**
     * Bit-style result codes; of these, setResponse matches only dataTimeout, dataEscape and
     * dataError.
     */
    final int dataUnknown = 0;
    final int dataOK = 1;
    final int dataYes = 2;
    final int dataCancel = 4;
    final int dataNo = 8;
    final int dataTimeout = 0x10;
    final int dataEscape = 0x20;
    final int dataError = 0x40;

    public static final int DEFAULT_CONN_TIMEOUT = 20000;
    public static final int DEFAULT_READ_TIMEOUT = 30000;

    /**
     * Shared by all instances and created by the first constructor call that finds it null.
     */
    private static ExecutorService executorService = null;

    /**
     * True while a non-info dialog waits for its answer; OnResult clears it, which ends the
     * polling loop in the dialog task.
     */
    private AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Holds the last dialog answer; only OnResult writes it, and it keeps its values between
     * calls.
     */
    private SAParam outData = new SAParam();
    SAParam request;
    SAParam response;
    SocketAddress address;
    private PosGUI posGUI = null;
    private FragmentManager manager;

    /**
     * Null arguments leave the fields null; a non-null address selects the socket path in start
     * even if a manager is also given, and with neither, start only fills the default response.
     */
    public CashierRequest(FragmentManager manager, SocketAddress address) {

        if (manager != null) {
            this.manager = manager;
        }
        if (address != null) {
            this.address = address;
        }

        if (executorService == null) {
            executorService = Executors.newCachedThreadPool();
        }
    }

    /**
     * Copies only non-empty fields, so anything missing from outData keeps the defaults set in
     * start.
     */
    private void copyResult(SAParam curResp) {
        SAParam.ID[] params = {SAParam.ID.SAF_CMD_MODE1, SAParam.ID.SAF_FORCED_REQUEST, SAParam.ID.SAF_FORCED_RESPONSE};
        for (SAParam.ID param : params) {
            if (!outData.isEmpty(param)) {
                curResp.putString(param, outData.getString(param));
            }
        }
    }

    /**
     * Maps the forced-request code to SAF_RESULT and resets the code to "0": 16 gives "2", 32
     * gives "1", 64 gives "3". Any other value, including text that fails to parse and leaves
     * intReq at 0, leaves the response unchanged.
     */
    private void setResponse(SAParam curResp) {
        if (!curResp.isEmpty(SAParam.ID.SAF_FORCED_REQUEST)) {
            int intReq = 0;
            try {
                intReq = Integer.parseInt(curResp.getString(SAParam.ID.SAF_FORCED_REQUEST));
            } catch (NumberFormatException e) {
                Utils.e("Field " + SAParam.ID.SAF_FORCED_REQUEST + "has wrong format");
            }
            switch (intReq) {
                case dataTimeout:
                    curResp.putString(SAParam.ID.SAF_RESULT, "2");
                    curResp.putString(SAParam.ID.SAF_FORCED_REQUEST, "0");
                    break;
                case dataEscape:
                    curResp.putString(SAParam.ID.SAF_RESULT, "1");
                    curResp.putString(SAParam.ID.SAF_FORCED_REQUEST, "0");
                    break;
                case dataError:
                    curResp.putString(SAParam.ID.SAF_RESULT, "3");
                    curResp.putString(SAParam.ID.SAF_FORCED_REQUEST, "0");
                    break;
            }
        }
    }

    @Override
    public void OnResult(PosGUIData posGUIData) {
        // The three fields are written before running is cleared, so the waiting thread sees them
        // once its loop ends.
        outData.putString(SAParam.ID.SAF_CMD_MODE1, posGUIData.getType());
        outData.putString(SAParam.ID.SAF_FORCED_REQUEST, posGUIData.getData());
        outData.putString(SAParam.ID.SAF_FORCED_RESPONSE, posGUIData.getAdata());
        running.set(false);
    }

    public boolean isRunning() {
        return running.get();
    }

    /**
     * Synchronized, so calls on one instance run one at a time; the non-info dialog path blocks
     * until OnResult arrives.
     */
    public synchronized void start(SAParam request, SAParam response) {
        // A null or empty request, or a null response, is rejected with NullPointerException
        // before anything changes.
        if (request == null || request.isEmpty() || response == null) {
            throw new NullPointerException("Incorrect request or response");
        }
        this.request = request;
        this.response = response;
        if (!response.isEmpty()) {
            response.clear();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // Seconds: 30000 / 1000 gives a default of 30 unless SAF_CARD_TIMEOUT parses as an
        // integer.
        Integer cardTimeout = DEFAULT_READ_TIMEOUT / 1000;
        // Writes into the caller's request: an empty or non-positive mode becomes 1, and the
        // response echoes it.
        if (request.isEmpty(SAParam.ID.SAF_CMD_MODE1) || request.getInteger(SAParam.ID.SAF_CMD_MODE1) < 1) {
            request.putInteger(SAParam.ID.SAF_CMD_MODE1, 1);
        }
        response.putString(SAParam.ID.SAF_OPER_ID, request.getString(SAParam.ID.SAF_OPER_ID));
        response.putString(SAParam.ID.SAF_STAN, request.getString(SAParam.ID.SAF_STAN));
        response.putString(SAParam.ID.SAF_TERMINAL_ID, request.getString(SAParam.ID.SAF_TERMINAL_ID));
        response.putInteger(SAParam.ID.SAF_CMD_MODE1, request.getInteger(SAParam.ID.SAF_CMD_MODE1));
        // Defaults that stand unless the reply or the dialog overwrites them.
        response.putString(SAParam.ID.SAF_RESULT, "0");
        response.putString(SAParam.ID.SAF_FORCED_REQUEST, "0");

        if (!request.isEmpty(SAParam.ID.SAF_CARD_TIMEOUT)) {
            try {
                cardTimeout = Integer.valueOf(request.getString(SAParam.ID.SAF_CARD_TIMEOUT));
            } catch (NumberFormatException e) {
                Utils.e("Field " + SAParam.ID.SAF_CARD_TIMEOUT + "has wrong format");
            }
        }
        String errorMessage = "";
        if (address != null) {  // XML
            Socket socket = null;
            try {
                // For example, a 30 second card timeout gives 30000 ms; both the socket read
                // timeout and the polling deadline add 5000 ms, giving 35000 ms.
                Integer readTimeout = cardTimeout * 1000;
                GUIXmlDialog.saToXmlDialog(bos, request);
                socket = new Socket();
                socket.setSoTimeout(readTimeout + 5000);    // cardTimeout + 5 sec
                socket.connect(address, DEFAULT_CONN_TIMEOUT);
                socket.getOutputStream().write(bos.toByteArray());
                long endTime = System.currentTimeMillis() + readTimeout + 5000;
                // Polls every 100 ms until bytes are available, then parses the whole reply from
                // the stream; if the deadline passes first, the response keeps its defaults.
                while (socket.isConnected() && !socket.isClosed() && endTime > System.currentTimeMillis()) {
                    if (socket.getInputStream().available() > 0) {
                        GUIXmlDialog.xmlToSA(socket.getInputStream(), response);
                        break;
                    }
                    Thread.sleep(100);
                }
                setResponse(response);
            } catch (Exception e) {
                errorMessage = e.getMessage();
                Utils.e(errorMessage);
                // Any failure in connecting, writing or parsing reports result "3", the same value
                // setResponse uses for dataError.
                response.putString(SAParam.ID.SAF_RESULT, "3");
            } finally {
                try {
                    bos.close();
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    Utils.e(e.getMessage());
                }
            }
        } else if (manager != null) {   // PosGUI processing
            try {
                PosGUIData posGUIData = new PosGUIData();
                posGUIData.setType(request.getString(SAParam.ID.SAF_CMD_MODE1));
                posGUIData.setData(request.getString(SAParam.ID.SAF_FORCED_REQUEST));
                posGUIData.setAdata(request.getString(SAParam.ID.SAF_FORCED_RESPONSE));
                posGUIData.setTimeout(String.valueOf(cardTimeout));
                if (posGUI != null) {
                    posGUI.close();
                }
                posGUI = new PosGUI();
                posGUI.setPosGUIData(posGUIData);
                PosGUI.IDialogResult result = null;
                // Info dialogs get no callback, so running stays false, the task returns right
                // after show, and start does not wait for it.
                if (posGUIData.getDialogType() != PosGUIData.DialogType.DIALOG_TYPE_INFO) {
                    result = this;
                }
                running.set(result != null);
                PosGUI.IDialogResult finalResult = result;
                Future<Integer> future = executorService.submit(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        posGUI.setDialogResult(finalResult);
                        posGUI.show(manager, "myDialog");
                        while (isRunning()) {
                            Thread.sleep(100);
                        }
                        return 0;
                    }
                });
                if (posGUIData.getDialogType() != PosGUIData.DialogType.DIALOG_TYPE_INFO) {
                    // Waits in 100 ms slices with no overall limit; an ExecutionException from the
                    // task leaves the loop through the outer catch.
                    while (true) {
                        try {
                            future.get(100, TimeUnit.MILLISECONDS);
                            break;
                        } catch (TimeoutException e) {
                        }
                    }
                }
                // The dialog answer is copied first because setResponse reads the copied
                // forced-request code.
                copyResult(response);
                setResponse(response);
            } catch (Exception e) {
                // Errors on the dialog path are only logged; SAF_RESULT keeps whatever was set
                // before.
                errorMessage = e.getMessage();
                Utils.e(errorMessage);
            } finally {
                try {
                    bos.close();
                } catch (IOException e) {
                    Utils.e(e.getMessage());
                }
            }
        }
    }
}
