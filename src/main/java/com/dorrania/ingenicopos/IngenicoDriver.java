/*
 * Runs request/response sessions with a payment terminal over USB. sendAndPoll sends one request
 * frame, then answers each message the terminal sends until the transaction is marked completed,
 * the driver stops, or 120 seconds pass. Frames in both directions are a 0x01 byte, a two-byte
 * big-endian length and a windows-1251 payload: ReadBuffer rebuilds them from readBytes bulk
 * reads, and sendFrame builds outgoing ones. handleResponse picks a branch by message prefix and
 * fills the shared TransactionStatus2, hands out queued menu answers, runs sockets for the
 * terminal through SocketRegistry, and steps the DL state machine held in state2.
 */
package com.dorrania.ingenicopos;

import android.content.Context;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrania.usbpos.State;

import hex.Hex;
import io.reactivex.subjects.PublishSubject;
import io.transport.SocketRegistry;
import io.transport.UsbDriver;
import logging.TreeLogger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class IngenicoDriver extends UsbDriver implements PosLink {

    /**
     * A PublishSubject only reaches observers subscribed when a key arrives; keys from earlier are
     * not replayed.
     */
    public final PublishSubject<Key> keyEvents = PublishSubject.create();

    /**
     * Keeps USB bytes across reads, so a frame split over several bulk transfers, or several
     * frames in one transfer, come out as exact byte counts.
     */
    public final class ReadBuffer {
        public final byte[] buffer = new byte[0x10000];
        public int total = 0; //next read starting position
        public int remaining = 0; //how many bytes from usb were received but not read from buffer
        /**
         * Returns exactly count bytes, or null on a read error or lack of room; either failure
         * discards everything buffered. Example: from empty, read(3) gets a 10-byte transfer, so
         * remaining becomes 10, then total=3 and remaining=7, and bytes 0..2 come back. read(7)
         * then needs no transfer: total=10, remaining=0. The next call rewinds both to 0.
         */
        @Nullable public final byte[] read(int count) {
            // The window only rewinds once everything received has been consumed, so leftover
            // bytes are never overwritten.
            if (remaining == 0) {
                remaining = total = 0;
            }
            if (count > buffer.length - total) {
                TreeLogger.tag("IngenicoDriver").debug("read failed: %s bytes requested, but only %s bytes free in buffer", count, buffer.length - total);
                remaining = total = 0;
                return null;
            }
            // Blocks until enough bytes have arrived. Each readBytes call can wait up to 15 s, and
            // a zero-length transfer just loops again.
            for (; remaining < count; ) {
                byte[] utmp;
                try {
                    utmp = readBytes(IngenicoDriver.this);
                } catch (IOException e) {
                    remaining = total = 0;
                    return null;
                }
                System.arraycopy(utmp, 0, buffer, total + remaining, utmp.length);
                remaining += utmp.length;
            }
            total += count;
            remaining -= count;

            // A copy is returned because later transfers reuse the same backing array.
            return Arrays.copyOfRange(buffer, total - count, total);
        }
    }
    public final ReadBuffer buffer = new ReadBuffer(); //read resides inside ReadBuffer class
    /**
     * Used both to decode incoming payloads and to encode outgoing ones, so the byte lengths in
     * frame headers are counted in this encoding.
     */
    public final Charset charset = Charset.forName("windows-1251");

    static public IngenicoDriver instance = null;

    public enum IngenicoState {
        NONE,
        DL_CLEAR,
        DL_WRITE,
        DL_READ,
        TRANSACTION
    }

    public IngenicoDriver(Context context) {
        super(context);
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * Fails fast if the driver is suspended, inactive or has no connection. Otherwise it zeroes
     * writeBuffer, does one bulk transfer on outEndpoint with a 15 s timeout, and returns a copy
     * trimmed to the number of bytes transferred. A negative transfer result becomes an
     * IOException.
     */
    public static byte[] readBytes(IngenicoDriver driver) throws IOException {
        if (driver.suspended || !driver.isActive() || driver.connection == null) {
            throw new IOException("Connection to pos is not ready");
        }
        Arrays.fill(driver.writeBuffer, (byte)0);
        int ok = driver.connection.bulkTransfer(driver.outEndpoint, driver.writeBuffer,
                driver.writeBuffer.length, 15_000);
        if (ok < 0) {
            throw new IOException("Read error by timeout");
        }
        byte[] bytes = Arrays.copyOf(driver.writeBuffer, ok);
        TreeLogger.tag("UsbDriver").warning("readBytes %s", Hex.toHexString(bytes));
        return bytes;
    }

    /**
     * Read by the PING branch from the polling thread and written from other threads, hence
     * volatile. Each sendAndPoll starts by clearing it.
     */
    public volatile boolean cancelPending = false;
    /**
     * Once set, the next DL message ends the DL exchange instead of continuing it. endDownload
     * clears it again.
     */
    public volatile boolean directCancelled = false;

    /**
     * One-shot flag consumed by the DL:ERROR branch: if set, the exchange restarts from DL_CLEAR
     * once instead of polling for a key.
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);

    public final SocketRegistry sockets = new SocketRegistry();

    /**
     * Formatted into the DL:WRLINE frame with %s. That uses AtomicReference.toString, which prints
     * the held value, or "null" when cleared.
     */
    public final AtomicReference<String> writeLine = new AtomicReference<>();

    /**
     * Time the last completed transaction ended. sendAndPoll keeps new requests at least 1000 ms
     * after it. A value of 0 means no wait.
     */
    public long lastFinishTime;

    public enum Key {

        /**
         * The constructor ignores these codes. Decoding goes only through valueOf(byte), which
         * also maps 0x00 to CANCEL.
         */
        OK(0x3a), BACKSPACE(0x3d), CANCEL(0x0d), FUNCTION(0x42),
        SHARP(0x3f), ARROW_UP(0x40), ARROW_DOWN(0x41);

        Key(int ignored) {
        }

        @Nullable
        public static Key valueOf(byte b) {
            switch (b) {
                case 0x00: return Key.CANCEL;
                case 0x0d: return Key.CANCEL;
                case 0x3a: return Key.OK;
                case 0x3d: return Key.BACKSPACE;
                case 0x42: return Key.FUNCTION;
                case 0x3f: return Key.SHARP;
                case 0x40: return Key.ARROW_UP;
                case 0x41: return Key.ARROW_DOWN;
                default: return null;
            }
        }

    }

    /**
     * Tracks the DL exchange. compareAndSet in handleResponse moves it DL_CLEAR to DL_WRITE to
     * DL_READ, and endDownload returns it to NONE.
     */
    public final AtomicReference<IngenicoState> state2 = new AtomicReference<>(IngenicoState.NONE);

    /**
     * Queue of answers consumed front-first by MENU and DATAENTRY. It is set to null once emptied,
     * so the next menu request gets the no-item reply.
     */
    public List<Object> menuItems = null;

    /**
     * Synchronized, so one driver runs only one transaction at a time and callers queue behind it.
     * It returns without touching state if the driver is suspended or inactive. status is filled
     * in place, and its completed flag ends the loop.
     */
    synchronized public final void sendAndPoll(@NonNull String text,
                                          @NonNull TransactionStatus2 status,
                                          @Nullable HashMap params) {
        TreeLogger.tag("IngenicoDriver").verbose("sendAndPoll operation %s", status.type);
        if (suspended || !isActive()) {
            TreeLogger.tag("IngenicoDriver").debug("abort transaction cause ingenico is not ready or stopped");
            return;
        }
        setState(State.RUNNING);
        TreeLogger.tag("IngenicoDriver").verbose("%s started", status.type);
        cancelPending = false;
        directCancelled = false;
        // menuItems is replaced only when params is given. A null params keeps whatever answers
        // remain from before.
        if (params != null) {
            if (params.containsKey("menuArray")) {
               this.menuItems = (List)params.get("menuArray");
            } else {
                this.menuItems = null;
            }
        }

        // Example: the last transaction finished at T and this call comes at T+400 ms, so delay is
        // 600 and the thread sleeps 600 ms before sending.
        long delay = lastFinishTime + 1000L - System.currentTimeMillis();
        if (delay > 0L) {
            TreeLogger.tag("IngenicoDriver").verbose("waiting %s ms", delay);
            SystemClock.sleep(delay);
        }

        sendFrame(text);

        // The deadline is only checked between frames, and one buffer.read can block 15 s per
        // transfer, so a session can run somewhat past 120 s.
        long limitTime = System.currentTimeMillis() + 120_000;
        byte[] posutmp;
        String posStr;
        while (System.currentTimeMillis()<limitTime && !suspended && isActive() && !status.completed) {
            posutmp = buffer.read(3);
            if (posutmp != null) {
                // Example: header 01 01 2C gives size 0x012C = 300, so the next read takes the
                // 300-byte payload. Any other first byte drops the 3 bytes read and passes null
                // on.
                if (posutmp[0] == 1) { //header: 0x01, length high byte, length low byte
                    int size = (posutmp[1]&0xff)<<8 | posutmp[2]&0xff;
                    posutmp = buffer.read(size);
                } else {
                    TreeLogger.tag("IngenicoDriver").debug("posRead failed: wrong first byte, hex: %s", Hex.toHexString(posutmp));
                    posutmp = null;
                }
            }
            posStr = posutmp == null ? null : new String(posutmp, charset);
            TreeLogger.tag("IngenicoDriver").warning("posRead: %s", posStr);
            // Runs even when posStr is null; that branch only sleeps 5 ms, so read failures turn
            // into a short retry loop.
            handleResponse(posStr, posutmp, status);

        }

        // Only a completed transaction starts the 1000 ms gap. A timeout or stop sets 0, so the
        // next request is sent at once.
        if (status.completed) {
            lastFinishTime = System.currentTimeMillis();
        } else {
            lastFinishTime = 0L;
        }

        TreeLogger.tag("SocketsManager").warning("closeAllSockets");
        SparseArray<Socket> openSockets = sockets.openSockets;
        // Every socket the terminal opened in this session is closed before READY, whether or not
        // the transaction completed.
        for (int i = 0; i < openSockets.size(); i++) {
            sockets.closeSocket(openSockets.keyAt(i));
        }
        openSockets.clear();

        TreeLogger.tag("IngenicoDriver").verbose("%s finished", status.type);
        setState(State.READY);
    }

    /**
     * Most branches answer with exactly one sendFrame. The READ branch instead writes its own
     * frame with writeBytes. posutmp must be the raw payload posStr was decoded from, because the
     * WRITE and DL:DATA branches index into it.
     */
    public final void handleResponse(@Nullable String posStr, byte[] posutmp, @NonNull TransactionStatus2 status) {
        if (posStr == null) {
            TreeLogger.tag("IngenicoDriver").wtf("posStr is null");
            SystemClock.sleep(5L);
        } else if (posStr.startsWith("BEGINTR:")) {
            sendFrame("");
        } else if (posStr.startsWith("STARTPRINT:")) {
            sendFrame("");
        } else if (posStr.startsWith("ENDPRINT:")) {
            sendFrame("");
        } else if (posStr.startsWith("SEND_TOTALS:")) {
            sendFrame("");
        } else if (posStr.startsWith("WARNING:")) {
            sendFrame("");
        } else if (posStr.startsWith("STATUS:")) {
            sendFrame("");
        } else if (posStr.startsWith("GETTAGS:")) {
            sendFrame("");
        } else if (posStr.startsWith("TIMESYNC:")) {
            sendFrame("");
        } else if (posStr.startsWith("REQUESTPRINTALL:")) {
            sendFrame("");
        } else if (posStr.startsWith("PING:")) {
            // The terminal's PING is the only place a pending cancel is reported back.
            sendFrame(cancelPending ? "CANCEL" : "");
        } else if (posStr.startsWith("MENU:")) {
            if (this.menuItems == null) {
                sendFrame("-1");
            } else {
                // Example: with two items left, the first is sent and one remains. After the
                // second is sent, the list becomes null.
                String response = String.valueOf(this.menuItems.remove(0));
                if (this.menuItems.size() == 0) {
                    this.menuItems = null;
                }
                sendFrame(response);
            }

        } else if (posStr.startsWith("")) {
            if (this.menuItems == null) {
                sendFrame("0");
            } else {
                String response = String.valueOf(this.menuItems.remove(0));
                if (this.menuItems.size() == 0) {
                    this.menuItems = null;
                }
                sendFrame(response);
            }
        } else if (posStr.startsWith("DATAENTRY:")) {
            if (this.menuItems == null) {
                sendFrame("");
            } else {
                String[] fromPos = posStr.split("");
                String DAENxPOS = fromPos[1];
                String response = null;
                // For REFUND and CANCEL only the queued item is sent. Other types append the field
                // taken from the message to it.
                if (status.type == TransactionType.REFUND || status.type == TransactionType.CANCEL) {
                    response = ""+this.menuItems.remove(0);
                } else {
                    response = this.menuItems.remove(0) + "" +DAENxPOS;
                }
                sendFrame(response);
                if (this.menuItems.size() == 0) {
                    this.menuItems = null;
                }
            }
        } else if (posStr.startsWith("OPDET:")) {
            sendFrame("1");
        } else if (posStr.startsWith("DEVICEOPEN:SOCKET")) {
            TreeLogger.tag("SocketsManager").warning("createSocket");
            SparseArray<Socket> openSockets = sockets.openSockets;
            // The descriptor is the current count of open sockets. With 0 and 1 open, the new
            // socket gets 2, and its decimal text is the reply.
            int socketDescriptor = openSockets.size();
            openSockets.put(socketDescriptor, new Socket());
            sendFrame(""+socketDescriptor);
        } else if (posStr.startsWith("DEVICECLOSE:")) {
            try {
                String[] fromPos = posStr.split(":");
                int socketDescriptor = Integer.parseInt(fromPos[1]);
                sockets.deleteSocket(socketDescriptor);
                sendFrame("");
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                TreeLogger.tag("IngenicoDriver").debug("DEVICECLOSE parse failed: %s", e.toString());
                sendFrame("");
            }
        } else if (posStr.startsWith("IOCTL:")) {
            try {
                String[] fromPos = posStr.split(":");
                int socketDescriptor = Integer.parseInt(fromPos[1]);
                int timeout = Integer.parseInt(fromPos[2]);
                sockets.setSocketTimeout(socketDescriptor, timeout);
                sendFrame("");
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                TreeLogger.tag("IngenicoDriver").debug("IOCTL parse failed: %s", e.toString());
                sendFrame("");
            }
        } else if (posStr.startsWith("DISCONNECT:")) {
            try {
                String[] fromPos = posStr.split(":");
                int socketDescriptor = Integer.parseInt(fromPos[1]);
                sockets.closeSocket(socketDescriptor);
                sendFrame("");
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                TreeLogger.tag("IngenicoDriver").debug("DISCONNECT parse failed: %s", e.toString());
                sendFrame("");
            }
        } else if (posStr.startsWith("CONNECT:")) {
            try {
                String[] fromPos = posStr.split(":");
                int socketDescriptor = Integer.parseInt(fromPos[1]);
                String ip = fromPos[2];
                int port = Integer.parseInt(fromPos[3]);
                // The message order is descriptor, ip, port. connectSocket takes port before ip.
                sockets.connectSocket(socketDescriptor, port, ip);
                sendFrame("");
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                TreeLogger.tag("IngenicoDriver").debug("CONNECT parse failed: %s", e.toString());
                sendFrame("");
            }
        } else if (posStr.startsWith("WRITE:")) {
            try {
                // The limit of 3 keeps colons inside the payload. The payload is then cut from the
                // raw bytes, so binary data is never decoded. Example: "WRITE:2:" is 8 bytes, so
                // data starts at index 8.
                String[] fromPos = posStr.split(":", 3);
                int socketDescriptor = Integer.parseInt(fromPos[1]);
                String prefix = fromPos[0] + ":" + fromPos[1] + ":";
                byte[] data = Arrays.copyOfRange(posutmp, prefix.getBytes(charset).length, posutmp.length);
                sockets.writeToSocket(socketDescriptor, data);
                sendFrame("");
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                TreeLogger.tag("IngenicoDriver").debug("WRITE parse failed: %s", e.toString());
                sendFrame("");
            }
        } else if (posStr.startsWith("READ:")) {
            try {
                String[] fromPos = posStr.split(":");
                int socketDescriptor = Integer.parseInt(fromPos[1]);
                int responseSize = Integer.parseInt(fromPos[2]);
                byte[] response = sockets.readFromSocket(socketDescriptor, responseSize);
                // Example: descriptor 3 and 10 bytes read give prefix "3:" and length 12, so the
                // header is 01 00 0C.
                String prefix = socketDescriptor+":";
                byte[] prefixBytes = prefix.getBytes(charset);
                byte[] frameData = new byte[prefixBytes.length + response.length + 3];
                frameData[0] = 1;
                frameData[1] = (byte) ((prefixBytes.length + response.length) >>> 8);
                frameData[2] = (byte) (prefixBytes.length + response.length);
                System.arraycopy(prefixBytes, 0, frameData, 3, prefixBytes.length);
                System.arraycopy(response, 0, frameData, 3 + prefixBytes.length, response.length);
                try {
                    writeBytes(frameData);
                } catch (IOException e) {
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                TreeLogger.tag("IngenicoDriver").debug("READ parse failed: %s", e.toString());
                sendFrame("");
            }
        } else if (posStr.startsWith("STORERC:")) {
            try {
                String response = posStr.split(":")[1].trim();
                TreeLogger.tag("IngenicoDriver").warning("", response);
                // Stored on the shared status, which the caller of sendAndPoll reads after it
                // returns.
                status.responseCode = response;
                sendFrame("");
            } catch (ArrayIndexOutOfBoundsException e) {
                TreeLogger.tag("IngenicoDriver").debug("STORERC parse failed: %s", e.toString());
                sendFrame("");
            }
        } else if (posStr.startsWith("SETTAGS:")) {
            try {
                String[] fromPos = posStr.split(":");
                String value = fromPos[1];
                // Joins back only one colon. "SETTAGS:ab:cd:ef" parses "ab:cd" and loses ":ef".
                if (fromPos.length > 2) {
                    value = fromPos[1] + ":" + fromPos[2];
                }
                TlvTransactionStruct parsedTags;
                parsedTags = TlvParser.parseTransaction(value.getBytes("windows-1251"));
                if (parsedTags != null) {
                    status.text = parsedTags.rrn;
                    status.amount = parsedTags.amount;
                    status.date = parsedTags.datetime;
                }
            } catch (Exception e) {
                TreeLogger.tag("IngenicoDriver").debug("process SettArgs error %s", e.toString());
            }
            sendFrame("");
        } else if (posStr.startsWith("ENDTR")) {
            // Ends the poll loop after this reply and makes sendAndPoll record lastFinishTime.
            status.completed = true;
            sendFrame("");
        } else if (posStr.startsWith("PRINT:")) {
            // Keeps everything after the 6-character "PRINT:" prefix, one line per message, in the
            // status log.
            status.log.append(posStr.substring(6)).append("\n");
            sendFrame("");
        } else if (posStr.startsWith("DL:START")) {
            // Each DL branch checks directCancelled first, so a cancel from another thread ends
            // the exchange on the terminal's next DL message.
            if (directCancelled) {
                endDownload();
            } else {
                state2.set(IngenicoState.DL_CLEAR);
                sendFrame("");
            }
        } else if (posStr.startsWith("")) {
            if (directCancelled) {
                endDownload();
            } else if (state2.compareAndSet(IngenicoState.DL_CLEAR, IngenicoState.DL_WRITE)) {
                String toSend = String.format("DL:WRLINE:0,0,0,%s", writeLine);
                sendFrame(toSend); //will get read in next cycle
            } else if (state2.compareAndSet(IngenicoState.DL_WRITE, IngenicoState.DL_READ)) {
                sendFrame("DL:RDKEY:0,1");
            } else {
                endDownload();
            }
        }  else if (posStr.startsWith("DL:DATA:")) {
            // The key code is the final payload byte. Unknown codes are logged as null and not
            // emitted, but polling goes on.
            Key key = Key.valueOf(posutmp[posutmp.length - 1]);
            TreeLogger.tag("IngenicoDriver").verbose("got key %s", key);
            if (directCancelled) {
                endDownload();
            } else {
                if (key != null) {
                    keyEvents.onNext(key);
                }
                // Stays in DL_READ and asks for the next key, so key polling repeats until a
                // cancel or DL:CANCEL.
                state2.set(IngenicoState.DL_READ);
                sendFrame("DL:RDKEY:0,1");
            }
        } else if (posStr.startsWith("DL:ERROR")) {
            if (directCancelled) {
                endDownload();
            } else if (retryPending.compareAndSet(true, false)) {
                state2.set(IngenicoState.DL_CLEAR);
                sendFrame("");
            } else {
                state2.set(IngenicoState.DL_READ);
                sendFrame("DL:RDKEY:0,1");
            }
        } else if (posStr.startsWith("DL:CANCEL")) {
           endDownload();
        } else {
            TreeLogger.tag("IngenicoDriver").debug("unknown response: %s", posStr);
            sendFrame("");
        }
    }

    /**
     * Clears directCancelled last, so a cancel affects only the exchange it ended and not the next
     * one.
     */
    public final void endDownload() {
        state2.set(IngenicoState.NONE);
        sendFrame("DL:END:");
        directCancelled = false;
    }

    /**
     * Only sets flags; nothing is sent here. The effect comes when handleResponse next sees a DL
     * message.
     */
    public final void cancelDirectMessage() {
        TreeLogger.tag("IngenicoDriver").warning("cancelDirectMessage");
        directCancelled = true;
        writeLine.set(null);
    }

    /**
     * Example: a 5-byte payload gives 01 00 05 followed by the payload. The (byte) casts keep only
     * 16 bits of length, so payloads of 65536 bytes or more get a wrapped length. IOExceptions
     * from writeBytes are dropped.
     */
    public final void sendFrame(@NonNull String frame) {
        byte[] data = frame.getBytes(charset);
        byte[] wrapper = new byte[3+data.length]; //header: 0x01, length high byte, length low byte
        wrapper[0] = 1;
        wrapper[1] = (byte) (data.length >>> 8);
        wrapper[2] = (byte) data.length;
        System.arraycopy(data, 0, wrapper, 3, data.length);
        try {
            writeBytes(wrapper);
        } catch (IOException e) {
        }
    }

}
