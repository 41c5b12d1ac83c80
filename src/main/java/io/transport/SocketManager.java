/*
 * Wraps one blocking TCP socket: connect, then configureBuffers, then write and read, each with a
 * 10 second timeout and a hex log of the bytes. read reuses the single 512 KiB buffer that
 * configureBuffers creates, so configureBuffers must run after connect and before any read.
 */
package io.transport;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import encoding.HexUtils;
import logging.TreeLogger;

public final class SocketManager {

  @Nullable
  public Socket socket;
  public byte[] buffer;

  public SocketManager() {
  }

  /**
   * Does nothing before the first connect; after closing, the socket field is kept.
   */
  public final void disconnect() throws IOException {
    if (socket == null) {
      return;
    }
    socket.close();
  }

  public final void connect(final InetSocketAddress address, final int timeout) throws IOException {
    socket = new Socket();
    // timeout is in seconds, so 5 becomes a 5000 ms connect timeout.
    socket.connect(address, timeout * 1000);
  }

  /**
   * A single read of at most offset bytes, which may return fewer; offset must not exceed the
   * 524288-byte buffer, and a read of 0 bytes yields an empty array.
   */
  public final byte[] read(final int offset) throws IOException {
    if (socket == null) {
      throw new IllegalStateException("Socket wasn't opened");
    }

    // resetting buffer
    Arrays.fill(buffer, (byte) 0);

    // A read that waits longer than 10 s throws SocketTimeoutException.
    socket.setSoTimeout(10000);
    final InputStream in = socket.getInputStream();
    // Returns -1 at end of stream, which is reported as EOFException.
    int readBytes = in.read(buffer, 0, offset);
    if (readBytes < 0) {
      throw new EOFException("End of stream");
    }

    if (readBytes > 0) {
      TreeLogger.tag("SocketManager").verbose("readFromSocket length: %s", readBytes);
      TreeLogger.tag("SocketManager").warning("socket buffer size: %s", socket.getReceiveBufferSize());
    }

    byte[] res = Arrays.copyOf(buffer, readBytes);
    TreeLogger.tag("SocketManager").warning("lan buffer in %s", HexUtils.toHex(res));
    return res;
  }

  public final void configureBuffers() throws IOException {
    if (socket == null) {
      throw new IllegalStateException("Socket wasn't opened");
    }

    // The same size sets both socket buffer hints and the local read buffer.
    final int SOCKET_BUFFER_SIZE_MAX = 512 * 1024; // 512 Kb
    socket.setReceiveBufferSize(SOCKET_BUFFER_SIZE_MAX);
    socket.setSendBufferSize(SOCKET_BUFFER_SIZE_MAX);
    buffer = new byte[SOCKET_BUFFER_SIZE_MAX];
  }

  public final void write(byte[] data) throws IOException {
    if (socket == null) {
      throw new IllegalStateException("Socket wasn't opened");
    }
    // A write blocked longer than 10 s fails.
    socket.setSoTimeout(10000);
    final OutputStream out = socket.getOutputStream();
    TreeLogger.tag("SocketManager").warning("lan buffer out %s", HexUtils.toHex(data));
    TreeLogger.tag("SocketManager").verbose("writeToSocket length: %s", data.length);
    out.write(data);
    out.flush();
  }
}
