/*
 * Converts between a raw frame and its command, logical pipe and payload. unpack reads the pipe
 * from frame bytes 4–5 and takes the payload from byte 8 on, dropping the last four bytes. pack
 * builds a frame around the payload and writes the payload length into bytes 6–7. The payload
 * starts with a two-byte type header; getTypeHeader, getOffset and getProtobuf read it and the
 * fields after it at fixed positions.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.common;

import com.melrinia.cashdesk.android.core.kkm.exceptions.KkmException;
import com.melrinia.cashdesk.hardware.mercurius_proto.utils.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class Packet {
    private Command command;
    private LogicPipe logicPipe;
    private byte[] data;

    public Packet(Command command,LogicPipe logicPipe,byte[] data){
        this.command=command;
        this.logicPipe = logicPipe;
        this.data=data;
    }

    /**
     * Expects a whole frame of at least 12 bytes, and ByteBuffer reads the two-byte fields
     * big-endian. The command comes from bytes 10–11, except that a STARTUP header yields
     * CMD_CONNECT. Example: a 30-byte frame gives an 18-byte payload made of bytes 8 to 25.
     */
    public static Packet unpack(byte[] data){
        ByteBuffer buffer = ByteBuffer.wrap(data,4,2);
        int logicPipe=buffer.getShort()& 0xFFFF;
        ((Buffer) buffer).clear();
        buffer = ByteBuffer.wrap(data,8,2);
        int typeHeader=buffer.getShort() & 0xFFFF;
        ((Buffer) buffer).clear();
        Command command;

        TypeHeader hdr=TypeHeader.fromCode(typeHeader);
           if(hdr!=null && hdr.equals(TypeHeader.STARTUP))
               command=Command.CMD_CONNECT;
           else
             command=Command.fromCode(ByteBuffer.wrap(data,10,2).getShort() & 0xFFFF);

        byte[] newData = new byte[data.length-12];
        System.arraycopy(data,8,newData,0,newData.length);
        return new Packet(command,LogicPipe.fromCode(logicPipe),newData);

    }

    /**
     * Returns the four raw bytes at payload positions 4–7 without converting them. Any header
     * other than CMD_SEND throws KkmException.
     */
    public byte[] getOffset() throws KkmException {
        if(getTypeHeader()!=TypeHeader.CMD_SEND) {
            throw new KkmException("Неправильный вызов команды");
        }
      byte[] offsetBytes=new byte[4];
      System.arraycopy(data,4,offsetBytes,0,offsetBytes.length);
      return offsetBytes;
    }

    /**
     * Returns everything from payload position 10 to the end. A CMD_SEND payload shorter than 10
     * bytes fails with a negative array size.
     */
    public byte[] getProtobuf() throws KkmException {
        if(getTypeHeader()!=TypeHeader.CMD_SEND) {
            throw new KkmException("Неправильный вызов команды");
        }
        byte[] protobuf=new byte[data.length-10];
        System.arraycopy(data,10,protobuf,0,protobuf.length);
        return protobuf;
    }

    /**
     * Returns null when the first two payload bytes match no TypeHeader code, so callers must
     * check for it.
     */
    public TypeHeader getTypeHeader(){
        ByteBuffer buffer = ByteBuffer.wrap(data,0,2);
        int typeHeader=buffer.getShort() & 0xFFFF;
        return TypeHeader.fromCode(typeHeader);
    }


    public byte[] pack() throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(ByteUtils.SOF);
        stream.write(ByteUtils.EMPTY_BYTES);
        stream.write(ByteUtils.getBytes(logicPipe.getCode(),2,false));
        stream.write(ByteUtils.EMPTY_BYTES);
        stream.write(data);
        stream.write(ByteUtils.calculateCrc(data));
        byte[] retBytes= stream.toByteArray();
        // The length is written after assembly, low byte first, over whatever sits at indices 6
        // and 7. Only the low 16 bits survive: a 300-byte payload gives 0x2C, then 0x01.
        retBytes[6]=(byte)data.length;
        retBytes[7]=(byte)(data.length>>8);
        return retBytes;
    }


    public Command getCommand() {
        return command;
    }

    public byte[] getData() {
        return data;
    }

    public LogicPipe getLogicPipe() {
        return logicPipe;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setLogicPipe(LogicPipe logicPipe) {
        this.logicPipe = logicPipe;
    }


}
