/*
 * Provides a byte stream to one bonded Bluetooth device chosen by MAC over an RFCOMM socket. open
 * turns the adapter on if allowed, connects with up to three tries, starts a ReceiverThread that
 * appends incoming bytes to a list guarded by lock, and then registers a broadcast receiver. read
 * polls that list until enough bytes arrive or the timeout ends, and write sends straight to the
 * socket's output stream. Socket errors, ACL disconnects, the adapter turning off and a lost bond
 * all clear the buffer and set isConnected to false, while isOpened stays true until close.
 * setSettings has to supply the MAC before open.
 */
package ru.obvonex.drivers10.fptr.ports;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

@SuppressWarnings("unused")
public class BluetoothPort {

  private static final String TAG = "Drivers10";

  private static final int ADAPTER_ENABLE_TIMEOUT = 5000;

  private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

  /**
   * Guards data, which the receiver thread fills while callers of read and purge drain or clear
   * it.
   */
  private final Object lock = new Object();

  /**
   * Captured in connectToDevice, which throws unless it is BOND_BONDED. The broadcast receiver
   * confirms pairing requests only when it holds that value.
   */
  private int bondStateOnOpening = BluetoothDevice.BOND_NONE;

  private boolean autoEnableBluetooth = true;

  private boolean autoDisableBluetooth = false;

  private String mac = "";

  private BluetoothAdapter adapter = null;

  private BluetoothSocket socket = null;

  private boolean isOpened = false;

  /**
   * Volatile because the receiver thread and the broadcast receiver clear it, while read and write
   * check it on the caller's thread.
   */
  private volatile boolean isConnected = false;

  /**
   * FIFO of received bytes that getData removes from the head.
   */
  private List<Byte> data = new ArrayList<>();

  private int timeout;

  private ReceiverThread receiverThread = null;

  private InputStream inStream;

  private OutputStream outStream;

  private Context context = null;

  public BluetoothPort(Context context) {
    adapter = BluetoothAdapter.getDefaultAdapter();
    setWaitTimeout(2000);
    this.context = context;
  }

  private void addData(byte[] srcData) {
    synchronized (lock) {
      for (byte value : srcData) {
        data.add(value);
      }
    }
  }

  private void clearData() {
    synchronized (lock) {
      data.clear();
    }
  }

  private void connectToDevice() throws IOException {
    if (this.adapter == null) {
      throw new IOException("Bluetooth-адаптер не найден");
    }

    if (!this.adapter.isEnabled()) {
      throw new IOException("Bluetooth-адаптер не включен");
    }

    if (this.mac == null) {
      throw new IOException("MAC-адрес не задан");
    }

    // Android's checkBluetoothAddress accepts only upper-case hex digits, so the MAC is
    // upper-cased before both the check and getRemoteDevice.
    if (!BluetoothAdapter.checkBluetoothAddress(this.mac.toUpperCase(Locale.getDefault())))
      throw new IOException(String.format("Некорректный MAC <%s>", this.mac.toUpperCase(Locale.getDefault())));

    BluetoothDevice device = null;
    try {
      device = this.adapter.getRemoteDevice(this.mac.toUpperCase(Locale.getDefault()));
    } catch (IllegalArgumentException ignored) {
    }
    if (device == null)
      throw new IOException("Не удалось найти устройство по MAC");

    this.adapter.cancelDiscovery();

    bondStateOnOpening = device.getBondState();
    if (bondStateOnOpening != BluetoothDevice.BOND_BONDED) {
      throw new IOException("Нет сопряжения с устройством");
    }

    // doConnect returns null when connect fails, so those retries run back to back. The 100 ms
    // pause happens only when creating the socket itself throws.
    for (int i = 0; i < 3; i++) {
      try {
        if ((this.socket = doConnect(device)) != null) break;
      } catch (IOException ignored) {
        sleep(100);
      }
    }
    if (this.socket == null)
      throw new IOException("Не удалось подключиться к устройству");

    InputStream inputStream;
    OutputStream outputStream;
    try {
      inputStream = this.socket.getInputStream();
      outputStream = this.socket.getOutputStream();
    } catch (IOException e) {
      e.printStackTrace();
      try {
        this.socket.close();
      } catch (IOException e2) {
        e2.printStackTrace();
      }
      this.socket = null;
      throw new IOException("Не удалось подключиться к устройству");
    }
    inStream = inputStream;
    outStream = outputStream;
    // The reader starts before isConnected is set, so bytes that arrive right away are already
    // buffered.
    receiverThread = new ReceiverThread(inStream);
    receiverThread.start();

    isConnected = true;
  }

  private void disableBluetooth() {
    if ((adapter != null) && adapter.isEnabled() && autoDisableBluetooth) {
      adapter.disable();
      Log.d(TAG, "Disabling bluetooth adapter.");
    }
  }

  /**
   * cancel only sets a flag. The thread leaves its blocking read once the socket is closed below,
   * and because the flag is set by then, it does not touch isConnected. The method then blocks the
   * caller for one second.
   */
  private void disconnectFromDevice() {
    if (receiverThread != null) {
      receiverThread.cancel();
      receiverThread = null;
    }
    inStream = null;
    outStream = null;

    if (socket != null) {
      try {
        socket.close();
      } catch (IOException ignored) {
      }
      socket = null;
    }

    isConnected = false;

    sleep(1000);
  }

  /**
   * Returns either a connected socket or null on a connect failure, closing the failed socket
   * first. Only socket creation can throw.
   */
  private BluetoothSocket doConnect(BluetoothDevice device) throws IOException {
    BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
    if (socket == null) return null;

    try {
      socket.connect();
    } catch (IOException e) {
      try {
        socket.close();
      } catch (IOException ignored) {
      }
      socket = null;
    }

    return socket;
  }

  /**
   * Throws only when the adapter is missing, or when autoEnableBluetooth is on and the adapter is
   * still off after waiting. With auto-enable off, an off adapter passes here and connectToDevice
   * rejects it.
   */
  private void enableBluetooth() throws IOException {
    if (adapter == null)
      throw new IOException("Bluetooth-адаптер не найден");

    if (!adapter.isEnabled() && autoEnableBluetooth) {
      waitForBluetoothEnabling();
      if (!adapter.isEnabled())
        throw new IOException("Не удалось включить Bluetooth-адаптер");
    }
  }

  /**
   * All or nothing: with 3 bytes buffered and cnt 4 it returns null and leaves all 3 in place.
   */
  private byte[] getData(int cnt) {
    byte[] dstData;
    synchronized (lock) {
      if (data.size() < cnt) return null;
      dstData = new byte[cnt];
      for (int i = 0; i < cnt; i++) {
        dstData[i] = data.remove(0);
      }
    }
    return dstData;
  }

  private void sleep(int millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException ignored) {
    }
  }

  /**
   * Returns at once if enable() refuses the request. Otherwise it checks every 100 ms for up to
   * ADAPTER_ENABLE_TIMEOUT ms and stops early on interrupt, so the caller has to re-check
   * isEnabled.
   */
  private void waitForBluetoothEnabling() {
    if (!adapter.enable()) return;
    long timeLimit = SystemClock.elapsedRealtime() + ADAPTER_ENABLE_TIMEOUT;
    while (SystemClock.elapsedRealtime() <= timeLimit) {
      if (adapter.isEnabled()) break;
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        e.printStackTrace();
        break;
      }
    }
  }

  /**
   * Does nothing unless open succeeded. Any exception from unregistering the receiver is ignored
   * so that disconnecting and disabling still run.
   */
  public void close() {
    if (!isOpened) return;

    try {
      if (context != null) {
        context.unregisterReceiver(disconnectReceiver);
      }
    } catch (Exception ignored) {
    }

    isOpened = false;

    purge();
    disconnectFromDevice();
    disableBluetooth();
  }

  /**
   * The receiver is registered only after connectToDevice succeeds, so a failed open leaves
   * isOpened false with nothing registered, and a later call retries from the start.
   */
  public void open() throws IOException {
    if (isOpened) return;
    enableBluetooth();
    connectToDevice();
    IntentFilter filter = new IntentFilter();
    filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
    filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
    filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
    context.registerReceiver(disconnectReceiver, filter);
    isOpened = true;
  }

  public void purge() {
    clearData();
  }

  /**
   * Returns null when the port is not opened, when cnt is 0 or less, or when timeout ms pass
   * without cnt bytes, and throws once the connection is marked lost. For example, with timeout
   * 2000 and cnt 4 while only 3 bytes arrive, it spins for about 2 s, returns null and leaves the
   * 3 bytes buffered.
   */
  public byte[] read(int cnt) throws IOException {
    if (!isOpened()) return null;

    if (cnt <= 0) return null;

    if (!isConnected()) throw new IOException("Соединение потеряно");

    long now = SystemClock.elapsedRealtime();
    long timeLimit = now + this.timeout;
    while (SystemClock.elapsedRealtime() <= timeLimit) {
      byte[] rdata = getData(cnt);
      if (rdata != null) return rdata;
    }

    return null;
  }

  /**
   * Returns -1 when the port is not opened, 0 for null, and the array length once the bytes are
   * written and flushed. A write error drops buffered input, marks the connection lost and is
   * rethrown.
   */
  public int write(byte[] sdata) throws IOException {
    if (!isOpened()) return -1;

    if (sdata == null) return 0;

    if (!isConnected()) throw new IOException("Соединение потеряно");

    try {
      outStream.write(sdata);
      outStream.flush();
    } catch (IOException e) {
      e.printStackTrace();
      // разрыв соединения
      clearData();
      isConnected = false;
      throw e;
    }

    return sdata.length;
  }

  /**
   * Reads the socket stream on its own thread and feeds addData until it is cancelled or the
   * stream ends or fails.
   */
  public class ReceiverThread extends Thread {
    private boolean mCanceled = false;
    private InputStream mInStream;

    public ReceiverThread(InputStream inStream) {
      mInStream = inStream;
    }

    @Override
    public void run() {
      // Each read yields up to 256 bytes, copied to an array of the exact count before buffering.
      byte[] buffer = new byte[256];
      int bytes;

      // A read that returns -1 at end of stream, like any IO error, ends the thread and marks the
      // port disconnected unless the thread was cancelled.
      try {
        while (!mCanceled) {
          if (mInStream != null) {
            bytes = mInStream.read(buffer);
            if (bytes < 0) {
              if (!mCanceled) isConnected = false;
              break;
            }
            byte[] cuttedBuffer = new byte[bytes];
            System.arraycopy(buffer, 0, cuttedBuffer, 0, bytes);
            addData(cuttedBuffer);
          }
        }
      } catch (Throwable ignored) {
        if (!mCanceled) isConnected = false;
      }
    }

    /**
     * Only sets the flag. A read already blocked ends when the socket is closed.
     */
    public void cancel() {
      mCanceled = true;
    }
  }

  /**
   * Marks the connection lost on disconnect events for the configured MAC, and confirms pairing
   * requests for it while the device was bonded at open.
   */
  private final BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      BluetoothDevice device = null;

      String action = intent.getAction();
      Log.d(TAG, intent.getAction());

      if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
        if (bondStateOnOpening == BluetoothDevice.BOND_BONDED) {
          device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
          // Compared with the MAC ignoring case, as open accepts a lower-case setting.
          if (device != null && device.getAddress().equalsIgnoreCase(mac)) {
            try {
              Log.d(TAG, BluetoothPort.this.toString() + " " + action);
              // Calls setPairingConfirmation(true) through reflection. Any failure is only
              // printed.
              Method m = device.getClass().getMethod("setPairingConfirmation", boolean.class);
              m.invoke(device, true);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action) ||
          BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
        device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // Only acts while the port is opened and connected, so events after close or a repeated
        // disconnect are ignored.
        if (device != null && device.getAddress().equalsIgnoreCase(mac) && isOpened && isConnected) {
          Log.d(TAG, BluetoothPort.this.toString() + " " + action);
          clearData();
          isConnected = false;
          Log.d(TAG, "Connection lost (disconnected)");
        }
      } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
        // STATE_TURNING_OFF counts as well, so the loss is flagged before the adapter is fully
        // off.
        int state = intent.getExtras().getInt(BluetoothAdapter.EXTRA_STATE);
        if ((state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) && isOpened && isConnected) {
          Log.d(TAG, BluetoothPort.this.toString() + " " + action);
          clearData();
          isConnected = false;
          Log.d(TAG, "Connection lost (adapter disabled)");
        }
      } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
        device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device != null && device.getAddress().equalsIgnoreCase(mac) && isOpened && isConnected) {
          Log.d(TAG, BluetoothPort.this.toString() + " " + action);
          int bondState = device.getBondState();
          Log.d(TAG, String.format("Bond state of <%s> changed to %s", mac, bondState(bondState)));
          if (bondState != BluetoothDevice.BOND_BONDED) {
            clearData();
            isConnected = false;
            Log.d(TAG, "Connection lost (bond losted)");
          }
        }
      }
    }
  };

  /**
   * Turns a bond state into a label for the log. Unknown values give "???".
   */
  private String bondState(int state) {
    switch (state) {
      case BluetoothDevice.BOND_NONE:
        return "NONE";
      case BluetoothDevice.BOND_BONDING:
        return "BONDING";
      case BluetoothDevice.BOND_BONDED:
        return "BONDED";
      default:
        return "???";
    }
  }

  public boolean isConnected() {
    return isConnected;
  }

  public boolean isOpened() {
    return isOpened;
  }

  /**
   * Takes effect at the next open. A null MAC makes connectToDevice throw.
   */
  public void setSettings(String mac, boolean autoEnableAdapter, boolean autoDisableAdapter) {
    this.mac = mac;
    autoEnableBluetooth = autoEnableAdapter;
    autoDisableBluetooth = autoDisableAdapter;
  }

  /**
   * -1 leaves the current timeout in place. A negative value other than -1 makes read return null
   * without checking the buffer.
   */
  public void setWaitTimeout(int timeout) {
    if(timeout != -1) {
      this.timeout = timeout;
    }
  }
}
