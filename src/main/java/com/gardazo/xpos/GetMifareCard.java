/*
 * Builds contactless card commands (card search, key verify, block reads and writes, value blocks,
 * batch reads and writes), sends them to a reader through Vpos and turns each reply into a
 * callback on MPOSService. processResponse is the entry point. buildCommand appends parameters
 * from the service to the command's hex type and waits for the reply. updateStatusCode then
 * records a status, and a branch picked by the type's first two characters parses fields under
 * bounds checks before calling one service notify method. The UID that a successful search saves
 * is embedded by the next verify command, so a search has to come first.
 */
package com.gardazo.xpos;

import java.util.ArrayList;
import java.util.Hashtable;

public class GetMifareCard {

    /**
     * Supplies every command input (block address, key or data value, raw length, value-block
     * flag) and receives every result callback. It is read again on each call, so its current
     * settings decide each command.
     */
    private MPOSService mposService;
    /**
     * Status of the last reply. Single-block replies store "0" plus the hex of byte 1, so 0
     * becomes "00". Batch replies store the hex of a record's status byte.
     */
    private String statusCode = "";
    private String cardType = "";
    /**
     * Set only by a card search ("01") whose bounds checks pass, and embedded by the following
     * verify ("02") command. Until a search succeeds, the length is 0 and the UID is empty.
     */
    private String cardUid = "";
    private int cardUidLen = 0;

    /**
     * Hex of the block data from the last single-block read ("03").
     */
    private String cardData = "";

    private ArrayList<String> dataList = new ArrayList<>();

    public GetMifareCard(MPOSService mposService) {
        this.mposService = mposService;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public enum mafirCardType {
        NFC_CARD_BEGIN,
        NFC_CARD_MIFARE_DESFIRE_CL1,
        NFC_CARD_MIFARE_DESFIRE_CL2,
        NFC_CARD_MIFARE_ULTRALIGHT,
        NFC_CARD_MIFARE_MINI,
        NFC_CARD_MIFARE_MINI_CL2,
        NFC_CARD_MIFARE_CLASSIC_1K,
        NFC_CARD_MIFARE_CLASSIC_4K,
        NFC_CARD_MIFARE_CLASSIC_1K_CL2,
        NFC_CARD_MIFARE_CLASSIC_4K_CL2,
        NFC_CARD_MIFARE_PLUS_2K,
        NFC_CARD_MIFARE_PLUS_4K,
        NFC_CARD_MIFARE_PLUS_CL2_2K,
        NFC_CARD_MIFARE_PLUS_CL2_4K,
        NFC_CARD_MIFARE_SMART_MX_1K,
        NFC_CARD_MIFARE_SMART_MX_4K,
        NFC_CARD_MIFARE_SMART_MX_CL2,
        NFC_CARD_MIFARE_TNP3xxx,
        NFC_CARD_MIFARE_CLASSIC_1K_PLUS_2K,
        NFC_CARD_MIFARE_CLASSIC_4K_PLUS_4K,
        NFC_CARD_MIFARE_CLASSIC_1K_CL2_PLUS_CL2_2K,
        NFC_CARD_MIFARE_CLASSIC_4K_CL2_PLUS_CL2_4K,
        NFC_CARD_QUICK_PASS,
        NFC_CARD_END
    }

    // Value block layout: value, inverted value, value (all byte-reversed), then address, inverted address twice.
    public String buildValueBlock(String value) {

        // Throws NumberFormatException for text that is not a decimal int. The "04" caller gets
        // here only after Util.isInteger accepts the value.
        int value0 = Integer.parseInt(value);
        String valueO = Integer.toHexString(value0);
        // Integer.toHexString never gives more than 8 digits, so padding always yields exactly 4
        // bytes. For example, 100 gives "64", which is padded to "00000064".
        if (valueO.length() < 8) {
            while (valueO.length() < 8) {
                valueO = "0" + valueO;
            }
        }
        DebugLog.logString("valueO:", valueO);

        // ~100 is -101, whose hex "ffffff9b" is already 8 digits. Only a negative input makes this
        // the padded half.
        String valueS = Integer.toHexString(~value0);
        if (valueS.length() < 8) {
            while (valueS.length() < 8) {
                valueS = "0" + valueS;
            }
        }
        DebugLog.logString("valueS:", valueS);

        // The block address is read as hex. For example, "04" gives 4, and ~4 masked to its low
        // byte is 0xfb, so addr becomes "04fb04fb".
        int a = Integer.parseInt(mposService.getBlockAddr(), 16);
        DebugLog.logInt("a:", a);
        int addr2 = ~a;
        DebugLog.logNumber("addr2:", addr2);
        int m = addr2 & 0x000000FF;
        String mm = Integer.toHexString(m);
        Tip.i("addr2:" + m);
        if (mm.length() < 2) {
            while (mm.length() < 2) {
                mm = "0" + mm;
            }
        }
        // The address text is used as the service returns it, so a one-character address stays one
        // character here.
        String addr = (mposService.getBlockAddr()) + mm + mposService.getBlockAddr() + mm;

        String str = "";
        String[] valueOArray = Util.getArray(valueO);
        String[] valueOArrayR = Util.getReverseValue(valueOArray);

        String[] valueSArray = Util.getArray(valueS);
        String[] valueSArrayR = Util.getReverseValue(valueSArray);


        // For 100 the result begins "64000000", "9bffffff", "64000000", which is 12 bytes. The
        // four address bytes bring it to 16 bytes, one block.
        for (int i = 0; i < valueOArrayR.length; i++) {
            str = str + valueOArrayR[i];
        }
        for (int i = 0; i < valueSArrayR.length; i++) {
            str = str + valueSArrayR[i];
        }
        for (int i = 0; i < valueOArrayR.length; i++) {
            str = str + valueOArrayR[i];
        }

        str += addr;

        return str;
    }

    /**
     * Sends the command for type and handles its reply in one call. Each handling branch calls one
     * service callback, passing null or false when the reader's result code is not zero or a
     * length field would run past the end of the reply.
     */
    public void processResponse(Vpos vpos, String type, int operatId) {
        PosResponse response = buildCommand(vpos, type, operatId);
        // Replies that checkCmdId rejects end here, with no callback.
        if (!mposService.checkCmdId(response)) {
            return;
        }
        if (response != null) {
            String commandCode = DebugLog.responseToHex(response, 0);
            DebugLog.logString("commandCode:", commandCode);
            // Sets statusCode before the branches, which may overwrite it with their own value.
            updateStatusCode(response, type);
        }
        String statusName = null;
        int off = 1;
        // Batch write reply: a run of 2-byte records, each a block address followed by its status.
        if (type.startsWith("11")) {
            if ((response.getResultCode() == 0)) {
                String commandCode = DebugLog.responseToHex(response, 0);
                int length = commandCode.length() / 2;
                Hashtable<String, Object> maps = new Hashtable<>();

                ArrayList<String> data = new ArrayList<>();

                // The last record is the one whose end lands exactly on the reply length, and its
                // status becomes statusCode. For example, 6 bytes give records at 0, 2 and 4, and
                // the one at 4 sets it. With an odd length no record ends there, so statusName
                // stays null and the message falls back to statusCode.
                int i = 0;
                while (i < length) {
                    String blockAddr = Util.byteArray2Hex(response.getBytes(i, 1));
                    String status = DebugLog.responseHexAt(i, 1, response, 1);
                    i += 2;
                    data.add(blockAddr.concat(":").concat(status));
                    if (i == length) {
                        // statusCode must be assigned first, because getStatusName reads the field
                        // and not its argument.
                        statusCode = status;
                        statusName = getStatusName(status);
                    }
                }
                maps.put("data", data);
                // The message is the status name, or the raw code if it has no name, then ":" and
                // the full reply hex. The map's "data" key holds one "addr:status" string per
                // record.
                mposService.notifyBatchWriteMifareResult((statusName != null ? statusName : statusCode).concat(":").concat(commandCode), maps);
            } else {
                mposService.notifyBatchWriteMifareResult(null, null);
            }

        }

        // Batch read reply: 18-byte records of block address, status and 16 data bytes. For
        // example, two blocks make 36 bytes, records start at 0 and 18, and the second record's
        // status is the final one.
        if (type.startsWith("10")) {
            if ((response.getResultCode() == 0)) {
                String commandCode = DebugLog.responseToHex(response, 0);
                int length = commandCode.length() / 2;
                Hashtable<String, Object> maps = new Hashtable<>();

                ArrayList<String> data = new ArrayList<>();

                int i = 0;
                while (i < length) {
                    String blockAddr = Util.byteArray2Hex(response.getBytes(i, 1));
                    String status = DebugLog.responseHexAt(i, 1, response, 1);
                    String data0 = DebugLog.responseHexAt(i, 2, response, 16);
                    i += 18;
                    data.add(blockAddr.concat(":").concat(status).concat(":").concat(data0));
                    if (i == length) {
                        statusCode = status;
                        statusName = getStatusName(status);
                    }
                }
                maps.put("data", data);
                mposService.notifyBatchReadMifareCardResult((statusName != null ? statusName : statusCode).concat(":").concat(commandCode), maps);
            } else {
                mposService.notifyBatchReadMifareCardResult(null, null);
            }

        }


        // Card search reply, from byte 1: status, card type, 2-byte ATQA, SAK, UID length, UID,
        // ATS length, ATS. Byte 0 is not read.
        if (type.startsWith("01")) {
            if (response.getResultCode() == 0) {
                // Prefixing "0" gives a two-character code only for values 0 to 15, and the "00"
                // tests in the branches pass only for zero.
                statusCode = "0" + Integer.toHexString(response.getByte(off++));

                cardType = Integer.toHexString(response.getByte(off++));
                String ATQA = Util.byteArray2Hex(response.getBytes(off, 2));
                off += 2;

                // The offsets off-4 and 4 sum to 5, the SAK byte right after the ATQA.
                String SAK = DebugLog.responseHexAt(off - 4, 4, response, 1);
                off++;

                Tip.i("status+:" + statusCode +
                        "type:" + cardType +
                        "atqa" + ATQA +
                        "sak:" + SAK);
                // Both the UID and the ATS length byte after it must fit before any field is
                // updated. Otherwise the search reports null and the saved UID is kept. For
                // example, a length of 4 needs bytes 7 to 11.
                int uidLen = response.getByte(off);
                if (!isWithinResponse(response, off + 1, uidLen)
                        || !isWithinResponse(response, off + 1 + uidLen, 1)) {
                    mposService.onSearchMifareCardResult(null);
                    return;
                }
                cardUidLen = uidLen;
                // ++off steps past the length byte, so the UID starts at byte 7.
                cardUid = Util.byteArray2Hex(response.getBytes(++off, cardUidLen));
                off += cardUidLen;
                int atsLen = response.getByte(off++);
                // A zero ATS length passes this check and leaves ats empty.
                if (!isWithinResponse(response, off, atsLen)) {
                    mposService.onSearchMifareCardResult(null);
                    return;
                }
                String ats = "";
                if (atsLen != 0) {
                    ats = Util.byteArray2Hex(response.getBytes(off, atsLen));
                }
                Tip.i("cardlen:" + cardUidLen + " cad:" + cardUid);


                Hashtable<String, String> fal_search = new Hashtable<>();

                // status holds a text message. A nonzero device status still reports every other
                // field.
                if (statusCode.equals("00"))
                    fal_search.put("status", "poll card success!");
                else fal_search.put("status", "poll card fail!");
                fal_search.put("cardType", cardType);
                fal_search.put("ATQA", ATQA);
                fal_search.put("SAK", SAK);
                fal_search.put("cardUidLen", cardUidLen + "");
                fal_search.put("cardUid", cardUid);
                // cardAtsLen and cardAts are stored in both cases, as "0" and an empty string when
                // there is no ATS.
                if (atsLen != 0) {
                    fal_search.put("cardAtsLen", atsLen + "");
                    fal_search.put("cardAts", ats);
                } else if (atsLen == 0) {
                    fal_search.put("cardAtsLen", atsLen + "");
                    fal_search.put("cardAts", ats);
                }


                mposService.onSearchMifareCardResult(fal_search);

            } else {
                mposService.onSearchMifareCardResult(null);
            }
        } else if (type.startsWith("0E")) {
            // The "0E", "02" and "04" replies carry only a status byte, and success means that
            // byte is zero.
            if (response.getResultCode() == 0) {
                statusCode = "0" + Integer.toHexString(response.getByte(off++));

                if (statusCode.equals("00")) {
                    mposService.notifyMifareCardResult(true);
                } else {
                    mposService.notifyMifareCardResult(false);
                }
            } else {
                mposService.notifyMifareCardResult(false);
            }
        } else if (type.startsWith("02")) {
            if (response.getResultCode() == 0) {
                statusCode = "0" + Integer.toHexString(response.getByte(off++));

                if (statusCode.equals("00")) {
                    mposService.notifyVerifyMifareCardResult(true);
                } else {
                    mposService.notifyVerifyMifareCardResult(false);
                }
            } else {
                mposService.notifyVerifyMifareCardResult(false);
            }
        } else if (type.startsWith("03")) {
            // Read reply: status, block address, data length, then data. The data hex is also kept
            // in the cardData field.
            if (response.getResultCode() == 0) {
                statusCode = "0" + Integer.toHexString(response.getByte(off++));

                if (statusCode.equals("00")) {

                    String addr = Util.byteArray2Hex(response.getBytes(off++, 1));

                    int len = response.getByte(off++);
                    if (!isWithinResponse(response, off, len)) {
                        mposService.notifyMifareCardResult2(null);
                        return;
                    }
                    // The offsets off-3 and 3 sum to off, where the data starts.
                    cardData = DebugLog.responseHexAt(off - 3, 3, response, len);
                    Tip.i("cardDa:" + cardData);

                    Hashtable<String, String> eh_readBlockMifareCardResult = new Hashtable<>();
                    eh_readBlockMifareCardResult.put("addr", addr);
                    eh_readBlockMifareCardResult.put("cardDataLen", len + "");
                    eh_readBlockMifareCardResult.put("cardData", cardData);

                    mposService.notifyMifareCardResult2(eh_readBlockMifareCardResult);
                } else {
                    mposService.notifyMifareCardResult2(null);
                }
            } else {
                mposService.notifyMifareCardResult2(null);
            }
        } else if (type.startsWith("04")) {
            if (response.getResultCode() == 0) {
                statusCode = "0" + Integer.toHexString(response.getByte(off++));

                if (statusCode.equals("00")) {
                    mposService.notifyWriteMifareCardResult(true);
                } else {
                    mposService.notifyWriteMifareCardResult(false);
                }
            } else {
                mposService.notifyWriteMifareCardResult(false);
            }
        } else if (type.startsWith("05")) {
            // The reply echoes a command byte and a block address. No value is returned.
            if (response.getResultCode() == 0) {
                statusCode = "0" + Integer.toHexString(response.getByte(off++));

                if (statusCode.equals("00")) {
                    String cmd2 = Util.byteArray2Hex(response.getBytes(off++, 1));
                    Tip.i("05 cmd2:" + cmd2);
                    String block = Util.byteArray2Hex(response.getBytes(off++, 1));
                    Tip.i("05 block:" + block);

                    Hashtable<String, String> getMifareValueResult = new Hashtable<>();

                    getMifareValueResult.put("Cmd", cmd2);
                    getMifareValueResult.put("blockAddr", block);
                    mposService.notifyOperateMifareCardResult(getMifareValueResult);

                } else {
                    mposService.notifyOperateMifareCardResult(null);
                }
            } else {
                mposService.notifyOperateMifareCardResult(null);
            }
        } else if (type.startsWith("06")) {
            if (response.getResultCode() == 0) {
                statusCode = "0" + Integer.toHexString(response.getByte(off++));

                if (statusCode.equals("00")) {
                    // Version reply: a length byte followed by that many version bytes.
                    int length = response.getByte(off++);
                    if (!isWithinResponse(response, off, length)) {
                        mposService.notifyMifareCardVersionResult(null);
                        return;
                    }
                    String cardVersion = Util.byteArray2Hex(response.getBytes(off++, length));
                    Hashtable<String, String> getMifareCardVersionResult = new Hashtable<>();
                    getMifareCardVersionResult.put("versionLen", length + "");
                    getMifareCardVersionResult.put("cardVersion", cardVersion);
                    mposService.notifyMifareCardVersionResult(getMifareCardVersionResult);

                } else {
                    mposService.notifyMifareCardVersionResult(null);
                }
            } else {
                mposService.notifyMifareCardVersionResult(null);
            }
        } else if (type.startsWith("07")) {
            if (response.getResultCode() == 0) {
                statusCode = "0" + Integer.toHexString(response.getByte(off++));

                if (statusCode.equals("00")) {
                    String addr = Util.byteArray2Hex(response.getBytes(off++, 1));
                    int datalen = response.getByte(off++);
                    if (!isWithinResponse(response, off, datalen)) {
                        mposService.notifyReadLongBlockResult(null);
                        return;
                    }
                    // This local cardData shadows the field, so a long-block read leaves the field
                    // as the last "03" read set it.
                    String cardData = Util.byteArray2Hex(response.getBytes(off++, datalen));
                    Hashtable<String, String> readLongBlockData = new Hashtable<>();

                    readLongBlockData.put("blockAddr", addr);
                    readLongBlockData.put("dataLen", datalen + "");
                    readLongBlockData.put("cardData", cardData);

                    mposService.notifyReadLongBlockResult(readLongBlockData);


                } else {
                    mposService.notifyReadLongBlockResult(null);
                }
            } else {
                mposService.notifyReadLongBlockResult(null);
            }
        } else if (type.startsWith("08")) {
            if (response.getResultCode() == 0) {
                statusCode = "0" + Integer.toHexString(response.getByte(off++));

                if (statusCode.equals("00")) {
                    // This reply carries start and end addresses before the length, so the data
                    // starts at byte 5.
                    String addr = Util.byteArray2Hex(response.getBytes(off++, 1));
                    String addr0 = Util.byteArray2Hex(response.getBytes(off++, 1));
                    int datalen = response.getByte(off++);
                    if (!isWithinResponse(response, off, datalen)) {
                        mposService.notifyReadBlockRangeResult(null);
                        return;
                    }
                    String cardData = Util.byteArray2Hex(response.getBytes(off++, datalen));
                    Hashtable<String, String> readBlockAddrData = new Hashtable<>();
                    readBlockAddrData.put("startAddr", addr);
                    readBlockAddrData.put("endAddr", addr0);
                    readBlockAddrData.put("dataLen", datalen + "");
                    readBlockAddrData.put("cardData", cardData);

                    mposService.notifyReadBlockRangeResult(readBlockAddrData);


                } else {
                    mposService.notifyReadBlockRangeResult(null);
                }
            } else {
                mposService.notifyReadBlockRangeResult(null);
            }
        } else if (type.startsWith("0B")) {
            if (response.getResultCode() == 0) {
                statusCode = "0" + Integer.toHexString(response.getByte(off++));

                if (statusCode.equals("00")) {
                    // The reply carries only the block address after the status.
                    String addr = Util.byteArray2Hex(response.getBytes(off++, 1));
                    mposService.notifyBlockAddrResult(addr);


                } else {
                    mposService.notifyBlockAddrResult(null);
                }
            } else {
                mposService.notifyBlockAddrResult(null);
            }
        } else if (type.startsWith("0D")) {
            if (response.getResultCode() == 0) {
                statusCode = "0" + Integer.toHexString(response.getByte(off++));

                if (statusCode.equals("00")) {
                    int len = response.getByte(off++);
                    if (!isWithinResponse(response, off, len)) {
                        mposService.notifyWriteLongBlockResult(null);
                        return;
                    }
                    String p = Util.byteArray2Hex(response.getBytes(off++, len));
                    Hashtable<String, String> writeLongBlockData = new Hashtable<>();
                    // len is appended in decimal after "0x", so 16 becomes "0x16".
                    writeLongBlockData.put("dataLen", "0x" + len);
                    writeLongBlockData.put("pack", p);
                    mposService.notifyWriteLongBlockResult(writeLongBlockData);

                } else {
                    mposService.notifyWriteLongBlockResult(null);
                }
            } else {
                mposService.notifyWriteLongBlockResult(null);
            }
        } else if (type.startsWith("0F")) {
            if (response.getResultCode() == 0) {
                statusCode = "0" + Integer.toHexString(response.getByte(off++));

                if (statusCode.equals("00")) {
                    // The four length bytes sit at 2 to 5, so bytes 10 00 00 00 give 16. The first
                    // term, 0x00FFFFFF & 0, is always zero and adds nothing.
                    byte[] x = response.getBytes(off++, 4);
                    Tip.i("result:" + Util.byteArray2Hex(x) + "==" + x.length);

                    // little-endian 4-byte length
                    int re = 0x00FFFFFF & (0x000000FF & 0) |
                            (((int) x[3] & 0x000000FF) << 24 & 0xFF000000) | (((int) x[2] & 0x000000FF) << 16 & 0x00FF0000) |
                            (((int) x[1] & 0x000000FF) << 8 & 0x0000FF00) | ((int) x[0] & 0x000000FF);
                    Tip.i("0f=========responseLen:" + re);

                    // The data is everything after the first 6 bytes (byte 0, status and four
                    // length bytes), cut as 12 hex characters. re is reported but does not trim
                    // it.
                    String retr = Util.byteArray2Hex(response.getBytes(0, response.getLength()));

                    retr = retr.substring(6 * 2);

                    mposService.notifyRawDataResult("len:" + re + "\ndata:" + retr);

                } else {
                    mposService.notifyRawDataResult(null);
                }

            } else {
                mposService.notifyRawDataResult(null);
            }
        }

    }

    /**
     * Builds the command as hex text, the type followed by parameters from the service, sends it
     * and calls readResponse with operatId. When an input is too long it calls
     * onError(INPUT_INVALID) and returns null without sending. Types with no branch here, such as
     * "01", "06", "10" and "11", go out as the bare type.
     */
    private PosResponse buildCommand(Vpos vpos, String type, int operatId) {

        String cmd = type;

        String value = mposService.getKeyValue();

        // This check applies to every type: the block address may be at most 2 hex characters, one
        // byte. Shorter addresses are not padded.
        if (mposService.getBlockAddr().length() > 2) {
            mposService.onError(QPOSService.Error.INPUT_INVALID);
            return null;
        }
        // Verify: the key may be at most 12 hex characters (6 bytes) and is padded with F up to
        // 12, so "ffff" gets 8 F's. An empty key has remainder 0 and is sent empty. Each step
        // lowercases the whole key.
        if (type.startsWith("02")) {
            if (value.length() > 12) {
                mposService.onError(QPOSService.Error.INPUT_INVALID);
                return null;
            }
            int remainder = value.length() % 12;
            if (remainder != 0) {
                for (int i = 0; i < (12) - remainder; i++) {
                    value = ((value + "F")).toLowerCase();
                    Tip.i("da:" + value);
                }
            }
            if (cardUidLen < 16 && cardUidLen > 0) {
                // The UID length is written as "0" plus its hex digit. For example, 4 gives
                // "04" and 10 gives "0a".
                cmd = cmd + mposService.getBlockAddr() + "0" + Integer.toHexString(cardUidLen) + cardUid + value;
            } else {
                // Outside 1 to 15 the length is written in decimal. Before any search it is 0,
                // which gives "00" and no UID.
                cmd = cmd + mposService.getBlockAddr() + "0" + cardUidLen + cardUid + value;
            }
            DebugLog.logString("pa2:", cmd);
        } else if (type.startsWith("03")) {
            cmd = cmd + mposService.getBlockAddr();
            DebugLog.logString("pa3:", cmd);
        } else if (type.startsWith("04")) {
            String parData = "";
            Tip.i("04");
            Tip.i("04 data:" + value);
            // An integer value with the service's operate flag set is written as a value block.
            // Anything else is raw block data.
            if (Util.isInteger(value) && mposService.isOperateMifare()) {
                Tip.i("04 data1:" + value);
                parData = buildValueBlock(value);
                cmd = cmd + (mposService.getBlockAddr()) + parData;

            } else {
                Tip.i("04 data2:" + value);
                // Raw data shorter than 32 hex characters (16 bytes) is padded with F, so "1234"
                // gets 28 F's. Longer data is sent unchanged, and an empty value stays empty since
                // its remainder is 0.
                int remainder = value.length() % 32;
                if (value.length() < 32) {
                    if (remainder != 0) {
                        for (int i = 0; i < (32) - remainder; i++) {
                            value = ((value + "F")).toLowerCase();
                            Tip.i("da:" + value);
                        }
                    }
                }
                cmd = cmd + mposService.getBlockAddr() + value;
            }
            Tip.i("parData:" + parData);
            Tip.i("pa4:" + cmd);
        } else if (type.startsWith("05")) {
            Tip.i("05 data:" + value);
            // The value is appended unchanged, with no length check.
            cmd = cmd + mposService.getBlockAddr() + value;
        } else if (type.startsWith("07")) {
            cmd = cmd + mposService.getBlockAddr();

        } else if (type.startsWith("08")) {
            // The value comes before the block address here, the reverse of the other types.
            cmd = cmd + mposService.getKeyValue() + mposService.getBlockAddr();
        } else if (type.startsWith("0B")) {
            // Pads to 8 hex characters. Here an empty value does become "ffffffff", since 8 - 0
            // F's are added. Longer values are not rejected.
            if (value.length() < 8) {
                int remainder = value.length() % 8;
                for (int i = 0; i < (8) - remainder; i++) {
                    value = ((value + "F")).toLowerCase();
                    Tip.i("da:" + value);
                }
            }
            cmd = cmd + mposService.getBlockAddr() + value;
        } else if (type.startsWith("0D")) {

            // Values longer than 8 characters are rejected, and shorter ones are padded the same
            // way as above.
            if (value.length() > 8) {
                mposService.onError(QPOSService.Error.INPUT_INVALID);
                return null;
            }
            if (value.length() < 8) {
                int remainder = value.length() % 8;
                for (int i = 0; i < (8) - remainder; i++) {
                    value = ((value + "F")).toLowerCase();
                    Tip.i("da:" + value);
                }
            }
            cmd = cmd + value;

        } else if (type.startsWith("0F")) {
            // The service's length as hex, zero-padded to 8 digits and passed through
            // Util.getReverseData before the value. For example, 300 gives "0000012c" before that
            // call.
            String length = Integer.toHexString(mposService.getMafireLen());
            int length1 = length.length();
            if (length1 < 8) {
                while ((length1 = length.length()) < 8) {
                    length = "0" + length;
                }
            } else if (length1 - 8 > 0) {
                mposService.onError(QPOSService.Error.INPUT_INVALID);
                return null;
            }
            cmd = cmd + Util.getReverseData(length) + mposService.getKeyValue();
        }
        mposService.setCommandTimeout(150);


        // The command goes out as an APDU built from 0x17, 0x80, the operation id and the command
        // bytes. readResponse is then called with the same operatId.
        vpos.sendCommand(new ApduCommand(0x17, 0x80, operatId, Util.HexStringToByteArray(cmd)));
        PosResponse response = vpos.readResponse(operatId);
        return response;
    }

    /**
     * Checks that len bytes starting at off lie inside the reply. It is written as off <= length -
     * len, not off + len <= length, so a large len cannot overflow. For example, length 20, off 7,
     * len 4 gives 7 <= 16, true. A negative len or off is refused.
     */
    private static boolean isWithinResponse(PosResponse response, int off, int len) {
        return len >= 0 && off >= 0 && off <= response.getLength() - len;
    }

    private void updateStatusCode(PosResponse response, String type) {
        String statusCode;
        int off = 1;
        if (type.startsWith("11") || type.startsWith("10")) {
            // Batch replies take their last byte, at the hex length halved minus one. For example,
            // 36 bytes give index 35.
            statusCode = Util.byteArray2Hex(response.getBytes(Util.byteArray2Hex(response.getBytes(0, response.getLength())).length() / 2 - 1, 1));
        } else {
            // Other replies use byte 1 with "0" prefixed, the same form the branches use.
            statusCode = "0" + Integer.toHexString(response.getByte(off));
        }

        Tip.i("statusCode:" + statusCode);

        this.statusCode = statusCode;
    }

    // Maps the current status code field to its name; the argument is not used.
    private String getStatusName(String status) {
        // Returns null for any code not listed, such as "08". Matching is case-sensitive, so "0e"
        // gets null where "0E" maps to a name.
        String statusName = null;
        switch (statusCode) {
            case "01":
                statusName = "NFC_MIFARE_PARAM_ERROR";
                break;
            case "02":
                statusName = "NFC_MIFARE_TIMEOUT_ERROR";
                break;
            case "03":
                statusName = "NFC_MIFARE_CRC_ERROR";
                break;
            case "04":
                statusName = "NFC_MIFARE_NACK_ERROR";
                break;
            case "05":
                statusName = "NFC_MIFARE_POLL_ERROR";
                break;
            case "06":
                statusName = "NFC_MIFARE_OPERATION_ERROR";
                break;
            case "07":
                statusName = "NFC_MIFARE_ERROR_END";
                break;
            case "0E":
                statusName = "NFC_ERR_ERROR";
                break;
            case "0F":
                statusName = "NFC_ERR_BLOCK_ADDR";
                break;
            case "10":
                statusName = "NFC_ERR_READ_FAIL";
                break;
            case "FF":
                statusName = "NFC_ERR_WRITE_FAIL";
                break;
            case "00":
                statusName = "SUCCESS";
                break;
        }
        return statusName;
    }
}
