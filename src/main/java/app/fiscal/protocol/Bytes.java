package app.fiscal.protocol;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Date;

/**
 * Byte helpers of the Shtrih protocol: numbers are little-endian, text is WIN1251 padded with zero
 * bytes, dates are day, month, year - 2000.
 */
public final class Bytes {
    public static final Charset TEXT = Charset.forName("windows-1251");

    private Bytes() {}

    /** Reads a little-endian unsigned number of the given width. */
    public static long readLong(int length, ByteArrayInputStream stream) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            int b = stream.read();
            if (b < 0) break;
            value |= ((long) b) << (8 * i);
        }
        return value;
    }

    /** Writes a number as the given count of little-endian bytes. */
    public static byte[] toBytes(long value, int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            out[i] = (byte) (value >>> (8 * i));
        }
        return out;
    }

    /** Text in a field of the given length, cut or padded with zero bytes. */
    public static byte[] encodeString(int length, String value) {
        byte[] text = value == null ? new byte[0] : value.getBytes(TEXT);
        byte[] out = new byte[length];
        System.arraycopy(text, 0, out, 0, Math.min(length, text.length));
        return out;
    }

    /** Reads a text field; the text ends at the first zero byte. */
    public static String readString(int length, ByteArrayInputStream stream) {
        byte[] bytes = new byte[Math.min(length, stream.available())];
        stream.read(bytes, 0, bytes.length);
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) end++;
        return new String(bytes, 0, end, TEXT);
    }

    /** Reads a three-byte date: day, month, year - 2000. */
    public static Date readDate(ByteArrayInputStream stream) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int day = stream.read();
        int month = stream.read();
        int year = stream.read();
        calendar.set(2000 + year, month - 1, day);
        return calendar.getTime();
    }

    public static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            if (out.length() > 0) out.append(' ');
            out.append(String.format("%02X", b & 0xFF));
        }
        return out.toString();
    }
}
