/*
 * Carries out the device's master-call LAN instructions, choosing open, write, read or close from
 * the instruction byte at offset 7 and driving a HostNetworkThread. Each handler builds the same
 * 12-byte reply header from the request: it copies bytes 0, 3 to 5 and 8, sets byte 1 to 0x05 and
 * byte 6 to 0x80, and passes the header to the thread. Only openConnection creates the thread, so
 * write, read and close need an earlier open.
 */
package ru.fenvavo.util.d200lib.internal.impl.mastercall;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import ru.fenvavo.util.d200lib.internal.impl.mastercall.enums.MasterCallInstruction;
import ru.fenvavo.util.d200lib.messaging.MessagePreparer;

public class MasterCallLanResponseHandlingStrategy implements MasterCallDeviceResponseHandlingStrategy {
    private static final int DATA_TO_READ_LENGTH_LENGTH = 2;
    private static final int IP_LENGTH = 4;
    public static final int PARAMETERS_LENGTH_LENGTH = 2;
    public static final int PARAMETERS_LENGTH_POSITION = 10;
    public static final int PARAMETERS_POSITION = 12;
    private static final int PORT_LENGTH = 2;
    private static final int IP_POSITION = 14;
    private static final int PORT_POSITION = 18;
    private final MessagePreparer messagePreparer;
    /**
     * Set only by openConnection; each later open replaces it.
     */
    private HostNetworkThread hostNetworkThread;

    public MasterCallLanResponseHandlingStrategy(MessagePreparer messagePreparer) {
        this.messagePreparer = messagePreparer;
    }

    private void closeConnection(byte[] rawMessage) {
        byte[] response = new byte[12];
        response[0] = rawMessage[0];
        response[1] = (byte) 0x05;
        response[2] = 0;
        System.arraycopy(rawMessage, 3, response, 3, 3);
        response[6] = (byte) 0x80;
        response[8] = rawMessage[8];

        hostNetworkThread.setResponseWithoutCode(response);
        hostNetworkThread.close();
    }

    private void openConnection(byte[] rawMessage) {
        StringBuilder ip = new StringBuilder();
        // Joins bytes 14 to 17 as unsigned decimals separated by dots; for example C0 A8 00 01
        // gives 192.168.0.1.
        for (int i = IP_POSITION; i < (IP_POSITION + IP_LENGTH); i++) {
            ip.append(Byte.toUnsignedInt(rawMessage[i]));
            if (i != (IP_POSITION + IP_LENGTH - 1)) {
                ip.append(".");
            }
        }
        // port is little-endian
        int port = Byte.toUnsignedInt(rawMessage[PORT_POSITION]) + 256 * (Byte.toUnsignedInt(rawMessage[PORT_POSITION + PORT_LENGTH - 1]));

        byte[] response = new byte[12];
        response[0] = rawMessage[0];
        response[1] = (byte) 0x05;
        response[2] = 0;
        System.arraycopy(rawMessage, 3, response, 3, 3);
        response[6] = (byte) 0x80;
        response[8] = rawMessage[8];

        // The prepared reply header is handed over when the thread is built, and the thread starts
        // at once.
        hostNetworkThread = new HostNetworkThread(ip.toString(), port, messagePreparer, response);
        hostNetworkThread.start();
    }

    private void readData(byte[] rawMessage) {
        byte[] response = new byte[12];
        response[0] = rawMessage[0];
        response[1] = (byte) 0x05;
        response[2] = 0;
        System.arraycopy(rawMessage, 3, response, 3, 3);
        response[6] = (byte) 0x80;
        response[8] = rawMessage[8];

        // Reads a signed little-endian short from the parameter bytes at offset 12, not from the
        // length field at offset 10 that writeData reads. Values above 0x7FFF come out negative.
        short dataToReadLength = ByteBuffer.wrap(rawMessage, PARAMETERS_POSITION, DATA_TO_READ_LENGTH_LENGTH).order(ByteOrder.LITTLE_ENDIAN).getShort();

        hostNetworkThread.setResponseWithoutCodeAndData(response);
        hostNetworkThread.read(dataToReadLength);
    }

    private void writeData(byte[] rawMessage) {
        byte[] response = new byte[12];
        response[0] = rawMessage[0];
        response[1] = (byte) 0x05;
        response[2] = 0;
        System.arraycopy(rawMessage, 3, response, 3, 3);
        response[6] = (byte) 0x80;
        response[8] = rawMessage[8];

        // A request too short to hold the length field is dropped with no reply.
        if (rawMessage.length < PARAMETERS_POSITION) {
            return;
        }
        int dataToWriteLength = Short.toUnsignedInt(ByteBuffer.wrap(rawMessage, PARAMETERS_LENGTH_POSITION, PARAMETERS_LENGTH_LENGTH).order(ByteOrder.LITTLE_ENDIAN).getShort());
        // For example, a length of 0x10 0x00 (16) needs a request of at least 28 bytes; a shorter
        // one is dropped with no reply.
        if (dataToWriteLength > rawMessage.length - PARAMETERS_POSITION) {
            return;
        }

        byte[] dataToWrite = new byte[dataToWriteLength];
        System.arraycopy(rawMessage, PARAMETERS_POSITION, dataToWrite, 0, dataToWriteLength);
        hostNetworkThread.setResponseWithoutCodeAndData(response);
        hostNetworkThread.write(dataToWrite);
    }

    @Override
    public void handle(byte[] rawMessage) {
        MasterCallInstruction instruction = MasterCallInstruction.getByCode(rawMessage[7]);
        // Instruction constants other than these four take no action.
        switch (instruction) {
            case OPEN:
                openConnection(rawMessage);
                break;
            case WRITE:
                writeData(rawMessage);
                break;
            case READ:
                readData(rawMessage);
                break;
            case CLOSE:
                closeConnection(rawMessage);
                break;
        }
    }
}
