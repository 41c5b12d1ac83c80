/*
 * Holds the tag constants and decoded fields for one transaction. TlvParser compares each tag it
 * reads with these constants using Arrays.equals and stores the converted value in the matching
 * public field. Fields for absent tags keep their defaults, null or 0.
 */
package com.dorrania.ingenicopos;

import java.math.BigDecimal;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

import encoding.HexEncoder;

final public class TlvTransactionStruct {
    /**
     * Builds a two-byte tag from the low eight bits of each int. Multi-byte tags must equal the
     * full byte sequence readTag returns, such as 1F 03.
     */
    public static byte[] makeTag(int b1, int b2) {
        return new byte[]{(byte)b1, (byte)b2};
    }
    public static final byte[] tagRrn = makeTag(0x1F, 0x03); /* 1F03 String */
    public static final byte[] tagAuthCode = {(byte) 0x89}; /* 89 String */
    public static final byte[] tagCard = {(byte) 0x5A}; /* 5A Binary */
    public static final byte[] tagClient = makeTag(0x5F, 0x20); /* 5F20 String */
    public static final byte[] tagCheck = makeTag(0x1F, 0x06); /* 1F06 Binary */
    public static final byte[] tagTid = makeTag(0x9F, 0x1C); /* 9F1C String */
    public static final byte[] tagCryptogramPrefix = {(byte) 0xA1}; /* A1 Binary */

    static {
        // tag 1F1E, result unused
        makeTag(0x1F, 0x1E);
    }

    public static final byte[] tagDatetime = makeTag(0x1F, 0x1D); /* 1F1D Binary */
    public static final byte[] tagAmount = makeTag(0x9F, 0x02); /* 9F02 Binary */

    public String rrn;
    public String authCode;
    public String card;
    public String client;
    /**
     * Unsigned little-endian value of tag 1F06.
     */
    public long check;
    public String tid;
    /**
     * Raw value bytes of tag A1; toString prints them as hex.
     */
    public byte[] cryptogram;
    public Date datetime;
    public BigDecimal amount;

    @NotNull
    @Override
    public String toString() {
        return "TlvTransactionStruct{" +
                "rrn='" + rrn + '\'' +
                ", authCode='" + authCode + '\'' +
                ", card='" + card + '\'' +
                ", client='" + client + '\'' +
                ", check='" + check + '\'' +
                ", tid='" + tid + '\'' +
                ", cryptogram='" + HexEncoder.encode(cryptogram) + '\'' +
                ", datetime='" + datetime + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
