/*
 * Finds a bulk OUT/IN endpoint pair on a USB device, opens it and publishes state changes through
 * an RxJava subject; it is also the receiver for attach, detach and its own permission reply.
 * requestPermission either connects at once or asks the system, whose answer reaches onReceive and
 * leads to startConnection or PERMISSION_DENIED. startConnection leaves state unchanged and starts
 * a new I/O thread on success. writeBytes needs suspended false, an active state and an open
 * connection. onReceive ignores everything while device is null, and while suspended a permission
 * reply only sets PERMISSION_DENIED.
 */
package io.transport;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.interop.d_2;

import com.dorrania.usbpos.State;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import encoding.HexUtils;
import logging.TreeLogger;

public abstract class UsbDriver extends BroadcastReceiver {
  public final UsbManager usbManager;
  /**
   * Unique to each subclass; the same string goes into the permission PendingIntent and is matched
   * in onReceive.
   */
  public final String permissionAction = getClass().getName() + ".USB_PERMISSION";
  public final PublishSubject stateSubject = PublishSubject.create();
  /**
   * 16 KiB: writeBytes copies data into it, so data longer than 16384 bytes fails at the copy.
   */
  public final byte[] writeBuffer = new byte[16 * 1024];
  @Nullable
  public UsbDevice device;
  /**
   * Starts true, so writeBytes throws until it is cleared.
   */
  public boolean suspended = true;
  public UsbInterface usbInterface;
  public UsbEndpoint inEndpoint;
  public UsbEndpoint outEndpoint;
  @Nullable
  public UsbDeviceConnection connection;
  public State state = State.STOPPED;
  public Thread ioThread;
  public WeakReference<Context> contextRef;

  public UsbDriver(final Context context) {
    // Only the application context is kept, and weakly.
    contextRef = new WeakReference<>(context.getApplicationContext());
    usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
  }

  public final void requestPermission(final Context context, @NonNull final UsbDevice device) {
    if (usbManager.hasPermission(device)) {
      startConnection(device);
    } else {
      TreeLogger.tag("UsbDriver").warning("permission needed");
      // From Android 12 a PendingIntent must declare mutability; it is mutable so the system can
      // add the device and granted extras to the reply.
      int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
      PendingIntent pIntent = PendingIntent.getBroadcast(context, 0,
          new Intent(permissionAction).setPackage(context.getPackageName()), flags);
      usbManager.requestPermission(device, pIntent);
    }
  }

  public final void closeConnection() {
    TreeLogger.tag("UsbDriver").warning("closeConnection");
    // The interface is released before the connection closes; the fields are then cleared and
    // STOPPED is set even if nothing was open.
    if (connection != null) {
      if (usbInterface != null) {
        connection.releaseInterface(usbInterface);
      }
      connection.close();
    }
    connection = null;
    outEndpoint = null;
    inEndpoint = null;
    setState(State.STOPPED);
  }

  public final boolean isActive() {
    // Active means any state other than STOPPED and PERMISSION_DENIED.
    return state != State.STOPPED && state != State.PERMISSION_DENIED;
  }

  public final void setState(final State state) {
    TreeLogger.tag("UsbDriver").info("State: %s", state);
    this.state = state;
    // PublishSubject passes each state, repeats included, only to subscribers present at this
    // moment.
    stateSubject.onNext(state);
  }

  public final void startConnection(@NonNull final UsbDevice device) {
    TreeLogger.tag("UsbDriver").warning("startConnection");

    // openDevice can return null; that case is handled after the interface scan.
    connection = usbManager.openDevice(device);
    UsbInterface intf = null;

    // The first interface holding both a bulk OUT and a bulk IN endpoint wins; one with fewer than
    // two endpoints, or only interrupt endpoints, is skipped.
    for (int i = 0; i < device.getInterfaceCount(); i++) {
      final UsbInterface candidate = device.getInterface(i);
      int countEndpoints = candidate.getEndpointCount();
      if (countEndpoints < 2) {
        continue;
      }

      UsbEndpoint ep1 = null;
      UsbEndpoint ep2 = null;
      for (int j = 0; j < countEndpoints; j++) {
        UsbEndpoint ep = candidate.getEndpoint(j);
        // Type 2 is UsbConstants.USB_ENDPOINT_XFER_BULK; if an interface has several bulk
        // endpoints in one direction, the last one is kept.
        if (ep.getType() == 2) {
          if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
            ep1 = ep;
          } else if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
            ep2 = ep;
          }
        }
      }
      if (ep1 != null && ep2 != null) {
        TreeLogger.tag("UsbDriver").warning("UsbInterface found: %s\nEndpoint OUT: %s\nEndpoint IN: %s", candidate, ep1, ep2);
        outEndpoint = ep1;
        inEndpoint = ep2;
        intf = candidate;
        break;
      }
    }

    if (intf == null) {
      TreeLogger.tag("UsbDriver").debug("No suitable interface found!");
    }

    usbInterface = intf;

    // On failure state is not changed, and an opened connection is closed when only the interface
    // is missing.
    if (connection == null || usbInterface == null) {
      TreeLogger.tag("UsbDriver").debug("startConnection failed: no connection");
      if (connection != null) {
        connection.close();
        connection = null;
      }
      return;
    }

    // A still-running previous I/O thread is interrupted, not waited on, before the new one
    // starts.
    if (ioThread != null && ioThread.isAlive()) {
      ioThread.interrupt();
    }
    ioThread = new Thread(new d_2(this, 26));
    ioThread.start();
  }


  public final void writeBytes(final byte[] data) throws IOException {
    if (suspended || !isActive() || connection == null) {
      throw new IOException("Connection to pos is not ready");
    }
    final byte[] buffer = writeBuffer;
    // resetting buffer
    Arrays.fill(buffer, (byte) 0);
    TreeLogger.tag("UsbDriver").warning("writeBytes %s bytes", data.length);
    // data.length is passed to bulkTransfer below, so the zero padding after the copy is never
    // sent.
    System.arraycopy(data, 0, buffer, 0, data.length);
    TreeLogger.tag("UsbDriver").warning("write out %s", HexUtils.toHex(data));
    // bulkTransfer returns -1 on error or timeout (10 s); anything short of data.length, e.g. 8 of
    // 12 bytes, throws.
    final int numBytesWritten = connection.bulkTransfer(outEndpoint, buffer, data.length, 10000);
    if (numBytesWritten < data.length) {
      TreeLogger.tag("UsbDriver").debug("writeBytes failed, transferred %s bytes of %s", numBytesWritten, data.length);
      throw new IOException("writeBytes failed");
    }
  }

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    // An intent without a device extra is dropped.
    final UsbDevice intentDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
    if (device == null || intentDevice == null) {
      return;
    }

    if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
      // A re-attached device is a new UsbDevice object, so it is matched by vendor and product id,
      // stored, and permission is requested again.
      if (!suspended && intentDevice.getVendorId() == device.getVendorId() && intentDevice.getProductId() == device.getProductId()) {
        TreeLogger.tag("UsbDriver").warning("device reconnected");
        device = intentDevice;
        requestPermission(context, intentDevice);
      }
    } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
      if (!suspended && intentDevice.getVendorId() == device.getVendorId() && intentDevice.getProductId() == device.getProductId()) {
        TreeLogger.tag("UsbDriver").debug("device disconnected");
        closeConnection();
      }
    } else if (permissionAction.equals(intent.getAction())) {
      final boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
      // Only a grant for the stored device while not suspended connects; any other reply,
      // including a grant while suspended, sets PERMISSION_DENIED.
      if (!suspended && granted && intentDevice.equals(device)) {
        TreeLogger.tag("UsbDriver").warning("USB permission granted for device: %s", intentDevice);
        startConnection(intentDevice);
      } else {
        TreeLogger.tag("UsbDriver").debug("USB permission denied for device: %s", intentDevice);
        setState(State.PERMISSION_DENIED);
      }
    }
  }
}
