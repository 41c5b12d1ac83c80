/*
 * Runs device command sequences that size, transfer and close stored parameter segments, and that
 * write and read certificates, reporting outcomes through an MPOSService callback. A parameter
 * transfer has three steps: readSize announces the operation, segment and size; chunked commands
 * move data at increasing offsets; sendSegmentSelect closes the transfer. Certificates use command
 * class 0x11 with type codes 01 to 04. They are written in chunks of at most 256 bytes and read
 * until the device returns result code 0. The hexData field holds the hex result of the last read
 * or sendParams call, so callers copy what they need before the next read overwrites it.
 */
package com.gardazo.xpos;

import android.text.TextUtils;

import com.gardazo.xpos.bean.emvCofig.EmvAppConfig;
import com.gardazo.xpos.bean.emvCofig.EmvCapkConfig;
import com.gardazo.xpos.bean.emvCofig.inter.EmvConfigItem;

import java.util.ArrayList;

public class SaveCustomParam {
    /**
     * Receives every result and error report, and its checkResponse decides whether each device
     * reply lets a sequence continue.
     */
    private MPOSService callback;
    /**
     * Set from the device reply in readSize; readParam uses it as the read length for the two EMV
     * segments.
     */
    private int configSize = 0;
    /**
     * Accumulated hex of the latest read. readChunks, readCertChunks and sendParams each clear it
     * first.
     */
    private String hexData = "";
    /**
     * Recorded by readSize and sendSegmentSelect.
     */
    private operationLogo lastOperation = operationLogo.READ;

    /**
     * Maximum bytes requested per readChunks command.
     */
    private static final int SEGMENT_SIZE_SMALL = 128;

    /**
     * Maximum bytes sent per writeChunks or writeCertChunks command.
     */
    private static final int SEGMENT_SIZE_LARGE = 256;

    /**
     * readSize and sendSegmentSelect encode these as segment codes 00 (EMV_APP), 01 (EMV_CAPK), 02
     * (CUSTOM1) and 03 (CUSTOM2).
     */
    public enum CustomParam {
        CUSTOM_PARAM_SEG_CUSTOM1,
        CUSTOM_PARAM_SEG_CUSTOM2,
        CUSTOM_PARAM_SEG_EMV_APP,
        CUSTOM_PARAM_SEG_EMV_CAPK
    }

    /**
     * Encoded as the first command byte: 00 for READ and 01 for WRITE.
     */
    public enum operationLogo {
        READ,
        WRITE
    }

    /**
     * Certificate commands encode DEVICE_CERT as 01, SERVER_SIGNING_CERT as 02,
     * SERCER_ENCRYPT_CERT as 03, and any other value, which is CertificatesChain, as 04.
     */
    public enum CertificatesType {
        DEVICE_CERT,
        SERVER_SIGNING_CERT,
        SERCER_ENCRYPT_CERT,
        CertificatesChain
    }

    public SaveCustomParam(MPOSService cb) {
        this.callback = cb;
    }


    /**
     * Returns false at the first failing step, and true only after size, data and segment select
     * all succeed. No result callback is made here.
     */
    public boolean writeParam(Vpos vpos, CustomParam customParam, int offset, String data) {

        // Two hex characters per byte, so "0A0B0C" gives a size of 3.
        int size = data.length() / 2;

        operationLogo operation = operationLogo.WRITE;

        //第一步：发送size
        boolean sizeEventState = readSize(vpos, operation, customParam, size);

        if (!sizeEventState) {
            return false;
        }
        //第二步： 写数据
        boolean writeFinishEventState = writeChunks(vpos, operation, customParam,offset,data);

        if (!writeFinishEventState) {
            return false;
        }
        //第三步： 段选择
        boolean segSelectEventState = sendSegmentSelect(vpos, operation, customParam);

        if (!segSelectEventState) {
            return false;
        }
        return true;
    }

    /**
     * Reads the signing certificate, then the encryption certificate, dropping the 4-hex-character
     * prefix from each. It reports exactly once: nulls when the first read fails, both nulls when
     * the second fails even though the signing certificate was read, or both certificates.
     */
    public void readServerCerts(Vpos vpos) {

        String serverSigningCert =null;
        String serverEncryptCert = null;

        boolean getServerSigningCert = readCertChunks(vpos, CertificatesType.SERVER_SIGNING_CERT, 0);
        if (getServerSigningCert) {
            if (hexData.length() < 4){
                callback.onServerCertificatesResult(serverSigningCert,serverEncryptCert);
                return;
            }
            serverSigningCert = this.hexData.substring(4);
        } else {
            callback.onServerCertificatesResult(serverSigningCert,serverEncryptCert);
            return;
        }

        boolean getServerEncryptCert = readCertChunks(vpos, CertificatesType.SERCER_ENCRYPT_CERT, 0);
        if (getServerEncryptCert) {
            if (hexData.length() < 4){
                callback.onServerCertificatesResult(null, null);
                return;
            }

            serverEncryptCert = this.hexData.substring(4);
        } else {
            callback.onServerCertificatesResult(null, null);
            return;
        }
        callback.onServerCertificatesResult(serverSigningCert,serverEncryptCert);
    }

    /**
     * Returns the signing certificate without its 4-character prefix, or null when the read fails
     * or returns fewer than 4 hex characters.
     */
    public String readServerSigningCert(Vpos vpos) {
        boolean state = readCertChunks(vpos, CertificatesType.SERVER_SIGNING_CERT,0);
        if (state) {
            if (hexData.length() < 4)
                return null;
            return hexData.substring(4);
        } else {
            //不处理
            return null;
        }
    }


    /**
     * configSize is cleared first, so an EMV read never uses a value left over from an earlier
     * call. onCustomParamResult is called only when all three steps succeed; failures just return
     * false.
     */
    public boolean readParam(Vpos vpos, CustomParam customParam, int offset, int size) {
        //重置配置大小
        configSize = 0;

        operationLogo operation = operationLogo.READ;

        //第一步：读size
        boolean sizeEventState = readSize(vpos, operation, customParam, size);

        if (!sizeEventState){
            return sizeEventState;
        }
        //第二步： 读数据
        if (customParam == CustomParam.CUSTOM_PARAM_SEG_EMV_APP || customParam == CustomParam.CUSTOM_PARAM_SEG_EMV_CAPK)
            size = configSize;
        // For EMV_APP and EMV_CAPK the caller's size has been replaced by the size the device
        // reported in readSize.
        boolean readFinishEventState = readChunks(vpos, operation,customParam,offset,size);
        if (!readFinishEventState){
            return readFinishEventState;
        }
        //第三步： 段选择
        boolean segSelectEventState = sendSegmentSelect(vpos, operation, customParam);
        if (!segSelectEventState) {
            return segSelectEventState;
        }
        callback.onCustomParamResult(segSelectEventState,hexData);
        return segSelectEventState;
    }


    /**
     * Each command carries a 4-byte offset, a 2-byte chunk length and the chunk bytes. For
     * example, 600 bytes at offset 0 go as 256 bytes at 0, 256 at 256 and 88 at 512. Stops with
     * false at the first reply that checkResponse rejects.
     */
    public boolean writeChunks(Vpos vpos, operationLogo operation, CustomParam customParam, int offset, String data){
        int size = data.length() / 2;
        Tip.d("offset: " + offset + ", size: " + size);
        byte[] dataToWriteBytes = Util.HexStringToByteArray(data);
        int pos = 0;
        //循环发写数据指令
        while (size > 0) {
            //offset
            String offsetStr = Util.byteArray2Hex(Util.IntToHex(offset >> 24));
            // The offset is appended byte by byte from the most significant down.
            offsetStr = DebugLog.appendHexByte(offset >> 16 & 0xFF, androidx.camera.video.d_2.a(offsetStr));
            offsetStr = DebugLog.appendHexByte(offset >> 8 & 0xFF, androidx.camera.video.d_2.a(offsetStr));
            offsetStr = DebugLog.appendHexByte(offset & 0xFF, androidx.camera.video.d_2.a(offsetStr));

            //data length
            int tmpLength;
            // Chunks are capped at 256 bytes; the last chunk carries the remainder.
            if (size > SEGMENT_SIZE_LARGE) {
                tmpLength = SEGMENT_SIZE_LARGE;
            } else {
                tmpLength = size;
            }
            // Two-byte chunk length, high byte first, appended after the offset.
            String lenStr = DebugLog.appendHexByte(tmpLength >> 8 & 0xFF, androidx.camera.video.d_2.a(offsetStr));
            lenStr = DebugLog.appendHexByte(tmpLength & 0xFF, androidx.camera.video.d_2.a(lenStr));
            byte[] dataItem = new byte[tmpLength];
            // pos tracks the position in the source bytes, while offset is the device-side
            // address; both advance by the chunk length.
            System.arraycopy(dataToWriteBytes,pos, dataItem, 0, tmpLength);
            String cmd = lenStr + Util.byteArray2Hex(dataItem);
            byte[] send = Util.HexStringToByteArray(cmd);
            vpos.sendCommand(new ApduCommand(0x16, 0xa0, 0x0a, send));
            PosResponse response = vpos.readResponse(0x0a);
            if(!callback.checkResponse(response))
                return false;
            //下一偏移量
            if (size <= SEGMENT_SIZE_LARGE) {
                size = 0;
            } else {
                size -= SEGMENT_SIZE_LARGE;
            }
            offset += tmpLength;
            pos += tmpLength;
        }
        return true;
    }

    /**
     * Sends the input bytes as one TLV with tag 0x01 and a one-byte length. For example, "AABB"
     * becomes 01 02 AA BB. The reply begins with a 2-byte length, and only the bytes after it are
     * stored in hexData. Returns true only for a reply with result code 0.
     */
    public Boolean sendParams(Vpos vpos,String paramsStr, int timeout) {
        hexData = "";

        if (paramsStr == null || TextUtils.isEmpty(paramsStr)) {
            callback.onError(QPOSService.Error.INPUT_INVALID);
            return false;
        }
        byte[] paramsByte = Util.HexStringToByteArray(paramsStr);
        int len = paramsByte.length;
        // Accepts 1 to 64 bytes, so the length fits the single length byte.
        if (len > 0x40 || len == 0) {
            callback.onError(QPOSService.Error.INPUT_OUT_OF_RANGE);
            return false;
        }
        byte[] cmd = new byte[len + 2];

        //TAG
        cmd[0] = 0x01;
        //length
        cmd[1] = (byte) (len & 0xff);
        //value
        System.arraycopy(paramsByte, 0, cmd, 2, len);
        Tip.i("paras::" + Util.byteArray2Hex(cmd));
        byte[] response_bytes;
        vpos.sendCommand(new ApduCommand(0x40, 0xF1, timeout, cmd));
        PosResponse response = vpos.readResponse(timeout);
        if(!callback.checkResponse(response))
            return false;
        // A non-zero result code is reported through onCommandFailed and not treated as data.
        if (response.getResultCode() != 0) {//CMD ERROR
            callback.onCommandFailed(null);
            return false;
        }
        // Reads the declared length from the first two reply bytes and takes that many bytes after
        // them.
        int responseLength = Util.byteArrayToInt(response.getData(0, 2));
        response_bytes = response.getData(2, responseLength);
        hexData = Util.byteArray2Hex(response_bytes);
        return true;
    }

    /**
     * Reads the device certificate first, then sends paramsStr to obtain the challenge.
     * onDeviceCertSignResult is called exactly once on every path, with empty strings for whatever
     * could not be obtained.
     */
    public void readDeviceCert(Vpos vpos, String paramsStr){
        boolean getDeviceCertsState = readCertChunks(vpos, CertificatesType.DEVICE_CERT, 0);
        String customerDeviceCert = "";
        String mChallenge = "";
        //设备证书
        if (getDeviceCertsState) {
            // The cert data starts with a 2-byte length prefix, written as 4 hex characters, so it
            // is dropped. Data shorter than 4 characters is reported as an empty result.
            if (hexData.length() < 4) {
                callback.onDeviceCertSignResult(customerDeviceCert,mChallenge);
                return;
            }
            customerDeviceCert = this.hexData.substring(4);


        } else {
            callback.onDeviceCertSignResult(customerDeviceCert,mChallenge);
            //通知设备证书读取不成功
            return;
        }
        // The challenge is taken from hexData right after sendParams, because sendParams replaced
        // the certificate data stored there.
        Boolean result = sendParams(vpos,paramsStr, 10);
        if (result) {
            mChallenge = this.hexData;
            callback.onDeviceCertSignResult(customerDeviceCert,mChallenge);
        }else {
            callback.onDeviceCertSignResult(customerDeviceCert,mChallenge);
        }

    }

    /**
     * Requests up to 128 bytes per command, with a 4-byte offset and a 2-byte length, and appends
     * each reply's data to hexData. For example, a size of 300 is read as 128, 128 and 44 bytes at
     * offsets 0, 128 and 256.
     */
    private boolean readChunks(Vpos vpos, operationLogo operation, CustomParam customParam, int offset, int size) {
        Tip.d("start read custom param");
        Tip.d("offset: " + offset + ", size: " + size);
        hexData = "";

        //循环发读数据指令
        while (size > 0) {
            //offset
            String offsetStr = Util.byteArray2Hex(Util.IntToHex(offset >> 24));
            offsetStr = DebugLog.appendHexByte(offset >> 16 & 0xFF, androidx.camera.video.d_2.a(offsetStr));
            offsetStr = DebugLog.appendHexByte(offset >> 8 & 0xFF, androidx.camera.video.d_2.a(offsetStr));
            offsetStr = DebugLog.appendHexByte(offset & 0xFF, androidx.camera.video.d_2.a(offsetStr));

            //data length
            int tmpLength;
            if (size > SEGMENT_SIZE_SMALL) {
                tmpLength = SEGMENT_SIZE_SMALL;
            } else {
                tmpLength = size;
            }
            String lenStr = DebugLog.appendHexByte(tmpLength >> 8 & 0xFF, androidx.camera.video.d_2.a(offsetStr));
            // Appends the low byte of the chunk length to complete the six-byte request.
            String cmd = androidx.camera.video.d_2.a(lenStr).append(Util.byteArray2Hex(Util.IntToHex((tmpLength & 0xFF)))).toString();
            byte[] send = Util.HexStringToByteArray(cmd);
            vpos.sendCommand(new ApduCommand(0x16, 0xa1, 0x0a, send));
            PosResponse response = vpos.readResponse(0x0a);
            if(!callback.checkResponse(response))
                return false;
            // The whole reply data is appended, whatever its length compared with the amount
            // requested.
            String strData = Util.byteArray2Hex(response.getData(0, response.getDataLength()));

            hexData = hexData + strData;
            //下一偏移量
            if (size <= SEGMENT_SIZE_SMALL) {
                size = 0;
            } else {
                size -= SEGMENT_SIZE_SMALL;
            }
            offset += tmpLength;
        }
        return true;
    }


    /**
     * Builds the payload from the operation code, the segment code, the four size bytes from high
     * to low, and a final 10. For example, a WRITE on CUSTOM1 starts with 01 02. The reply is
     * decoded into configSize. For a WRITE this call announces how much data follows, despite the
     * method's name.
     */
    public boolean readSize(Vpos vpos, operationLogo operation, CustomParam customParam, int size) {
        lastOperation = operation;

        String sizeCommand;
        if (operation == operationLogo.READ) {
            sizeCommand = "00";
        } else {
            sizeCommand = "01";
        }

        // An enum value outside these four adds no segment code.
        if (customParam == CustomParam.CUSTOM_PARAM_SEG_EMV_APP) {
            //参数编号
            sizeCommand = unnamed.Strings.concat(sizeCommand, "00");
        } else if (customParam == CustomParam.CUSTOM_PARAM_SEG_EMV_CAPK) {
            sizeCommand = unnamed.Strings.concat(sizeCommand, "01");
        } else if (customParam == CustomParam.CUSTOM_PARAM_SEG_CUSTOM1) {
            sizeCommand = unnamed.Strings.concat(sizeCommand, "02");
        } else if (customParam == CustomParam.CUSTOM_PARAM_SEG_CUSTOM2) {
            sizeCommand = unnamed.Strings.concat(sizeCommand, "03");
        }

        //大小size
        String oper1 = DebugLog.appendHexByte(size >> 24, androidx.camera.video.d_2.a(sizeCommand));
        // The top byte above is shifted without a mask, while these lower bytes are masked to 0 to
        // 255.
        oper1 = DebugLog.appendHexByte(size >> 16 & 0xFF, androidx.camera.video.d_2.a(oper1));
        oper1 = DebugLog.appendHexByte(size >> 8 & 0xFF, androidx.camera.video.d_2.a(oper1));
        oper1 = DebugLog.appendHexByte(size & 0xFF, androidx.camera.video.d_2.a(oper1));
        sizeCommand = oper1;
        sizeCommand = sizeCommand + "10";
        byte[] bt = Util.HexStringToByteArray(sizeCommand);
        vpos.sendCommand(new ApduCommand(0x16, 0x90, 0x0a, bt));
        PosResponse response = vpos.readResponse(0x0a);
        if(!callback.checkResponse(response))
            return false;
        byte[] response_bytes;
        response_bytes = response.getData(0, response.getDataLength());
        //解析数据，这里拿到是配置的大小
        Tip.d("save custom param: " + Util.byteArray2Hex(response_bytes));
        // Stored for readParam, which uses it as the read length for EMV segments.
        configSize = Util.byteArrayToInt(response_bytes);
        Tip.d("config size: " + configSize);
        return true;
    }

    /**
     * The payload is only the operation code and the segment code, so a READ of EMV_CAPK sends 00
     * 01. Returns false when checkResponse rejects the reply.
     */
    public boolean sendSegmentSelect(Vpos vpos, operationLogo operation, CustomParam customParam) {
        lastOperation = operation;

        String segmentSelectCommand;

        if (operation == operationLogo.READ) {
            segmentSelectCommand = "00";
        } else {
            segmentSelectCommand = "01";
        }
        if (customParam == CustomParam.CUSTOM_PARAM_SEG_EMV_APP) {
            //参数编号
            segmentSelectCommand = unnamed.Strings.concat(segmentSelectCommand, "00");
        } else if (customParam == CustomParam.CUSTOM_PARAM_SEG_EMV_CAPK) {
            segmentSelectCommand = unnamed.Strings.concat(segmentSelectCommand, "01");
        } else if (customParam == CustomParam.CUSTOM_PARAM_SEG_CUSTOM1) {
            segmentSelectCommand = unnamed.Strings.concat(segmentSelectCommand, "02");
        } else if (customParam == CustomParam.CUSTOM_PARAM_SEG_CUSTOM2) {
            segmentSelectCommand = unnamed.Strings.concat(segmentSelectCommand, "03");
        }
        vpos.sendCommand(new ApduCommand(0x16, 0x91, 0x0a, Util.HexStringToByteArray(segmentSelectCommand)));
        PosResponse response = vpos.readResponse(0x0a);
        if(!callback.checkResponse(response))
            return false;
        return true;
    }

    /**
     * Counts app and CAPK entries and sizes each segment per entry. When symmetricEncData is 1,
     * every entry takes 384 bytes and the limit is 24576; otherwise an app takes 670, a CAPK 288,
     * and the limit is 32768. For example, 10 apps and 20 CAPKs unencrypted need 6700 + 5760 =
     * 12460 bytes. Entries of other types are not counted.
     */
    public void initEmvSizes(Vpos vpos, ArrayList<EmvConfigItem> appList, int symmetricEncData) throws Exception{
        int appCount = 0;
        int capkCount = 0;
        for (EmvConfigItem app : appList) {
            if (app instanceof EmvAppConfig) {
                appCount += 1;
            } else if (app instanceof EmvCapkConfig) {
                capkCount += 1;
            }
        }
        int appSize = 0;
        int capkSize = 0;
        if (symmetricEncData == 1) {
            appSize = appCount *384;
            capkSize = capkCount *384;
            Tip.i("aidByteCount: " + appCount + "capkByteCount" + capkCount);
            if (appSize + capkSize > 12 * 1024 * 2)
                throw new Exception("The xml file size is too large");
        }else {
            appSize = appCount * 670;
            capkSize = capkCount * 288;
            Tip.i("aidByteCount: "+appCount + "capkByteCount" + capkCount);
            if (appSize + capkSize > 16 * 1024 * 2)
                throw new Exception("The xml file size is too large");
        }
        //初始化APP
        initSegment(vpos, appSize, CustomParam.CUSTOM_PARAM_SEG_EMV_APP);
        //初始化CAPK
        initSegment(vpos, capkSize, CustomParam.CUSTOM_PARAM_SEG_EMV_CAPK);
    }

    /**
     * Announces a WRITE size and closes the segment without sending any data. Either failure
     * throws, so a normal return is always true.
     */
    public boolean initSegment(Vpos vpos, int size, CustomParam customParam) throws Exception{
        //发送size
        operationLogo operation = operationLogo.WRITE;
        boolean sizeEventState = readSize(vpos, operation, customParam, size);
        if (!sizeEventState) {
            throw new Exception("init size failed");
        }
        //段选择
        boolean segSelectEventState = sendSegmentSelect(vpos,operation, customParam);
        if (!segSelectEventState) {
            throw new Exception("init size failed");
        }
        //成功标志
        return true;
    }

    public void writeString(Vpos vpos, String strPra, int timeoutMs) {
        String resultMessage;
        // The ASCII text is converted to hex, and its byte count, encoded with Util.IntToHex2, is
        // placed in front.
        String str = Util.convertAscIIStringToHex(strPra);
        str = (Util.byteArray2Hex(Util.IntToHex2(str.length() / 2)) + str);
        vpos.sendCommand(new ApduCommand(0x11, 0xa3, timeoutMs, Util.HexStringToByteArray(str)));
        PosResponse resultHex = vpos.readResponse(timeoutMs);
        if(!callback.checkResponse(resultHex))
            return;
        // Only result code 0 yields a decoded string from the reply; any other code reports an
        // empty string. When checkResponse fails, onWriteStringResult is never called.
        if (0 == (resultHex.getResultCode()))
            resultMessage = DebugLog.readString(resultHex, 0);
        else
            resultMessage = "";
        callback.onWriteStringResult(resultMessage);
    }

    /**
     * Writes the device certificate and then the chain, each prefixed by its byte count encoded
     * with Util.IntToHex2. Reports false at the first failure and true only after both writes.
     */
    public void writeDeviceCerts(Vpos vpos,String deviceCerts,String certChain) {
        String tmpLength = Util.byteArray2Hex(Util.IntToHex2(deviceCerts.length()/2));
        boolean writeFinishEventState = writeCertChunks(vpos, CertificatesType.DEVICE_CERT,0,unnamed.Strings.concat(tmpLength, deviceCerts));
        if (!writeFinishEventState) {
            callback.onWriteCertificatesResult(false);
            return;
        }

        tmpLength = Util.byteArray2Hex(Util.IntToHex2(certChain.length() / 2));
        writeFinishEventState = writeCertChunks(vpos, CertificatesType.CertificatesChain,0,unnamed.Strings.concat(tmpLength, certChain));
        if (!writeFinishEventState) {
            callback.onWriteCertificatesResult(false);
            return;
        }
        callback.onWriteCertificatesResult(true);
    }


    /**
     * Writes the signing certificate, the encryption certificate and the chain in that order, each
     * with its byte-count prefix. Stops and reports false at the first failure.
     */
    public void writeCertificates(Vpos vpos, String kbN,String encryptCert,String certChain) {
        String tmpLength = Util.byteArray2Hex(Util.IntToHex2(kbN.length()/2));
        boolean writeFinishEventState = writeCertChunks(vpos, CertificatesType.SERVER_SIGNING_CERT,0,unnamed.Strings.concat(tmpLength, kbN));
        if (!writeFinishEventState) {
            callback.onWriteCertificatesResult(false);
            return;
        }

        tmpLength = Util.byteArray2Hex(Util.IntToHex2(encryptCert.length() / 2));
        writeFinishEventState = writeCertChunks(vpos, CertificatesType.SERCER_ENCRYPT_CERT,0,unnamed.Strings.concat(tmpLength, encryptCert));
        if (!writeFinishEventState) {
            callback.onWriteCertificatesResult(false);
            return;
        }

        tmpLength = Util.byteArray2Hex(Util.IntToHex2(certChain.length() / 2));
        writeFinishEventState = writeCertChunks(vpos, CertificatesType.CertificatesChain,0,unnamed.Strings.concat(tmpLength, certChain));
        if (!writeFinishEventState) {
            callback.onWriteCertificatesResult(false);
            return;
        }
        callback.onWriteCertificatesResult(true);
    }

    /**
     * Requests the challenge first, then reads the device certificate and the chain. Any failure
     * reports three empty strings.
     */
    public void readCertChain(Vpos vpos, String paramsStr) {
        Boolean result = sendParams(vpos, paramsStr, 10);
        if (!result){
            callback.onCertChainResult("","","");
            return;
        }

        // Copied here because the following readCertChunks calls clear hexData.
        String mChallenge = this.hexData;

        String customerDeviceCert = "";

        String subCertX509 = "";

        //读取设备证书
        boolean getDeviceCertsState = readCertChunks(vpos, CertificatesType.DEVICE_CERT,0);

        // Fewer than 4 hex characters cannot hold the length prefix, so it is treated as a
        // failure.
        if (getDeviceCertsState) {
            if (hexData.length() < 4) {
                callback.onCertChainResult("","","");
                return;
            }
            customerDeviceCert = this.hexData.substring(4);
        } else {
            callback.onCertChainResult("","","");
            return;
        }

        //读取证书链
        boolean getSubCertState = readCertChunks(vpos, CertificatesType.CertificatesChain,0);

        if (getSubCertState) {
            if (hexData.length() < 4) {
                callback.onCertChainResult("","","");
                return;
            }
            subCertX509 = this.hexData.substring(4);
        } else {
            callback.onCertChainResult("","","");
            return;
        }

        callback.onCertChainResult(mChallenge, customerDeviceCert, subCertX509);
    }

    /**
     * Reads the device certificate and then the chain, reporting both without their 4-character
     * prefixes, or two nulls if either read fails or is too short.
     */
    public void readCertificates(Vpos vpos) {

        String customerDeviceCert = "";

        String subCertX509 = "";

        //读取设备证书
        boolean getDeviceCertsState = readCertChunks(vpos, CertificatesType.DEVICE_CERT,0);

        if (getDeviceCertsState) {
            if (hexData.length() < 4){
                callback.onDeviceCertificatesResult(null, null);
                return;
            }
            customerDeviceCert = this.hexData.substring(4);
        } else {
            callback.onDeviceCertificatesResult(null, null);
            return;
        }

        //读取证书链
        boolean getSubCertState = readCertChunks(vpos, CertificatesType.CertificatesChain,0);

        if (getSubCertState) {
            if (hexData.length() < 4) {
                callback.onDeviceCertificatesResult(null, null);
                return;
            }
            subCertX509 = this.hexData.substring(4);
        } else {
            callback.onDeviceCertificatesResult(null, null);
            return;
        }

        callback.onDeviceCertificatesResult(customerDeviceCert, subCertX509);
    }


    /**
     * Each command carries the type code, a 2-byte offset, a 2-byte chunk length and up to 256
     * data bytes. Only the low 16 bits of the offset are sent.
     */
    private boolean writeCertChunks(Vpos vpos, CertificatesType certType, int offset, String data){

        int size = data.length() / 2;

        Tip.d("offset: " + offset + ", size: " + size);
        byte[] dataToHander = Util.HexStringToByteArray(data);
        int pos = 0;
        //循环发写数据指令
        while (size > 0) {

            //cert type + offset
            String offsetStr = "";

            // CertificatesChain, and any type not listed, maps to 04.
            if (certType == CertificatesType.DEVICE_CERT) {
                offsetStr = "01";
            } else if (certType == CertificatesType.SERVER_SIGNING_CERT) {
                offsetStr = "02";
            }else if (certType == CertificatesType.SERCER_ENCRYPT_CERT) {
                offsetStr = "03";
            }else {
                offsetStr = "04";
            }
            offsetStr = DebugLog.appendHexByte(offset >> 8 & 0xFF, androidx.camera.video.d_2.a(offsetStr));
            offsetStr = DebugLog.appendHexByte(offset & 0xFF, androidx.camera.video.d_2.a(offsetStr));

            //data length
            int tmpLength;
            if (size > SEGMENT_SIZE_LARGE) {
                tmpLength = SEGMENT_SIZE_LARGE;
            } else {
                tmpLength = size;
            }
            String lenStr = DebugLog.appendHexByte(tmpLength >> 8 & 0xFF, androidx.camera.video.d_2.a(offsetStr));
            lenStr = DebugLog.appendHexByte(tmpLength & 0xFF, androidx.camera.video.d_2.a(lenStr));
            byte[] dataItem = new byte[tmpLength];
            System.arraycopy(dataToHander,pos, dataItem, 0, tmpLength);
            String cmd = lenStr + Util.byteArray2Hex(dataItem);
            byte[] send = Util.HexStringToByteArray(cmd);
            vpos.sendCommand(new ApduCommand(0x11, 0xa1, 0x0a, send));
            PosResponse response = vpos.readResponse(0x0a);
            if(!callback.checkResponse(response))
                return false;
            //下一偏移量
            if (size <= SEGMENT_SIZE_LARGE) {
                size = 0;
            } else {
                size -= SEGMENT_SIZE_LARGE;
            }
            offset += tmpLength;
            pos += tmpLength;
        }
        return true;
    }


    private boolean readCertChunks(Vpos vpos, CertificatesType certType, int offset){
        hexData = "";
        // Stays true until a reply with result code 0 marks the last chunk.
        Boolean state = true;

        //循环发读数据指令
        while (state) {

            //cert type
            String typeStr = "";

            if (certType == CertificatesType.DEVICE_CERT) {
                typeStr = "01";
            } else if (certType == CertificatesType.SERVER_SIGNING_CERT) {
                typeStr = "02";
            }else if (certType == CertificatesType.SERCER_ENCRYPT_CERT) {
                typeStr = "03";
            }else {
                typeStr = "04";
            }

            //offset
            String offsetStr = DebugLog.appendHexByte(offset >> 8 & 0xFF, androidx.camera.video.d_2.a(typeStr));

            // The request is the type code followed by the 2-byte offset, high byte first.
            String cmd = androidx.camera.video.d_2.a(offsetStr).append(Util.byteArray2Hex(Util.IntToHex((offset & 0xFF)))).toString();
            byte[] send = Util.HexStringToByteArray(cmd);
            vpos.sendCommand(new ApduCommand(0x11, 0xa2, 0x0a, send));
            PosResponse response = vpos.readResponse(0x0a);
            if(!callback.checkResponse(response))
                return false;
            // Result code 0 ends the loop after its data is still appended, and code 1 fails the
            // read. Any other code appends the data and asks for more.
            if (response.getResultCode() == 0) {
                state = false;
            } else if(response.getResultCode() == 1) {
                return false;
            }
            byte[] response_bytes;
            response_bytes = response.getData(0, response.getDataLength());
            String strData = Util.byteArray2Hex(response_bytes);

            // The next offset moves past the data just received. For example, 200 bytes then 50
            // bytes are requested at offsets 0 and 200. A reply with no data and a code other than
            // 0 or 1 repeats the same offset.
            hexData = hexData + strData;
            //下一偏移量
            offset += response.getDataLength();
        }
        return true;
    }
}
