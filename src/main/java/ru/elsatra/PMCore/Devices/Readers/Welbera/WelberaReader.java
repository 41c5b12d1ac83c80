/*
 * Drives a card-payment pin pad over a Bluetooth RFCOMM serial link. Connect opens the socket,
 * fetches a random challenge, decrypts it with ThreeDes for the authentication command and then
 * reads the reader serial, signalling ReaderReady through Events. Every command is packed by
 * APDUHelper, framed by SendData with a length and CRC, and answered by one RecvData call, so each
 * send must be followed by exactly one receive to keep the stream aligned. A sale runs through
 * StartTransaction(amount) and then transactionResult, with results delivered through Events
 * callbacks and failures through onErrorOccured.
 */
package ru.elsatra.PMCore.Devices.Readers.Welbera;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.codec.DecoderException;
import org.javatuples.Pair;
import org.joou.payme.UByte;

import ru.elsatra.PMCore.Devices.BaseBluetoothDevice;
import ru.elsatra.PMCore.Devices.Readers.APDU.APDUParser;
import ru.elsatra.PMCore.Devices.Readers.CardTypes;
import ru.elsatra.PMCore.Helpers.BuildHelper;
import ru.elsatra.PMCore.Logger;
import ru.elsatra.PMCore.PMEngine;

import unnamed.StringOps;

public class WelberaReader extends BaseBluetoothDevice {

    private final String TAG = "WelberaReader";

    /**
     * Set by GetSerial to the hex form of the decimal serial the reader returns, and passed to
     * MagDataReceived and ICEDataReceived.
     */
    public String ReaderSerial;

    /**
     * Optional listener; every callback is guarded by a null check, and several error reports in
     * EMVStep1 are also skipped when it is null.
     */
    public WelberaReaderEvents Events;

    /**
     * Set by ConnectBluetoothDevice; SendData and RecvData assume these are open, and Disconnect
     * closes them.
     */
    protected BluetoothSocket CurrentSocket;
    protected InputStream InputStream;
    protected OutputStream OutputStream;

    /**
     * Challenge bytes from GetRandom; Connect requires at least 16 of them before ExternalAuth
     * decrypts them.
     */
    byte[] random = null;

    public WelberaReader(BluetoothDevice device)
    {
        super(device);
    }

    // CRC-16 with polynomial 0x8408 over the first length bytes, low and high bytes swapped in the result
    public static int CalculateCRC(byte[] Dat, int length) {
        int i;
        short j;
        // -1 sets all 16 low register bits as the initial value; the upper int bits are cleared by
        // the 0x7FFF mask on the first shift.
        int CRC16 = -1;
        int POLY = 0x8408;
        int GetBit = 0;

        for (i = 0; i < length; i++) {
            short datByte = Dat[i];

            // Java bytes are signed, so values 0x80..0xFF are masked back to 0..255 before
            // entering the register.
            if (datByte < 0)
                datByte = (short) (datByte & 0xFF);

            CRC16 ^= datByte;

            GetBit = 0;
            for (j = 0; j < 8; j++) {
                GetBit = (CRC16 & 0x0001);
                // The shift is arithmetic, so the following 0x7FFF mask stops a set sign bit from
                // flowing back in; this makes the loop an LSB-first CRC.
                CRC16 >>= 1;
                CRC16 &= 0x7FFF;
                if (GetBit == 1)
                    CRC16 ^= POLY;
                CRC16 &= 0xFFFF;
            }
        }

        // SendData writes the low byte of this value first, so on the wire the register's high
        // byte precedes its low byte, the opposite order to the frame's length field.
        return ((CRC16 / 256 & 0xFF) | ((short)(CRC16 % 256) << 8));
    }

    /**
     * Runs the first transaction step. It builds the 14-byte start command, sends it with option
     * 0, then branches on the first status byte and on the card type in the first data byte.
     * Magnetic-stripe data is delivered at once, while chip and contactless cards need a second
     * exchange with option 1 before ICEDataReceived fires.
     */
    private void EMVStep1(long amount)
    {
        String strAmount = "";
        String strAmountCmd = Long.toString(amount);

        // Left-pads the amount to 12 digits, e.g. 1500 becomes 000000001500; amounts that already
        // have 12 or more digits are not padded.
        for (int i = strAmountCmd.length(); i < 12; i++)
            strAmount = StringOps.concatTwo(strAmount, "0");

        strAmount = StringOps.concatTwo(strAmount, strAmountCmd);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String strDate = dateFormat.format(new Date());
        // Dropping the century leaves a 12-digit yyMMddHHmmss stamp, so the command is 2 + 12 + 12
        // + 2 = 28 hex digits, or 14 bytes.
        String dateStamp = strDate.substring(2);

        String strAllCmd = StringOps.concatFour("3C", strAmount, dateStamp, "00");

        if (BuildHelper.isDev)
            Logger.Companion.d(TAG, " Reader start transaction: " + strAllCmd);

        byte[] baAllCmd;
        try
        {
            baAllCmd = hexStringToByteArray(strAllCmd);
        }
        catch (DecoderException e)
        {
            e.printStackTrace();
            onErrorOccured("Ошибка чтения карты");
            return;
        }

        Pair<byte[], byte[]> answer = StartTransaction((byte)0, baAllCmd);

        if (answer == null)
            return;

        byte[] baAnswer = answer.getValue0();

        // Only the first of the two status bytes is compared.
        if (baAnswer[0] == (byte)0x90)
        {
            byte[] baCardResult = answer.getValue1();
            String strCardResult = bytesToHex(baCardResult);

            if (BuildHelper.isDev)
                Logger.Companion.d(TAG, " EMV Result Code: " + strCardResult);

            if (baCardResult[0] == 0) // MagCard
            {
                if (BuildHelper.isDev)
                    Logger.Companion.d(TAG, "PMCore Card type: magcard");

                // Skips the first 4 result bytes (8 hex digits) and appends the 9000 suffix before
                // handing the track data on.
                String strMagCard = StringOps.concatTwo(strCardResult.substring(8, strCardResult.length()), "9000");

                if (BuildHelper.isDev)
                    Logger.Companion.d(TAG, " MagCard: " + strMagCard);

                // The connection is closed before the callback; the chip branch below does not
                // close it.
                Disconnect();

                if (Events != null)
                    Events.MagDataReceived(ReaderSerial, strMagCard);
            }
            else if (baCardResult[0] == 1 || baCardResult[0] == 2) // EMV or PayPass
            {
                CardTypes ct = CardTypes.EMV;
                if (baCardResult[0] == 2)
                    ct = CardTypes.PayPass;

                // Bytes 2 and 3 hold the chip data length, so a result of fewer than 4 bytes
                // cannot be parsed.
                if (baCardResult.length < 4)
                {
                    onErrorOccured("Ошибка чтения карты");
                    return;
                }

                ByteBuffer bb = ByteBuffer.allocate(2);
                bb.order(ByteOrder.BIG_ENDIAN);
                bb.put(baCardResult[2]);
                bb.put(baCardResult[3]);
                // getShort is signed, so a length of 0x8000 or more comes out negative and is
                // rejected below.
                int icDataLenght = bb.getShort(0);

                if (icDataLenght < 0)
                {
                    onErrorOccured("Ошибка чтения карты");
                    return;
                }

                // A zero length counts as a declined payment only when a listener exists; without
                // one, the code continues with an empty buffer.
                if (icDataLenght == 0 && Events != null)
                {
                    onErrorOccured("В платеже отказано.");
                    return;
                }

                if (BuildHelper.isDev)
                    Logger.Companion.d(TAG, "PMCore icDataLenght: " + icDataLenght);

                int alignedLenght = 0;
                int leftPadding = 0;

                // Rounds up to a multiple of 8, e.g. 13 becomes 16 and 16 stays 16. The copy below
                // takes at most that many bytes after the 4-byte prefix and leaves any shortfall
                // as zero bytes.
                alignedLenght = icDataLenght + 7;
                alignedLenght /= 8;
                alignedLenght *= 8;

                leftPadding = 0;

                byte[] baICEData = new byte[alignedLenght];

                System.arraycopy(baCardResult, 4, baICEData, leftPadding, Math.min(baCardResult.length - 4, alignedLenght - leftPadding));

                String strICEData1 = bytesToHex(baICEData);

                if (BuildHelper.isDev)
                    Logger.Companion.d(TAG, " ICEData1: " + strICEData1);

                // Second exchange, with option 1 and no command data of its own.
                Pair<byte[], byte[]> answer2 = StartTransaction((byte)1, null);

                if (answer2 == null)
                    return;

                byte[] baAnswer2 = answer2.getValue0();

                if (baAnswer2[0] == (byte)0x90)
                {
                    byte[] baCardResult2 = answer2.getValue1();

                    if (baCardResult2.length < 2)
                    {
                        onErrorOccured("Ошибка чтения карты");
                        return;
                    }

                    int alignedLenght2 = 0;
                    int leftPadding2 = 0;

                    // Rounds the data length minus its 2-byte prefix up to a multiple of 8, since
                    // (L - 2) + 7 = L + 5. For example, L = 20 copies 18 bytes into a 24-byte
                    // buffer, leaving 6 trailing zero bytes.
                    alignedLenght2 = baCardResult2.length + 5;
                    alignedLenght2 /= 8;
                    alignedLenght2 *= 8;

                    leftPadding2 = 0;

                    byte[] baICEData2 = new byte[alignedLenght2];

                    System.arraycopy(baCardResult2, 2, baICEData2, leftPadding2, baCardResult2.length - 2);

                    String strICEData2 = bytesToHex(baICEData2);

                    if (BuildHelper.isDev)
                        Logger.Companion.d(TAG, " ICEData2 " + strICEData2);

                    // Both padded hex strings go out together with the card type from the first
                    // result; a status other than 0x90 on this step reports nothing.
                    if (Events != null)
                        Events.ICEDataReceived(ReaderSerial, strICEData1, strICEData2, ct, null);
                }

            }
        }
        else
        {
            // Known failure codes become user messages only when a listener is set; any other code
            // returns without a report.
            switch (baAnswer[0])
            {
                case (byte)0x6F:
                    if (Events != null)
                        onErrorOccured("Операция отменена.");
                    return;
                case (byte)0x92:
                    if (Events != null)
                        onErrorOccured("Время ожидания карты истекло.");
                    return;
                case (byte)0x93:
                    if (Events != null)
                        onErrorOccured("Ошибка чтения магнитной полосы карты, попробуйте ещё раз.");
                    return;
                case (byte)0x71:
                    if (Events != null)
                        onErrorOccured("Ошибка чтения чипа карты, попробуйте ещё раз.");
                    return;
            }
        }
    }

    /**
     * Decrypts the challenge in random with a fixed 16-byte key and sends the result as a case-3
     * command with Lc 00 10. The reply is received to keep the stream in step. True means the
     * command went out after a successful decryption; false means decryption returned null, for
     * instance when random is not a multiple of 8 bytes.
     */
    private boolean ExternalAuth()
    {
        byte[] ki = ThreeDes.decryptMode(new byte[16], random);

        if (ki == null)
        {
            onErrorOccured("Не удалось подключиться к Pin-Pad'у! Проверьте настройки Bluetooth.");
            return false;
        }

        CommandAPDU cmd = new CommandAPDU();
        cmd.byCase = CommandAPDU.CommandCaseEnum.CASE_3;
        cmd.byCLA = UByte.valueOf(0x80);
        cmd.byINS = UByte.valueOf(0x13);
        cmd.byP1 = UByte.valueOf(0x00);
        cmd.byP2 = UByte.valueOf(0x00);
        cmd.byLc[0] = UByte.valueOf(0x00);
        cmd.byLc[1] = UByte.valueOf(0x10);
        cmd.strData = UByte.valueOf(ki);

        byte[] data = APDUHelper.PackCommandAPDU(cmd);

        SendData(data);
        RecvData();

        return true;
    }

    /**
     * Requests the reader serial, reads the reply as a decimal ASCII number, converts it to
     * lowercase hex (e.g. "255" becomes "ff"), then signals ReaderReady. With no reply the empty
     * array fails to parse and is reported as a connection error.
     */
    private void GetSerial()
    {
        CommandAPDU cmd = new CommandAPDU();
        cmd.byCase = CommandAPDU.CommandCaseEnum.CASE_3;
        cmd.byCLA = UByte.valueOf(0x7E);
        cmd.byINS = UByte.valueOf(0x44);
        cmd.byP1 = UByte.valueOf(0x02);
        cmd.byP2 = UByte.valueOf(0x01);

        byte[] data = APDUHelper.PackCommandAPDU(cmd);

        SendData(data);

        Pair<byte[], byte[]> recv = RecvData();

        byte[] strSerial = new byte[0];

        if (recv != null)
        {
            strSerial = recv.getValue1();
        }

        try
        {
            if (!Arrays.toString(strSerial).isEmpty())
            {
                ReaderSerial = Long.toHexString(Long.valueOf(new String(strSerial)));
                if (Events != null)
                    Events.ReaderReady();
            }
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            onErrorOccured("Не удалось подключиться к Pin-Pad'у! Проверьте настройки Bluetooth.");
        }
    }

    /**
     * Reads one reply frame: a 4-byte header, data_len - 2 data bytes, a 2-byte status code and 2
     * trailing bytes, returning (status, data). ByteStreams.read keeps reading until the buffer is
     * full or the stream ends, so a short count means the link closed. A short header or data
     * section yields null, and an IOException is also reported through onErrorOccured.
     */
    private Pair<byte[], byte[]> RecvData()
    {
        try
        {
            byte[] msgBuf = new byte[4];

            int len = ByteStreams.read(InputStream, msgBuf, 0, msgBuf.length);

            if (len < 4)
                return null;

            // Header bytes 2 and 3 are the length, low byte first. It counts the data plus the
            // status code but not the trailing pair, so 05 00 means 3 data bytes.
            short data_len = (short)(((int)msgBuf[3] & 0xFF) * 256 + ((int)msgBuf[2] & 0xFF));

            // The cast to short makes lengths of 0x8000 and above negative, so they are rejected
            // here along with lengths that are too short.
            if (data_len < 2)
                return null;

            byte[] cardData = new byte[data_len - 2];
            byte[] msgCode = new byte[2];
            byte[] msgUnk = new byte[2];

            len = ByteStreams.read(InputStream, cardData, 0, cardData.length);

            if (len != cardData.length)
                return null;

            len = ByteStreams.read(InputStream, msgCode, 0, msgCode.length);
            len = ByteStreams.read(InputStream, msgUnk, 0, msgUnk.length);

            if (BuildHelper.isDev)
            {
                Logger.Companion.d(TAG, " Received: " + bytesToHex(cardData));
                Logger.Companion.d(TAG, " Code: " + bytesToHex(msgCode));
                Logger.Companion.d(TAG, " Unk: " + bytesToHex(msgUnk));
            }

            return new Pair<>(msgCode, cardData);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            onErrorOccured("Соединение с Pin-Pad'ом разорвано.");
        }

        return null;
    }

    /**
     * Frames a packed APDU as AA 55, then the payload length low byte first, then the payload and
     * the CRC of the payload alone. Write failures are only printed, so the following RecvData is
     * what notices a dead link.
     */
    private void SendData(byte[] data)
    {
        int data_len = data.length;
        Byte[] dataBoxed = new Byte[data_len];

        for (int i = 0; i < data_len; i++)
            dataBoxed[i] = data[i];

        List<Byte> msg = new ArrayList<>();

        msg.add((byte)0xaa);
        msg.add((byte)0x55);
        msg.add((byte)(data_len & 0xff));
        // Only the low 16 bits of the length are sent.
        msg.add((byte)((data_len & 0xff00) >> 8));

        msg.addAll(Arrays.asList(dataBoxed));

        int crc = CalculateCRC(data, data.length);

        msg.add((byte)(crc & 0xff));
        msg.add((byte)((crc & 0xff00) >> 8));

        byte[] msgBytes = new byte[msg.size()];

        for (int i = 0; i < msgBytes.length; i++)
            msgBytes[i] = msg.get(i);

        try {
            OutputStream.write(msgBytes);
            if (BuildHelper.isDev)
                Logger.Companion.d(TAG, " Sent: " + bytesToHex(msgBytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String bytesToHex(byte[] bytes)
    {
        return PMEngine.bytesToHex(bytes);
    }

    /**
     * Linear lookup of a field code in APDUParser.map by exact string match; returns the paired
     * description, or null when no entry matches.
     */
    private String getFieldDescr(String fieldCode)
    {
        int sz = APDUParser.map.size();
        for (int i = 0; i < sz; i++) {
            if (fieldCode.equals(APDUParser.map.get(i).first))
                return APDUParser.map.get(i).second;
        }

        return null;
    }

    public static byte[] hexStringToByteArray(String hex) throws DecoderException
    {
        return PMEngine.hexStringToByteArray(hex);
    }
    /**
     * Order matters: the socket must be open before any exchange, a challenge of at least 16 bytes
     * must exist before ExternalAuth, and the serial is fetched only after authentication. Each
     * failure is reported through onErrorOccured and stops the sequence.
     */
    public void Connect()
    {
        try
        {
            ConnectBluetoothDevice();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            onErrorOccured("Не удалось подключиться к Pin-Pad'у! Проверьте настройки Bluetooth.");
            return;
        }

        // Makes up to three GetRandom attempts, stopping early once a long enough challenge is
        // held.
        for (int i = 0; i < 3; i++)
        {
            if (random != null && random.length >= 16)
                break;

            GetRandom();
        }

        if (random == null || random.length < 16)
        {
            onErrorOccured("Не удалось подключиться к Pin-Pad'у! Проверьте настройки Bluetooth.");
            return;
        }

        if (ExternalAuth())
            GetSerial();
    }

    public void ConnectBluetoothDevice() throws IOException {
        // The well-known Serial Port Profile UUID, so the reader is reached as an RFCOMM serial
        // port.
        UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        CurrentSocket = device.createInsecureRfcommSocketToServiceRecord(uuid);

        CurrentSocket.connect();

        OutputStream = CurrentSocket.getOutputStream();
        InputStream = CurrentSocket.getInputStream();
    }

    /**
     * Closes output, input and socket in that order; an IOException from one close is printed and
     * skips the remaining ones. The fields are not cleared, and a later ConnectBluetoothDevice
     * replaces them.
     */
    @Override
    public void Disconnect()
    {
        Logger.Companion.d(TAG, " disconnecting");

        try {
            if (OutputStream != null)
                OutputStream.close();

            if (InputStream != null)
                InputStream.close();

            if (CurrentSocket != null)
                CurrentSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a 16-byte challenge (case 2, Le 00 10). With no reply, random keeps its previous
     * value, so Connect's loop tries again.
     */
    public void GetRandom()
    {
        CommandAPDU cmd = new CommandAPDU();
        cmd.byCase = CommandAPDU.CommandCaseEnum.CASE_2;
        cmd.byCLA = UByte.valueOf(0x80);
        cmd.byINS = UByte.valueOf(0x14);
        cmd.byP1 = UByte.valueOf(0x00);
        cmd.byP2 = UByte.valueOf(0x00);
        cmd.byLe[0] = UByte.valueOf(0x00);
        cmd.byLe[1] = UByte.valueOf(0x10);

        byte[] data = APDUHelper.PackCommandAPDU(cmd);

        SendData(data);

        Pair<byte[], byte[]> recv2 = RecvData();

        if (recv2 != null)
            random = recv2.getValue1();
    }

    /**
     * Results come back through Events callbacks or onErrorOccured rather than a return value.
     */
    public void StartTransaction(long amount) {
        EMVStep1(amount);
    }

    /**
     * Final step after the host decision: sends either the given EMV data or one of two fixed
     * strings with option 2, closes the connection, and returns the reader's data as hex without
     * its first three bytes. Returns null on a hex error, a missing reply, or data of three bytes
     * or fewer.
     */
    public String transactionResult(boolean success, String emv_data)
    {
        String strApdu;

        if (emv_data != null && !emv_data.equals(""))
        {
            if (BuildHelper.isDev)
                Logger.Companion.d(TAG, " [transactionResult] emv_data exists - sending to card as raw");

            // A leading 00 byte precedes the command data in both branches.
            strApdu = "00" + emv_data;
        }
        else
        {
            if (BuildHelper.isDev)
                Logger.Companion.d(TAG, " [transactionResult] emv_data not exists - sending to card generated success/unsuccess string");

            if (success)
                strApdu = "008a023030";
            else
                strApdu = "008a025a33";
        }

        if (BuildHelper.isDev)
            Logger.Companion.d(TAG, " strApdu: " + strApdu);

        byte[] baApdu;
        try
        {
            baApdu = hexStringToByteArray(strApdu);
        }
        catch (DecoderException e)
        {
            e.printStackTrace();
            onErrorOccured("Ошибка чтения карты");
            return null;
        }

        Pair<byte[], byte[]> answer = StartTransaction((byte)0x02, baApdu);
        if (answer == null)
            return null;

        byte[] data1 = answer.getValue1();
        String strData1 = bytesToHex(data1);

        if (BuildHelper.isDev)
        {
            byte[] data2 = answer.getValue0();
            String strData2 = bytesToHex(data2);
            Logger.Companion.d(TAG, StringOps.concatFour(" transactionResult: data1: ", strData2, " data2: ", strData1));
        }

        Disconnect();

        String result;
        if (strData1.length() > 6)
            result = strData1.substring(6);
        else
            return null;

        return result;
    }

    /**
     * Sets bits 0, 1, 6 and 7, giving 0xC3 as a byte; the compound |= narrows each int shift
     * result back to byte.
     */
    private byte GetSupportedCards()
    {
        byte cards = 0;

        cards |= (byte) 1;
        cards |= (byte) 1 << 1;
        cards |= (byte) 1 << 7;
        cards |= (byte) 1 << 6;

        return cards;
    }

    /**
     * Shared exchange for the transaction steps: a case-3 command 7E 41 with the card mask in P1
     * and the caller's option in P2 (0, 1 or 2 in the shown callers). Returns RecvData's pair, or
     * null.
     */
    private Pair<byte[], byte[]> StartTransaction(byte option, byte[] cmdData)
    {
        CommandAPDU cmd = new CommandAPDU();
        cmd.byCase = CommandAPDU.CommandCaseEnum.CASE_3;
        cmd.byCLA = UByte.valueOf(0x7E);
        cmd.byINS = UByte.valueOf(0x41);
        cmd.byP1 = UByte.valueOf(GetSupportedCards());
        cmd.byP2 = UByte.valueOf(option);

        if (cmdData != null)
        {
            // Lc is written high byte first, e.g. a 14-byte command gives Lc 00 0E; with null
            // data, Lc and strData keep their defaults.
            cmd.byLc[1] = UByte.valueOf(cmdData.length & 0xff);
            cmd.byLc[0] = UByte.valueOf((cmdData.length & 0xff00) >> 8);
            cmd.strData = UByte.valueOf(cmdData);
        }

        SendData(APDUHelper.PackCommandAPDU(cmd));

        return RecvData();
    }
}
