/*
 * Helpers that move between hex text, byte arrays, integers and boxed byte lists. Hex text is read
 * two characters per byte. convertIntegerToByteArray writes big-endian, while convertByteToHex
 * reads the first four bytes little-endian, and convertByteToString formats that read as eight hex
 * digits. The class has no fields, so its instances carry no state between calls.
 */
package m4bank.ru.icmplibrary.operation;

import android.util.Log;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class ParserMessageByte {
    /**
     * Parses the text as base 16, for example "1f" becomes 31. Text that is not valid hex throws
     * NumberFormatException.
     */
    public static int convertStringToHexInteger(String strNumber) {
        return Integer.valueOf(strNumber, 16);
    }

    /**
     * Reads the decimal digits of the value as hex digits, so 10 gives 16 and 255 gives 597.
     */
    public static int convertIntegerToHexInteger(int intValue) {
        return Integer.valueOf(String.valueOf(intValue), 16);
    }

    /**
     * Packs each pair of hex digits into one byte, for example "0a1f" gives {0x0a, 0x1f}. An odd
     * length makes charAt(i+1) throw at the last character.
     */
    public static byte[] hexStringToByteArray(String strTemp) {
        int len = strTemp.length();
        byte[] bytes = new byte[len / 2];
        for(int i = 0; i < len; i+=2){
            bytes[i/2] = (byte) ((Character.digit(strTemp.charAt(i), 16) << 4)
                    + Character.digit(strTemp.charAt(i+1), 16));
        }
        return bytes;
    }

    /**
     * Reads the first four bytes with the lowest byte first, so {0x01, 0, 0, 0} gives 1. Fewer
     * than four bytes throws BufferUnderflowException.
     */
    public Integer convertByteToHex(byte[] value) {
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(value);
        bb.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        return bb.getInt();
    }


    /**
     * With {0x01, 0, 0, 0} the little-endian read gives 1, which is formatted as "00000001".
     */
    public String convertByteToString(byte[] value){
        Integer hexInteger = convertByteToHex(value);
        if(hexInteger != null){
            return convertHexToString(hexInteger);
        }
        return null;
    }


    public byte[] convertHexStringToByteArray(String s) {
        Log.e("ccccc",s);
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }


    /**
     * Pads to eight lowercase digits: 255 becomes "000000ff", and -1 becomes "ffffffff" through
     * its two's-complement form.
     */
    public String convertHexToString(Integer temp){
        return String.format("%08x", temp);
    }

    /**
     * Big-endian, so 1 becomes {0, 0, 0, 1}.
     */
    public byte[] convertIntegerToByteArray(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    /**
     * Returns null, not an empty list, for null or empty input.
     */
    public List<Byte> convertObjectToPrimitive(byte[] object){
        List<Byte> listByte = null;
        if ((object != null) && (object.length > 0)) {
            listByte = new ArrayList<>();
            for (byte b : object) {
                listByte.add(b);
            }
        }
        return listByte;
    }

    /**
     * Returns null for a null or empty list. The counter starts at -1 so the pre-increment fills
     * index 0 first.
     */
    public byte[] convertPrimitiveToObject(List<Byte> list){
        byte[] result = null;
        if ((list != null) && (!list.isEmpty()) && (list.size() > 0)) {
            result = new byte[list.size()];
            int counter = -1;
            for (byte x : list) {
                result[++counter] = x;
            }
        }
        return result;
    }

    /**
     * Each pair is parsed as an unsigned value from "00" to "ff" and kept as its low eight
     * bits. The bytes are decoded with the platform default charset.
     */
    public String hexToString(String hexString)   {
        String result = null;
        if ((hexString != null) && (!hexString.isEmpty())) {
            byte[] bytes = new byte[hexString.length() / 2];
            for(int hexCounter = 0, i = 0; i < hexString.length(); hexCounter++, i += 2)    {
                String hexPart = hexString.substring(i, i + 2);
                bytes[hexCounter] = (byte) Integer.parseInt(hexPart, 16);
            }
            result = new String(bytes);
        }
        return result;
    }

    /**
     * Each pair becomes one char code without charset decoding. The length-1 bound skips a
     * trailing odd digit, so "41424" gives "AB".
     */
    public String convertHexToString(String hexStr) {
        StringBuilder output = new StringBuilder();

        for (int i = 0; i < hexStr.length()-1; i += 2) {
            String str = hexStr.substring(i, i + 2);
            output.append((char) Integer.parseInt(str, 16));
        }
        return output.toString();
    }

    // len[0] holds the number of bytes of buffer to convert
    public String convertByteToHex(byte[] buffer, long[] len) {
        StringBuffer sb = new StringBuffer();
        int tmp = 0;
        String tmpStr = null;

        // len[0] must not exceed buffer.length, or the index runs past the array.
        for (int i = 0; i < len[0]; i++) {
            tmp = buffer[i];
            // A negative byte widens to an eight-digit hex string such as "ffffffff" for -1.
            // Keeping the last two digits gives "ff", and a single digit is padded, so 5 gives
            // "05".
            tmpStr = Integer.toHexString(tmp);
            if (tmpStr.length() > 2)
                tmpStr = tmpStr.substring(tmpStr.length() - 2, tmpStr.length());
            else if (tmpStr.length() == 1)
                tmpStr = "0" + tmpStr;
            sb.append(tmpStr);
        }
        return sb.toString();
    }

    public void temp(){
        BigInteger bigInteger = new BigInteger("f263575e7b00a977a8e9a37e08b9c215feb9bfb2f992b2b8f11e", 16);
        byte[] byteArray = bigInteger.toByteArray();

    }
}
