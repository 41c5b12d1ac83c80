/*
 * Decodes a BER-TLV byte buffer for one card transaction into a TlvTransactionStruct.
 * parseTransaction loops: readTag gets the tag bytes, readLength gets the length, then the value
 * bytes are read and converted according to whichever tag constant they match. Values of unmatched
 * tags are read and dropped, which keeps later tags aligned. Failed date and amount conversions
 * are logged and skipped, while any other exception makes parseTransaction return null rather than
 * a partly filled struct.
 */
package com.dorrania.ingenicopos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import encoding.HexEncoder;
import logging.TreeLogger;

final public class TlvParser {

    /**
     * Single-byte charset for the text fields: RRN, auth code, client name and terminal ID.
     */
    final static public Charset windows1251 = Charset.forName("windows-1251");
    public static TlvTransactionStruct parseTransaction(byte[] input) {

        TreeLogger.tag("TlvParser").warning("read TlvTransactionStruct");
        TlvTransactionStruct self = new TlvTransactionStruct();

        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(input);

            for(;;) {
                byte[] byte_tag = readTag(stream);

                // readTag returns null only once no byte is left, so this is the loop's normal
                // exit.
                if(byte_tag == null) break;

                // A lone 0x00 tag is skipped without reading a length, so zero bytes between
                // elements act as padding.
                if(Arrays.equals(byte_tag, new byte[]{0})) continue;

                int len = readLength(stream);
                byte[] b;
                // For tag A1 with length byte 0xA1, the real length comes from the next single
                // byte, read as unsigned (0 to 255).
                if(Arrays.equals(byte_tag, TlvTransactionStruct.tagCryptogramPrefix) && len == 0xA1) {
                    int len2;
                    byte[] _len2 = new byte[1];
                    stream.read(_len2);
                    len2 = _len2[0] & 0xff;
                    b = new byte[len2];
                    stream.read(b);
                    self.cryptogram = b;
                } else {
                    b = new byte[len];
                    stream.read(b);
                    if(Arrays.equals(byte_tag, TlvTransactionStruct.tagRrn)) {
                        self.rrn = new String(b, windows1251);
                    } else if(Arrays.equals(byte_tag, TlvTransactionStruct.tagAuthCode)) {
                        self.authCode = new String(b, windows1251);
                    } else if(Arrays.equals(byte_tag, TlvTransactionStruct.tagCard)) {
                        // The card is kept as hex text with each uppercase D turned into '#'; the
                        // replacement is skipped if the encoder returns null.
                        String card = HexEncoder.encode(b);
                        if(card != null) {
                            card = card.replaceAll("D", "#");
                        }
                        self.card = card;
                    } else if(Arrays.equals(byte_tag, TlvTransactionStruct.tagClient)) {
                        self.client = new String(b, windows1251).trim();
                    } else if(Arrays.equals(byte_tag, TlvTransactionStruct.tagCheck)) {
                        // Little-endian: bytes 39 30 give 0x39 + (0x30 << 8) = 57 + 12288 = 12345.
                        long check = 0;
                        for(int i = 0; i<len;i++) {
                            check += ((long)b[i]&0xff)<<(8*i);
                        }
                        self.check = check;
                    } else if(Arrays.equals(byte_tag, TlvTransactionStruct.tagTid)) {
                        self.tid = new String(b, windows1251);
                    } else if(Arrays.equals(byte_tag, TlvTransactionStruct.tagDatetime)) {

                        // The 14 hex digits of a 7-byte BCD value must match yyyyMMddHHmmss; a
                        // parse failure is logged and datetime becomes null.
                        String as_string = HexEncoder.encode(b);
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                        Date datetime;
                        try {
                            datetime = format.parse(as_string);
                        } catch (ParseException e) {
                            TreeLogger.broadcast.parseError(e);
                            datetime = null;
                        }
                        self.datetime = datetime;
                    } else if(Arrays.equals(byte_tag, TlvTransactionStruct.tagAmount)) {
                        try {
                            // Hex digits are read as a decimal number with two implied decimals:
                            // 00 00 01 23 45 gives "0000012345", then 12345, then 123.45. A digit
                            // A-F makes parsing fail, which is logged and leaves amount unset.
                            String as_string = HexEncoder.encode(b);
                            BigInteger bigInt = BigInteger.valueOf(Long.parseLong(as_string));
                            self.amount = new BigDecimal(bigInt, 2);
                        } catch (NumberFormatException e) {
                            TreeLogger.broadcast.wtf("Can't parse amount");
                        }
                    }
                }
            }

        } catch (IOException e) {
            // Reached, for example, when readLength finds too few length bytes.
            TreeLogger.tag("TlvParser").debug("IOException %s", e.getMessage());
            return null;
        } catch (Exception e) {
            TreeLogger.tag("TlvParser").debug("Exception " + e + " " + e.getMessage());
            return null;
        }

        return self;
    }

    /**
     * Decodes a BER length. A first byte of 0x81 means the next byte is the length, and 0x82 to
     * 0x84 mean the next two to four bytes form it big-endian, so 82 01 2C gives 300. Any other
     * first byte is the length itself, which is why 0xA1 after tag A1 reaches parseTransaction
     * unchanged. Missing length bytes throw IOException.
     */
    public static int readLength(ByteArrayInputStream bis) throws IOException {
        int lengthBit = bis.read();

        if (lengthBit == -1) {
            throw new IOException("Can not read length");
        } else if (lengthBit == 0x81) {
            lengthBit = bis.read();
            if (lengthBit == -1) {
                throw new IOException("Can not read length");
            }
        } else if (lengthBit == 0x82) {
            byte[] _lengthBit = new byte[2];
            if (bis.read(_lengthBit) >= 2) {
                lengthBit = new BigInteger(_lengthBit).intValue();
            } else {
                throw new IOException("Can not read length");
            }
        } else if (lengthBit == 0x83) {
            byte[] _lengthBit = new byte[3];
            if (bis.read(_lengthBit) >= 3) {
                lengthBit = new BigInteger(_lengthBit).intValue();
            } else {
                throw new IOException("Can not read length");
            }
        } else if (lengthBit == 0x84) {
            byte[] _lengthBit = new byte[4];
            if (bis.read(_lengthBit) >= 4) {
                lengthBit = new BigInteger(_lengthBit).intValue();
            } else {
                throw new IOException("Can not read length");
            }
        }
        return lengthBit;
    }

    /**
     * Returns the tag bytes, or null at end of input. When the first byte's low five bits are all
     * set, bytes follow until one has its high bit clear: 9F 02 yields the tag 9F02, while 5A,
     * with low bits 11010, is a one-byte tag.
     */
    public static byte[] readTag(ByteArrayInputStream bis) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int firstByte = bis.read();

        if (firstByte == -1) {
            return null;
        }
        baos.write(firstByte);

        if ((baos.toByteArray()[0] & (byte) 0x1F) == (byte) 0x1F) {
            int nextByte = bis.read();
            baos.write(nextByte);

            // continuation bit set: the tag goes on in the next byte
            while (nextByte != -1 && (byte) (nextByte & (byte) 0x80) == (byte) 0x80) {
                nextByte = bis.read();
                baos.write(nextByte);
            }
            return baos.toByteArray();
        } else {
            return baos.toByteArray();
        }

    }
}
