/*
 * Adapts the shared Ingenico task context to the common terminal interface. Each operation wraps a
 * blocking task in Single.fromCallable, so nothing runs until subscription and then it runs on the
 * subscriber's thread. The task's status is mapped through ResultMapper with the kind that stamps
 * the operation type. Start and stop toggle the USB driver's stopped flag, open or close the
 * device, and register or unregister the driver as a broadcast receiver; each is guarded by the
 * flag, so a repeated call does nothing.
 */
package payment.driver;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;

import androidx.annotation.NonNull;

import io.transport.UsbDriver;

import com.melrinia.cashdesk.android.pay_me.PayMePaymentTask;
import com.dorrania.ingenicopos.IngenicoDriver;
import com.dorrania.ingenicopos.IngenicoTask;
import com.dorrania.ingenicopos.TaskContext;
import com.dorrania.ingenicopos.TransactionTask;
import com.dorrania.multipos.State;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;

import logging.TreeLogger;

public final class IngenicoLanmeVex extends AbstractLanmeVex {

    public final TaskContext driver;

    public IngenicoLanmeVex(final TaskContext taskContext) {
        this.driver = taskContext;
    }

    @Override
    public final boolean setUsbDevice(final UsbDevice device) {
        ((UsbDriver) this.driver.driver).usbDevice = device;
        return true;
    }

    @Override
    public final void interrupt() {
        final IngenicoDriver ingenicoDriver = (IngenicoDriver) this.driver.driver;
        TreeLogger.tag("IngenicoDriver").info("interrupt");
        // Sets the flag and returns at once; it does not wait for a running task.
        ingenicoDriver.interrupted = true;
    }

    @Override
    public final Single<TransactionResponse> closeDay() {
        // Task code 0 with kind 5 yields a CLOSE_DAY response; codes 1, 2 and 3 serve fullReport,
        // testConnection and report below.
        return Single.fromCallable(new IngenicoTask(this.driver, 0)).map(new ResultMapper(5));
    }

    @Override
    public final boolean setBluetoothDevice(final BluetoothDevice device) {
        // This adapter does not support Bluetooth, so the call is refused with false.
        return false;
    }

    @Override
    public final Single refund(final BigDecimal amount, final String rrn) {
        return Single.fromCallable(new TransactionTask(this.driver, amount, rrn, null, 0)).map(new ResultMapper(2));
    }

    @NonNull
    @Override
    public final State getState() {
        try {
            // Kind 0 maps the USB driver's state; any exception on the way, such as a null state
            // hitting the enum switch, is reported as STOPPED.
            return (State) new ResultMapper(0).apply(((UsbDriver) this.driver.driver).state);
        } catch (Exception e) {
            return State.STOPPED;
        }
    }

    @Override
    public final Single<TransactionResponse> pay(final BigDecimal amount) {
        return Single.fromCallable(new PayMePaymentTask(this.driver, amount, 1)).map(new ResultMapper(3));
    }

    @Override
    public final Single<TransactionResponse> testConnection() {
        return Single.fromCallable(new IngenicoTask(this.driver, 2)).map(new ResultMapper(1));
    }

    @NonNull
    @Override
    public final Observable<State> getStateStream() {
        return ((UsbDriver) this.driver.driver).stateSubject.map(new ResultMapper(0));
    }

    @Override
    public final Single<TransactionResponse> fullReport() {
        return Single.fromCallable(new IngenicoTask(this.driver, 1)).map(new ResultMapper(4));
    }

    @Override
    public final Single<TransactionResponse> report() {
        return Single.fromCallable(new IngenicoTask(this.driver, 3)).map(new ResultMapper(6));
    }

    @Override
    public final void start() {
        final UsbDriver usbDriver = (UsbDriver) this.driver.driver;
        TreeLogger.tag("UsbDriver").warning("start");
        // Acting only when stopped keeps a second start from registering the receiver twice. If
        // the context has been collected, the flag is still cleared but nothing is opened or
        // registered.
        if (usbDriver.stopped) {
            usbDriver.stopped = false;
            final Context context = usbDriver.contextRef.get();
            if (context != null) {
                final UsbDevice device = usbDriver.usbDevice;
                if (device != null) {
                    usbDriver.openDevice(context, device);
                }
                final IntentFilter filter = new IntentFilter(usbDriver.permissionAction);
                // Besides its own permission action, the driver receives device attach and detach
                // broadcasts.
                filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
                filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
                context.registerReceiver(usbDriver, filter);
            }
        }
    }

    @Override
    public final void stop() {
        final UsbDriver usbDriver = (UsbDriver) this.driver.driver;
        TreeLogger.tag("UsbDriver").warning("stop");
        // The device is closed even when the context is gone; only the receiver removal needs the
        // context.
        if (!usbDriver.stopped) {
            usbDriver.stopped = true;
            usbDriver.closeDevice();
            final Context context = usbDriver.contextRef.get();
            if (context != null) {
                context.unregisterReceiver(usbDriver);
            }
        }
    }
}
