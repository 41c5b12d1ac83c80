/*
 * Drives request/reply exchanges with a device over a byte link. Outgoing frames go out through
 * DataSender, and replies are assembled byte by byte from a queue that another party fills; Tracer
 * records both directions. open performs the handshake. send pushes a command payload on the
 * command pipe until it is acknowledged, then gathers the chunked answer on the answer pipe. The
 * ffd2 flag picks which pair of pipes is used.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.driver;

import com.melrinia.cashdesk.hardware.mercurius_proto.common.Command;
import com.melrinia.cashdesk.hardware.mercurius_proto.common.LogicPipe;
import com.melrinia.cashdesk.hardware.mercurius_proto.common.Packet;
import com.melrinia.cashdesk.hardware.mercurius_proto.common.TypeHeader;
import com.melrinia.cashdesk.hardware.mercurius_proto.exception.KkmError;
import com.melrinia.cashdesk.android.core.kkm.exceptions.KkmException;
import com.melrinia.cashdesk.hardware.mercurius_proto.utils.ByteUtils;
import com.melrinia.cashdesk.hardware.mercurius_proto.utils.HeaderHelper;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class DeviceDriver implements AutoCloseable {
    private DataSender dataSender;
    private Tracer tracer;
    /**
     * Bytes received from the device, consumed only through read(). The queue is cleared before
     * each public exchange, so leftover bytes cannot shift frame boundaries.
     */
    private BlockingQueue<Byte> input;
    /**
     * When true, fiscal commands and answers use the PB2_* pipes instead of the PB_* ones.
     */
    private boolean ffd2;

    public DeviceDriver(BlockingQueue<Byte> input,DataSender dataSender, Tracer tracer,boolean ffd2){
		this.input=input;
        this.dataSender = dataSender;
        this.tracer = tracer;
        this.ffd2=ffd2;
    }

    /**
     * Reads one frame: two bytes that must equal SOF, six more header bytes, then as many bytes as
     * the length in header bytes 6–7 (low byte first) plus four. Example: length bytes 0x10, 0x01
     * give 272, so 276 more bytes are read.
     */
    private byte[] getResponsePacket() throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write((byte) (read() & 0xFF));
        stream.write((byte) (read() & 0xFF));
        if(!Arrays.equals(stream.toByteArray(),ByteUtils.SOF)) {
            throw new KkmException("Неправильный формат заголовка");
        }
        for(int i=0;i<6;i++) {
            stream.write((byte) (read()&0xFF));
        }
        byte[] heaerBytes=stream.toByteArray();
        // Masking after the shift removes the sign bits that a high byte of 0x80 or more would
        // bring, which keeps the size within 0–65535.
        int messageSize=(heaerBytes[heaerBytes.length-2] & 0xFF)+(((heaerBytes[heaerBytes.length-1] << 8) & 0xFFFF));
        int i=0;
        while(i<(messageSize+4)) {
            stream.write((byte) (read()&0xFF));
            i++;
        }
        byte[] packetBytes = stream.toByteArray();

        tracer.traceInput(packetBytes);

        return packetBytes;
    }

    /**
     * The 30-second limit applies to each byte, so a whole frame can take much longer. An empty
     * poll becomes a KkmException.
     */
    private int read() throws Exception {
        Byte b = input.poll(30,TimeUnit.SECONDS);
        if(b==null) throw new KkmException("Превышено время ожидания ответа");
        return b;
    }

    /**
     * Returns the first reply that is not a STATUS of ERR_NO_READY or ERR_REPEAT. Each such status
     * causes a 200 ms pause and a resend of the same packet, with no retry limit.
     */
    private Packet sendPacket(Packet packet) throws Exception {
       Packet resp=null;
       boolean notReady=true;
       int status=0;
       while(notReady) {
           byte[] bytes = packet.pack();
           send(bytes);
           resp = Packet.unpack(getResponsePacket());
           // Byte 2 is read from every reply but counts as a status only when the header is
           // STATUS.
           status = resp.getData()[2] & 0xFF;
           if(Objects.equals(resp.getTypeHeader(), TypeHeader.STATUS) &&
                    (KkmError.ERR_NO_READY.getCode()==status || KkmError.ERR_REPEAT.getCode()==status)) {
               tracer.trace("Not ready. Resend.");
               Thread.sleep(200);
           } else {
               notReady=false;
           }
       }
       return resp;
    }

    private void sendPacketWithoutResponse(Packet packet) throws Exception {
      byte[] bytes = packet.pack();
      send(bytes);
    }

    /**
     * Reads frames without sending anything. A STATUS of ERR_NO_READY is skipped after a 200 ms
     * pause, while ERR_REPEAT is returned to the caller, unlike in sendPacket.
     */
    private Packet waitPacket() throws Exception {
        Packet resp;
        boolean notReady=true;
        int status=0;

        while(notReady) {
            resp = Packet.unpack(getResponsePacket());
            status = resp.getData()[2] & 0xFF;
            if(Objects.equals(resp.getTypeHeader(), TypeHeader.STATUS) && ((KkmError.ERR_NO_READY.getCode()==status))) {
                tracer.trace("Not ready. Resend.");
                Thread.sleep(200);
            } else {
                return resp;
            }

        }
         return null;
    }


    /**
     * Collects the reply protobuf in chunks: each CMD_SEND chunk is acknowledged with its own
     * offset, and CMD_END is answered with ACK_END without waiting for a reply. After an OK STATUS
     * the next packet is awaited.
     */
    private synchronized byte[] waitResponseData(Command cmd) throws Exception {

            Packet packet = waitPacket();
            TypeHeader th=null;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // th is set inside the loop, so the loop stops on the check that follows a handled
            // CMD_END. A null header aborts with KkmException.
            while(!Objects.equals(th, TypeHeader.CMD_END)) {
                th = packet.getTypeHeader();
                if (th==null) {
                    throw new KkmException("Ошибка получения данных");
                }

                    switch (th) {
                        case CMD_END:
                            sendPacketWithoutResponse(new Packet(cmd, ffd2 ? LogicPipe.PB2_FISK_ANSW_REG: LogicPipe.PB_FISK_ANSW_REG, HeaderHelper.prepareData(cmd, TypeHeader.ACK_END)));

                            break;
                        case CMD_SEND:
                            byte[] chunk=packet.getProtobuf();
                            stream.write(chunk);
                            // The acknowledgement echoes the chunk's own offset, and the device's
                            // reply to it becomes the next packet to handle.
                            packet = sendPacket(new Packet(cmd,ffd2 ? LogicPipe.PB2_FISK_ANSW_REG: LogicPipe.PB_FISK_ANSW_REG,HeaderHelper.prepareData(cmd,TypeHeader.ACK,packet.getOffset())));

                            break;
                        case STATUS:
                            int status = packet.getData()[2] & 0xFF;
                            if (status != KkmError.ERR_OK.getCode()) {
                                throw new KkmException("Ошибка: " + KkmError.fromCode(status).getDescription());
                            }
                            packet = waitPacket();
                            break;
                        default:
                            throw new KkmException("Неизвестный тип ответа!");
                    }
            }
       Thread.sleep(200);
       return stream.toByteArray();
    }

    /**
     * Handshakes on the BROADCAST pipe. The startup payload is resent until a reply has a STATUS
     * header or carries ERR_OK at byte 2, with a 100 ms wait after each non-OK try; then a
     * REQ_STATUS request must return ERR_OK. Every failure, including timeouts and send errors, is
     * rethrown as one KkmException with the cause attached.
     */
    public void open() throws KkmException {
        try {
            Packet packet = sendPacket(new Packet(Command.CMD_CONNECT, LogicPipe.BROADCAST, ByteUtils.STARTUP_PACKET_DATA));
            while(packet.getTypeHeader()!=TypeHeader.STATUS) {
                packet = sendPacket(new Packet(Command.CMD_CONNECT, LogicPipe.BROADCAST, ByteUtils.STARTUP_PACKET_DATA));
                int status=packet.getData()[2] & 0xFF;
                if(status==KkmError.ERR_OK.getCode()) {
                    break;
                } else {
                    tracer.trace("Error "+KkmError.fromCode(status).getDescription());
                }
                Thread.sleep(100);
            }
            // Only the two-byte REQ_STATUS type header is sent, with no command code.
            byte []data = ByteUtils.getBytes(TypeHeader.REQ_STATUS.getCode(),2, false);
            packet = sendPacket(new Packet(Command.CMD_CONNECT, LogicPipe.BROADCAST, data));
            int status=packet.getData()[2] & 0xFF;
            if(status!=KkmError.ERR_OK.getCode()) {
                throw new KkmException("Ошибка:"+ KkmError.fromCode(status).getDescription());
            }
        } catch (Exception e) {

            throw new KkmException("Ошибка при установке соединения!",e);
        }
    }

    /**
     * Returns only the protobuf of the first answer. That chunk is acknowledged with its offset,
     * and ACK_END is sent only if the device then answers CMD_END.
     */
    public synchronized byte[] queryEcrVersion() throws Exception {
        Command cmd = Command.CMD_COM_GET_ECR_VER;
        byte[] resp;
        input.clear();
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byteStream.write(ByteUtils.getBytes(TypeHeader.CMD_READ.getCode(),2,false));
        byteStream.write(ByteUtils.getBytes(cmd.getCode(),2,true));
        LogicPipe pipe=LogicPipe.PB_COMMON;
        Packet packet = sendPacket(new Packet(cmd, pipe, byteStream.toByteArray()));
        resp=packet.getProtobuf();
        // The acknowledgement repeats the offset the device sent with the chunk.
        packet=sendPacket(new Packet(cmd, pipe, HeaderHelper.prepareData(cmd, TypeHeader.ACK,packet.getOffset())));
        if(packet.getTypeHeader()==TypeHeader.CMD_END) {
           sendPacketWithoutResponse(new Packet(cmd, pipe, HeaderHelper.prepareData(cmd, TypeHeader.ACK_END)));
        }
        return resp;
    }

    /**
     * Sends one command payload of at most 512 bytes and returns the reply protobuf. The first
     * frame is a CMD_SEND at offset 0 carrying the full length. An ACK is answered with
     * prepareDataEnd, an OK STATUS leads to reading the next frame, and ACK_END ends the sending
     * phase; waitResponseData then collects the answer.
     */
    public synchronized byte[] send(Command cmd, byte[] data) throws Exception {
        int status = 0;
        // Dropping queued bytes first keeps leftovers from an earlier exchange from being read as
        // this reply's header.
        input.clear();

        if(data.length>512) {
            throw new KkmException("Слишком большой пакет!");
        }

        Packet packet = sendPacket(new Packet(cmd, ffd2 ? LogicPipe.PB2_FISK_CMD_REG : LogicPipe.PB_FISK_CMD_REG, HeaderHelper.prepareData(cmd,TypeHeader.CMD_SEND,0,data.length,data)));

        TypeHeader th=null;

        while(!Objects.equals(th,TypeHeader.ACK_END)) {
            th=packet.getTypeHeader();
            if(th==null) {
                throw new KkmException("Ошибка получения данных");
            }

            switch(th) {
                // Nothing to send here: th is now ACK_END, so the while condition ends the sending
                // phase.
                case ACK_END:
                    break;
                case ACK:
                    packet = sendPacket(new Packet(cmd, ffd2 ? LogicPipe.PB2_FISK_CMD_REG : LogicPipe.PB_FISK_CMD_REG, HeaderHelper.prepareDataEnd(cmd, data)));
                     break;
                case STATUS:
                    status = packet.getData()[2] & 0xFF;
                    if (status != KkmError.ERR_OK.getCode()) {
                        throw new KkmException("Ошибка: " + KkmError.fromCode(status).getDescription());
                    }
                    packet = waitPacket();
                    break;
                default:
                    throw new KkmException("Неизвестный тип ответа!");
            }

        }

       return waitResponseData(cmd);

    }

    public void trace(String trace) {
        tracer.trace(trace);
    }

    /**
     * Any Throwable from tracing or sending is wrapped in an unchecked RuntimeException, which the
     * callers' throws Exception clauses and open's catch still cover.
     */
    private void send(byte[] outData){
        try {
            tracer.traceOutput(outData);
            dataSender.send(outData);
        } catch (Throwable throwable) {
		  throw new RuntimeException(throwable);
        }
    }

    @Override
    public void close(){
    }

	public boolean isFfd2() {
		return ffd2;
	}
}
