/*
 * Checks each frame the device sends and extracts its body. A frame is a number byte, a length
 * byte, the body and a two-byte CRC-16. receiveFrame checks the number against lastFrameNumber,
 * then the claimed length, then the CRC, and returns the body with an ACK, BEL or EOT reply, or
 * NAK on any failure. After a good frame, a negative number is stored as lastFrameNumber and a
 * non-negative one resets it to 0x7F.
 */
package ru.fenvavo.util.d200lib.internal.impl;

import java.util.Arrays;

import ru.fenvavo.util.d200lib.enums.D200SpecialSymbol;
import ru.fenvavo.util.d200lib.internal.D200FrameReceiver;
import ru.fenvavo.util.d200lib.internal.FrameReceivingResult;
import ru.fenvavo.util.d200lib.util.Crc16;

public class D200FrameReceiverImpl implements D200FrameReceiver {

    /**
     * 0x7F is the idle value: from it, the next accepted number is 0 for a single frame, or its
     * successor (byte) 0x80 to start a sequence.
     */
    private volatile byte lastFrameNumber = (byte) 0x7F;

    public boolean checkCrc16(byte[] frameDataWithoutCrc16, byte[] crc16) {
        return Arrays.equals(crc16, Crc16.calculateAsBytes(frameDataWithoutCrc16));
    }

    public boolean checkFrameBodyLength(int frameBodyLengthClaimed, byte[] frameDataWithoutCrc16) {
        // The claimed length counts only the body, while this array still holds the number and
        // length bytes, so a claim of 5 needs 7 bytes.
        return frameDataWithoutCrc16.length == frameBodyLengthClaimed + 2;
    }

    @Override
    public FrameReceivingResult receiveFrame(byte[] rawBytesFrameFromDevice) {
        FrameReceivingResult result = new FrameReceivingResult();

        FrameNumberValidationResult validationResult = validateFrameNumber(rawBytesFrameFromDevice[0]);

        result.setSuccessful(validationResult.isSuccessful());
        result.setDataToSendBack(validationResult.getDataToSendBack());
        result.setLastFrameInMessage(validationResult.isLastFrameInMessage());

        if (validationResult.isSuccessful()) {
            byte frameNumber = rawBytesFrameFromDevice[0];
            byte frameDataLengthClaimed = rawBytesFrameFromDevice[1];

            byte[] rawFrameDataWithoutCrc16 = new byte[rawBytesFrameFromDevice.length - 2];
            System.arraycopy(rawBytesFrameFromDevice, 0, rawFrameDataWithoutCrc16, 0, rawBytesFrameFromDevice.length - 2);

            // Read as unsigned so that claims of 128 to 255 do not turn negative.
            boolean correctFrameBodyLength = checkFrameBodyLength(Byte.toUnsignedInt(frameDataLengthClaimed), rawFrameDataWithoutCrc16);
            if (correctFrameBodyLength) {
                byte[] crc16 = new byte[2];
                System.arraycopy(rawBytesFrameFromDevice, rawBytesFrameFromDevice.length - 2, crc16, 0, 2);

                boolean passedCrc16 = checkCrc16(rawFrameDataWithoutCrc16, crc16);
                if (passedCrc16) {
                    if (frameNumber >= 0) {
                        lastFrameNumber = (byte) 0x7F;
                    } else {
                        lastFrameNumber = frameNumber;
                    }
                    byte[] rawFrameDataWithoutHeadersAndCrc16 = new byte[rawFrameDataWithoutCrc16.length - 2];
                    System.arraycopy(rawFrameDataWithoutCrc16, 2, rawFrameDataWithoutHeadersAndCrc16, 0, rawFrameDataWithoutHeadersAndCrc16.length);
                    result.setDataToProcess(rawFrameDataWithoutHeadersAndCrc16);
                } else {
                    result.setSuccessful(false);
                    result.setDataToSendBack(D200SpecialSymbol.NAK.getCode());
                }
            } else {
                result.setSuccessful(false);
                result.setDataToSendBack(D200SpecialSymbol.NAK.getCode());
            }
        }
        return result;
    }

    public FrameNumberValidationResult validateFrameNumber(byte frameNumberClaimed) {
        FrameNumberValidationResult result =
                new FrameNumberValidationResult(false, D200SpecialSymbol.NAK.getCode(), frameNumberClaimed >= 0);

        // In-sequence frame, with byte wrap-around: after -128 (0x80) the expected number is -127.
        // Even numbers get ACK and odd ones get BEL, since -127 % 2 is -1 in Java.
        if (frameNumberClaimed == (byte) (lastFrameNumber + 1)) {
            result.setSuccessful(true);
            result.setLastFrameInMessage(false);
            result.setDataToSendBack((frameNumberClaimed % 2 == 0 ? D200SpecialSymbol.ACK : D200SpecialSymbol.BEL).getCode());
            return result;
        }

        if (frameNumberClaimed == 0 && lastFrameNumber == (byte) 0x7F) {
            result.setSuccessful(true);
            result.setLastFrameInMessage(true);
            result.setDataToSendBack(D200SpecialSymbol.EOT.getCode());
            return result;
        }

        // Closing frame: its number is the low seven bits of the last number plus one, so after
        // (byte) 0x81 the final frame must be 2.
        if (((byte) ((lastFrameNumber & 0x7F) + 1)) == frameNumberClaimed) {
            result.setSuccessful(true);
            result.setLastFrameInMessage(true);
            result.setDataToSendBack(D200SpecialSymbol.EOT.getCode());
        }
        // Any other number leaves the NAK result, which is marked as the last frame when the
        // number is non-negative.
        return result;
    }

    public byte getLastFrameNumber() {
        return lastFrameNumber;
    }

    public void setLastFrameNumber(byte lastFrameNumber) {
        this.lastFrameNumber = lastFrameNumber;
    }
}
