/*
 * Splits a raw command message into framed strings and queues them on the MessageQueue. Each frame
 * holds the number byte, a one-byte body length, the body and a CRC-16 over those, Base64-encoded
 * without line breaks and enclosed by STX plus the new-protocol mark and ETX. A message of up to
 * frameBodyMaxLength bytes goes out as one frame numbered 0, and a longer one is split.
 */
package ru.fenvavo.util.d200lib.messaging;

import android.util.Base64;
import android.util.Log;

import ru.fenvavo.util.d200lib.enums.D200SpecialSymbol;
import ru.fenvavo.util.d200lib.util.ByteUtils;
import ru.fenvavo.util.d200lib.util.Crc16;
import ru.fenvavo.util.d200lib.util.StringUtils;

public class MessagePreparer {

    private static final byte[] START_OF_FRAME = new byte[]{D200SpecialSymbol.STX.getCode(), D200SpecialSymbol.NEW_PROTOCOL_MARK.getCode()};
    private static final byte[] END_OF_FRAME = new byte[]{D200SpecialSymbol.ETX.getCode()};
    static final byte START_OF_SINGLE_FRAME_DATA = 0x00;
    private final MessageQueue<String> messageQueue;
    /**
     * Must stay between 1 and 255, because prepareFrames divides by it and the length field holds
     * one byte.
     */
    private int frameBodyMaxLength = 180;

    public MessagePreparer(MessageQueue<String> messageQueue) {
        this.messageQueue = messageQueue;
    }

    public String[] prepareFrames(final byte[] rawMessage) {
        // With 180, a 400-byte message gives 2 full frames plus a remainder, numbered 0x80, 0x81,
        // then 0x82 & 0x7F = 0x02, whose non-negative value marks the end. An exact multiple such
        // as 360 ends with an empty frame.
        int completeFramesCount = rawMessage.length / frameBodyMaxLength;
        int framesCount = completeFramesCount + 1;
        byte frameNumber = (byte) 0x80;
        String[] frames = new String[framesCount];

        for (int i = 0; i < framesCount; i++) {
            if (i < completeFramesCount) {
                byte[] frameData = new byte[frameBodyMaxLength];
                System.arraycopy(rawMessage, frameBodyMaxLength * i, frameData, 0, frameData.length);
                frames[i] = prepareSingleFrame(frameNumber++, frameData);
            } else {
                byte[] frameData = new byte[rawMessage.length - (frameBodyMaxLength * i)];
                System.arraycopy(rawMessage, frameBodyMaxLength * i, frameData, 0, frameData.length);
                frames[i] = prepareSingleFrame((byte) (frameNumber & 0x7F), frameData);
            }
        }
        return frames;
    }

    public void prepareMessage(final byte[] rawMessage) {
        if (rawMessage.length > frameBodyMaxLength) {
            messageQueue.addMessages(prepareFrames(rawMessage));
        } else {
            messageQueue.addMessage(prepareSingleFrame(START_OF_SINGLE_FRAME_DATA, rawMessage));
        }
    }

    public String prepareSingleFrame(byte frameNumber, byte[] data) {
        byte[] frameDataLength = new byte[]{(byte) (data.length & 0xff)};
        byte[] frameData = ByteUtils.concat(
                new byte[]{frameNumber},
                frameDataLength,
                data
        );

        Log.i("D200", "Send hex data: " + StringUtils.byteArrayToHexString(frameData));

        // The CRC covers the number, length and body bytes, not the STX, the protocol mark or the
        // ETX.
        frameData = ByteUtils.concat(
                frameData,
                Crc16.calculateAsBytes(frameData)
        );

        Log.d("D200", "Send hex data: " + StringUtils.byteArrayToHexString(frameData));

        String frameDataEncoded = Base64.encodeToString(frameData, Base64.NO_WRAP);
        return new String(START_OF_FRAME) + frameDataEncoded + new String(END_OF_FRAME);
    }

    public void setFrameBodyMaxLength(int frameBodyMaxLength) {
        this.frameBodyMaxLength = frameBodyMaxLength;
    }
}
