/*
 * Runs one request/response exchange with a payment terminal over a BinaryTransport, using
 * JSON-RPC messages serialized with Gson and split into BER-TLV chunks. execute sends the request,
 * then reads frames through readResponse and answers the terminal's own calls until a final
 * result, an error or a lost connection ends the loop. While the exchange runs, the host can open,
 * write and read a TCP socket for the terminal, collect its print lines and report a cancel
 * request. setState stores state changes and notifies the registered listeners, and both paused
 * and the current State gate all reading. The timeout, request id, print buffer and counters are
 * static and so shared by all instances, and execute is synchronized so only one exchange runs at
 * a time per instance.
 */
package app.lanmevex;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.TreeLogger;

import com.dorrania.skypos.TransactionType;
import com.dorrania.skypos.connection.ConnectionType;
import com.dorrania.skypos.data.ActivationResult;
import com.dorrania.skypos.data.ConnectionParams;
import com.dorrania.skypos.data.DataParams;
import com.dorrania.skypos.data.ReceiveDataParams;
import com.dorrania.skypos.data.ReconciliationResult;
import com.dorrania.skypos.data.Rpc;
import com.dorrania.skypos.data.RpcError;
import com.dorrania.skypos.data.StatusParams;
import com.dorrania.skypos.data.TmsResult;
import com.dorrania.skypos.data.TransactionResult;
import com.dorrania.usbpos.State;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.payneteasy.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvs;

import io.transport.SocketManager;
import transport.BinaryTransport;
import transport.ConnectionConfig;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

final public class SkyLanmeVex implements PosStateListeners {

    /**
     * Read timeout in milliseconds for all instances. Each Connect, SendData, ReceiveData and
     * Status call from the terminal overwrites it with its own timeout, so the new value carries
     * over into later exchanges.
     */
    public static int timeoutMs = 10000;

    public final Gson gson;

    public State state;

    public boolean awaitingFirstResponse = true;

    /**
     * Accumulates one incoming frame across several reads in readResponse, and is zeroed at the
     * start of each call.
     */
    public final byte[] readBuffer = new byte[1024 * 1024];

    /**
     * Text sent by the terminal's Print calls, one line per call. It is replaced with an empty
     * buffer on Started or OK, and copied into the response output when a Result or
     * ReconciliationResult ends the exchange.
     */
    public static StringBuffer printBuffer;

    /**
     * BER-TLV tags used by encodeRpc. Each chunk is a chunkTag TLV holding its 1-based index, the
     * total chunk count and up to 8192 bytes of the JSON message.
     */
    public final static class TlvTags {

        public static final BerTag chunkTag = new BerTag(63, 110);
        public static final BerTag indexTag = new BerTag(31, 132, 67);
        public static final BerTag countTag = new BerTag(31, 132, 68);
        public static final BerTag dataTag = new BerTag(31, 132, 0);

        static {
            new BerTag(31, 132, 1);
        }
    }

    public static SkyLanmeVex instance;

    /**
     * Listeners are called in list order, on the thread that calls setState.
     */
    public final ArrayList<StateListener> listeners = new ArrayList<>();

    @Nullable
    public BluetoothDevice bluetoothDevice;

    @Nullable
    public UsbDevice usbDevice;

    /**
     * Holds the application context taken in the constructor, without keeping it alive.
     */
    public WeakReference<Context> contextRef;

    @Nullable
    public BinaryTransport connection;

    public final SocketManager socketConnection = new SocketManager();

    /**
     * While true, readResponse returns null at once and the read loop in execute does not run. It
     * starts as true.
     */
    public boolean paused = true;

    public ConnectionType connectionType = ConnectionType.USB;
    public final PosControllerListener callbacks;

    /**
     * Volatile so that a cancel set from another thread is seen by the ContinueTransaction reply.
     * execute clears it on entry.
     */
    public volatile boolean cancelRequested = false;

    /**
     * Id that newRpc gives to outgoing requests. It moves on after each execute and wraps to 0
     * once it passes 100000.
     */
    public static int requestId = 1;
    /**
     * Counts the retries used by sendSuccessResult after failed writes, and is reset to zero by a
     * successful write.
     */
    public static int retryCount;
    /**
     * Counts consecutive empty reads in execute; two in a row end the exchange.
     */
    public static int failCount;

    /**
     * The instance starts in STOPPED, so isReady is false and execute returns an empty response
     * until some caller moves the state on.
     */
    public SkyLanmeVex(Context context) {
        gson = new GsonBuilder().disableHtmlEscaping().create();
        callbacks = new ConnectionConfig() {};

        socketConnection.buffer = new byte[16 * 1024];
        state = State.STOPPED;
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    public final State getState() {

        return state;
    }

    /**
     * Ready covers every state except STOPPED and PERMISSION_DENIED, and so includes RUNNING.
     */
    public final boolean isReady() {

        return state != State.STOPPED && state != State.PERMISSION_DENIED;
    }

    /**
     * Logs every call, but stores and notifies only when the value differs. Setting the same state
     * twice therefore fires the listeners once.
     */
    public final void setState(State newState) {

        TreeLogger.tag("SkyLanmeVex").info("State: %s", newState);

        if (newState != this.state) {

            this.state = newState;
            for (StateListener listener : listeners) {

                listener.onStateChanged(newState);
            }
        }
    }

    /**
     * Reads until the bytes collected so far parse as TLV and returns the parsed string. Returns
     * null when paused, when not ready, or once past the deadline.
     */
    @Nullable
    public final String readResponse(int timeout) {

        if (this.paused || !isReady()) {

            return null;
        }

        // К таймауту ответа добавляется 5 секунд запаса
        final long deadline = System.currentTimeMillis() + timeout + 5000L;

        byte[] buffer = this.readBuffer;
        Arrays.fill(buffer, (byte) 0);
        int bufferSize = 0;

        BinaryTransport posTransport;

        // With the default 10000 ms timeout this loop keeps reading for up to 15 s. Pausing, or
        // leaving a ready state, stops it on the next pass.
        while (System.currentTimeMillis() < deadline && !this.paused && isReady()) {

            final byte[] bytes;
            try {

                posTransport = this.connection;
                if (posTransport == null) {

                    throw new IOException("Connection is null");
                }

                // A null connection or a failing read is treated like an empty read, and the loop
                // simply tries again until the deadline.
                bytes = posTransport.readBytes();


            } catch (Exception e) {

                continue;
            }

            if (bytes == null) {

                continue;
            }

            // New bytes go after those from earlier reads, so a frame split over several reads is
            // rebuilt. Everything collected must fit in the 1 MiB readBuffer.
            System.arraycopy(bytes, 0, buffer, bufferSize, bytes.length);
            bufferSize += bytes.length;

            TreeLogger.tag("SkyLanmeVex").warning("posRead %s bytes", bytes.length);

            try {
                // If the bytes so far do not yet form a full TLV, parsing throws and the error is
                // logged. The whole buffer is then parsed again after the next read.
                return ChooseBoxAction.parseTlv(Arrays.copyOf(buffer, bufferSize));
            } catch (Exception e) {
                TreeLogger.tag("SkyLanmeVex").wtf("Can't parse tlv: %s. Continue reading", e.toString());
            }
        }

        return null;
    }

    /**
     * Writes each top-level TLV, one per chunk from encodeRpc, as a separate write on the
     * connection.
     */
    public final void writeTlvs(BerTlvs tlvs) throws IOException {
        if (connection == null) {
            throw new IOException("Connection is null");
        }

        for (final BerTlv tlv : tlvs.getList()) {
            connection.write(ChooseBoxAction.toBuilder(tlv).buildArray());
        }
    }


    /**
     * Sends one request, then serves the terminal's calls until one of these ends the loop: a
     * final result, an error reply, two empty reads in a row, a pause, or a state change.
     */
    public final synchronized SkyPosResponse execute(Rpc request, @Nullable TransactionType transaction) {

        TreeLogger.tag("SkyLanmeVex").info("start %s", transaction);

        // 1. Формируем ответ
        cancelRequested = false;
        // This response is returned as is, with success still false, on every early exit.
        SkyPosResponse result = new SkyPosResponse(transaction);

        // Сервис не активен
        if (!isReady()) {

            TreeLogger.tag("SkyLanmeVex").debug("Pos is not ready");
            return result;
        }
        // State stays RUNNING during the exchange and goes back to READY at the end, but only if
        // nothing else changed it in the meantime.
        setState(State.RUNNING);

        try {

            BerTlvs tlvs = encodeRpc(request);
            writeTlvs(tlvs);

        } catch (Exception e) {

            TreeLogger.tag("SkyLanmeVex").debug("fail to send message %s", e.toString());
            return result;
        }

        readLoop:
        while (!this.paused && isReady()) {

            // Each wait lasts timeoutMs plus 5 s, and the terminal can change timeoutMs while the
            // loop runs.
            final String str = this.readResponse(timeoutMs);
            if (str == null) {

                failCount++;

                TreeLogger.tag("SkyLanmeVex").verbose("failCount %s", failCount);
                // The first empty read sets failCount to 1 and the loop tries again. The second
                // makes it 2, which ends the exchange with a lost-connection message and resets
                // the count.
                if (failCount % 2 == 0) {
                    failCount = 0;
                    TreeLogger.tag("SkyLanmeVex").debug("Lost connection to pos");
                    result.errorMessage = "Lost connection to pos";
                    break;
                }
                continue;

            }
            failCount = 0;

            // 2. Разбираем ответ
            final Rpc incoming = parseRpc(str);
            // An error from the terminal ends the loop without setting success.
            if (incoming.getError() != null) {

                TreeLogger.tag("SkyLanmeVex").debug("got error %s", incoming.getError().getMessage());
                break;
            }

            // skip responses to other requests
            if (awaitingFirstResponse && (incoming.getId() == null || !incoming.getId().equals(request.getId()))) {

                TreeLogger.tag("SkyLanmeVex").wtf("skip response expectedId: %s, actualId: %s", request.getId(), incoming.getId());
                continue;
            }

            // Once the first matching reply has arrived, messages are no longer filtered by id.
            awaitingFirstResponse = false;

            // 3. Если success, обрабатываем

            if ("Started".equals(incoming.getResult())) {

                printBuffer = new StringBuffer();
                // For a reboot, Started is the final answer; for other transactions the loop keeps
                // reading.
                if (TransactionType.REBOOT.equals(transaction)) {
                    result.success = true;
                    break;
                }

                continue;
            }

            // OK ends the exchange as successful, with no further result data.
            if ("OK".equals(incoming.getResult())) {

                printBuffer = new StringBuffer();
                TreeLogger.tag("SkyLanmeVex").wtf("get response OK");
                result.success = true;
                break;
            }

            final String method = incoming.getMethod();
            // A message that has neither a known result nor a method gets an invalid-request
            // reply, and the loop ends.
            if (method == null) {

                TreeLogger.tag("SkyLanmeVex").debug("no request method");
                Rpc errorResponse = new Rpc();
                errorResponse.setId(incoming.getId());
                errorResponse.setError(RpcError.createInvalidRequest());
                sendResponse(errorResponse);
                break;
            }

            switch (method) {


                // Opens a TCP connection for the terminal, using the host, port and timeout from
                // its params. A success reply, or a -32001 error, goes back with the same id.
                case "Connect": {


                    final ConnectionParams params = gson.fromJson(incoming.getParamsAsJsonObject(),
                            ConnectionParams.class);

                    final String host = params.getHost();
                    final int port = params.getPort();

                    timeoutMs = params.getTimeoutMillis();
                    TreeLogger.tag("SkyLanmeVex")
                            .verbose("Host address %s:%s", host, port);

                    final InetSocketAddress socketAddress = new InetSocketAddress(host, port);
                    try {
                        socketConnection.connect(socketAddress, timeoutMs);
                        socketConnection.configureBuffers();
                        sendSuccess(incoming.getId());

                    } catch (IOException | NullPointerException ex) {
                        TreeLogger.tag("SkyLanmeVex").debug("connectSocket failed: %s", ex.toString());
                        Rpc errorResponse = new Rpc();
                        errorResponse.setId(incoming.getId());
                        errorResponse.setError(new RpcError(Integer.valueOf(-32001), "Runtime error"));
                        sendResponse(errorResponse);
                    }
                }
                break;

                // Errors while closing are only logged, and success is sent either way.
                case "Disconnect": {
                    try {

                        socketConnection.disconnect();

                    } catch (IOException | NullPointerException ex) {
                        TreeLogger.tag("SkyLanmeVex").debug("closeSocket failed: %s", ex.toString());
                    }
                    sendSuccess(incoming.getId());
                }
                break;

                // Sends base64 data from the terminal over the socket opened by Connect.
                case "SendData": {

                    final DataParams params = gson.fromJson(incoming.getParamsAsJsonObject(),
                            DataParams.class);

                    timeoutMs = params.getTimeoutMillis();

                    try {
                        Socket socket = socketConnection.socket;
                        // With no socket, the IllegalStateException sends an error reply and break
                        // leaves the switch, so nothing is written.
                        if (socket == null) {
                            throw new IllegalStateException("Socket wasn't opened");
                        }
                        // A SendData before Connect gets an error reply below and nothing is
                        // written.
                        socket.setSoTimeout(timeoutMs);
                    } catch (IOException | NullPointerException ex) {
                        // A failed timeout change is only logged, and the write below still runs.
                        TreeLogger.tag("SkyLanmeVex").debug("setSocketTimeout failed: %s", ex.toString());
                    } catch (IllegalStateException ex) {
                        TreeLogger.tag("SkyLanmeVex").debug("writeToSocket failed: %s", ex.toString());
                        Rpc errorResponse = new Rpc();
                        errorResponse.setId(incoming.getId());
                        errorResponse.setError(new RpcError(Integer.valueOf(-32001), "Runtime error"));
                        sendResponse(errorResponse);
                        break;
                    }

                    try {

                        // NO_WRAP decoding expects the data to contain no line breaks.
                        final byte[] data = Base64.decode(params.getData(), Base64.NO_WRAP);
                        socketConnection.write(data);
                        sendSuccess(incoming.getId());

                    } catch (IOException | NullPointerException ex) {

                        TreeLogger.tag("SkyLanmeVex").debug("writeToSocket failed: %s", ex.toString());
                        Rpc errorResponse = new Rpc();
                        errorResponse.setId(incoming.getId());
                        errorResponse.setError(new RpcError(Integer.valueOf(-32001), "Runtime error"));
                        sendResponse(errorResponse);
                    }
                }
                break;

                // Reads up to the requested number of bytes from the socket and returns them
                // base64-encoded as the result.
                case "ReceiveData": {

                    final ReceiveDataParams params = gson.fromJson(incoming.getParamsAsJsonObject(),
                            ReceiveDataParams.class);

                    timeoutMs = params.getTimeoutMillis();

                    try {
                        Socket socket = socketConnection.socket;
                        if (socket == null) {
                            throw new IllegalStateException("Socket wasn't opened");
                        }
                        socket.setSoTimeout(timeoutMs);
                    } catch (IOException | NullPointerException ex) {
                        TreeLogger.tag("SkyLanmeVex").debug("setSocketTimeout failed: %s", ex.toString());
                    } catch (IllegalStateException ex) {
                        TreeLogger.tag("SkyLanmeVex").debug("readFromSocket failed: %s", ex.toString());
                        Rpc errorResponse = new Rpc();
                        errorResponse.setId(incoming.getId());
                        errorResponse.setError(new RpcError(Integer.valueOf(-32001), "Runtime error"));
                        sendResponse(errorResponse);
                        break;
                    }

                    try {

                        // Reads are capped at 524288 bytes. A request for 1000 bytes reads 1000,
                        // while a request for 600000 reads 524288.
                        final int dataSize = 256 * 2048;
                        final int requestedSize = params.getBytes();

                        final byte[] data = socketConnection.read(requestedSize < dataSize ? requestedSize : dataSize);
                        final String base64 = Base64.encodeToString(data, Base64.NO_WRAP);

                        sendSuccessResult(incoming.getId(), base64);

                    } catch (IOException | NullPointerException ex) {
                        TreeLogger.tag("SkyLanmeVex").debug("readFromSocket failed: %s", ex.toString());
                        Rpc errorResponse = new Rpc();
                        errorResponse.setId(incoming.getId());
                        errorResponse.setError(new RpcError(Integer.valueOf(-32001), "Runtime error"));
                        sendResponse(errorResponse);
                    }
                }
                break;


                case "Print": {

                    // The params hold a single string, which is added as one line. printBuffer is
                    // created by a Started or OK reply, so this relies on one having arrived in
                    // this or an earlier exchange.
                    printBuffer.append(incoming.getParamsAsJsonPrimitive().getAsString()).append("\n");

                    sendSuccessResult(incoming.getId(), null);
                }
                break;


                // Only logs the reported status and takes its timeout; the reply is a plain
                // success.
                case "Status": {

                    final StatusParams params = gson.fromJson(incoming.getParamsAsJsonObject(),
                            StatusParams.class);

                    TreeLogger.tag("SkyLanmeVex")
                            .info("Status %s", params.getStatus());

                    timeoutMs = params.getTimeoutMillis();

                    sendSuccess(incoming.getId());
                }
                break;

                // The terminal asks whether to go on. It gets break once cancelRequested is set,
                // and continue otherwise.
                case "ContinueTransaction": {

                    Rpc response = new Rpc();
                    response.setId(incoming.getId());
                    if (cancelRequested) {
                        response.setResult("break");
                    } else {
                        response.setResult("continue");
                    }

                    sendResponse(response);
                    break;
                }

                case "Result": {

                    boolean parsedResult = false;
                    // The Method field in the params names the kind of result. Transaction,
                    // SessionTMS and Activation are parsed into typed results.
                    final JsonElement resultType = incoming.getParamsAsJsonObject().get("Method");
                    if (resultType == null) {

                        TreeLogger.tag("SkyLanmeVex").debug("error while process result");
                        // This continue applies to readLoop, so a Result without a Method gets no
                        // reply and reading goes on.
                        continue;
                    }

                    switch (resultType.getAsString()) {
                        case "Transaction":
                            final TransactionResult transactionResult = gson.fromJson(incoming.getParamsAsJsonObject(),
                                    TransactionResult.class);

                            result.applyTransaction(transactionResult);

                            parsedResult = true;
                            break;
                        case "SessionTMS":
                            final TmsResult tmsResult = gson.fromJson(incoming.getParamsAsJsonObject(),
                                    TmsResult.class);

                            TreeLogger.tag("SkyLanmeVex").info("got State %s",
                                    tmsResult.getState());
                            result.applyTms(tmsResult);

                            parsedResult = true;
                            break;
                        case "Activation":
                            final ActivationResult activationResult = gson.fromJson(incoming.getParamsAsJsonObject(),
                                    ActivationResult.class);

                            TreeLogger.tag("SkyLanmeVex").info("got Tms %s, Keys %s",
                                    activationResult.getTms(), activationResult.getKeys());
                            result.applyActivation(activationResult);

                            parsedResult = true;
                            break;
                    }

                    // For any other Method value, only the State string is applied; a missing
                    // State is logged and skipped.
                    if (!parsedResult) {
                        try {

                            final String posState = incoming.getParamsAsJsonObject().get("State").getAsString();

                            TreeLogger.tag("SkyLanmeVex").info("got State %s", posState);
                            result.applyState(posState);

                        } catch (NullPointerException ex) {

                            TreeLogger.tag("SkyLanmeVex").debug("error while process result");
                        }
                    }

                    // Every Result that reaches this point is acknowledged, marked as success and
                    // ends the exchange, even when no result type matched.
                    sendSuccess(incoming.getId());
                    result.success = true;
                    result.output = printBuffer.toString();

                    notifyNeedToReboot(incoming);

                    // When NeedReconciliation is set, a reconciliation-required note is added to
                    // errorMessage, after a space if a message is already there.
                    if (needsReconciliation(incoming)) {

                        if (TextUtils.isEmpty(result.errorMessage)) {
                            result.errorMessage = "Требуется провести сверку итогов";

                        } else {
                            result.errorMessage += " Требуется провести сверку итогов";
                        }
                    }

                    break readLoop;
                }

                // Applies a reconciliation result and acknowledges it. The exchange then ends as
                // successful, with the collected print output.
                case "ReconciliationResult": {

                    final ReconciliationResult reconciliationResult = gson.fromJson(incoming.getParamsAsJsonObject(),
                            ReconciliationResult.class);

                    sendSuccess(incoming.getId());

                    result.applyReconciliation(reconciliationResult);
                    result.output = printBuffer.toString();

                    result.success = true;
                    break readLoop;
                }

                // An unknown method gets a method-not-found reply, and the loop keeps reading.
                default: {

                    Rpc errorResponse = new Rpc();
                    errorResponse.setId(incoming.getId());
                    errorResponse.setError(RpcError.createMethodNotFound());
                    sendResponse(errorResponse);
                }
                break;
            }
        }

        // Each exchange moves the id on, so the next newRpc gets a fresh one. For example, 100000
        // becomes 100001, which then wraps to 0.
        requestId++;
        if (requestId > 100000) {
            requestId = 0;
        }
        // Turns id filtering back on for the first reply of the next exchange.
        awaitingFirstResponse = true;

        TreeLogger.tag("SkyLanmeVex").info("end %s", transaction);
        if (this.getState() == State.RUNNING) {
            setState(State.READY);
        }

        return result;
    }

    /**
     * True only when the params hold NeedReconciliation as true.
     */
    public static boolean needsReconciliation(Rpc rpc) {

        return readFlag("NeedReconciliation", rpc);
    }

    public static void notifyNeedToReboot(Rpc rpc) {

        readFlag("NeedToReboot", rpc);
    }

    /**
     * Returns the named boolean from the message params. A missing params object or field raises a
     * NullPointerException, which yields false.
     */
    public static boolean readFlag(String name, Rpc rpc) {

        try {

            final boolean value = rpc
                    .getParamsAsJsonObject().get(name).getAsBoolean();

            TreeLogger.tag("SkyLanmeVex")
                    .verbose("Got %s param %s", name, value);

            return value;

        } catch (NullPointerException ignored) {

        }

        return false;
    }

    /**
     * Errors while encoding or writing are logged and swallowed, so callers go on as if the
     * message was sent.
     */
    public final void sendResponse(Rpc rpc) {

        try {
            writeTlvs(encodeRpc(rpc));
        } catch (Exception e) {
            TreeLogger.tag("SkyLanmeVex").debug("Error to send response rpc: %s", e.toString());
        }
    }

    public final void sendSuccess(Integer id) {

        sendSuccessResult(id, null);
    }

    /**
     * Replies Success, or the given string in its place. A failed write is retried after 500 ms
     * while retryCount is at most 2, which gives up to three retries starting from zero.
     */
    public final void sendSuccessResult(Integer id, @Nullable String result) {

        Rpc response = new Rpc();
        response.setId(id);
        response.setResult("Success");

        if (result != null) {

            response.setResult(result);
        }

        try {
            writeTlvs(encodeRpc(response));
            retryCount = 0;

        } catch (Exception e) {
            TreeLogger.tag("SkyLanmeVex").wtf("fail to sendSuccess %s", e.toString());
            if (retryCount <= 2) {

                SystemClock.sleep(500);

                retryCount++;
                sendSuccessResult(id, result);
            }
        }
    }

    /**
     * Sets the method and the current requestId on a new Rpc.
     */
    @NonNull
    public static Rpc newRpc(String method) {

        Rpc result = new Rpc();
        result.setMethod(method);
        result.setId(requestId);

        return result;
    }

    /**
     * Gson maps the JSON text onto an Rpc, and the raw text is logged.
     */
    public final Rpc parseRpc(String incomeString) {

        final Rpc result = gson.fromJson(incomeString, Rpc.class);
        TreeLogger.tag("SkyLanmeVex").info("Command received %s", incomeString);

        return result;
    }

    /**
     * Serializes the Rpc to JSON, splits its bytes into 8192-byte chunks, and wraps each chunk in
     * a TLV with its index and the total count.
     */
    public final BerTlvs encodeRpc(Rpc rpc) throws IOException {

        final String message = gson.toJson(rpc);
        TreeLogger.tag("SkyLanmeVex").info("Sending %s", message);

        ByteArrayInputStream is = new ByteArrayInputStream(message.getBytes(ChooseBoxAction.charset));

        final List<byte[]> chunks = new LinkedList<>();
        byte[] bytes = new byte[8192];

        int len;
        while (true) {
            // For example, a 20000-byte message reads as 8192, 8192 and 3616 bytes. That gives
            // three chunks with indexes 1 to 3, each carrying count 3.
            len = is.read(bytes, 0, bytes.length);
            if (len <= 0) {
                break;
            }

            if (len < bytes.length) {

                chunks.add(Arrays.copyOf(bytes, len));
            } else {

                // The read array is reused, so full chunks are cloned, and a shorter last chunk is
                // copied to its own length.
                chunks.add(bytes.clone());
            }
        }

        int chunkCount = 0;

        BerTlvBuilder tlvs = null;
        for (byte[] chunk : chunks) {

            chunkCount++;
            // The 8256-byte buffer holds 8192 bytes of data plus the tags and lengths around it.
            BerTlvBuilder tlvBuilder = new BerTlvBuilder(TlvTags.chunkTag, new byte[8256], 0, 8256);
            // Index and count are 4-byte little-endian ints, so index 1 is sent as 01 00 00 00.
            final BerTlvBuilder berTlvBuilder = tlvBuilder.addBytes(TlvTags.indexTag, ByteBuffer.allocate(4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(chunkCount)
                    .array());

            final BerTlvBuilder builder = berTlvBuilder.addBytes(TlvTags.countTag, ByteBuffer.allocate(4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(chunks.size())
                    .array());

            builder.addBytes(TlvTags.dataTag, chunk);

            if (tlvs == null) {
                // Created on the first chunk. It has no tag of its own and only gathers the chunk
                // TLVs.
                tlvs = new BerTlvBuilder(null, new byte[1024 * 1024], 0, 1024 * 1024);
            }
            tlvs.add(tlvBuilder);
        }

        // An empty message produces no chunks, which is reported as an IOException.
        if (tlvs == null) {
            throw new IOException();
        }

        return tlvs.buildTlvs();
    }
}
