/*
 * Static helpers for fixed-size byte buffers that hold NUL-terminated GBK text, integers in a
 * chosen byte order, packed BCD or ASCII digit fields, and BER-TLV elements. Many text helpers
 * treat a buffer as a C string: nullTermLength finds the used length, and the copy and concat
 * helpers write a terminating zero after what they copy. parseTlvItem decodes one TLV element, and
 * removeTlv, indexOfTag and readTlvValue walk a buffer by calling it repeatedly and advancing by
 * the bytes it consumed, while encodeTlv writes one element. Bad arguments usually end in a quiet
 * 0, null, empty result or no-op rather than an exception. Date, amount, size and Java
 * serialization helpers sit alongside.
 */
package com.gardazo.xpos.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Every member is static except formatSize, which needs an instance; the class keeps no state.
 */
public class ByteArrayUtils {

    /**
     * Order selectors for the integer helpers; each of them tests only for BIG_ENDIAN, so any
     * other value is read as little-endian.
     */
    public static final int BIG_ENDIAN = 0;
    public static final int LITTLE_ENDIAN = 1;
    /**
     * Direction selectors for padString, which tests only for PAD_LEFT.
     */
    public static final int PAD_LEFT = 0;
    public static final int PAD_RIGHT = 1;

    // Converts an ASCII hex digit to its value; other bytes keep their low nibble.
    private static byte toNibble(byte b) {
        // For example '7' gives 7, 'c' gives 12, and a byte such as 0x3D gives its low nibble
        // 0x0D.
        if (b >= '0' && b <= '9') {
            return (byte) (b - '0');
        }
        if (b >= 'A' && b <= 'F') {
            return (byte) (b - 'A' + 10);
        }
        if (b >= 'a' && b <= 'f') {
            return (byte) (b - 'a' + 10);
        }
        return (byte) (b & 0x0F);
    }

    /**
     * Copies min(maxLen, src.length, dest.length) bytes from the start of src to the start of dest
     * and writes no terminator.
     */
    public static void copyBytes(byte[] dest, byte[] src, int maxLen) {
        if (dest == null || src == null || maxLen < 0) {
            return;
        }
        int length = maxLen;
        if (src.length < maxLen) {
            length = src.length;
        }
        int destLen = length;
        if (dest.length < length) {
            destLen = dest.length;
        }
        System.arraycopy(src, 0, dest, 0, destLen);
    }

    public static boolean isDigit(byte b) {
        return b >= '0' && b <= '9';
    }

    /**
     * Copies src up to its first zero byte and then terminates dest. If the text fills dest, the
     * last byte is overwritten with 0, so dest holds at most dest.length - 1 characters: "ABCDE"
     * into a 4-byte dest leaves "ABC" and a zero.
     */
    public static void copyString(byte[] dest, byte[] src) {
        if (dest == null || src == null) {
            return;
        }
        int len = nullTermLength(src);
        copyBytes(dest, src, len);
        if (len < dest.length) {
            dest[len] = 0;
        } else {
            dest[dest.length - 1] = 0;
        }
    }

    /**
     * Slides a window of pattern.length bytes over src and returns a copy of src from the first
     * match onward, or null. Near the end subBytes returns null, which compareBytes orders below
     * the pattern, so windows that run past src never match. Because compareBytes stops at zero
     * bytes, the match is on C-string content.
     */
    public static byte[] findSubArray(byte[] src, byte[] pattern) {
        if (src == null || pattern == null) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            if (compareBytes(subBytes(src, i, pattern.length), pattern) == 0) {
                return subBytesFrom(src, i);
            }
        }
        return null;
    }

    public static byte[] toGbkBytes(String val) {
        return getBytesCharset(val, "gbk");
    }

    /**
     * Gives the length of the C string that begins at start. A start beyond the array makes
     * subBytesFrom return null, which isAllZero treats as all-zero, so the result is 0. Example:
     * "AB\0C" from 0 gives 2; from 3 gives 1.
     */
    public static int lengthFrom(byte[] data, int start) {
        if (start < 0) {
            return 0;
        }
        byte[] tail = subBytesFrom(data, start);
        if (isAllZero(tail)) {
            return 0;
        }
        for (int i = 0; i < tail.length; i++) {
            if (tail[i] == 0) {
                return i;
            }
        }
        return tail.length;
    }

    /**
     * Index of the first zero byte, or the whole length when there is none. Null, empty and
     * all-zero arrays all give 0 through isAllZero.
     */
    public static int nullTermLength(byte[] data) {
        if (isAllZero(data)) {
            return 0;
        }
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 0) {
                return i;
            }
        }
        return data.length;
    }

    /**
     * Needs exactly four bytes and returns 0 for any other length. Big-endian
     * {0x00,0x00,0x01,0x2C} gives 300; the OR order does not matter because each byte lands in its
     * own 8-bit slot.
     */
    public static int bytesToInt(byte[] data, int endian) {
        if (data == null || data.length != 4) {
            return 0;
        }
        int result;
        if (endian == BIG_ENDIAN) {
            result = (data[2] & 0xFF) << 8;
            result |= (data[3] & 0xFF);
            result |= (data[1] & 0xFF) << 16;
            result |= (data[0] & 0xFF) << 24;
        } else {
            result = data[0] & 0xFF;
            result |= (data[1] & 0xFF) << 8;
            result |= (data[2] & 0xFF) << 16;
            result |= (data[3] & 0xFF) << 24;
        }
        return result;
    }

    /**
     * Returns a fresh copy of length bytes from start, or null when the range passes the end of
     * data.
     */
    public static byte[] subBytes(byte[] data, int start, int length) {
        if (data == null || length < 0) {
            return null;
        }
        int end = start + length;
        if (end > data.length) {
            return null;
        }
        byte[] result = new byte[length];
        for (int i = start; i < end; i++) {
            result[i - start] = data[i];
        }
        return result;
    }

    /**
     * Folds up to length bytes into an int, multiplying by 256 per byte; more than four bytes
     * keeps only the low 32 bits. Big-endian reads from index 0, little-endian from length - 1
     * down to 0.
     */
    public static int bytesToUnsigned(byte[] data, int length, int order) {
        if (data == null || length < 0) {
            return 0;
        }
        int result = 0;
        if (order == BIG_ENDIAN) {
            for (int i = 0; i < data.length && i < length; i++) {
                result = (result * 256) + (data[i] & 0xFF);
            }
            return result;
        }
        // Little-endian example: {0x34,0x12} with length 2 reads 0x12, then 0x12*256 + 0x34 =
        // 0x1234. If length exceeds data.length the loop condition fails at once and 0 is
        // returned.
        int i = length - 1;
        while (i < data.length && i >= 0) {
            result = (result * 256) + (data[i] & 0xFF);
            i--;
        }
        return result;
    }

    /**
     * Always returns four bytes; intToBytes(300, BIG_ENDIAN) gives {0,0,1,0x2C} and the
     * little-endian form reverses it.
     */
    public static byte[] intToBytes(int value, int endian) {
        byte[] result = new byte[4];
        if (endian == BIG_ENDIAN) {
            result[3] = (byte) (value & 0xFF);
            result[2] = (byte) ((value >> 8) & 0xFF);
            result[1] = (byte) ((value >> 16) & 0xFF);
            result[0] = (byte) ((value >> 24) & 0xFF);
        } else {
            result[0] = (byte) (value & 0xFF);
            result[1] = (byte) ((value >> 8) & 0xFF);
            result[2] = (byte) ((value >> 16) & 0xFF);
            result[3] = (byte) ((value >> 24) & 0xFF);
        }
        return result;
    }

    /**
     * Compares two byte arrays as C strings using signed byte values. Null sorts before non-null
     * and two nulls are equal.
     */
    public static int compareBytes(byte[] a, byte[] b) {
        if (a == null && b == null) {
            return 0;
        }
        if (a == null && b != null) {
            return -1;
        }
        if (a != null && b == null) {
            return 1;
        }
        // The loop runs to the longer string's length, so the shorter string's terminator (0) is
        // compared with a character: "AB\0" against "ABC" gives -1 at index 2. If an index runs
        // off the end of an array, the exception is caught and the longer string wins.
        int lenA = nullTermLength(a);
        int lenB = nullTermLength(b);
        int limit = lenA > lenB ? lenA : lenB;
        for (int i = 0; i < limit; i++) {
            try {
                if (a[i] > b[i]) {
                    return 1;
                }
                if (a[i] < b[i]) {
                    return -1;
                }
            } catch (Exception e) {
                return lenA > lenB ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * Reads four bytes in the given order, using the same rules as bytesToUInt.
     */
    public static int unsignedIntAt(byte[] data, int order) {
        return bytesToUInt(data, 4, order);
    }

    /**
     * Compares the first length bytes as unsigned values, so {0x80} is greater than {0x7F}, unlike
     * compareBytes. An array shorter than length sorts before one that is long enough.
     */
    public static int compareUnsigned(byte[] a, byte[] b, int length) {
        if (a == null && b == null) {
            return 0;
        }
        if (length < 0) {
            return -1;
        }
        if (a == null && b != null) {
            return -1;
        }
        if (a.length < length && b.length >= length) {
            return -1;
        }
        if (b == null || (a.length >= length && b.length < length)) {
            return 1;
        }
        for (int i = 0; i < length; i++) {
            try {
                if ((a[i] & 0xFF) > (b[i] & 0xFF)) {
                    return 1;
                }
                if ((a[i] & 0xFF) < (b[i] & 0xFF)) {
                    return -1;
                }
            } catch (Exception e) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Converts packed BCD to int, two decimal digits per byte. (b & 0xFF) minus the high nibble
     * times 6 equals high*10 + low: {0x12,0x34} gives 18-6=12, then 12*100 + (52-18) = 1234. A
     * range outside data gives 0, and more than nine bytes wraps the int.
     */
    public static int bcdToInt(byte[] data, int pos, int length) {
        if (data == null || pos < 0 || length <= 0) {
            return 0;
        }
        if (pos + length > data.length) {
            return 0;
        }
        byte[] segment = new byte[length];
        arrayCopy(segment, 0, data, pos, length);
        int accumulator = 0;
        for (int i = 0; i < length; i++) {
            byte b = segment[i];
            // high nibble * 10 + low nibble
            accumulator = (accumulator * 100) + ((b & 0xFF) - ((b & 0xF0) >> 4) * 6);
        }
        return accumulator;
    }

    /**
     * Returns uppercase hex text for length bytes from start. It returns null for null data and ""
     * for an empty array or an out-of-range request.
     */
    public static String toHexRange(byte[] data, int start, int length) {
        if (data == null) {
            return null;
        }
        if (data.length == 0 || start < 0 || length <= 0 || data.length < start + length) {
            return "";
        }
        byte[] hex = new byte[length * 2];
        for (int i = 0; i < length; i++) {
            byte high = (byte) ((data[i + start] & 0xF0) >> 4);
            high = (byte) (high & 0x0F);
            // Adding 0x37 maps nibbles 10..15 to 'A'..'F', and adding 0x30 maps 0..9 to '0'..'9',
            // so 0x3C gives "3C".
            if (high > 9) {
                high = (byte) (high + 0x37);
            } else {
                high = (byte) (high + 0x30);
            }
            hex[i * 2] = high;
            byte low = (byte) (data[i + start] & 0x0F);
            if (low > 9) {
                low = (byte) (low + 0x37);
            } else {
                low = (byte) (low + 0x30);
            }
            hex[(i * 2) + 1] = low;
        }
        return toGbkString(hex);
    }

    /**
     * Allows only ASCII digits, and the empty string also matches. The pattern is compiled again
     * on every call.
     */
    public static boolean isDigits(String text) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(text).matches();
    }

    public static String toGbkString(byte[] data) {
        return decodeString(data, "gbk");
    }

    /**
     * Like copyString, but the copy is also capped at maxLen and is not cut at a zero in src. The
     * terminator goes right after the copied bytes, or on the last byte of dest when the copy
     * fills it.
     */
    public static void copyStringN(byte[] dest, byte[] src, int maxLen) {
        if (dest == null || src == null || maxLen < 0) {
            return;
        }
        int length = maxLen;
        if (src.length < maxLen) {
            length = src.length;
        }
        if (dest.length < length) {
            length = dest.length;
        }
        System.arraycopy(src, 0, dest, 0, length);
        if (length < dest.length) {
            dest[length] = 0;
        } else {
            dest[dest.length - 1] = 0;
        }
    }

    /**
     * Copy of data from start to the end. A start past the end gives a negative length, and
     * subBytes returns null for that.
     */
    public static byte[] subBytesFrom(byte[] data, int start) {
        if (data == null) {
            return null;
        }
        return subBytes(data, start, data.length - start);
    }

    /**
     * Decodes up to the first zero, strips leading and trailing characters at or below space, then
     * re-encodes the text and copies it back with a terminator. Bytes after the new terminator
     * keep their old values.
     */
    public static void trimInPlace(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        String text = toGbkString(data);
        copyString(data, toGbkBytes(text.trim()));
    }

    /**
     * Encodes text as GBK and compares the first length bytes unsigned, as compareUnsigned does.
     */
    public static int compareString(byte[] a, String text, int length) {
        return compareUnsigned(a, toGbkBytes(text), length);
    }

    /**
     * Writes GBK bytes of val to the start of dest, capped by maxLen and dest.length, without a
     * terminator. An empty val leaves dest untouched.
     */
    public static void copyGbk(byte[] dest, String val, int maxLen) {
        if (dest == null || val == null || val.length() == 0 || maxLen < 0) {
            return;
        }
        byte[] src = toGbkBytes(val);
        int length = maxLen;
        if (src.length < maxLen) {
            length = src.length;
        }
        int destLen = length;
        if (dest.length < length) {
            destLen = dest.length;
        }
        System.arraycopy(src, 0, dest, 0, destLen);
    }

    /**
     * Copies src into dest up to the first zero, then zero-fills the rest of length: "AB\0CD" with
     * length 5 gives "AB\0\0\0". Returns dest, or null when length exceeds dest.
     */
    public static byte[] copyUntilZero(byte[] dest, byte[] src, int length) {
        if (length > dest.length || length < 0) {
            return null;
        }
        boolean terminated = false;
        for (int i = 0; i < length; i++) {
            if (terminated || src[i] == 0) {
                dest[i] = 0;
                terminated = true;
            } else {
                dest[i] = src[i];
            }
        }
        return dest;
    }

    /**
     * Counts zero bytes; null and empty arrays count as all zero, and nullTermLength depends on
     * that to return 0 early.
     */
    public static boolean isAllZero(byte[] data) {
        if (data == null) {
            return true;
        }
        int zeros = 0;
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 0) {
                zeros++;
            }
        }
        return zeros == data.length;
    }

    /**
     * Follows the same steps and has the same edge cases as bytesToUnsigned.
     */
    public static int bytesToUInt(byte[] data, int length, int order) {
        if (data == null || length < 0) {
            return 0;
        }
        int result = 0;
        if (order == BIG_ENDIAN) {
            for (int i = 0; i < data.length && i < length; i++) {
                result = (result * 256) + (data[i] & 0xFF);
            }
            return result;
        }
        int i = length - 1;
        while (i < data.length && i >= 0) {
            result = (result * 256) + (data[i] & 0xFF);
            i--;
        }
        return result;
    }

    /**
     * Copies the GBK bytes of val into dest without a terminator. The byte cap passed on is the
     * character count of val.
     */
    public static void setString(byte[] dest, String val) {
        if (dest == null || val == null) {
            return;
        }
        copyGbk(dest, val, val.length());
    }

    /**
     * Reads digit text from the buffer as cents and formats it: "12345" gives "123.45".
     */
    public static String centsBytesToAmount(byte[] data) {
        return formatCents(toGbkString(data));
    }

    /**
     * Packs the text into BCD nibbles and then reads those bytes as a big-endian binary number, so
     * "1234" becomes {0x12,0x34}, which gives 0x1234 = 4660.
     */
    public static int bcdStringToInt(String value) {
        byte[] bcd = stringToBcd(value);
        if (bcd == null) {
            return 0;
        }
        return bytesToUInt(bcd, bcd.length, BIG_ENDIAN);
    }

    /**
     * Copies as much of src as dest can hold, with no terminator.
     */
    public static void copyAll(byte[] dest, byte[] src) {
        if (dest == null || src == null) {
            return;
        }
        copyBytes(dest, src, src.length);
    }

    /**
     * Bounds-checked wrapper around System.arraycopy that silently does nothing on null arrays,
     * negative values or a range that does not fit. Overlapping ranges in one array copy
     * correctly.
     */
    public static void arrayCopy(byte[] dest, int destStart, byte[] src, int srcStart, int length) {
        if (dest == null || src == null || length < 0 || destStart < 0 || srcStart < 0) {
            return;
        }
        if (dest.length < destStart + length) {
            return;
        }
        if (src.length < srcStart + length) {
            return;
        }
        System.arraycopy(src, srcStart, dest, destStart, length);
    }

    /**
     * Same BCD steps as bcdToInt with a long accumulator, good for up to 18 digits:
     * {0x01,0x23,0x45} gives 12345.
     */
    public static long bcdToLong(byte[] data, int pos, int length) {
        if (data == null || pos < 0 || length <= 0) {
            return 0L;
        }
        if (pos + length > data.length) {
            return 0L;
        }
        byte[] segment = new byte[length];
        arrayCopy(segment, 0, data, pos, length);
        long accumulator = 0L;
        for (int i = 0; i < length; i++) {
            byte b = segment[i];
            accumulator = (accumulator * 100L) + ((b & 0xFF) - (((b & 0xF0) >> 4) * 6));
        }
        return accumulator;
    }

    // Removes the first TLV element with the given tag, shifting the rest left and zero-filling the tail.
    public static int removeTlv(byte[] data, int length, int tag) {
        // Walks elements from index 0, parsing each one into fresh scratch outputs. A parse
        // failure stops the walk with 0, and so does reaching length without a match.
        int index = 0;
        while (index < length) {
            int[] foundTag = new int[1];
            int[] tagLen = new int[1];
            int[] valueLen = new int[1];
            byte[] value = new byte[2048];
            int[] totalLen = new int[1];
            int consumed = parseTlvItem(data, index, foundTag, tagLen, valueLen, value, totalLen);
            if (consumed <= 0) {
                return 0;
            }
            if (foundTag[0] == tag) {
                // The parse outputs are tag byte count, length-header byte count and value byte
                // count, so this sum is the element's full encoded size.
                int removeLen = tagLen[0] + valueLen[0] + totalLen[0];
                // Moves everything after the element down over it, for example a 3-byte element at
                // 2 in a 10-byte buffer moves bytes 5..9 to 2..6. Then the last removeLen bytes
                // (7..9) are cleared.
                arrayCopy(data, index, data, index + removeLen, length - index - removeLen);
                fill(data, length - removeLen, (byte) 0, removeLen);
                return removeLen;
            }
            index += consumed;
        }
        return 0;
    }

    /**
     * Decodes only the bytes before the first zero; an unknown charset name gives null.
     */
    public static String decodeString(byte[] data, String charset) {
        if (data == null) {
            return null;
        }
        try {
            return new String(subBytes(data, 0, nullTermLength(data)), charset);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Two uppercase hex digits per byte, zero-padded: {0x0A,0xFF} gives "0AFF"; an empty array
     * gives "".
     */
    public static String toHex(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(data.length);
        for (int i = 0; i < data.length; i++) {
            String part = Integer.toHexString(0xFF & data[i]);
            if (part.length() < 2) {
                sb.append(0);
            }
            sb.append(part.toUpperCase());
        }
        return sb.toString();
    }

    public static String byteToString(byte b) {
        return toGbkString(new byte[] { b });
    }

    /**
     * Finds where the used TLV data ends: it returns the offset of the first element whose tag
     * byte is zero, which is treated as padding.
     */
    public static int indexOfTag(byte[] data, int length) {
        int index = 0;
        while (index < length) {
            int[] foundTag = new int[1];
            int[] tagLen = new int[1];
            int[] valueLen = new int[1];
            byte[] value = new byte[2048];
            int[] totalLen = new int[1];
            int consumed = parseTlvItem(data, index, foundTag, tagLen, valueLen, value, totalLen);
            // For a zero tag byte, parseTlvItem has already set tag 0 and tag length 1 before
            // returning 0, so that case skips this branch and returns index below. Other failures
            // return length.
            if (consumed <= 0 && (foundTag[0] != 0 || tagLen[0] == 0)) {
                return length;
            }
            if (foundTag[0] == 0) {
                return index;
            }
            index += consumed;
        }
        return length;
    }

    /**
     * Copies exactly length bytes of val's GBK encoding to destStart with no terminator. Nothing
     * is copied if the encoding is shorter than length or the range does not fit.
     */
    public static void writeString(byte[] dest, int destStart, String val, int length) {
        if (dest != null && val != null && length >= 0) {
            arrayCopy(dest, destStart, toGbkBytes(val), 0, length);
        }
    }

    /**
     * Parses length ASCII digits at pos as a long. A range that does not fit leaves the segment
     * all zero, and the result is 0.
     */
    public static long parseAsciiLong(byte[] data, int pos, int length) {
        if (data == null || nullTermLength(data) == 0 || length <= 0) {
            return 0L;
        }
        byte[] segment = new byte[length];
        arrayCopy(segment, 0, data, pos, length);
        if (nullTermLength(segment) == 0) {
            return 0L;
        }
        // new String uses the platform default charset. Any zero or other non-digit byte inside
        // the segment fails isDigits, so "12\0\0" gives 0, not 12. Values beyond the long range
        // give 0 through the caught NumberFormatException.
        String text = new String(segment);
        if (!isDigits(text)) {
            return 0L;
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Reads one object with Java serialization; any failure, including an unknown class, gives
     * null.
     */
    public static Object deserialize(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object result = ois.readObject();
            bais.close();
            ois.close();
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets length bytes from pos to value, or does nothing if the range passes the end.
     */
    public static void fill(byte[] data, int pos, byte value, int length) {
        if (data == null || length < 0) {
            return;
        }
        if (data.length < pos + length) {
            return;
        }
        for (int i = pos; i < length + pos; i++) {
            data[i] = value;
        }
    }

    /**
     * Moves length bytes from srcPos to dstPos within one array through a temporary copy. The
     * source range is read in full before anything is written.
     */
    public static void shiftBytes(byte[] data, int dstPos, int srcPos, int length) {
        if (data == null || length < 0) {
            return;
        }
        if (dstPos + length > data.length || srcPos + length > data.length) {
            return;
        }
        byte[] temp = new byte[length];
        arrayCopy(temp, 0, data, srcPos, length);
        arrayCopy(data, dstPos, temp, 0, length);
    }

    /**
     * GBK-encodes val and copies it with a terminator, as copyString does.
     */
    public static void copyStringTerminated(byte[] dest, String val) {
        if (dest == null || val == null) {
            return;
        }
        copyString(dest, toGbkBytes(val));
    }

    /**
     * Formats the current time with pattern, or with the default locale pattern when it is null or
     * empty.
     */
    public static String formatDate(String pattern) {
        SimpleDateFormat sdf;
        if (pattern == null || pattern.length() == 0) {
            sdf = new SimpleDateFormat();
        } else {
            sdf = new SimpleDateFormat(pattern);
        }
        return sdf.format(new Date());
    }

    /**
     * Slices length bytes at pos and reads them as an unsigned number. An out-of-range slice stays
     * all zero and gives 0.
     */
    public static int parseUnsignedAt(byte[] data, int pos, int length, int order) {
        if (data == null || length < 0) {
            return 0;
        }
        byte[] segment = new byte[length];
        arrayCopy(segment, 0, data, pos, length);
        return bytesToUnsigned(segment, length, order);
    }

    public static void fillStart(byte[] data, byte value, int length) {
        fill(data, 0, value, length);
    }

    /**
     * A null value or an unsupported charset gives an empty array rather than null.
     */
    public static byte[] getBytesCharset(String val, String charset) {
        byte[] result = new byte[0];
        if (val == null) {
            return result;
        }
        try {
            return val.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return result;
        }
    }

    /**
     * Pads only when finalLen is longer than data. With PAD_LEFT padChar is appended after data,
     * otherwise it is prepended: ("12",'0',5,PAD_LEFT) gives "12000" and any other direction gives
     * "00012".
     */
    public static String padString(String data, char padChar, int finalLen, int direction) {
        String result = data;
        if (finalLen > data.length()) {
            int padLen = finalLen - data.length();
            for (int i = 0; i < padLen; i++) {
                if (direction == PAD_LEFT) {
                    result = result + padChar;
                } else {
                    result = padChar + result;
                }
            }
        }
        return result;
    }

    /**
     * Copies exactly maxLen bytes between offsets and writes a zero after them. When the copy ends
     * at the end of dest, the last copied byte becomes the zero instead.
     */
    public static void copyWithTerminator(byte[] dest, int destStart, byte[] src, int srcStart, int maxLen) {
        if (dest == null || src == null || maxLen < 0 || destStart < 0 || srcStart < 0) {
            return;
        }
        if (dest.length < maxLen + destStart || src.length < maxLen + srcStart) {
            return;
        }
        System.arraycopy(src, srcStart, dest, destStart, maxLen);
        // Example: dest of 8, destStart 2, maxLen 4 puts the zero at 6; with maxLen 6 the copy
        // ends at 8, so dest[7] is overwritten.
        if (destStart + maxLen < dest.length) {
            dest[destStart + maxLen] = 0;
        } else {
            dest[dest.length - 1] = 0;
        }
    }

    /**
     * Parses the C-string part as decimal digits, so "0042\0" gives 42 and empty text gives 0.
     */
    public static long asciiToLong(byte[] data) {
        return parseAsciiLong(data, 0, nullTermLength(data));
    }

    /**
     * Treats the text as a cent count and formats it with two decimals: "5" gives "0.05" and
     * "-150" gives "-1.50". Null, empty or unparsable text gives "0.00". DecimalFormat rounds
     * half-even and uses the default locale's decimal separator.
     */
    public static String formatCents(String cents) {
        if (cents == null || cents.length() == 0) {
            return "0.00";
        }
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            double value = 0.0;
            if (cents.length() > 0) {
                value = Double.parseDouble(cents);
                value /= 100.0;
            }
            return df.format(value);
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Four-byte form of intToBytesOrdered.
     */
    public static byte[] intToBytes4(int value, int order) {
        return intToBytesOrdered(value, 4, order);
    }

    /**
     * Parses like parseAsciiLong but into an int, so values past the int range give 0.
     */
    public static int parseAsciiInt(byte[] data, int pos, int length) {
        if (data == null || nullTermLength(data) == 0 || length <= 0) {
            return 0;
        }
        byte[] segment = new byte[length];
        arrayCopy(segment, 0, data, pos, length);
        if (nullTermLength(segment) == 0) {
            return 0;
        }
        String text = new String(segment);
        if (!isDigits(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * GBK-encodes the text and parses its leading C string as a long; null gives 0 because it
     * encodes to an empty array.
     */
    public static long stringToLong(String val) {
        return asciiToLong(toGbkBytes(val));
    }

    /**
     * Writes the low width bytes of value, and the higher bytes are dropped: 258 with width 2
     * gives {0x01,0x02} big-endian or {0x02,0x01} little-endian. Width 0 gives an empty array.
     */
    public static byte[] intToBytesWidth(int value, int width, int order) {
        if (width < 0) {
            return null;
        }
        byte[] result = new byte[width];
        int remaining = value;
        if (order == BIG_ENDIAN) {
            for (int i = width - 1; i >= 0; i--) {
                result[i] = (byte) (remaining % 256);
                remaining /= 256;
            }
        } else {
            for (int i = 0; i < width; i++) {
                result[i] = (byte) (remaining % 256);
                remaining /= 256;
            }
        }
        return result;
    }

    /**
     * Reads size BCD bytes from the start of data as a long.
     */
    public static long bcdToLongPrefix(byte[] data, int size) {
        return bcdToLong(data, 0, size);
    }

    /**
     * Appends src's C string after dest's. Nothing happens if the combined length exceeds
     * dest.length. At exactly dest.length, the last byte becomes the terminator and the final
     * character is lost.
     */
    public static void concat(byte[] dest, byte[] src) {
        if (dest == null || src == null) {
            return;
        }
        int destLen = nullTermLength(dest);
        int srcLen = nullTermLength(src);
        int totalLen = destLen + srcLen;
        // Example: a 6-byte dest holding "AB" plus "CD" gives 4, so "ABCD" is written with dest[4]
        // = 0.
        if (totalLen > dest.length) {
            return;
        }
        System.arraycopy(src, 0, dest, destLen, srcLen);
        if (totalLen < dest.length) {
            dest[totalLen] = 0;
        } else {
            dest[dest.length - 1] = 0;
        }
    }

    /**
     * Hex text for the whole array, by way of bytesToHex.
     */
    public static String bytesToString(byte[] data) {
        if (data == null) {
            return null;
        }
        return bytesToHex(data, data.length);
    }

    /**
     * Appends pad after val until the length reaches at least the target, so ("0",5,"12") gives
     * "12000". A pad longer than one character can overshoot.
     */
    public static String padLeft(String pad, int length, String val) {
        StringBuilder sb = new StringBuilder(val);
        while (sb.length() < length) {
            sb.append(pad);
        }
        return sb.toString();
    }

    /**
     * Slices length bytes at pos and reads them through bytesToUInt; this matches parseUnsignedAt.
     */
    public static int bytesToIntAt(byte[] data, int pos, int length, int order) {
        if (data == null || length < 0) {
            return 0;
        }
        byte[] segment = new byte[length];
        arrayCopy(segment, 0, data, pos, length);
        return bytesToUInt(segment, length, order);
    }

    /**
     * GBK-encodes the text and parses it as decimal ASCII digits, so "0042" gives 42.
     */
    public static int parseBcdString(String value) {
        return bcdBytesToInt(toGbkBytes(value));
    }

    /**
     * Reads size BCD bytes from the start of data as an int.
     */
    public static int bcdToIntPrefix(byte[] data, int size) {
        return bcdToInt(data, 0, size);
    }

    // Adds two right-aligned decimal digit strings and writes the ASCII result back into data.
    public static byte[] addBcd(byte[] data, int pos, int length, byte[] addend, int addendPos, int addendLen) {
        // Returns data unchanged for any bad range. Each byte counts only by its low nibble, so
        // ASCII '0'..'9' act as 0..9 and zero bytes as 0.
        if (data == null || length <= 0 || length > data.length) {
            return data;
        }
        if (addend == null || addendLen <= 0 || addendLen > addend.length) {
            return data;
        }
        if (addendLen > data.length) {
            return data;
        }
        byte[] destSeg = new byte[length];
        arrayCopy(destSeg, 0, data, pos, length);
        byte[] addSeg = new byte[addendLen];
        arrayCopy(addSeg, 0, addend, addendPos, addendLen);
        byte[] resultSeg = new byte[length];
        boolean carry = false;
        // Adds from the rightmost digit leftward and stops after length digits, so the final carry
        // is dropped: "9999" + "1" gives "0000".
        for (int i = 0; i < length; i++) {
            if (i < addendLen) {
                int sum = (destSeg[length - i - 1] & 0x0F) + (addSeg[addendLen - i - 1] & 0x0F);
                sum += carry ? 1 : 0;
                resultSeg[length - i - 1] = (byte) ((sum % 10) + 0x30);
                // Example: "0099" + "0001" gives '0' with a carry, then '0' with a carry, then
                // '1', then '0', which is "0100".
                carry = sum > 9;
            } else {
                int sum = (destSeg[length - i - 1] & 0x0F) + (carry ? 1 : 0);
                resultSeg[length - i - 1] = (byte) ((sum % 10) + 0x30);
                carry = sum > 9;
            }
        }
        arrayCopy(data, pos, resultSeg, 0, length);
        return data;
    }

    /**
     * Returns a copy of data from the first marker byte that appears before the first zero, or
     * null when there is none.
     */
    public static byte[] tailFrom(byte[] data, byte marker) {
        if (data == null) {
            return null;
        }
        int length = nullTermLength(data);
        for (int i = 0; i < length; i++) {
            if (data[i] == marker) {
                return subBytesFrom(data, i);
            }
        }
        return null;
    }

    /**
     * Appends pad count times after val: ("0",2,"7") gives "700".
     */
    public static String repeatPrefix(String pad, int count, String val) {
        StringBuilder sb = new StringBuilder(val);
        for (int i = 0; i < count; i++) {
            sb.append(pad);
        }
        return sb.toString();
    }

    /**
     * GBK-encodes val and appends it as concat does.
     */
    public static void appendString(byte[] dest, String val) {
        if (dest == null || val == null) {
            return;
        }
        concat(dest, toGbkBytes(val));
    }

    /**
     * Same steps as intToBytesWidth.
     */
    public static byte[] intToBytesOrdered(int value, int width, int order) {
        if (width < 0) {
            return null;
        }
        byte[] result = new byte[width];
        int remaining = value;
        if (order == BIG_ENDIAN) {
            for (int i = width - 1; i >= 0; i--) {
                result[i] = (byte) (remaining % 256);
                remaining /= 256;
            }
        } else {
            for (int i = 0; i < width; i++) {
                result[i] = (byte) (remaining % 256);
                remaining /= 256;
            }
        }
        return result;
    }

    /**
     * Parses the C-string part as ASCII decimal digits into an int.
     */
    public static int bcdBytesToInt(byte[] data) {
        return parseAsciiInt(data, 0, nullTermLength(data));
    }

    /**
     * Packs the low 2*width decimal digits of value, two per byte: 1234 with width 3 gives
     * {0x00,0x12,0x34}.
     */
    public static byte[] intToBcd(int value, int width) {
        if (width < 0) {
            return null;
        }
        byte[] result = new byte[width];
        int remaining = value;
        for (int i = width - 1; i >= 0; i--) {
            int part = remaining % 100;
            result[i] = (byte) ((part / 10) * 16 + (part % 10));
            remaining /= 100;
        }
        return result;
    }

    /**
     * Builds an addend of length bytes that is zero except a final '1' (49), so addBcd adds one to
     * the ASCII digit field in place.
     */
    public static byte[] increment(byte[] data, int pos, int length) {
        byte[] result = data;
        if (data != null && length > 0) {
            byte[] add = new byte[length];
            add[length - 1] = 49;
            result = addBcd(result, pos, length, add, 0, length);
        }
        return result;
    }

    /**
     * Packs ASCII hex or decimal characters two per byte, first character in the high nibble.
     */
    public static byte[] asciiToBcd(byte[] data, int pos, int length) {
        if (data == null || length <= 0) {
            return null;
        }
        byte[] ascii = subBytesFrom(data, pos);
        if (ascii == null) {
            return null;
        }
        // For odd lengths the last byte gets a zero low nibble: "1234" gives {0x12,0x34} and "123"
        // gives {0x12,0x30}.
        int outLen = (length + 1) / 2;
        byte[] result = new byte[outLen];
        int idx = 0;
        for (int i = 0; i < outLen; i++) {
            result[i] = toNibble(ascii[idx++]);
            byte low = 0;
            if (idx < length) {
                low = toNibble(ascii[idx++]);
            }
            result[i] = (byte) (low + (result[i] << 4));
        }
        return result;
    }

    /**
     * Long form of intToBcd: 123456 with width 4 gives {0x00,0x12,0x34,0x56}.
     */
    public static byte[] longToBcd(long value, int width) {
        if (width < 0) {
            return null;
        }
        byte[] result = new byte[width];
        long remaining = value;
        for (int i = width - 1; i >= 0; i--) {
            long part = remaining % 100;
            result[i] = (byte) ((part / 10) * 16 + (part % 10));
            remaining /= 100;
        }
        return result;
    }

    /**
     * Packs the first size characters of data as BCD nibbles.
     */
    public static byte[] unpackBcdPrefix(byte[] data, int size) {
        return asciiToBcd(data, 0, size);
    }

    /**
     * GBK-encodes the text and packs its C-string characters as BCD nibbles.
     */
    public static byte[] stringToBcd(String value) {
        return unpackBcdAll(toGbkBytes(value));
    }

    public static byte[] unpackBcdAll(byte[] data) {
        return unpackBcdPrefix(data, nullTermLength(data));
    }

    /**
     * Hex text for the first length bytes; a length beyond the array gives "".
     */
    public static String bytesToHex(byte[] data, int length) {
        if (data == null) {
            return null;
        }
        return toHexRange(data, 0, length);
    }

    // Writes tag, length and value at pos; returns the number of bytes written.
    public static int encodeTlv(byte[] dest, int pos, int tag, byte[] value, int valueLen) {
        // A pos past dest.length or a value shorter than valueLen writes nothing and returns 0.
        if (dest == null) {
            return 0;
        }
        if (pos > dest.length) {
            return 0;
        }
        if (value != null && valueLen > value.length) {
            return 0;
        }
        // Drops leading zero bytes of the tag but keeps at least one, so 0x9F02 is written as 9F
        // 02 and 0 as 00.
        byte[] tagBytes = intToBytes(tag, BIG_ENDIAN);
        for (int i = 0; i < tagBytes.length; i++) {
            if (tagBytes[i] != 0 || i >= tagBytes.length - 1) {
                tagBytes = subBytesFrom(tagBytes, i);
                break;
            }
        }
        arrayCopy(dest, pos, tagBytes, 0, tagBytes.length);
        int written = tagBytes.length;
        pos += tagBytes.length;
        // The length is trimmed in the same way; 300 becomes 01 2C and is written after the header
        // byte 0x82. A length of 200 becomes C8 after 0x81.
        byte[] lenBytes = intToBytes(valueLen, BIG_ENDIAN);
        for (int i = 0; i < lenBytes.length; i++) {
            if (lenBytes[i] != 0 || i >= lenBytes.length - 1) {
                lenBytes = subBytesFrom(lenBytes, i);
                break;
            }
        }
        // long form length: 0x80 | number of following length bytes
        if (valueLen > 127) {
            dest[pos] = (byte) (0xFFFFFF80 | lenBytes.length);
            written++;
            pos++;
        }
        arrayCopy(dest, pos, lenBytes, 0, lenBytes.length);
        written += lenBytes.length;
        pos += lenBytes.length;
        if (value == null || valueLen == 0) {
            return written;
        }
        arrayCopy(dest, pos, value, 0, valueLen);
        written += valueLen;
        return written;
    }

    /**
     * Two-digit uppercase hex for one byte: 0x0A gives "0A".
     */
    public static String byteToHex(byte b) {
        return bytesToHex(new byte[] { b }, 1);
    }

    /**
     * Byte count of the object's Java serialization, stream header included, or 0 for null or a
     * write failure.
     */
    public static int serializedSize(Object obj) {
        if (obj == null) {
            return 0;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
        } catch (IOException e) {
            return 0;
        }
        byte[] bytes = baos.toByteArray();
        return bytes.length;
    }

    /**
     * Parses with the pattern or the default locale pattern. A null value or unparsable text gives
     * false.
     */
    public static boolean isValidDate(String value, String pattern) {
        if (value == null) {
            return false;
        }
        SimpleDateFormat sdf;
        if (pattern == null || pattern.length() == 0) {
            sdf = new SimpleDateFormat();
        } else {
            sdf = new SimpleDateFormat(pattern);
        }
        try {
            Date parsed = sdf.parse(value);
            // Formatting the parsed date again and comparing rejects values that a lenient parse
            // only accepts by rolling over, such as a day past the end of its month.
            return value.equals(sdf.format(parsed));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Formats a cent count, so 150 gives "1.50".
     */
    public static String formatCentsLong(long cents) {
        return formatCents(String.valueOf(cents));
    }

    /**
     * Prepends pad once for each character val lacks: ("0",5,"12") gives "00012".
     */
    public static String padStart(String pad, int length, String val) {
        StringBuffer sb = new StringBuffer();
        for (int i = val.length(); i < length; i++) {
            sb.append(pad);
        }
        return sb.append(val).toString();
    }

    /**
     * Writes a TLV element with a one-byte value and returns the bytes written: tag 0x9F and value
     * 5 give 9F 01 05, so 3.
     */
    public static int indexOfByte(byte[] dest, int pos, int tag, byte value) {
        return encodeTlv(dest, pos, tag, new byte[] { value }, 1);
    }

    /**
     * Writes a TLV element whose value is the GBK encoding of val and returns the bytes written.
     */
    public static int indexOfString(byte[] dest, int pos, int tag, String val) {
        byte[] data = toGbkBytes(val);
        return encodeTlv(dest, pos, tag, data, data.length);
    }

    // Parses one BER-TLV element at pos; returns the bytes consumed, or 0 on failure.
    public static int parseTlvItem(byte[] src, int pos, int[] outTag, int[] outTagLen, int[] outValueLen, byte[] outValue, int[] outTotalLen) {
        // All output arrays must be non-null and pos must lie inside src, or the result is 0.
        if (src == null || outTag == null || pos < 0 || pos >= src.length) {
            return 0;
        }
        if (outValueLen == null) {
            return 0;
        }
        if (outTagLen == null || outValue == null || outTotalLen == null) {
            return 0;
        }
        byte[] tagBytes = new byte[4];
        int cursor = pos;
        int tagLen = 0;
        // When the low five bits are all set, the tag continues: following bytes with the top bit
        // set are added, and the first byte without it ends the tag. For 9F 02 the tag is 0x9F02
        // and has two bytes.
        if ((src[cursor] & 0x1F) == 0x1F) {
            tagBytes[tagLen] = src[cursor];
            tagLen++;
            cursor++;
            while (cursor < src.length && (src[cursor] & 0x80) == 0x80) {
                // The check allows at most two continuation bytes, so a tag has at most four bytes
                // and fits tagBytes.
                if (tagLen >= 3) {
                    return 0;
                }
                tagBytes[tagLen] = src[cursor];
                tagLen++;
                cursor++;
            }
            if (cursor >= src.length) {
                return 0;
            }
            tagBytes[tagLen] = src[cursor];
            tagLen++;
            cursor++;
        } else {
            tagBytes[tagLen] = src[cursor];
            tagLen++;
            cursor++;
        }
        outTagLen[0] = tagLen;
        // A tag value of 0 is rejected, but the tag length is already stored; indexOfTag relies on
        // that.
        outTag[0] = bytesToUnsigned(tagBytes, tagLen, BIG_ENDIAN);
        if (outTag[0] == 0) {
            return 0;
        }
        if (cursor >= src.length) {
            return 0;
        }
        byte[] lenBytes = new byte[8];
        int totalConsumed = 0;
        // A top bit set means the low nibble counts the length bytes that follow: 81 C8 gives a
        // header of 2 and a value length of 200. Otherwise the byte itself is the length, 0..127.
        if ((src[cursor] & 0x80) == 0x80) {
            int lenCount = src[cursor] & 0x0F;
            int lenHeader = lenCount + 1;
            arrayCopy(lenBytes, 0, src, cursor, lenHeader);
            // outValueLen receives the size of the length header, not the value size; outTotalLen
            // receives the value size.
            outValueLen[0] = lenHeader;
            totalConsumed = tagLen + lenHeader;
            cursor += lenHeader;
            byte[] temp4 = new byte[4];
            arrayCopy(temp4, 4 - lenCount, lenBytes, 1, lenCount);
            // tagLen is reused from here on as the value length.
            int valueLen = bytesToInt(temp4, BIG_ENDIAN);
            tagLen = valueLen;
        } else {
            lenBytes[0] = src[cursor];
            outValueLen[0] = 1;
            totalConsumed = tagLen + 1;
            cursor++;
            tagLen = lenBytes[0] & 0xFF;
        }
        if (cursor >= src.length) {
            return 0;
        }
        // The value is copied only if it fits outValue and src. The return is tag bytes + header
        // bytes + value bytes, so 9F 02 01 05 consumes 4.
        arrayCopy(outValue, 0, src, cursor, tagLen);
        outTotalLen[0] = tagLen;
        totalConsumed += tagLen;
        return totalConsumed;
    }

    /**
     * Walks elements until one has the given tag. Its value is copied into out, truncated to
     * out.length, and the full value length is returned. It returns 0 when no element matches or
     * parsing fails.
     */
    public static int readTlvValue(byte[] data, int totalLen, int tag, byte[] out) {
        int index = 0;
        while (index < totalLen) {
            int[] foundTag = new int[1];
            int[] tagLen = new int[1];
            int[] valueLen = new int[1];
            byte[] value = new byte[2048];
            int[] totalLen2 = new int[1];
            int consumed = parseTlvItem(data, index, foundTag, tagLen, valueLen, value, totalLen2);
            if (consumed <= 0) {
                return 0;
            }
            if (foundTag[0] == tag) {
                copyBytes(out, value, totalLen2[0]);
                return totalLen2[0];
            }
            index += consumed;
        }
        return 0;
    }

    /**
     * Java-serializes the object, returning null for a null object or a write failure.
     */
    public static byte[] serialize(Object obj) {
        if (obj == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            baos.close();
            oos.close();
        } catch (IOException e) {
            return null;
        }
        return baos.toByteArray();
    }

    /**
     * Parses value with one pattern and formats it with the other; an empty pattern selects the
     * default locale pattern, and a parse failure gives null.
     */
    public static String reformatDate(String value, String fromPattern, String toPattern) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat inFormat;
        if (fromPattern == null || fromPattern.length() == 0) {
            inFormat = new SimpleDateFormat();
        } else {
            inFormat = new SimpleDateFormat(fromPattern);
        }
        SimpleDateFormat outFormat;
        if (toPattern == null || toPattern.length() == 0) {
            outFormat = new SimpleDateFormat();
        } else {
            outFormat = new SimpleDateFormat(toPattern);
        }
        try {
            Date parsed = inFormat.parse(value);
            return outFormat.format(parsed);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Decodes the buffer's C string as GBK, then reformats it.
     */
    public static String reformatDateBytes(byte[] data, String fromPattern, String toPattern) {
        return reformatDate(toGbkString(data), fromPattern, toPattern);
    }

    /**
     * Builds a copy of val with every occurrence of ch removed.
     */
    private static String removeChar(String val, char ch) {
        String result = "";
        for (int i = 0; i < val.length(); i++) {
            if (val.charAt(i) != ch) {
                result = result + val.charAt(i);
            }
        }
        return result;
    }

    /**
     * Removes every '.' and parses the rest, so "12.34" gives 1234. Non-numeric text throws
     * NumberFormatException.
     */
    public static long parseAmount(String val) {
        return Long.parseLong(removeChar(val, '.'));
    }

    /**
     * Replaces matches only in the C-string part, scanning from its end toward index 0.
     */
    public static void replaceByte(byte[] data, byte search, byte replace) {
        if (data == null || data.length == 0) {
            return;
        }
        int length = nullTermLength(data);
        while (length > 0) {
            length--;
            if (data[length] == search) {
                data[length] = replace;
            }
        }
    }

    /**
     * Prepends ch once for each character val lacks: ('0',4,"7") gives "0007".
     */
    public static String padLeftChar(char ch, int length, String val) {
        StringBuffer sb = new StringBuffer();
        for (int i = val.length(); i < length; i++) {
            sb.append(ch);
        }
        return sb.append(val).toString();
    }

    /**
     * Prepends pad count times before val.
     */
    public static String repeatPrepend(String pad, int count, String val) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++) {
            sb.append(pad);
        }
        return sb.append(val).toString();
    }

    /**
     * Changes the input by setting each trailing byte equal to value to 0, then returns a copy
     * without them: "AB  " with ' ' gives {'A','B'}. An array made only of value gives an empty
     * array.
     */
    public static byte[] trimTrailing(byte[] data, byte value) {
        if (data == null || data.length == 0) {
            return null;
        }
        int length = data.length;
        while (length > 0 && data[length - 1] == value) {
            data[length - 1] = 0;
            length--;
        }
        byte[] out = new byte[length];
        copyBytes(out, data, length);
        return out;
    }

    /**
     * Uses binary units: 1 GiB and up prints one decimal GB, and 1 MiB and up prints MB. Sizes
     * over 1024 print KB. MB and KB drop the decimal when the value is above 100. 1572864 gives
     * "1.5 MB", and exactly 1024 gives "1024 B".
     */
    public String formatSize(long size) {
        if (size >= 1073741824L) {
            return String.format("%.1f GB", (float) size / 1073741824L);
        }
        if (size >= 1048576L) {
            float value = (float) size / 1048576L;
            return String.format(value > 100.0F ? "%.0f MB" : "%.1f MB", value);
        }
        if (size > 1024L) {
            float value = (float) size / 1024L;
            return String.format(value > 100.0F ? "%.0f KB" : "%.1f KB", value);
        }
        return String.format("%d B", size);
    }

}
