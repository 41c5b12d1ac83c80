/*
 * Keeps sockets in a SparseArray keyed by an int descriptor and closes, connects, reads, writes or
 * sets timeouts on them by that descriptor. Each method except deleteSocket catches IOException
 * and NullPointerException, the latter covering an unknown descriptor, since SparseArray.get
 * returns null, and only logs the failure, so callers get no error back.
 */
package io.transport;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import logging.TreeLogger;

/**
 * Sockets kept by descriptor; failures are logged and swallowed.
 */
public final class SocketRegistry {

  public final SparseArray<Socket> sockets = new SparseArray<>();
  
  /**
   * Closing leaves the entry in the array, and deleteSocket removes it without closing, so both
   * calls are needed to drop a socket fully.
   */
  public final void closeSocket(final int descriptor) {
    TreeLogger.tag("SocketsManager").warning("closeSocket %s", descriptor);
    try {
      sockets.get(descriptor).close();
    } catch (IOException | NullPointerException e) {
      TreeLogger.tag("SocketsManager").debug("closeSocket failed: %s", e.toString());
    }
  }

  public final void connectSocket(final int descriptor, final int port, final String host) {
    TreeLogger.tag("SocketsManager").warning("connectSocket %s, host %s, port %s", descriptor, host, port);
    InetSocketAddress address = new InetSocketAddress(host, port);
    try {
      // 6 * 10000 gives a 60000 ms, one minute, connect timeout.
      sockets.get(descriptor).connect(address, 6 * 10000);
    } catch (IOException | NullPointerException e) {
      TreeLogger.tag("SocketsManager").debug("connectSocket failed: %s", e.toString());
    }
  }

  public final void deleteSocket(final int descriptor) {
    TreeLogger.tag("SocketsManager").warning("deleteSocket %s", descriptor);
    sockets.delete(descriptor);
  }

  @NonNull
  public final byte[] readFromSocket(final int descriptor, final int size) {
    try {
      byte[] buf = new byte[size];
      int read = sockets.get(descriptor).getInputStream().read(buf);
      // A read of 0, end of stream (-1), a timeout or a missing socket all end in the same empty
      // array.
      if (read > 0) {
        TreeLogger.tag("SocketsManager").warning("readFromSocket: %s, length: %s", descriptor, read);
        return Arrays.copyOf(buf, read);
      }
    } catch (IOException | NullPointerException e) {
      TreeLogger.tag("SocketsManager").debug("readFromSocket failed: %s", e.toString());
    }
    return new byte[0];
  }

  public final void setSocketTimeout(final int descriptor, final int timeout) {
    TreeLogger.tag("SocketsManager").warning("setSocketTimeout, socket: %s, timeout: %s * 10ms", descriptor, timeout);
    try {
      // timeout is in 10 ms units, so 50 becomes 500 ms; 0 gives an infinite wait under
      // Socket.setSoTimeout.
      sockets.get(descriptor).setSoTimeout(timeout * 10);
    } catch (IOException | NullPointerException e) {
      TreeLogger.tag("SocketsManager").debug("setSocketTimeout failed: %s", e.toString());
    }
  }

  public final void writeToSocket(final int descriptor, final @NonNull byte[] data) {
    try {
      OutputStream output = sockets.get(descriptor).getOutputStream();
      output.write(data);
      // A failed write is only logged, so the caller cannot tell whether any bytes went out.
      output.flush();
    } catch (IOException | NullPointerException e) {
      TreeLogger.tag("SocketsManager").debug("writeToSocket failed: %s", e.toString());
    }
  }
}
