package app.fiscal.protocol;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * The KKT side of the Shtrih-M exchange on one connection. The host sends ENQ and gets NAK when no
 * answer is pending (ACK and the answer again when one is); a command comes as STX, LEN, CMD, DATA,
 * LRC (LRC = XOR of LEN, CMD and DATA), is acknowledged with ACK (NAK on a bad LRC), handed to the
 * responder, and its answer is sent in the same framing until the host acknowledges it.
 */
public class ListenerDriver extends Thread {
    public static final int STX = 0x02;
    public static final int ENQ = 0x05;
    public static final int ACK = 0x06;
    public static final int NAK = 0x15;
    /** Shtrih error code "command not supported in this implementation". */
    public static final int ERROR_UNSUPPORTED = 0x37;
    /** Shtrih error code "command not supported in this mode". */
    public static final int ERROR_MODE = 0x73;
    public static final int RETRIES = 10;

    /** Receives the raw bytes of the exchange and its failures. */
    public interface Tracer {
        void onFrame(boolean incoming, byte[] frame);

        void onError(String message, Throwable error);
    }

    public int timeoutMillis = 1000;
    public Socket socket;
    public InputStream input;
    public OutputStream output;
    public Tracer tracer;
    public PacketParser responder;
    private byte[] pendingAnswer;

    /** LRC of a frame: XOR of every byte from LEN to the end of DATA. */
    public static int lrc(byte[] bytes, int from, int to) {
        int value = 0;
        for (int i = from; i < to; i++) value ^= bytes[i];
        return value & 0xFF;
    }

    /** STX, LEN, body, LRC. */
    public static byte[] frame(byte[] body) {
        byte[] out = new byte[body.length + 3];
        out[0] = STX;
        out[1] = (byte) body.length;
        System.arraycopy(body, 0, out, 2, body.length);
        out[out.length - 1] = (byte) lrc(out, 1, out.length - 1);
        return out;
    }

    @Override
    public void run() {
        try {
            if (socket != null) socket.setSoTimeout(timeoutMillis);
            while (!isInterrupted()) {
                int b;
                try {
                    b = input.read();
                } catch (SocketTimeoutException idle) {
                    continue;
                }
                if (b < 0) break;
                if (b == ENQ) {
                    if (pendingAnswer != null) {
                        write(new byte[] {ACK});
                        sendAnswer();
                    } else {
                        write(new byte[] {NAK});
                    }
                } else if (b == STX) {
                    readCommand();
                }
                // Any other byte outside a frame (a late ACK, noise) is dropped.
            }
        } catch (IOException e) {
            if (tracer != null) tracer.onError("Обмен прерван: " + e.getMessage(), e);
        } catch (InterruptedException e) {
            interrupt();
        }
    }

    private void readCommand() throws IOException, InterruptedException {
        byte[] body;
        int check;
        try {
            int len = input.read();
            if (len < 0) throw new IOException("Соединение закрыто");
            body = new byte[len];
            int read = 0;
            while (read < len) {
                int n = input.read(body, read, len - read);
                if (n < 0) throw new IOException("Соединение закрыто");
                read += n;
            }
            check = input.read();
            if (check < 0) throw new IOException("Соединение закрыто");
            byte[] whole = new byte[len + 3];
            whole[0] = STX;
            whole[1] = (byte) len;
            System.arraycopy(body, 0, whole, 2, len);
            whole[len + 2] = (byte) check;
            if (tracer != null) tracer.onFrame(true, whole);
            if (lrc(whole, 1, len + 2) != check || len == 0) {
                write(new byte[] {NAK});
                return;
            }
        } catch (SocketTimeoutException timeout) {
            // An incomplete frame is dropped without an answer; the host repeats it after ENQ.
            return;
        }
        write(new byte[] {ACK});
        pendingAnswer = answer(body);
        sendAnswer();
    }

    /** Decodes the command, asks the responder and encodes its answer (CMD, error, fields). */
    public byte[] answer(byte[] body) throws InterruptedException {
        int code = body[0] & 0xFF;
        int offset = 1;
        if (code == 0xFF && body.length > 1) {
            code = 0xFF00 | (body[1] & 0xFF);
            offset = 2;
        }
        byte[] codeBytes = offset == 2 ? new byte[] {(byte) 0xFF, body[1]} : new byte[] {body[0]};
        Command command = Command.byCode(code);
        if (command == null || responder == null) {
            return concat(codeBytes, new byte[] {(byte) ERROR_UNSUPPORTED});
        }

        PacketData packet = new PacketData();
        packet.command = command;
        packet.params = decode(command.request, new ByteArrayInputStream(body, offset, body.length - offset));

        Map<String, Object> result;
        try {
            result = responder.parse(packet);
        } catch (RuntimeException e) {
            if (tracer != null) tracer.onError("Ошибка обработки " + command + ": " + e.getMessage(), e);
            result = new HashMap<>();
            result.put("Ошибка", (long) ERROR_MODE);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(codeBytes, 0, codeBytes.length);
        Object error = result.get("Ошибка");
        long errorCode = error instanceof Number ? ((Number) error).longValue() : 0L;
        out.write((int) errorCode);
        if (errorCode == 0) {
            for (String name : command.response.names) {
                if (name.equals("Ошибка")) continue;
                byte[] field = encode(command.response.types.get(name), result.get(name));
                out.write(field, 0, field.length);
            }
        }
        return out.toByteArray();
    }

    private static Map<String, Object> decode(FieldRegistry registry, ByteArrayInputStream stream) {
        Map<String, Object> params = new HashMap<>();
        for (String name : registry.names) {
            if (stream.available() == 0) break;
            params.put(name, registry.types.get(name).decode(stream));
        }
        return params;
    }

    /** An absent value is sent as zero bytes of the field's width. */
    private static byte[] encode(Codec codec, Object value) {
        if (value != null) return codec.encode(value);
        if (codec instanceof ScalarCodec scalar) return new byte[scalar.length];
        if (codec instanceof DecimalCodec decimal) return new byte[decimal.codecType];
        if (codec instanceof DateTimeCodec dateTime) return new byte[dateTime.codecType == 1 ? 5 : 3];
        return new byte[0];
    }

    private void sendAnswer() throws IOException {
        byte[] frame = frame(pendingAnswer);
        for (int attempt = 0; attempt < RETRIES; attempt++) {
            write(frame);
            int reply;
            try {
                reply = input.read();
            } catch (SocketTimeoutException timeout) {
                // The answer stays pending: the host may ask for it again with ENQ.
                return;
            }
            if (reply < 0) throw new IOException("Соединение закрыто");
            if (reply == ACK) {
                pendingAnswer = null;
                return;
            }
            if (reply == ENQ) {
                write(new byte[] {ACK});
            }
            // NAK (or ENQ) repeats the answer.
        }
    }

    private void write(byte[] bytes) throws IOException {
        if (tracer != null && bytes.length > 1) tracer.onFrame(false, bytes);
        output.write(bytes);
        output.flush();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
