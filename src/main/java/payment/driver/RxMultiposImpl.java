/*
 * Fronts a MultiLanmeVex through the RxMultipos API. The device and mode setters only act while
 * the driver is stopped. Start clears that flag, registers USB broadcasts, and then either asks
 * for USB permission or turns on Bluetooth before connecting. Each terminal operation first checks
 * isUnavailable: it either returns a ready response of the matching Type or hands the call to the
 * driver's inner rxMultipos. State reads come straight from the driver's state field and stream.
 */
package payment.driver;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.TreeLogger;

import com.dorrania.multipos.Mode;
import com.dorrania.multipos.State;
import com.dorrania.multipos.Type;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.Reference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Delegates to a MultiLanmeVex; the running flag and current state are static on MultiLanmeVex,
 * so all instances share them.
 */
public final class RxMultiposImpl implements RxMultipos {

    /**
     * Holds the device, mode, context and subscription fields that the setters and start write
     * into directly.
     */
    public final MultiLanmeVex driver;

    public RxMultiposImpl(MultiLanmeVex driver) {
        this.driver = driver;
    }

    @Override
    public boolean setUsbDevice(UsbDevice device) {
        TreeLogger.tag("RxMultiposImpl").verbose("setUsbDevice");
        TreeLogger.tag("MultiLanmeVex").debug("setDevice %s", device);
        // While the driver is running, the call is refused with false and the current device is
        // left unchanged.
        if (!MultiLanmeVex.stopped) {
            TreeLogger.tag("MultiLanmeVex").debug("setDevice abort cause running");
            return false;
        }
        // Choosing USB clears the Bluetooth device, so start takes only the USB path.
        driver.usbDevice = device;
        driver.bluetoothDevice = null;
        return true;
    }

    @Override
    public List<UsbDevice> getUsbDevices() {
        // Returns a new list on each call, so changes to it do not touch the UsbManager's map.
        return new ArrayList<>(driver.usbManager.getDeviceList().values());
    }

    public boolean setMode(Mode mode) {
        TreeLogger.tag("RxMultiposImpl").verbose("setMode");
        TreeLogger.tag("MultiLanmeVex").debug("setMode %s", mode);
        if (!MultiLanmeVex.stopped) {
            TreeLogger.tag("MultiLanmeVex").debug("setMode abort cause running");
            return false;
        }
        // Any mode except the three listed is stored; those three give false even when the driver
        // is stopped.
        if (mode != Mode.SBERBANK && mode != Mode.CASTLES && mode != Mode.LAN4GATE) {
            driver.mode = mode;
            return true;
        }
        return false;
    }

    @Override
    public boolean setBluetoothDevice(BluetoothDevice device) {
        TreeLogger.tag("MultiLanmeVex").debug("setBluetoothDevice %s", device);
        if (!MultiLanmeVex.stopped) {
            TreeLogger.tag("MultiLanmeVex").debug("setBluetoothDevice abort cause running");
            return false;
        }
        // Mirror of setUsbDevice: clears the USB device so start skips the permission path.
        driver.bluetoothDevice = device;
        driver.usbDevice = null;
        return true;
    }

    @Override
    public void setConfiguration(@Nullable Bundle extras) {
        TreeLogger.tag("RxMultiposImpl").info("setConfiguration");
        driver.startStateSubscription(extras);
    }

    @Override
    public void stop() {
        TreeLogger.tag("RxMultiposImpl").info("stop");
        driver.stopDriver();
    }

    @Override
    public void start() {
        TreeLogger.tag("RxMultiposImpl").info("start");
        TreeLogger.tag("MultiLanmeVex").debug("start");
        // Only a stopped driver starts; a second call while it is running does nothing.
        if (MultiLanmeVex.stopped) {
            driver.disposables = new CompositeDisposable();
            // The flag is cleared before any permission wait. During that wait the setters refuse
            // changes, and isUnavailable reports false unless the state itself is STOPPED or
            // PERMISSION_DENIED.
            MultiLanmeVex.stopped = false;
            if (driver.usbDevice != null) {
                String action = driver.permissionAction;
                // The receiver hears the permission action plus USB attach and detach broadcasts.
                IntentFilter filter = new IntentFilter(action);
                filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
                filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
                Reference contextRef = driver.contextRef;
                ((Context) contextRef.get()).registerReceiver(driver.usbReceiver, filter);
                UsbManager usbManager = driver.usbManager;
                if (!usbManager.hasPermission(driver.usbDevice)) {
                    // wait for the permission broadcast before connecting
                    TreeLogger.tag("MultiLanmeVex").debug("permission needed");
                    Context context = (Context) contextRef.get();
                    // From API level S onward a PendingIntent must declare its mutability, so
                    // FLAG_MUTABLE is passed; earlier levels get 0.
                    int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
                    // The intent is limited to this app's package, so the permission result is
                    // broadcast only to this app, where the receiver registered above listens for
                    // the same action.
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(action).setPackage(context.getPackageName()), flags);
                    usbManager.requestPermission(driver.usbDevice, broadcast);
                    return;
                }
            }
            if (driver.bluetoothDevice != null) {
                BluetoothAdapter adapter = driver.bluetoothAdapter;
                // A missing adapter is skipped; a disabled one is asked to turn on, and connect
                // follows at once.
                if (adapter != null && !adapter.isEnabled()) {
                    TreeLogger.tag("MultiLanmeVex").debug("enableBT");
                    adapter.enable();
                }
            }
            driver.connect();
        }
    }

    @Override
    public void interrupt() {
        TreeLogger.tag("RxMultiposImpl").info("interrupt");
        // When the driver is unavailable, the interrupt is dropped silently.
        if (isUnavailable()) return;
        driver.rxMultipos.interrupt();
    }

    @Override
    public Single<TransactionResponse> testConnection() {
        TreeLogger.tag("RxMultiposImpl").info("testConnection");
        // Calls made while unavailable never reach the terminal. The caller gets an
        // already-completed Single built by failedTransaction with this operation's Type, and each
        // operation below repeats this pattern.
        if (isUnavailable()) return Single.just(MultiLanmeVex.failedTransaction(Type.TEST_CONNECTION));
        return driver.rxMultipos.testConnection();
    }

    @Override
    public Single<TransactionResponse> pay(BigDecimal amount) {
        TreeLogger.tag("RxMultiposImpl").info("pay");
        if (isUnavailable()) return Single.just(MultiLanmeVex.failedTransaction(Type.PAYMENT));
        return driver.rxMultipos.pay(amount);
    }

    @Override
    public Single refund(BigDecimal amount, String originalTransactionId) {
        TreeLogger.tag("RxMultiposImpl").info("refund");
        // The refunded transaction's id is passed on only in the delegated call.
        if (isUnavailable()) return Single.just(MultiLanmeVex.failedTransaction(Type.REFUND));
        return driver.rxMultipos.refund(amount, originalTransactionId);
    }

    @Override
    public Single<TransactionResponse> closeDay() {
        TreeLogger.tag("RxMultiposImpl").info("closeDay");
        if (isUnavailable()) return Single.just(MultiLanmeVex.failedTransaction(Type.CLOSE_DAY));
        return driver.rxMultipos.closeDay();
    }

    @Override
    public Single<TransactionResponse> report() {
        TreeLogger.tag("RxMultiposImpl").info("report");
        if (isUnavailable()) return Single.just(MultiLanmeVex.failedTransaction(Type.REPORT));
        return driver.rxMultipos.report();
    }

    @Override
    public Single<TransactionResponse> fullReport() {
        TreeLogger.tag("RxMultiposImpl").info("fullReport");
        if (isUnavailable()) return Single.just(MultiLanmeVex.failedTransaction(Type.FULL_REPORT));
        return driver.rxMultipos.fullReport();
    }

    @NonNull
    @Override
    public State getState() {
        return MultiLanmeVex.currentState;
    }

    @NotNull
    @Override
    public Observable<State> getStateStream() {
        return driver.stateStream;
    }

    /**
     * For example, with stopped false but the state PERMISSION_DENIED, this still returns true.
     */
    public boolean isUnavailable() {
        return MultiLanmeVex.currentState == State.STOPPED
                || MultiLanmeVex.currentState == State.PERMISSION_DENIED
                || MultiLanmeVex.stopped;
    }
}
