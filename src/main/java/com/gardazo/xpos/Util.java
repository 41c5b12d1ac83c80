/*
 * Static helpers for moving between hex text, byte arrays, bit strings and integers, plus XOR
 * checksums, SHA digests, RSA block encryption, display formatting, Android file and volume
 * helpers, and parsers that unpack card-reader response frames into string maps. Most paths decode
 * input through HexStringToByteArray and render results through byteArray2Hex, so hex output is
 * uppercase and odd-length hex input is left-padded with '0'. The frame parsers walk the decoded
 * bytes with running offsets, reading one- or two-byte length prefixes through byteArrayToInt, and
 * throw index exceptions when a declared length overruns the data. parsePosInfoDefault and
 * parsePosInfoSafe wrap parsePosInfo, which builds TLV text with encodeTlv and passes it through
 * buildEncryptedPayloadWithTag and computeXorMac. The only shared state is hexValueTable, which
 * the static initializer fills when the class loads, before parseHex can read it.
 */
package com.gardazo.xpos;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import unnamed.StringOps;

/**
 * Util 对 Hex、字节流、字符串格式转换的工具类
 */
public class Util {
    /**
     * Uppercase digit table indexed by a nibble value 0–15; toFormattedHexString looks up the high
     * nibble after masking and unsigned-shifting and the low nibble after masking, so negative
     * bytes never index outside it.
     */
    private final static char[] hexDigitChars = "0123456789ABCDEF"
            .toCharArray();

    /**
     * ASCII-indexed reverse table for parseHex, filled by the static initializer: '0'–'9' hold 0–9
     * and the ten codes starting at 'A' and at 'a' hold 10 upward; every other code stays 0, so
     * unexpected characters decode as zero rather than failing.
     */
    private final static byte[] hexValueTable = new byte[128];

    /**
     * RSA 单次加密的最大明文长度
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * Packs the first eight entries into one byte, entry i landing on bit i (least significant
     * first); entries are expected to be 0 or 1 because they are ORed, not masked. Example:
     * {1,0,1,0,0,0,0,0} gives 0x05. Arrays shorter than eight throw
     * ArrayIndexOutOfBoundsException. ByteToBit is the inverse.
     */
    public static byte BitToByte(byte[] byteArray) {
        byte byteRet = 0;
        for (int i = 0; i < 8; i++) {
            byteRet |= byteArray[i] << i;
        }

        return byteRet;
    }

    /**
     * Splits a byte into eight 0/1 entries with bit i at index i, so index 0 holds the least
     * significant bit. Sign extension into nSrc does not matter because each shift is masked with
     * 1. Example: 0x05 gives {1,0,1,0,0,0,0,0}, which BitToByte turns back into 0x05.
     */
    public static byte[] ByteToBit(byte data) {
        int nSrc = data;
        byte[] bitArray = new byte[8];
        for (int i = 7; i >= 0; i--) {
            bitArray[i] = (byte) ((nSrc >> i) & 1);
        }

        return bitArray;
    }

    /**
     * 获取中文的字节数转换,以转换GBK格式为例
     *
     * @param s
     * @return
     */
    public static byte[] CNToHex(String s) {
        // Stays null when the GBK charset cannot be found, because the exception is swallowed, so
        // callers must handle a null return. The result is raw GBK bytes, not hex text.
        byte[] chineseByte = null;
        try {
            chineseByte = s.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
        }
        return chineseByte;
    }

    /**
     * hex字符串转byte数组
     *
     * @param hex
     * @return
     */
    public static byte[] HexStringToByteArray(String hex) {
        // Null and empty input both yield a zero-length array instead of throwing.
        if (hex == null || hex.equals("")) {
            return new byte[0];
        }
        // An odd count of digits is right-aligned by prepending '0', so "ABC" becomes "0ABC" and
        // decodes to {0x0A, 0xBC}; the length-1 test is already covered by the odd test.
        if (hex.length() == 1 || hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        // Uppercasing is required because hexCharToNibble searches only the uppercase digit
        // string; without it "ab" would map both characters to -1.
        hex = hex.toUpperCase();
        int byteArrayCount = hex.length() / 2;
        char[] hexCharArray = hex.toCharArray();
        byte[] byteArray = new byte[byteArrayCount];
        for (int i = 0; i < byteArrayCount; i++) {
            // Each output byte takes the character at 2i as the high nibble and the one at 2i+1 as
            // the low nibble, e.g. "7F" gives (7 << 4) | 15 = 0x7F.
            byte high = (byte) ((hexCharToNibble(hexCharArray[2 * i]) << 4) | hexCharToNibble(hexCharArray[2 * i + 1]));
            byte b = high;
            byteArray[i] = b;
        }
        return byteArray;
    }

    /**
     * hex字符转byte
     *
     * @param hex
     * @return
     */
    private static byte hexCharToNibble(char hex) {
        // The returned value is the character's position in the digit string, so '0'–'9' give 0–9
        // and 'A'–'F' give 10–15; any other character, lowercase included, gives -1.
        String hexDigits = "0123456789ABCDEF";
        return (byte) hexDigits.indexOf(hex);
    }

    /**
     * 原asc只有单字节时
     *
     * @param n
     * @return
     */
    public static byte[] IntToHex(int n) {
        // Produces a variable-length big-endian encoding: values 0–9 go through
        // StringOps.concatStringInt with a "0" prefix, larger values through Integer.toHexString,
        // and HexStringToByteArray pads any odd digit count. Examples: 255 gives "ff" and {0xFF};
        // 300 gives "12c", padded to "012c", giving {0x01, 0x2C}. Negative values give eight hex
        // digits and four bytes.
        String st;
        if (n >= 0x00 && n < 0x0A) {
            st = StringOps.concatStringInt("0", n);
        } else {
            st = Integer.toHexString(n);
        }
        return HexStringToByteArray(st);
    }

    /**
     * 原asc两字节时
     *
     * @param n
     * @return
     */
    public static byte[] IntToHex2(int n) {
        // Aims at a two-byte big-endian result: hex strings of one or two digits are left-padded
        // to four, e.g. 10 gives "a", then "000a", then {0x00, 0x0A}. A three-digit string is not
        // in the switch, but HexStringToByteArray still prepends one '0', so 300 gives {0x01,
        // 0x2C}; values above 0xFFFF keep all their digits and yield three or four bytes.
        String st;
        if (n >= 0x00 && n < 0x0A) {
            st = StringOps.concatStringInt("0", n);
        } else {
            st = Integer.toHexString(n);
        }
        int length = st.length();
        switch (length) {
            case 2:
                st = "00" + st;
                break;
            case 1:
                st = "000" + st;
                break;
        }
        return HexStringToByteArray(st);
    }

    /**
     * 4字节时
     *
     * @param n
     * @return
     */
    public static byte[] IntToHex4(int n) {
        // Integer.toHexString gives 1–8 digits with no sign (negative values already use all
        // eight), and the switch left-pads to exactly eight, so the result is always four
        // big-endian bytes. Example: 0x1A2 gives "1a2", then "000001a2", then {0x00, 0x00, 0x01,
        // 0xA2}; 0 gives four zero bytes.
        String st = Integer.toHexString(n);
        int length = st.length();
        switch (length) {
            case 7:
                st = "0" + st;
                break;
            case 6:
                st = "00" + st;
                break;
            case 5:
                st = "000" + st;
                break;
            case 4:
                st = "0000" + st;
                break;
            case 3:
                st = "00000" + st;
                break;
            case 2:
                st = "000000" + st;
                break;
            case 1:
                st = "0000000" + st;
                break;
        }
        return HexStringToByteArray(st);
    }

    /**
     * 字节数组的异或校验(字节流)
     *
     * @param byteArray,startIndex,length
     * @return
     */
    public static byte XorByteStream(byte[] byteArray, int startIndex, int length) {
        // XOR of length bytes beginning at startIndex; a length of 0 returns 0x00, and the caller
        // must keep startIndex + length within the array. Example: {0x01, 0x02, 0x04} with start 0
        // and length 3 gives 0x07.
        byte xorSum = 0x00;
        for (int i = 0; i < length; i++)
            xorSum ^= byteArray[startIndex + i];

        return xorSum;
    }

    /**
     * 将hex进行格式化以便输出查看
     *
     * @param bytes
     * @param start
     * @param length
     * @return
     */
    public static String toFormattedHexString(byte[] bytes, int start, int length) {
        // The prefix is the StringBuilder that StringOps.buildIntString returns for the byte
        // count; each byte then gets two uppercase digits, preceded by two spaces at every fourth
        // byte starting with the first, and by one space otherwise. Example: bytes 01 02 03 04 05
        // render as "  01 02 03 04  05" after the prefix.
        StringBuilder st = StringOps.buildIntString("[", length, "] :");
        int k = start;
        int nCount = 0;
        while (k < start + length) {
            // Sign extension of a negative byte does not affect the digits, because both lookups
            // mask away the upper bits first.
            int b = bytes[k];
            if ((nCount % 4) == 0)
                st.append("  ");
            else
                st.append(' ');

            st.append(hexDigitChars[(b & 0x000000F0) >>> 4]);
            st.append(hexDigitChars[b & 0x0000000F]);
            k++;
            nCount++;
        }

        return st.toString();
    }

    /**
     * Covers the whole array; a null array throws on bytes.length.
     */
    public static String toFormattedHexString(byte[] bytes) {
        return toFormattedHexString(bytes, 0, bytes.length);
    }

    /**
     * Splits a hex string into two-character pieces, e.g. "A1B2" gives {"A1", "B2"}; the array
     * size is length / 2, so input is expected to have an even length.
     */
    public static String[] getArray(String hexData) {
        String[] hexcode = new String[hexData.length() / 2];

        int k = 0;
        for (int i = 0; k < hexData.length()
                && i <= hexData.length() / 2; i++) {
            hexcode[i] = hexData.substring(k, k + 2);
            k = k + 2;
        }
        return hexcode;
    }

    /**
     * Renders a byte as eight '0'/'1' characters, most significant bit first; masking each shift
     * with 1 keeps negative bytes correct, so 0x85 gives "10000101".
     */
    public static String getBit(byte b) {
        StringBuffer sb = new StringBuffer();
        sb.append((b >> 7) & 0x1);
        sb.append((b >> 6) & 0x1);
        sb.append((b >> 5) & 0x1);
        sb.append((b >> 4) & 0x1);
        sb.append((b >> 3) & 0x1);
        sb.append((b >> 2) & 0x1);
        sb.append((b >> 1) & 0x1);
        sb.append((b >> 0) & 0x1);
        return sb.toString();
    }

    /**
     * Writes two uppercase digits per byte to standard output with no separators or newline;
     * masking with 0xFF avoids the eight-digit form Integer.toHexString gives for negative bytes,
     * and single digits get a leading '0'.
     */
    public static void printHexString(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            System.out.print(hex.toUpperCase());
        }
    }

    /**
     * Reads one TLV item with a one-byte tag. The length byte follows the BER forms: 0x81 means
     * the next byte holds the length, 0x82 means the next two bytes hold it big-endian, and any
     * other value is the length itself. Example: "70 81 C8 ..." gives T 112, L 200 and a value
     * starting at offset 3. T and L are stored as decimal strings, V as uppercase hex.
     */
    private static Hashtable<String, String> parseBerTlv(String tlv) {
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        byte[] src = HexStringToByteArray(tlv);
        byte[] T = new byte[1];
        T[0] = src[0];
        // byteArrayToInt on a one-byte array masks with 0xFF, so tags and lengths come out as
        // 0–255 rather than negative values.
        int result_t = byteArrayToInt(T);
        int result_l = 0;
        byte[] L = new byte[1];
        L[0] = src[1];
        int token = byteArrayToInt(L);
        int position = 0;
        if (token == 0x81) {
            L[0] = src[2];
            result_l = byteArrayToInt(L);
            position = 3;
        } else if (token == 0x82) {
            L[0] = src[2];
            // In the 0x82 form the first length byte is the high byte: 01 2C gives 1 * 256 + 44 =
            // 300.
            int result = byteArrayToInt(L) * 256;
            L[0] = src[3];
            result += byteArrayToInt(L);
            result_l = result;
            position = 4;
        } else {
            result_l = byteArrayToInt(L);
            position = 2;
        }
        byte[] V = new byte[result_l];
        // The value must fit within src after position; a declared length longer than the
        // remaining data makes arraycopy throw.
        System.arraycopy(src, position, V, 0, result_l);
        Tip.w("T: " + result_t + " ,L: " + result_l + " ,V: " + byteArray2Hex(V));
        hashtable.put("T", String.valueOf(result_t));
        hashtable.put("L", String.valueOf(result_l));
        hashtable.put("V", byteArray2Hex(V));
        return hashtable;
    }

    /**
     * Keeps only the low 16 bits, least significant byte first: 0x1234 gives {0x34, 0x12}.
     * intToByteArray returns the same two bytes in the opposite order.
     */
    public static byte[] intToBytes(int value) {

        byte src[] = new byte[2];

        src[1] = (byte) ((value >> 8) & 0xFF);

        src[0] = (byte) (value & 0xFF);

        return src;

    }

    /**
     * Characters from '/' to '9' append their code minus 18, so '0' (48) becomes "30" and '9' (57)
     * becomes "39"; every other character appends its decimal code. Example: "A1" gives "65" +
     * "31" = "6531". The pieces are concatenated without separators.
     */
    public static String stringToAscii(String value) {
        StringBuffer sbu = new StringBuffer();
        char len[] = value.toCharArray();
        for (int i = 0; i < len.length; i++) {
            if (!isDigitOrSlash(len[i])) {
                sbu.append((int) len[i]);
            } else {
                sbu.append(len[i] - 18);
            }
        }
        return sbu.toString();
    }

    private static boolean isDigitOrSlash(char c) {
        // Range check on character codes 0x2F through 0x39, which covers '/' and the ten digits.
        return c >= '/' && c <= '9';
    }

    /**
     * Appends Integer.toHexString of each char code without padding, so "AB" gives "4142", but a
     * code below 0x10 adds one digit and a code above 0xFF adds three or four, making the output
     * length depend on the characters.
     */
    public static String convertAscIIStringToHex(String value) {
        char[] chars = value.toCharArray();
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            hex.append(Integer.toHexString((int) chars[i]));
        }

        return hex.toString();
    }

    /**
     * 音量调节
     *
     * @param context
     * @param per     10%的数量
     */
    public static void turnUpVolume(Context context, int per) {
        // The target is per tenths of the music stream's maximum, using integer division: with a
        // maximum of 15 and per 7, 15 * 7 / 10 = 10. per is used as given, so values outside 0–10
        // reach setStreamVolume unchanged; FLAG_PLAY_SOUND asks the system to play its feedback
        // tone.
        AudioManager mAudioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        int volume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = volume * per / 10;
        // 当前音量大小
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current,
                AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * 获取sha256摘要的hex字符串
     *
     * @param value
     * @return
     */
    public static String getSHA256(String value) {
        // Starting from an empty string means a missing algorithm or encoding leaves the return
        // value as "" instead of throwing; on success it is 64 uppercase hex characters.
        String sha = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // 输入的字符串转换成字节数组
            byte[] inputByteArray = value.getBytes("UTF-8");
            // inputByteArray是输入字符串转换得到的字节数组
            messageDigest.update(inputByteArray);
            // 转换并返回结果，也是字节数组，包含32个元素
            byte[] resultByteArray = messageDigest.digest();
            // 字符数组转换成字符串返回
            sha = Util.byteArray2Hex(resultByteArray);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }
        // This runs after the try, so Tip.e receives the value on both success and failure.
        Tip.e("sha" + sha);
        return sha;
    }

    public static String sha1(byte[] data) {
        // The empty starting digest makes failure return "" through byteArray2Hex; a successful
        // digest is 20 bytes, i.e. 40 uppercase hex characters.
        byte[] digest = new byte[0];
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(data);
            digest = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
        }
        return byteArray2Hex(digest);
    }

    public static String convertHexToString(String hex) {
        // Each two-digit pair becomes one char with that code, so "4142" gives "AB". The loop
        // stops at length - 1, so an odd trailing digit is ignored, and non-hex pairs throw
        // NumberFormatException from parseInt.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hex.length() - 1; i = i + 2) {
            String output = hex.substring(i, (i + 2));
            int decimal = Integer.parseInt(output, 16);
            sb.append((char) decimal);
        }
        return sb.toString();
    }

    public static String[] getReverseValue(String[] oldValue) {
        // Returns a new array in reverse order, e.g. {"a","b","c"} gives {"c","b","a"}; the input
        // array is left as it was and an empty array gives an empty array.
        String[] newValue = new String[oldValue.length];
        int j = oldValue.length - 1;
        for (int i = 0; i < newValue.length; i++) {
            newValue[i] = oldValue[j];
            j = --j;
        }
        return newValue;
    }

    /**
     * 将byte数组,中的每个byte赋予int类型的属性，通过int来表示byte不被高位数所覆盖。
     *
     * @param rawByteBuf 源byte数组。
     * @return 返回int数组。
     */
    public static int[] byteArr2intArr(byte[] rawByteBuf) {
        // Each element becomes 0–255 through Trim, so (byte) 0xFF becomes 255 instead of -1.
        int[] byteBuf = new int[rawByteBuf.length];
        for (int i = 0; i < rawByteBuf.length; i++) {
            byteBuf[i] = Trim(rawByteBuf[i]);
        }
        return byteBuf;
    }

    /**
     * Same unsigned widening as Trim: -1 becomes 255.
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * int 转 4字节数组(低位在前)
     */
    public static byte[] intToByte(int b) {
        // Little-endian: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}, the same order int2Byte
        // produces.
        return new byte[]{(byte) (b & 0xFF), (byte) ((b >> 8) & 0xFF), (byte) ((b >> 16) & 0xFF),
                (byte) ((b >> 24) & 0xFF)};
    }

    /**
     * int 转 2字节数组(高位在前)
     */
    public static byte[] intToByteArray(int value) {
        // Big-endian low 16 bits: 0x1234 gives {0x12, 0x34}; higher bits are dropped.
        return new byte[]{(byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
    }

    /**
     * A negative byte keeps its low seven bits and gets bit 7 set again, which equals b & 0xFF: -1
     * gives 0x7F | 0x80 = 255, and -128 gives 128. Non-negative bytes are returned unchanged.
     */
    public static int Trim(byte b) {
        int byteValue = b;
        if (byteValue < 0) {
            byteValue = byteValue & 0x7f;
            byteValue = byteValue | 0x00000080;
        }
        return byteValue;
    }

    public static byte[] intArr2ByteArr(int[] newbyte1) {
        // Keeps element 0 of IntToHex for each value, which is the value itself for 10–255 but
        // only the most significant byte for larger values: 300 encodes as {0x01, 0x2C} and yields
        // 0x01. hexStringSum uses this to render its carry.
        byte[] newbyte = new byte[newbyte1.length];
        for (int i = 0; i < newbyte1.length; i++) {
            newbyte[i] = IntToHex(newbyte1[i])[0];
        }
        return newbyte;
    }

    public static byte bitToByte(String byteStr) {
        // Null input and strings that are not exactly 4 or 8 characters long return 0 rather than
        // throwing; characters other than '0' and '1' make parseInt throw NumberFormatException.
        if (null == byteStr) {
            return 0;
        }
        int re, len;
        len = byteStr.length();
        if (len != 4 && len != 8) {
            return 0;
        }
        // An eight-character string with a leading '1' is read as two's complement: "10000101" is
        // 133, minus 256 gives -123, which is the byte 0x85. A four-character string such as
        // "1010" is simply 10.
        if (len == 8) {// 8 bit处理
            if (byteStr.charAt(0) == '0') {// 正数
                re = Integer.parseInt(byteStr, 2);
            } else {// 负数
                re = Integer.parseInt(byteStr, 2) - 256;
            }
        } else {// 4 bit处理
            re = Integer.parseInt(byteStr, 2);
        }
        return (byte) re;
    }

    public static String[] byteArrayToBinaryString(byte[] bytes) {
        // Each byte becomes eight zero-padded binary digits after masking with 0xFF, so 0x05 gives
        // "00000101". The digits are joined with spaces and split again, leaving one element per
        // byte; an empty input splits "" into a single empty element.
        StringBuilder sb = new StringBuilder();
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            sb.append(String.format("%8s", Integer.toBinaryString(bytes[i] & 0xFF)).replace(' ', '0'));
            sb.append(" ");
        }
        return sb.toString().split(" ");
    }

    /**
     * 字节数组按高位在前转 int
     */
    public static int byteArrayToInt(byte[] bytes) {
        // Big-endian accumulation: {0x01, 0x02} gives 0x0102 = 258. Each byte is masked so none
        // sign-extends; an empty array gives 0, and beyond four bytes only the last four survive
        // the shifts. The card parsers use it for their one- and two-byte length fields.
        int value = 0;
        for (int i = 0; i < bytes.length; i++) {
            value = value << 8 | bytes[i] & 0xFF;
        }
        return value;
    }

    /**
     * 从指定位置读取两字节(低位在前)转 int
     */
    public static int bytesToInt(byte[] src, int offset) {
        // Reads two bytes at offset, least significant first: {0x34, 0x12} gives 0x1234.
        // twoBytesToInt reads the opposite order.
        int low = src[offset] & 0xFF;
        return (src[offset + 1] & 0xFF) << 8 | low;
    }

    public static byte[] get(byte[] source, int offset) {
        // Copies from offset to the end of source; an offset equal to the length gives an empty
        // array.
        return get(source, offset, source.length - offset);
    }

    public static final BigDecimal longParseUnsigned(long value) {
        // Non-negative values are already correct. A negative value is read as unsigned 64-bit by
        // taking its low 63 bits and adding 2^63 as Long.MAX_VALUE + 1; for -1 that is (2^63 - 1)
        // + (2^63 - 1) + 1 = 2^64 - 1.
        if (value >= 0L)
            return new BigDecimal(value);
        return BigDecimal.valueOf(value & 0x7fffffffffffffffL)
                .add(BigDecimal.valueOf(Long.MAX_VALUE))
                .add(BigDecimal.valueOf(1L));
    }

    static final String hexDigits = "0123456789ABCDEF";

    public static boolean isAllZeros(String str) {
        // An empty string returns true because the loop never finds a character other than '0'.
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != '0') {
                return false;
            }
        }
        return true;
    }

    public static boolean check(String hexStr, String hashStr) {
        try {
            // Hashes the bytes decoded from hexStr, not the text itself, and compares with
            // String.equals against uppercase hex, so hashStr must use uppercase digits to match;
            // a missing algorithm returns false.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(Util.HexStringToByteArray(hexStr));
            return hashStr.equals(Util.byteArray2Hex(digest));
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }

    /**
     * 格式化卡号
     *
     * @param cardNo 卡号
     * @return 格式化后的卡号
     */
    public static String formatCard(String cardNo, boolean needShad) {
        // Null returns "". Lengths 13–20 with needShad keep the first six and last four characters
        // around a fixed run of nine '*', whatever the middle length: "6222021234567890" gives
        // "622202*********7890". Other lengths, or needShad false, return the input as it is.
        if (cardNo == null) {
            return "";
        }
        int len = cardNo.length();
        if (len >= 13 && len <= 20) {
            String starStr = cardNo.substring(0, 6);
            String endStr = cardNo.substring(cardNo.length() - 4);
            return needShad ? StringOps.concatStrings(starStr, "*********", endStr) : cardNo;
        }
        return cardNo;
    }

    /**
     * 毫秒数转为时分秒描述
     */
    public static String formatLongToTimeStr(Long millis) {
        // Converts to float seconds and picks a form: up to 60 seconds stays seconds; above that,
        // whole minutes plus the float remainder; above 60 minutes, hours and minutes too.
        // Example: 3,725,000 ms is 3725 s, i.e. 62 minutes with 5.0 left, shown as 1 hour, 2
        // minutes and 5.0 seconds, each number followed by its fixed unit text. A null millis
        // throws on unboxing.
        float seconds = millis.longValue() / 1000.0F;
        String result;
        if (seconds > 60.0F) {
            long minutes = (long) (seconds / 60.0F);
            float remainSeconds = seconds % 60.0F;
            result = minutes > 60L
                    ? minutes / 60L + "\u5c0f\u65f6" + minutes % 60L + "\u5206" + remainSeconds + "\u79d2"
                    : minutes + "\u5206" + remainSeconds + "\u79d2";
        } else {
            result = seconds + "\u79d2";
        }
        return result;
    }

    public static String getFormatId(String formatId) {
        // "0002" maps to "32", "0020" to "50" and every other code to "30"; switching on a null
        // string throws NullPointerException.
        switch (formatId) {
            case "0002":
                return "32";
            case "0020":
                return "50";
            default:
                return "30";
        }
    }

    public static String getHexString(byte[] bytes) {
        // Output looks like "0x05,0xff" with lowercase digits; the trailing comma is cut off at
        // the end, and an empty array gives "".
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < bytes.length; i++) {
            // Adding 256 before formatting forces three digits, and dropping the first leaves
            // exactly two: 0x05 becomes 261, "105", then "05"; masking first keeps negative bytes
            // at 0–255.
            sb.append("0x" + Integer.toString((bytes[i] & 0xFF) + 256, 16).substring(1) + ",");
        }
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }

    @SuppressLint("DefaultLocale")
    public static String getIndexString(int index) {
        // Values below 10 get two digits, e.g. 7 gives "07"; negative values also take this
        // branch, and "%02d" renders -5 as "-5".
        if (index < 10) {
            return String.format("%02d", index);
        }
        return String.valueOf(index);
    }

    public static RSAPublicKey getPublicKey(String modulus, String exponent) {
        // Both strings are parsed as hex big integers outside the try, so non-hex input throws
        // NumberFormatException, while a failure inside KeyFactory is swallowed and returns null.
        BigInteger modulusInt = new BigInteger(modulus, 16);
        BigInteger exponentInt = new BigInteger(exponent, 16);
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modulusInt, exponentInt);
        RSAPublicKey publicKey = null;
        try {
            publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(keySpec);
        } catch (Exception e) {
        }
        return publicKey;
    }

    /**
     * RSA 公钥分段加密hex数据
     */
    public static String getEnDeRSA(RSAPublicKey publicKey, String data) throws Exception {
        // Registers Bouncy Castle before asking for the "RSA/None/NoPadding" transformation;
        // Security.addProvider does not add a provider whose name is already installed, so
        // repeated calls do not stack providers.
        Security.addProvider(new BouncyCastleProvider());
        HexStringToByteArray(data);
        Cipher cipher = Cipher.getInstance("RSA/None/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] dataBytes = HexStringToByteArray(data);
        int inputLen = dataBytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DebugLog.logValue("inputLen ", inputLen);
        int offSet = 0;
        int i = 0;
        // The input is cut into MAX_ENCRYPT_BLOCK (117-byte) chunks and each chunk is encrypted
        // with its own doFinal, the outputs being concatenated. Example: 250 bytes become chunks
        // of 117, 117 and 16, and the result holds three RSA blocks, each as long as the key
        // modulus. Empty input skips the loop and returns "".
        while (inputLen - offSet > 0) {
            byte[] cache;
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(dataBytes, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(dataBytes, offSet, inputLen - offSet);
            }
            Tip.w("cache ++" + cache.length);
            out.write(cache, 0, cache.length);
            i++;
            // The offset is recomputed from the chunk count rather than incremented, so after
            // chunk i it equals i * 117.
            offSet = i * MAX_ENCRYPT_BLOCK;
            Tip.w("inputLen ++" + offSet);
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        Tip.w("encryptedData ++" + byteArray2Hex(encryptedData));
        return byteArray2Hex(encryptedData);
    }

    /**
     * 两个hex字符串相加
     */
    public static String hexStringSum(String hex1, String hex2) {
        // Adds two hex strings as unsigned big-endian numbers of any length. When either side is
        // null or empty, the checks after the main block return the other side, or "" when both
        // are empty.
        String empty = new String();
        if (!TextUtils.isEmpty(hex1) && !TextUtils.isEmpty(hex2)) {
            String longer;
            if (hex1.length() >= hex2.length()) {
                longer = hex1;
            } else {
                longer = hex2;
            }
            // After this swap hex1 holds the shorter operand (hex2 when lengths are equal) and
            // longer the other; the shorter one is then padded to an even digit count.
            if (longer.equals(hex1)) {
                hex1 = hex2;
            }
            if (hex1.length() % 2 != 0) {
                hex1 = "0".concat(hex1);
            }
            // The first diff digits of longer form head and stay out of the loop; tail holds the
            // rest, aligned with hex1. Example: "1234" + "0F" gives head "12" and tail "34", 0x34
            // + 0x0F = 0x43, so the result is "1243".
            int diff = longer.length() - hex1.length();
            String tail = longer.substring(diff, longer.length());
            int byteCount = hex1.length() / 2;
            byte[] sum = new byte[byteCount];
            int hasCarry = 0;
            int carry = 0;
            for (int i = byteCount - 1; i >= 0; i--) {
                int begin = i * 2;
                int end = (i + 1) * 2;
                int value1 = Integer.parseInt(hex1.substring(begin, end), 16);
                int value = Integer.parseInt(tail.substring(begin, end), 16) + value1;
                // carry is only ever set to 1, so hasCarry decides whether the previous byte
                // overflowed; a sum above 255 stores value - 256 and carries into the next byte to
                // the left.
                if (hasCarry != 0) {
                    value += carry;
                }
                if (value > 255) {
                    sum[i] = (byte) (value - 256);
                    carry = 1;
                    hasCarry = 1;
                } else {
                    // Both branches store the low eight bits of value; intToByte(value)[0] is the
                    // least significant byte.
                    if (value < 128) {
                        sum[i] = (byte) value;
                    } else {
                        sum[i] = intToByte(value)[0];
                    }
                    hasCarry = 0;
                }
            }
            String sumHex = byteArray2Hex(sum);
            String head = longer.substring(0, diff);
            // A carry out of the leftmost byte is added into head by recursion, with the carry
            // rendered through intArr2ByteArr; for "FF" + "01" the byte sum is 0x00 and head is
            // empty, so the recursion returns the carry's hex and "00" is appended after it.
            if (hasCarry != 0) {
                return hexStringSum(head, byteArray2Hex(intArr2ByteArr(new int[]{carry}))).concat(sumHex);
            }
            return head.concat(sumHex);
        }
        if (TextUtils.isEmpty(hex1) && TextUtils.isEmpty(hex2)) {
            return empty;
        }
        if (TextUtils.isEmpty(hex1)) {
            return hex2;
        }
        return hex1;
    }

    /**
     * @param bytes
     * @param num
     * @return java.lang.String
     * @description byte 转 16进制
     */
    public static String byteArray2Hex(byte[] bytes, int num) {
        // Converts only the first num bytes to uppercase hex; null returns null, and num larger
        // than the array throws ArrayIndexOutOfBoundsException.
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};//用来将字节转换成16进制表示的字符
        if (bytes == null)
            return null;
        StringBuilder sbHexString = new StringBuilder(num * 2);
        for (int i = 0; i < num; ++i) {
            sbHexString.append(hexDigits[(bytes[i] & 0xf0) >> 4]);
            sbHexString.append(hexDigits[bytes[i] & 0x0f]);
        }
        return sbHexString.toString();
    }

    /**
     * @param
     * @return
     * @description byte 转 16进制
     */
    public static String byteArray2Hex(byte[] bytes) {
        // Two uppercase digits per byte, high nibble first; masking before shifting keeps negative
        // bytes in range, so {0x0A, (byte) 0xFF} gives "0AFF". Null returns null and an empty
        // array gives "". Most methods here, including the card parsers, render their fields
        // through it.
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};//用来将字节转换成16进制表示的字符
        if (bytes == null)
            return null;
        StringBuilder sbHexString = new StringBuilder(bytes.length * 2);
        for (byte tmp : bytes) {
            sbHexString.append(hexDigits[(tmp & 0xf0) >> 4]);
            sbHexString.append(hexDigits[tmp & 0x0f]);
        }
        return sbHexString.toString();
    }

    /***
     * 将int 转成 byte[](低位在前)
     *
     * @param i 输入int
     * @return result
     */
    public static byte[] int2Byte(int i) {
        // Builds the big-endian bytes first, then copies them in reverse into a, so the result is
        // least significant first: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
        byte[] result = new byte[4];
        result[0] = (byte) ((i >> 24) & 0xFF);
        result[1] = (byte) ((i >> 16) & 0xFF);
        result[2] = (byte) ((i >> 8) & 0xFF);
        result[3] = (byte) (i & 0xFF);
        byte a[] = new byte[4];
        a[3] = result[0];
        a[2] = result[1];
        a[1] = result[2];
        a[0] = result[3];
        return a;
    }

    public static String getReverseData(String str) {
        // Overwrites positions in a copy while reading from the original: for i up to length - 3
        // the character at i goes to i + 2, and the last two characters go to positions 0 and 1.
        // For an even length this moves the final two characters to the front: "ABCDEF" gives
        // "EFABCD", and "ABCD" gives "CDAB".
        StringBuilder s1 = new StringBuilder(str);
        for (int i = 0; i < str.length(); i++) {
            if (i > str.length() - 3) {
                s1 = s1.replace(i % 2, (i % 2) + 1, new String(new char[]{str.charAt(i)}));
            } else {
                s1 = s1.replace(i + 2, i + 3, new String(new char[]{str.charAt(i)}));
            }
        }
        return s1.toString();
    }

    public static byte[] hexStringToByteArray(String s) {
        // Unlike HexStringToByteArray, this accepts either case through Character.digit and does
        // not pad, so an odd length makes the last iteration read past the end and throw. "a1FF"
        // gives {0xA1, 0xFF}.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static String xor16(byte[] b1, byte[] b2) {
        // XORs exactly the first 16 bytes of each array, which must hold at least 16, and returns
        // 32 uppercase hex characters; xor16Byte returns the same bytes unconverted.
        byte[] b = new byte[16];
        for (int m = 0; m < 16; m++) {
            b[m] = (byte) (b1[m] ^ b2[m]);
        }
        return Util.byteArray2Hex(b);
    }

    public static byte[] xor16Byte(byte[] b1, byte[] b2) {
        byte[] b = new byte[16];
        for (int m = 0; m < 16; m++) {
            b[m] = (byte) (b1[m] ^ b2[m]);
        }
        return b;
    }

    public static byte[] xor8(byte[] b1, byte[] b2) {
        // Same fold over eight bytes; ecb uses it to accumulate its 8-byte blocks.
        byte[] b = new byte[8];
        for (int m = 0; m < 8; m++) {
            b[m] = (byte) (b1[m] ^ b2[m]);
        }
        return b;
    }

    public static String xorHexStrings(String hexStr1, String hexStr2) throws IllegalArgumentException {
        // Prints both inputs to standard output, decodes them with hexStringToByteArray and
        // requires equal byte lengths, throwing IllegalArgumentException otherwise. Example: "0F"
        // and "F0" give "FF".
        System.out.println("XOR string:\n" + hexStr1 + "\n" + hexStr2);
        byte[] bytes1 = hexStringToByteArray(hexStr1);
        byte[] bytes2 = hexStringToByteArray(hexStr2);

        if (bytes1.length != bytes2.length) {
            throw new IllegalArgumentException("Hex strings must have the same length");
        }

        byte[] resultBytes = new byte[bytes1.length];

        for (int i = 0; i < bytes1.length; i++) {
            resultBytes[i] = (byte) (bytes1[i] ^ bytes2[i]);
        }

        return byteArray2Hex(resultBytes);
    }

    public static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {

        // Same length rule as xorHexStrings, for raw arrays; two empty arrays give an empty
        // result.
        if (bytes1.length != bytes2.length) {
            throw new IllegalArgumentException("Hex strings must have the same length");
        }

        byte[] resultBytes = new byte[bytes1.length];

        for (int i = 0; i < bytes1.length; i++) {
            resultBytes[i] = (byte) (bytes1[i] ^ bytes2[i]);
        }

        return resultBytes;
    }

    /***
     * 两字节byte 转 int
     * @param b
     * @return
     */
    public static int twoBytesToInt(byte[] b) {
        // First byte high: {0x12, 0x34} gives 0x1234; masking keeps both bytes unsigned.
        return (b[0] & 0xff) << 8 | b[1] & 0xff;
    }

    /***
     * 获取一个数组的指定长度的子数组
     * @param b
     * @param f
     * @param len
     * @return
     */
    public static byte[] subByte(byte[] b, int f, int len) {

        // Copies len bytes from offset f; arraycopy throws if f + len passes the end or either
        // value is negative.
        byte[] value = new byte[len];
        System.arraycopy(b, f, value, 0, len);
        return value;

    }

    public static boolean isAppInstalled(Context context, String packagename) {
        // getPackageInfo throws NameNotFoundException for a package it cannot see, which becomes
        // false; Tip.d receives the exception text.
        PackageManager pm = context.getPackageManager();
        Tip.d("check pacakge");
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Tip.d("not found pacakge == " + e.toString());

            return false;
        }
    }

    public static boolean isHexString(String a) {
        // Needs at least one character, so "" gives false; a null argument throws.
        return a.matches("[0-9A-Fa-f]+");
    }

    public static boolean isInteger(String str) {
        // The digit group uses "*", so an empty string and a lone sign also match: "" and "-"
        // return true, as do "+12" and "007". The pattern is compiled again on each call.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        // Result holds bt1 followed by bt2.
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    public static byte[] byteMerger2(byte[] bt1, byte bt2) {
        // The single byte goes first despite being the second parameter: ({0x01, 0x02}, 0x09)
        // gives {0x09, 0x01, 0x02}.
        byte[] bt3 = new byte[bt1.length + 1];
        bt3[0] = bt2;
        System.arraycopy(bt1, 0, bt3, 1, bt1.length);
        return bt3;
    }

    public static String processHexString(String hexString) {
        // Null or empty gives "" before the even-length check can throw.
        if (hexString == null || hexString.isEmpty()) {
            return "";
        }

        if (hexString.length() % 2 != 0) {
            throw new IllegalArgumentException("输入Hex字符串长度必须为偶数");
        }

        // 将Hex字符串按2个字符一组进行切分
        List<String> fairs = new ArrayList<>();
        // Stripping works on whole byte pairs only: "0000A100" gives "A100", while "0A" stays "0A"
        // because its pair is not "00"; an input made only of "00" pairs returns "".
        for (int i = 0; i < hexString.length(); i += 2) {
            String fair = hexString.substring(i, i + 2);
            fairs.add(fair);
        }

        // 找到第一个不等于"00"的元素下标
        int index = -1;
        for (int i = 0; i < fairs.size(); i++) {
            if (!"00".equals(fairs.get(i))) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return "";
        } else {
            // 将从第一个不等于"00"的元素开始的所有元素拼接起来
            StringBuilder sb = new StringBuilder();
            for (int i = index; i < fairs.size(); i++) {
                sb.append(fairs.get(i));
            }
            return sb.toString();
        }
    }

    public static String pinXorPan(String pinStr, String pan) {
        // pinStr must decode to at least eight bytes; its first eight are XORed with a PAN block
        // built from "0000" plus the twelve digits before the PAN's last character. Only xor[0..7]
        // are written, so the 32-character result ends in sixteen '0' characters.
        byte[] bytePin = Util.HexStringToByteArray(pinStr);
        byte[] xor = new byte[16];

        if (pan.endsWith("F")) {
            pan = StringOps.substringFromTo(pan, 1, 0);

        }

        // Eleven- and twelve-digit PANs are left-padded with zeros to thirteen so the substring
        // below has thirteen characters to work from; shorter PANs make it throw.
        if (pan.length() == 11) {
            pan = "00" + pan;
        } else if (pan.length() == 12) {
            pan = "0" + pan;
        }

        int len = pan.length();
        // For "6222021234567890", len - 13 = 3 and len - 1 = 15, selecting "202123456789", so the
        // block is "0000202123456789".
        byte[] rightPan = Util.HexStringToByteArray("0000" + pan.substring(len - 13, len - 1));
        for (int m = 0; m < rightPan.length; m++) {
            xor[m] = (byte) (bytePin[m] ^ rightPan[m]);
        }

        return Util.byteArray2Hex(xor);
    }

    public static String intToHexStr(int number) {
        // String form of IntToHex's first step: values 10 and up give lowercase
        // Integer.toHexString digits without padding, so 300 gives "12c".
        String hexString;
        if (number >= 0x00 && number < 0x0A) {
            hexString = StringOps.concatStringInt("0", number);
        } else {
            hexString = Integer.toHexString(number);
        }
        return hexString;
    }

    public static String intToHexStr2(int number) {
        // Pads an odd-length hex string with one leading '0' and uppercases: 300 gives "012C", 255
        // gives "FF".
        String hexString;
        if (number >= 0x00 && number < 0x0A) {
            hexString = StringOps.concatStringInt("0", number);
        } else {
            hexString = Integer.toHexString(number);
            if (hexString.length() % 2 != 0) {
                hexString = padStringWithStart(hexString, 1, '0');
            }
        }
        return hexString.toUpperCase();
    }

    public static String intToHexStr22(int number) {
        // Gives at least four uppercase digits through IntToHex2 for values up to 0xFFFF: 10 gives
        // "000A", 300 gives "012C".
        return byteArray2Hex(IntToHex2(number));
    }

    public static byte[] get(byte[] source, int offset, int length) {
        // Copies length bytes starting at offset; arraycopy throws on ranges outside source.
        byte[] result = new byte[length];
        System.arraycopy(source, offset, result, 0, length);
        return result;
    }

    /**
     * 保存字节数据到本地文件
     *
     * @param logByte
     */
    public static void saveFile(byte[] logByte) {
        // Null data does nothing. The path is formed by StringOps.appendTwoStrings from the
        // external storage directory, File.separator and the fixed name "spfw.bin";
        // FileOutputStream truncates an existing file, so each call replaces its contents. Every
        // IOException is swallowed, so the caller gets no signal of failure.
        if (logByte != null) {
            File file = new File(StringOps.appendTwoStrings(
                    new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()),
                    File.separator, "spfw.bin"));
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            BufferedOutputStream stream = null;
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                stream = new BufferedOutputStream(new FileOutputStream(file));
                stream.write(logByte);
                stream.flush();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                // Closing in finally releases the file even when write or flush throws.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * 保存文件到本地文件 Android 10及以后版本
     *
     * @param context
     * @param filename
     * @param logByte
     * @return
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static String saveFileToDownloads(Context context, String filename, byte[] logByte) {
        // Returns "" when the MediaStore insert yields no Uri or the write throws; otherwise it
        // returns the DATA column of the new row, or "" when the query finds nothing.
        String filePath = "";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename); // 文件显示名称
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream"); // MIME 类型为二进制数据
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/SPFiles"); // 保存路径

        ContentResolver resolver = context.getContentResolver();
        // The ContentValues above place the entry under Downloads/SPFiles with the given display
        // name and a binary MIME type.
        Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values); // 插入文件
        if (uri != null) {
            try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                // 将二进制数据写入文件
                if (outputStream != null) {
                    outputStream.write(logByte);
                }
            } catch (Exception e) {
                return filePath;
            }
            // After writing, the same Uri is queried for the DATA column so a filesystem path can
            // be reported to the caller.
            String[] projection = {MediaStore.Downloads.DATA};

            // 创建一个查询条件，使用上面插入文件时返回的 uri
            String selection = null;
            String[] selectionArgs = null;

            // 执行查询
            try (Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, null)) {
                // 如果查询结果不为空，获取第一个结果的绝对路径
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Downloads.DATA);
                    filePath = cursor.getString(columnIndex);
                }
            } catch (Exception e) {
            }
        }
        return filePath;
    }

    /**
     * 按指定长度切分字符串
     *
     * @param input
     * @param subLength
     * @return
     */
    public static List<String> splitStringIntoGroups(String input, int subLength) {
        // Cuts input into pieces of subLength characters, the last one possibly shorter: ("ABCDE",
        // 2) gives ["AB", "CD", "E"]; empty input gives an empty list. subLength must be positive
        // for the loop to advance.
        List<String> result = new ArrayList<>();
        int beginIndex = 0;
        while (beginIndex < input.length()) {
            int endIndex = Math.min(beginIndex + subLength, input.length());
            result.add(input.substring(beginIndex, endIndex));
            beginIndex += subLength;
        }
        return result;
    }

    /**
     * Padding string bytes
     *
     * @param old:    String to pad
     * @param arrSize: pad array size
     * @param ch:      pad byte
     */
    public static byte[] padBytes(byte[] old, byte ch, int arrSize) {
        // Parameter order is (source, pad byte, size). Shorter input is copied and filled with ch
        // up to arrSize; equal or longer input is cut to arrSize by subByte. Example: ({0x31,
        // 0x32}, (byte) 0xFF, 4) gives {0x31, 0x32, 0xFF, 0xFF}.
        byte[] ret = new byte[arrSize];
        if (old.length < arrSize) {
            System.arraycopy(old, 0, ret, 0, old.length);
            for (int i = old.length; i < arrSize; i++) {
                ret[i] = ch;
            }
        } else {
            ret = subByte(old, 0, arrSize);
        }
        return ret;
    }

    public static byte[] pin2PinBlock(String pin) {
        // Builds an 8-byte block: byte 0 holds the PIN length as a binary number, digit pairs are
        // parsed as hex into bytes 1 onward, and unused bytes become 0xFF. Example: "1234" gives
        // 04 12 34 FF FF FF FF FF.
        byte[] ret = new byte[8];
        int pinLen = pin.length();
        try {
            ret[0] = (byte) Integer.parseInt(new Integer(pinLen).toString(), 10);
            // With an odd length the final digit is paired with 'F': "12345" gives 05 12 34 5F FF
            // FF FF FF. A one-digit PIN never enters the loop, so only byte 0 is set and the rest
            // stay 0x00.
            if (pinLen % 2 != 0) {
                for (int i = 0, j = 1; i < pinLen - 1; i += 2, j++) {
                    ret[j] = (byte) Integer.parseInt(pin.substring(i, i + 2), 16);
                    if (i == pinLen - 3) {
                        ret[j + 1] = (byte) Integer.parseInt(pin.substring(pinLen - 1) + "F", 16);
                        if (j + 1 < 7) {
                            for (int k = j + 2; k < 8; k++) {
                                ret[k] = (byte) 0xFF;
                            }
                        }
                    }
                }
            } else {
                for (int i = 0, j = 1; i < pinLen; i += 2, j++) {
                    ret[j] = (byte) Integer.parseInt(pin.substring(i, i + 2), 16);
                    if (i == pinLen - 2) {
                        // At fourteen digits j reaches 7 on the last pair and nothing is left to
                        // fill; longer PINs run past the array, and that exception, like a non-hex
                        // digit, is swallowed and the partly filled block returned.
                        if (j < 7) {
                            for (int k = j + 1; k < 8; k++) {
                                ret[k] = (byte) 0xFF;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return ret;
    }

    public static void main(String args[]) {
        // One character yields zero bytes from parseHex, so this prints a length of 0.
        byte[] param = parseHex("F");
        System.out.println("result = " + param.length);

    }

    public static byte[] parseHex(String hex) {
        // Spaces and newlines are removed and letters uppercased before pairing, so "0a 1B"
        // becomes "0A1B" and gives {0x0A, 0x1B}. bytes has length / 2 entries, so an odd trailing
        // character is ignored.
        hex = hex.replace("\n", "").replace(" ", "").toUpperCase();

        char[] chars = hex.toCharArray();

        byte[] bytes = new byte[chars.length / 2];

        for (int i = 0, k = 0; i < bytes.length; i++) {
            // Masking each char with 0x7f keeps the index inside the 128-entry table; characters
            // the table does not set contribute 0.
            byte tmp = (byte) (
                    (hexValueTable[chars[k++] & 0x7f] << 4) +
                            hexValueTable[chars[k++] & 0x7f]
            );
            bytes[i] = tmp;
        }

        return bytes;
    }

    static {
        // Runs once at class load, so the table is filled before any parseHex call can read it.
        for (int i = 0; i < 10; i++) {
            hexValueTable[i + 0x30] = (byte) i;
            hexValueTable[i + 0x41] = (byte) (10 + i);
            hexValueTable[i + 0x61] = (byte) (10 + i);
        }
    }

    public static Hashtable<String, String> parseIccCardData(String str) {
        // Walks one response frame: a two-byte big-endian length N, N bytes of ICC data from
        // offset 2, and at offset N + 4 a track length E. Example: N = 0x0010 puts ICC data at
        // offsets 2–17 and E at offset 20. Fixed-size fields follow, then one-byte-length-prefixed
        // text fields, all written into a map of twelve entries. A declared length that runs past
        // the frame makes arraycopy throw.
        byte[] bytes = HexStringToByteArray(str);
        int length = bytes.length;
        DebugLog.logCount("uclength===", length);
        byte[] tag = new byte[2];
        tag[0] = bytes[0];
        tag[1] = bytes[1];
        int iccdatalen = byteArrayToInt(tag);
        DebugLog.logValue("iccdatalen==", iccdatalen);
        byte[] iccData = new byte[iccdatalen];
        System.arraycopy(bytes, 2, iccData, 0, iccdatalen);
        String iccdata = byteArray2Hex(iccData);
        byte[] epb = new byte[1];
        epb[0] = bytes[iccdatalen + 4];
        int epblen = byteArrayToInt(epb);
        byte[] trackData = new byte[epblen + 1];
        // The track block copies E + 1 bytes starting at the length byte, so its hex keeps that
        // length byte in front.
        System.arraycopy(bytes, iccdatalen + 4, trackData, 0, epblen + 1);
        String trackblock = byteArray2Hex(trackData);

        // start points past the track data: pinblock (12 bytes), psamId (8), posId (10) and
        // macblock (8) follow at fixed offsets, and the byte at start + 38 gives the length of the
        // format id.
        int start = iccdatalen + 5 + epblen;
        byte[] pinblock = new byte[12];
        System.arraycopy(bytes, start, pinblock, 0, 12);
        String pinBlock = byteArray2Hex(pinblock);
        byte[] psamId = new byte[8];
        System.arraycopy(bytes, start + 12, psamId, 0, 8);
        String psamnum = byteArray2Hex(psamId);
        byte[] posId = new byte[10];
        System.arraycopy(bytes, start + 20, posId, 0, 10);
        String posidnum = byteArray2Hex(posId);
        byte[] macblock = new byte[8];
        System.arraycopy(bytes, start + 30, macblock, 0, 8);
        String macData = byteArray2Hex(macblock);
        int temIndex = start + 39;
        byte[] epb2 = new byte[1];
        epb2[0] = bytes[start + 38];
        int epblen2 = byteArrayToInt(epb2);
        byte[] formatidHex = new byte[epblen2];
        System.arraycopy(bytes, temIndex, formatidHex, 0, epblen2);
        // Text fields are decoded with the platform default charset through new String(byte[]),
        // while binary fields stay hex.
        String formatID = new String(formatidHex);
        temIndex = temIndex + epblen2;

        byte[] panLen = new byte[1];
        panLen[0] = bytes[temIndex];
        int panLenInt = byteArrayToInt(panLen);
        byte[] cardNumHex = new byte[panLenInt];
        System.arraycopy(bytes, temIndex + 1, cardNumHex, 0, panLenInt);
        String maskedPAN = new String(cardNumHex);
        temIndex = temIndex + 1 + panLenInt;

        byte[] expiryLen = new byte[1];
        expiryLen[0] = bytes[temIndex];
        int expiryLenInt = byteArrayToInt(expiryLen);
        byte[] expiryDate = new byte[expiryLenInt];
        System.arraycopy(bytes, temIndex + 1, expiryDate, 0, expiryLenInt);
        String expiryDateStr = new String(expiryDate);
        temIndex = temIndex + 1 + expiryLenInt;

        byte[] serviceLen = new byte[1];
        serviceLen[0] = bytes[temIndex];
        int serviceLenInt = byteArrayToInt(serviceLen);
        byte[] serviceCode = new byte[serviceLenInt];
        System.arraycopy(bytes, temIndex + 1, serviceCode, 0, serviceLenInt);
        String serviceCodeStr = new String(serviceCode);
        temIndex = temIndex + 1 + serviceLenInt;

        byte[] nameLen = new byte[1];
        nameLen[0] = bytes[temIndex];
        int nameLenInt = byteArrayToInt(nameLen);
        byte[] cardholderName = new byte[nameLenInt];
        System.arraycopy(bytes, temIndex + 1, cardholderName, 0, nameLenInt);
        String cardholderNameStr = new String(cardholderName);

        // The card serial field is taken from the end of the frame: its length byte is the
        // second-to-last byte and its data start at the last byte.
        byte cardserialLen = bytes[length - 2];
        byte[] cardserialHex = new byte[cardserialLen];
        System.arraycopy(bytes, length - 1, cardserialHex, 0, cardserialLen);
        String cardserialNo = byteArray2Hex(cardserialHex);

        Hashtable<String, String> map = new Hashtable<String, String>();
        map.put("formatID", formatID);
        map.put("maskedPAN", maskedPAN);
        map.put("expiryDate", expiryDateStr);
        map.put("cardholderName", cardholderNameStr);
        map.put("serviceCode", serviceCodeStr);
        map.put("trackblock", trackblock);
        map.put("psamId", psamnum);
        map.put("posId", posidnum);
        map.put("pinblock", pinBlock);
        map.put("macblock", macData);
        map.put("iccdata", iccdata);
        map.put("cardSquNo", cardserialNo);

        return map;

    }

    public static Hashtable<String, String> parseCardDataWithSeqNo(String str) {
        // Reads the same layout as parseIccCardData up to the cardholder name, then keeps moving
        // forward instead of reading from the frame end, and returns the same twelve keys with
        // "cardSquNo" holding the sequence number.
        byte[] bytes = HexStringToByteArray(str);
        int length = bytes.length;
        byte[] tag = new byte[2];
        tag[0] = bytes[0];
        tag[1] = bytes[1];
        int iccdatalen = byteArrayToInt(tag);
        byte[] iccData = new byte[iccdatalen];
        System.arraycopy(bytes, 2, iccData, 0, iccdatalen);
        String iccdata = byteArray2Hex(iccData);
        byte[] epb = new byte[1];
        epb[0] = bytes[iccdatalen + 4];
        int epblen = byteArrayToInt(epb);
        byte[] trackData = new byte[epblen + 1];
        System.arraycopy(bytes, iccdatalen + 4, trackData, 0, epblen + 1);
        String trackblock = byteArray2Hex(trackData);

        int start = iccdatalen + 5 + epblen;
        byte[] pinblock = new byte[12];
        System.arraycopy(bytes, start, pinblock, 0, 12);
        String pinBlock = byteArray2Hex(pinblock);
        byte[] psamId = new byte[8];
        System.arraycopy(bytes, start + 12, psamId, 0, 8);
        String psamnum = byteArray2Hex(psamId);
        byte[] posId = new byte[10];
        System.arraycopy(bytes, start + 20, posId, 0, 10);
        String posidnum = byteArray2Hex(posId);
        byte[] macblock = new byte[8];
        System.arraycopy(bytes, start + 30, macblock, 0, 8);
        String macData = byteArray2Hex(macblock);
        int temIndex = start + 39;
        byte[] epb2 = new byte[1];
        epb2[0] = bytes[start + 38];
        int epblen2 = byteArrayToInt(epb2);
        byte[] formatidHex = new byte[epblen2];
        System.arraycopy(bytes, temIndex, formatidHex, 0, epblen2);
        String formatID = new String(formatidHex);
        temIndex = temIndex + epblen2;

        byte[] panLen = new byte[1];
        panLen[0] = bytes[temIndex];
        int panLenInt = byteArrayToInt(panLen);
        byte[] cardNumHex = new byte[panLenInt];
        System.arraycopy(bytes, temIndex + 1, cardNumHex, 0, panLenInt);
        String maskedPAN = new String(cardNumHex);
        temIndex = temIndex + 1 + panLenInt;

        byte[] expiryLen = new byte[1];
        expiryLen[0] = bytes[temIndex];
        int expiryLenInt = byteArrayToInt(expiryLen);
        byte[] expiryDate = new byte[expiryLenInt];
        System.arraycopy(bytes, temIndex + 1, expiryDate, 0, expiryLenInt);
        String expiryDateStr = new String(expiryDate);
        temIndex = temIndex + 1 + expiryLenInt;

        byte[] serviceLen = new byte[1];
        serviceLen[0] = bytes[temIndex];
        int serviceLenInt = byteArrayToInt(serviceLen);
        byte[] serviceCode = new byte[serviceLenInt];
        System.arraycopy(bytes, temIndex + 1, serviceCode, 0, serviceLenInt);
        String serviceCodeStr = new String(serviceCode);
        temIndex = temIndex + 1 + serviceLenInt;

        byte[] nameLen = new byte[1];
        nameLen[0] = bytes[temIndex];
        int nameLenInt = byteArrayToInt(nameLen);
        byte[] cardholderName = new byte[nameLenInt];
        System.arraycopy(bytes, temIndex + 1, cardholderName, 0, nameLenInt);
        String cardholderNameStr = new String(cardholderName);
        temIndex = temIndex + 1 + nameLenInt;

        // 跳过8字节后为卡序列号
        byte cardSeqLen = bytes[temIndex + 8];
        // temIndex moves past the eight skipped bytes and the length byte: if the name ends at
        // offset 100, the length sits at 108 and the sequence number starts at 109.
        temIndex = temIndex + 9;
        byte[] cardSeqNo = new byte[cardSeqLen];
        System.arraycopy(bytes, temIndex, cardSeqNo, 0, cardSeqLen);
        String cardSeqNoHex = byteArray2Hex(cardSeqNo);
        temIndex = temIndex + cardSeqLen;

        if (temIndex < length) {
            byte extraLen = bytes[temIndex];
            byte[] extraData = new byte[extraLen];
            System.arraycopy(bytes, temIndex + 1, extraData, 0, extraLen);
            String extraDataHex = byteArray2Hex(extraData);
        }

        Hashtable<String, String> map = new Hashtable<String, String>();
        map.put("formatID", formatID);
        map.put("maskedPAN", maskedPAN);
        map.put("expiryDate", expiryDateStr);
        map.put("cardholderName", cardholderNameStr);
        map.put("serviceCode", serviceCodeStr);
        map.put("trackblock", trackblock);
        map.put("psamId", psamnum);
        map.put("posId", posidnum);
        map.put("pinblock", pinBlock);
        map.put("macblock", macData);
        map.put("iccdata", iccdata);
        map.put("cardSquNo", cardSeqNoHex);
        return map;
    }

    /**
     * 解析扩展卡数据
     *
     * @param res
     * @return
     */
    public static Hashtable<String, String> parseExtendedCardData(String res) {

        // Layout: two-byte big-endian length N and N bytes of ICC data; at N + 4 a length M and M
        // bytes of track information from N + 5; then posId (10), psamId (8) and macblock (8); a
        // length-prefixed pin block; five length-prefixed text fields; three track lengths and a
        // sequence-number block; and an optional serial-number block if bytes remain. The map
        // carries seventeen entries.
        byte[] bytes = Util.HexStringToByteArray(res);
        int len = bytes.length;

        byte[] uctag = new byte[2];
        uctag[0] = bytes[0];
        uctag[1] = bytes[1];
        int unionicCardDtlen = Util.byteArrayToInt(uctag);
        byte[] unionicCardDt = new byte[unionicCardDtlen];
        System.arraycopy(bytes, 2, unionicCardDt, 0, unionicCardDtlen);
        String unionicCardDtHex = Util.byteArray2Hex(unionicCardDt);

        byte[] iccInfo0Len = new byte[1];
        iccInfo0Len[0] = bytes[unionicCardDtlen + 4];
        int iccInfo0Int = Util.byteArrayToInt(iccInfo0Len);
        byte[] iccInfo0 = new byte[iccInfo0Int];
        System.arraycopy(bytes, unionicCardDtlen + 5, iccInfo0, 0, iccInfo0Int);
        String iccInfo0Hex = Util.byteArray2Hex(iccInfo0);

        int start = unionicCardDtlen + 5 + iccInfo0Int;
        // 磁道数据的最后4字节为随机数
        int iccInfo0HexLen = iccInfo0Int * 2;
        // M must be at least 4 for these substrings; M = 20 gives 40 hex characters, the first 32
        // becoming "trackblock" and the last 8 "trackRandomNumber".
        String randomDt = iccInfo0Hex.substring(iccInfo0HexLen - 8, iccInfo0HexLen);
        String unionicCardDtHex1 = iccInfo0Hex.substring(0, iccInfo0HexLen - 8);
        byte[] posId = new byte[10];
        System.arraycopy(bytes, start, posId, 0, 10);
        String posIddata = Util.byteArray2Hex(posId);
        byte[] psamId = new byte[8];
        System.arraycopy(bytes, start + 10, psamId, 0, 8);
        String psamIddata = Util.byteArray2Hex(psamId);
        byte[] macBlock = new byte[8];
        System.arraycopy(bytes, start + 10 + 8, macBlock, 0, 8);
        String macblockData = Util.byteArray2Hex(macBlock);
        byte[] pinBlockLen = new byte[1];
        // The fixed fields take 10 + 8 + 8 = 26 bytes, so the pin block length sits at start + 26
        // and its data begins at start + 27.
        pinBlockLen[0] = bytes[start + 8 + 10 + 8];
        int pinBlockLenInt = Util.byteArrayToInt(pinBlockLen);
        byte[] pinBlock = new byte[pinBlockLenInt];
        System.arraycopy(bytes, start + 9 + 10 + 8, pinBlock, 0, pinBlockLenInt);
        String pinBlockData = Util.byteArray2Hex(pinBlock);
        int temIndex = start + 9 + 10 + 8 + pinBlockLenInt;
        //add format id
        byte[] formatInfo = new byte[1];
        formatInfo[0] = bytes[temIndex];
        int formatInfoInt = Util.byteArrayToInt(formatInfo);
        byte[] formatId = new byte[formatInfoInt];
        System.arraycopy(bytes, temIndex + 1, formatId, 0, formatInfoInt);
        String formatIdHex = new String(formatId);
        temIndex = temIndex + 1 + formatInfoInt;
        //add maskedPAN
        byte[] masInfo = new byte[1];
        masInfo[0] = bytes[temIndex];
        int maskedPANInfo = Util.byteArrayToInt(masInfo);
        byte[] maskedPAN = new byte[maskedPANInfo];
        System.arraycopy(bytes, temIndex + 1, maskedPAN, 0, maskedPANInfo);
        String maskedPANHex = new String(maskedPAN);
        temIndex = temIndex + 1 + maskedPANInfo;
        //add expiry date
        byte[] epb = new byte[1];
        epb[0] = bytes[temIndex];
        int epblen = Util.byteArrayToInt(epb);
        byte[] expiryDate = new byte[epblen];
        System.arraycopy(bytes, temIndex + 1, expiryDate, 0, epblen);
        String expiryDateHex = new String(expiryDate);
        temIndex = temIndex + 1 + epblen;
        //add service code
        byte[] serviceInfo = new byte[1];
        serviceInfo[0] = bytes[temIndex];
        int serviceInfoInt = Util.byteArrayToInt(serviceInfo);
        byte[] serviceCode = new byte[serviceInfoInt];
        System.arraycopy(bytes, temIndex + 1, serviceCode, 0, serviceInfoInt);
        String serviceCodeHex = new String(serviceCode);
        temIndex = temIndex + 1 + serviceInfoInt;
        //add cardholder name
        byte[] nameInfo = new byte[1];
        nameInfo[0] = bytes[temIndex];
        int nameInfoInt = Util.byteArrayToInt(nameInfo);
        byte[] cardholderName = new byte[nameInfoInt];
        System.arraycopy(bytes, temIndex + 1, cardholderName, 0, nameInfoInt);
        String cardholderNameHex = new String(cardholderName);
        temIndex = temIndex + 1 + nameInfoInt;
        //add each track length
        String track1length = "" + bytes[temIndex];
        String track2length = "" + bytes[temIndex + 1];
        String track3length = "" + bytes[temIndex + 2];
        temIndex = temIndex + 4;

        //add card seq no
        int cardSeqNoLenInt = bytes[temIndex - 1];
        byte[] cardSeqNo = new byte[cardSeqNoLenInt];
        System.arraycopy(bytes, temIndex, cardSeqNo, 0, cardSeqNoLenInt);
        String cardSeqNoHex = Util.byteArray2Hex(cardSeqNo);
        temIndex = temIndex + cardSeqNoLenInt;

        //add card serial No
        String cardSerialNoHex = "";
        // The serial-number block is read only when bytes remain after the sequence number;
        // otherwise "cardSerialNo" stays "".
        if (temIndex < len) {
            int cardSerialNoLenInt = bytes[temIndex];
            byte[] cardSerialNo = new byte[cardSerialNoLenInt];
            System.arraycopy(bytes, temIndex + 1, cardSerialNo, 0, cardSerialNoLenInt);
            cardSerialNoHex = Util.byteArray2Hex(cardSerialNo);
        }

        Hashtable<String, String> map = new Hashtable<String, String>();
        map.put("formatID", formatIdHex);
        map.put("maskedPAN", maskedPANHex);
        map.put("expiryDate", expiryDateHex);
        map.put("cardholderName", cardholderNameHex);
        map.put("serviceCode", serviceCodeHex);
        map.put("trackblock", unionicCardDtHex1);
        map.put("psamId", psamIddata);
        map.put("posId", posIddata);
        map.put("pinblock", pinBlockData);
        map.put("macblock", macblockData);
        map.put("iccdata", unionicCardDtHex);
        map.put("cardSquNo", cardSeqNoHex);
        map.put("cardSerialNo", cardSerialNoHex);
        map.put("track1Length", track1length);
        map.put("track2Length", track2length);
        map.put("track3Length", track3length);
        map.put("trackRandomNumber", randomDt);

        return map;

    }

    public static Hashtable<String, String> parseCardInfo(String res) {
        // Walks a frame made of ICC data behind a two-byte length, then a chain of
        // one-byte-length-prefixed fields: three encrypted tracks, five text fields, the pin
        // block, two reserved blocks that are skipped, track and PIN random numbers and psamNo,
        // followed by three raw track-length bytes. Its keys differ from the other parsers, e.g.
        // "pinBlock" and "psamNo".
        byte[] bytes = Util.HexStringToByteArray(res);

        byte[] uctag = new byte[2];
        uctag[0] = bytes[0];
        uctag[1] = bytes[1];
        int unionicCardDtlen = Util.byteArrayToInt(uctag);
        byte[] unionicCardDt = new byte[unionicCardDtlen];
        System.arraycopy(bytes, 2, unionicCardDt, 0, unionicCardDtlen);
        String unionicCardDtHex = Util.byteArray2Hex(unionicCardDt);

        int start = unionicCardDtlen + 5;
        // Only this first length is masked to 0–255; later length bytes are used as signed values,
        // so each must be below 0x80 for its array allocation to succeed.
        int encTrack1Int = bytes[unionicCardDtlen + 4] & 0xFF;
        byte[] encTrack1 = new byte[encTrack1Int];
        System.arraycopy(bytes, start, encTrack1, 0, encTrack1Int);
        String encTrack1Hex = Util.byteArray2Hex(encTrack1);
        start = start + encTrack1Int;

        int encTrack2Int = bytes[start];
        byte[] encTrack2 = new byte[encTrack2Int];
        System.arraycopy(bytes, start + 1, encTrack2, 0, encTrack2Int);
        String encTrack2Hex = Util.byteArray2Hex(encTrack2);
        start = start + 1 + encTrack2Int;

        int encTrack3Int = bytes[start];
        byte[] encTrack3 = new byte[encTrack3Int];
        System.arraycopy(bytes, start + 1, encTrack3, 0, encTrack3Int);
        String encTrack3Hex = Util.byteArray2Hex(encTrack3);
        start = start + 1 + encTrack3Int;

        int formatIdInt = bytes[start];
        byte[] formatId = new byte[formatIdInt];
        System.arraycopy(bytes, start + 1, formatId, 0, formatIdInt);
        String formatIdStr = new String(formatId);
        start = start + 1 + formatIdInt;

        //add maskedPAN
        int maskedPANInfo = bytes[start];
        byte[] maskedPAN = new byte[maskedPANInfo];
        System.arraycopy(bytes, start + 1, maskedPAN, 0, maskedPANInfo);
        String maskedPANHex = new String(maskedPAN);
        start = start + 1 + maskedPANInfo;
        //add expiry date
        int epblen = bytes[start];
        byte[] expiryDate = new byte[epblen];
        System.arraycopy(bytes, start + 1, expiryDate, 0, epblen);
        String expiryDateHex = new String(expiryDate);
        start = start + 1 + epblen;
        //add service code
        int serviceInfoInt = bytes[start];
        byte[] serviceCode = new byte[serviceInfoInt];
        System.arraycopy(bytes, start + 1, serviceCode, 0, serviceInfoInt);
        String serviceCodeHex = new String(serviceCode);
        start = start + 1 + serviceInfoInt;
        //add cardholder name
        int nameInt = bytes[start];
        byte[] cardholderName = new byte[nameInt];
        System.arraycopy(bytes, start + 1, cardholderName, 0, nameInt);
        String cardholderNameStr = new String(cardholderName);
        start = start + 1 + nameInt;

        int pinBlockInt = bytes[start];
        byte[] pinBlock = new byte[pinBlockInt];
        System.arraycopy(bytes, start + 1, pinBlock, 0, pinBlockInt);
        String pinBlockHex = Util.byteArray2Hex(pinBlock);
        start = start + 1 + pinBlockInt;

        int reserved1Int = bytes[start];
        byte[] reserved1 = new byte[reserved1Int];
        System.arraycopy(bytes, start + 1, reserved1, 0, reserved1Int);
        Util.byteArray2Hex(reserved1);
        start = start + 1 + reserved1Int;

        int reserved2Int = bytes[start];
        byte[] reserved2 = new byte[reserved2Int];
        System.arraycopy(bytes, start + 1, reserved2, 0, reserved2Int);
        Util.byteArray2Hex(reserved2);
        start = start + 1 + reserved2Int;

        int trackRandomInt = bytes[start];
        byte[] trackRandom = new byte[trackRandomInt];
        System.arraycopy(bytes, start + 1, trackRandom, 0, trackRandomInt);
        String trackRandomHex = Util.byteArray2Hex(trackRandom);
        start = start + 1 + trackRandomInt;

        int pinRandomInt = bytes[start];
        byte[] pinRandom = new byte[pinRandomInt];
        System.arraycopy(bytes, start + 1, pinRandom, 0, pinRandomInt);
        String pinRandomHex = Util.byteArray2Hex(pinRandom);
        start = start + 1 + pinRandomInt;

        int psamNoInt = bytes[start];
        byte[] psamNo = new byte[psamNoInt];
        System.arraycopy(bytes, start + 1, psamNo, 0, psamNoInt);
        String psamNoStr = new String(psamNo);
        start = start + 1 + psamNoInt;

        String track1length = "" + bytes[start];
        String track2length = "" + bytes[start + 1];
        String track3length = "" + bytes[start + 2];

        Hashtable<String, String> map = new Hashtable<String, String>();
        // encTracks joins track 2 and track 3 only; track 1 is reported on its own under
        // "encTrack1".
        String encTracks = encTrack2Hex + encTrack3Hex;

        map.put("formatID", formatIdStr);
        map.put("maskedPAN", maskedPANHex);
        map.put("expiryDate", expiryDateHex);
        map.put("cardholderName", cardholderNameStr);
        map.put("serviceCode", serviceCodeHex);
        map.put("track1Length", track1length);
        map.put("track2Length", track2length);
        map.put("track3Length", track3length);
        map.put("encTracks", encTracks.trim());
        map.put("encTrack1", encTrack1Hex);
        map.put("encTrack2", encTrack2Hex);
        map.put("encTrack3", encTrack3Hex);
        map.put("pinBlock", pinBlockHex);
        map.put("trackRandomNumber", trackRandomHex);
        map.put("pinRandomNumber", pinRandomHex);
        map.put("psamNo", psamNoStr);
        map.put("iccdata", unionicCardDtHex);
        Tip.i("--: " + map.toString());
        return map;
    }

    public static String padStringWithEnd(String input, int length, char padChar) {
        // length counts pad characters to add, not a target length: ("AB", 2, '0') gives "AB00".
        StringBuilder sb = new StringBuilder(input);
        for (int i = 0; i < length; i++) {
            sb.append(padChar);
        }
        return sb.toString();
    }

    /**
     * Inserts length pad characters at the front: ("AB", 2, '0') gives "00AB"; intToHexStr2 uses
     * it with a count of 1.
     */
    public static String padStringWithStart(String input, int length, char padChar) {
        StringBuilder sb = new StringBuilder(input);
        for (int i = 0; i < length; i++) {
            sb.insert(0, padChar);
        }
        return sb.toString();
    }

    public static byte[] ecb(byte[] txnLock) {
        // XOR-folds the input in 8-byte blocks into one 8-byte value and returns it as 16 ASCII
        // hex characters through bcd2asc. A trailing partial block is zero-filled, so a 12-byte
        // input XORs bytes 0–7 with bytes 8–11 followed by four zero bytes; empty input leaves
        // result as first allocated.
        byte[] result = new byte[8];

        for (int i = 0; i < (txnLock.length / 8); i++) {
            byte[] xor = new byte[8];
            System.arraycopy(txnLock, 8 * i, xor, 0, 8);
            result = Util.xor8(result, xor);
        }

        if (txnLock.length % 8 != 0) {
            byte[] xor = new byte[8];
            System.arraycopy(txnLock, 8 * (txnLock.length / 8), xor, 0, txnLock.length - 8 * (txnLock.length / 8));
            result = Util.xor8(result, xor);
        }
        return Util.bcd2asc(result);
    }

    public static byte[] bcd2asc(final byte input[]) {
        // Each nibble becomes one ASCII character: 0–9 map to 0x30–0x39 and 10–15 to 0x41–0x46
        // because 0x37 + 10 = 0x41. Example: {0x1F} gives {0x31, 0x46}, the text "1F"; output is
        // twice the input length.
        final byte asc[] = new byte[input.length * 2];

        for (int i = 0; i < input.length; i++) {
            if (((((int) input[i]) & 0xF0) >> 4) <= 9)
                asc[i * 2] = (byte) (0x30 + (((int) input[i] & 0xF0) >> 4));
            else
                asc[i * 2] = (byte) (0x37 + (((int) input[i] & 0xF0) >> 4));

            if (((int) input[i] & 0X0F) <= 9)
                asc[i * 2 + 1] = (byte) (0x30 + ((int) input[i] & 0X0F));
            else
                asc[i * 2 + 1] = (byte) (0x37 + ((int) input[i] & 0X0F));
        }
        return asc;
    }

    /**
     * With a non-empty poscredit, the layout is [id length][id][credit length][credit]; the id
     * becomes posId as hex, and the credit must hold at least eight bytes, read as two big-endian
     * 32-bit values. Without it, an empty posId is looked up through MPOSService, and that
     * lookup's own map is returned when it has no "posId". Otherwise the returned map holds only
     * "posID".
     */
    private static Hashtable<String, String> parsePosInfo(String posId, int poscredit_len, byte[] poscredit) {
        String posCredit;
        long transCreditLen;
        if (poscredit != null && poscredit.length > 0) {
            // poscredit[0] is signed, so a length byte of 0x80 or above makes the allocation
            // throw; parsePosInfoSafe turns that into an empty "posID".
            byte[] posIdBytes = new byte[poscredit[0]];
            System.arraycopy(poscredit, 1, posIdBytes, 0, posIdBytes.length);
            String posIdHex = Util.byteArray2Hex(posIdBytes);
            byte[] pos_credit = new byte[poscredit[1 + posIdBytes.length]];
            System.arraycopy(poscredit, 1 + posIdBytes.length + 1, pos_credit, 0, pos_credit.length);
            posCredit = Util.byteArray2Hex(pos_credit);
            // Example: credit bytes 00 00 01 E8 give (0x01 << 8) + 0xE8 = 488, the highest value
            // that still lets the block below run.
            transCreditLen = ((long) Util.byteArrayToInt(new byte[]{pos_credit[0]}) << 24) +
                    ((long) Util.byteArrayToInt(new byte[]{pos_credit[1]}) << 16) +
                    ((long) Util.byteArrayToInt(new byte[]{pos_credit[2]}) << 8) +
                    Util.byteArrayToInt(new byte[]{pos_credit[3]});
            long transCreditSectionLen = ((long) Util.byteArrayToInt(new byte[]{pos_credit[4]}) << 24) +
                    ((long) Util.byteArrayToInt(new byte[]{pos_credit[5]}) << 16) +
                    ((long) Util.byteArrayToInt(new byte[]{pos_credit[6]}) << 8) +
                    Util.byteArrayToInt(new byte[]{pos_credit[7]});
            Tip.w("transcredit: " + posCredit + " ,transcreditLen: " + transCreditLen + " ,iccTranscreditLen: " + transCreditSectionLen);
            posId = posIdHex;
        } else {
            transCreditLen = 0;
            // Sixteen '0' characters keep the substring calls below within range when no credit
            // data arrived.
            posCredit = "0000000000000000";
            if (posId == null || "".equals(posId)) {
                Hashtable<String, String> deviceInfoData = MPOSService.getQposService().commandHandler
                        .getDeviceInfo(MPOSService.getQposService().pos, 5);
                String devicePosId = deviceInfoData.get("posId");
                if (devicePosId == null || "".equals(devicePosId)) {
                    return deviceInfoData;
                }
                Tip.d("uc len = 0 posID: ".concat(devicePosId));
                posId = devicePosId;
            }
        }
        Hashtable<String, String> map = new Hashtable<String, String>();
        map.put("posID", posId);
        // The TLV string built here goes to buildEncryptedPayloadWithTag and its output to Tip.w;
        // the map returned below carries only "posID".
        if (AudioHelper.isEnabled() && transCreditLen <= 488) {
            byte[] credit_key = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            // XORs the second half of credit_key into its first half in place.
            for (int i = 0; i < 8; i++) {
                credit_key[i] = (byte) (credit_key[i] ^ credit_key[8 + i]);
            }
            // Tags 00, 01 and 09 carry posId, the first eight hex characters of the credit and the
            // next eight; a 10-byte posId gives length 10, encoded as "0A", so its item reads
            // "000A" followed by the id.
            String str = encodeTlv("00", posId) + encodeTlv("01", posCredit.substring(0, 8))
                    + encodeTlv("09", posCredit.substring(8, 16));
            Tip.w("one str: " + buildEncryptedPayloadWithTag(credit_key, str));
            Tip.w("result: ");
            Tip.w("exit");
        }
        return map;
    }

    public static Hashtable<String, String> parsePosInfoSafe(String posId, int poscredit_len, byte[] poscredit) {
        // Any exception from parsePosInfo, such as an index error on a short frame, yields a map
        // whose "posID" is "".
        Hashtable<String, String> posData = new Hashtable<>();
        try {
            return parsePosInfo(posId, poscredit_len, poscredit);
        } catch (Exception e) {
            posData.put("posID", "");
            return posData;
        }
    }

    public static Hashtable<String, String> parsePosInfoDefault(int poscredit_len, byte[] poscredit) {
        // Passes an empty posId, so without credit data the id comes from the device lookup in
        // parsePosInfo.
        return parsePosInfoSafe("", poscredit_len, poscredit);
    }

    /**
     * 按 tag + 长度 + 值 组装 TLV
     */
    private static String encodeTlv(String tag, String value) {
        // The length counts bytes, i.e. hex characters / 2. Up to 127 it is one byte from
        // IntToHex, e.g. 20 gives "14"; 128–255 uses an "81" prefix completed by
        // DebugLog.appendValue; up to 65535 it is "82" plus two bytes, e.g. 300 gives "82012C";
        // larger values leave the length empty. The three parts are joined by
        // StringOps.concatStrings.
        int len = value.length() / 2;
        String lenHex;
        if (len <= 127) {
            lenHex = byteArray2Hex(IntToHex(len));
        } else if (len <= 255) {
            lenHex = DebugLog.appendValue(len, new StringBuilder("81"));
        } else if (len <= 65535) {
            lenHex = "82" + byteArray2Hex(IntToHex2(len));
        } else {
            lenHex = "";
        }
        return StringOps.concatStrings(tag, lenHex, value);
    }

    private static String buildEncryptedPayloadWithTag(byte[] credit_key, String str) {
        // Appending fourteen 'F' digits and keeping length / 2 / 8 * 16 characters rounds the data
        // up to whole 8-byte blocks with 0xFF fill: 36 characters become 50, 50 / 2 / 8 = 3, so 48
        // are kept. Input already a multiple of 16 characters keeps its length and gets no fill.
        str += "FFFFFFFFFFFFFF";
        String subStr = str.substring(0, str.length() / 2 / 8 * 16);
        Tip.w("subStr: " + subStr);
        byte[] firstBytes = FindAvailableCallable.encrypt(credit_key, Util.HexStringToByteArray(subStr));
        String transStr = byteArray2Hex(firstBytes);
        byte[] transStrByte = Util.HexStringToByteArray(transStr);
        // The encrypted hex is decoded back to bytes for computeXorMac, and the first four bytes
        // (eight hex characters) of that MAC follow the encrypted data, which is wrapped as a TLV
        // item with tag "81".
        byte[] secondBytes = computeXorMac(credit_key, transStrByte, transStr.length() / 2);
        String secondStr = byteArray2Hex(secondBytes);
        secondStr = encodeTlv("81", transStr) + secondStr.substring(0, 8);
        return secondStr;
    }

    private static String buildEncryptedPayload(byte[] credit_key, String str) {
        // Same padding, encryption and MAC steps as buildEncryptedPayloadWithTag, but the
        // encrypted data and MAC are joined directly and then serialized through an ApduCommand
        // built with 0x22, 0x50, 0x0A and that data.
        str += "FFFFFFFFFFFFFF";
        String subStr = str.substring(0, str.length() / 2 / 8 * 16);
        Tip.w("str: " + subStr);
        byte[] firstBytes = FindAvailableCallable.encrypt(credit_key, Util.HexStringToByteArray(subStr));
        String transStr = byteArray2Hex(firstBytes);
        byte[] transStrByte = Util.HexStringToByteArray(transStr);
        byte[] secondBytes = computeXorMac(credit_key, transStrByte, transStr.length() / 2);
        String secondStr = byteArray2Hex(secondBytes);
        secondStr = transStr + secondStr.substring(0, 8);
        Tip.w("str2: " + secondStr);
        secondStr = byteArray2Hex(new ApduCommand(0x22, 0x50, 0x0A, Util.HexStringToByteArray(secondStr)).toBytes());
        return secondStr;
    }

    private static byte[] computeXorMac(byte[] credit_key, byte[] dataBytes, int length) {
        byte[] result = new byte[8];
        // totalLength is the next multiple of 8 strictly above the data length: 16 bytes give 24,
        // 7 bytes give 16. The data is copied and the remaining bytes stay zero, which leaves the
        // XOR unchanged.
        length += 1;
        int totalLength = length - length % 8 + 8;
        byte[] tmpdata = new byte[totalLength];
        System.arraycopy(dataBytes, 0, tmpdata, 0, length - 1);
        while (length < totalLength) {
            tmpdata[length] = (byte) 0x00;
            length++;
        }
        // Every byte is XORed into result at position i mod 8, folding all blocks together; the
        // folded 8 bytes are then passed with the key to FindAvailableCallable.encrypt.
        for (int i = 0; i < tmpdata.length; i++) {
            int index = i % 8;
            result[index] = (byte) (result[index] ^ tmpdata[i]);
        }

        byte[] result1 = FindAvailableCallable.encrypt(credit_key, result);
        return result1;
    }
}
