/*
 * Drives a SkyLanmeVex through the multipos-style API by casting the held PosStateListeners on
 * every call, so any other type fails with ClassCastException. The constructor registers a
 * StateListener that pushes mapped driver states into stateSubject. The setters record a
 * connection type and device; start builds and opens a Bluetooth or USB transport from them, and
 * stop closes it. Each terminal operation is a Single.fromCallable, so its request is sent only on
 * subscription, and again on each new subscription.
 */
package payment.driver;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lanmevex.PosStateListeners;
import app.lanmevex.SkyLanmeVex;
import app.usb.UsbConnection;
import app.usb.UsbConnectionListener;
import app.usb.UsbDriver;

import bluetooth2.BluetoothLanmeVex;

import com.melrinia.cashdesk.android.pay_me.PayMePaymentTask;
import com.dorrania.multipos.State;
import com.dorrania.skypos.connection.ConnectionType;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;

import logging.TreeLogger;

import transport.BinaryTransport;
import transport.TransportListener;

/**
 * Adapts SkyLanmeVex to the multipos driver API; transactions run as callables mapped by
 * ResultMapper variants.
 */
public final class SkyPosImpl extends AbstractLanmeVex {

    /**
     * A PublishSubject replays nothing, so subscribers see only states emitted after they
     * subscribe; getState gives the current value.
     */
    public final PublishSubject stateSubject = PublishSubject.create();
    public final PosStateListeners driver;

    public SkyPosImpl(PosStateListeners driver) {
        // Each new SkyPosImpl adds one more listener to the same driver's list.
        StateListener listener = new StateListener(this);
        this.driver = driver;
        ((SkyLanmeVex) driver).stateListeners.add(listener);
    }

    @Override
    public boolean setUsbDevice(UsbDevice device) {
        SkyLanmeVex skyPos = (SkyLanmeVex) driver;
        // Unlike RxMultiposImpl, there is no running check and the other device is not cleared;
        // connectionType alone decides which device start uses.
        skyPos.connectionType = ConnectionType.USB;
        skyPos.usbDevice = device;
        return true;
    }

    @Override
    public boolean setBluetoothDevice(BluetoothDevice device) {
        SkyLanmeVex skyPos = (SkyLanmeVex) driver;
        skyPos.connectionType = ConnectionType.BLUETOOTH;
        skyPos.bluetoothDevice = device;
        return true;
    }

    @Override
    public void setConfiguration(@Nullable Bundle extras) {
        if (extras == null) return;

        // -1 marks the key as absent. A value such as 5000 replaces the static ioTimeout for every
        // SkyLanmeVex, while a missing key keeps the current value.
        final int timeout = extras.getInt("skypos_io_timeout", -1);
        if (timeout != -1) {
            SkyLanmeVex.ioTimeout = timeout;
        }
    }

    @Override
    public void start() {
        SkyLanmeVex skyPos = (SkyLanmeVex) driver;
        TreeLogger.tag("SkyLanmeVex").debug("start");
        // Only a stopped driver starts. Stopped is cleared even when the context has been
        // collected, and in that case nothing is opened.
        if (skyPos.stopped) {
            skyPos.stopped = false;
            Context context = skyPos.contextRef.get();
            if (context != null) {
                ConnectionType connectionType = skyPos.connectionType;
                TransportListener listener = skyPos.transportListener;
                // Bluetooth with a device builds a new BluetoothLanmeVex, wires in the driver's
                // transport listener and opens it.
                if (connectionType == ConnectionType.BLUETOOTH) {
                    BluetoothDevice device = skyPos.bluetoothDevice;
                    if (device != null) {
                        BluetoothLanmeVex transport = new BluetoothLanmeVex();
                        transport.device = device;
                        skyPos.transport = transport;
                        transport.setListener(listener);
                        skyPos.transport.open();
                        return;
                    }
                }
                if (connectionType == ConnectionType.USB) {
                    UsbDevice device = skyPos.usbDevice;
                    if (device != null) {
                        // The USB transport gets a UsbConnection bound to the context and device,
                        // whose listener wraps the transport itself; the driver's transport
                        // listener is set on the transport's field directly.
                        UsbDriver transport = new UsbDriver();
                        UsbConnection connection = new UsbConnection(context);
                        transport.connection = connection;
                        connection.device = device;
                        connection.listener = new UsbConnectionListener(transport);
                        skyPos.transport = transport;
                        transport.listener = listener;
                        transport.open();
                        return;
                    }
                }
                // fall back to a previously created transport
                BinaryTransport transport = skyPos.transport;
                // Reached when the chosen type has no device, as with BLUETOOTH and a null
                // bluetoothDevice, or when the type is neither; a transport kept from an earlier
                // start is then reopened.
                if (transport != null) {
                    transport.setListener(listener);
                    skyPos.transport.open();
                }
            }
        }
    }

    @Override
    public void stop() {
        SkyLanmeVex skyPos = (SkyLanmeVex) driver;
        TreeLogger.tag("SkyLanmeVex").debug("stop");
        if (!skyPos.stopped) {
            // The transport reference is kept after close, which is what lets start's fallback
            // reopen it.
            skyPos.stopped = true;
            BinaryTransport transport = skyPos.transport;
            if (transport != null) {
                transport.close();
            }
        }
    }

    @Override
    public void interrupt() {
        SkyLanmeVex skyPos = (SkyLanmeVex) driver;
        TreeLogger.tag("SkyLanmeVex").info("interrupt");
        // Only sets the driver's interrupted flag; no running Single is disposed here.
        skyPos.interrupted = true;
    }

    @Override
    public Single<TransactionResponse> pay(BigDecimal amount) {
        // fromCallable runs the task on the subscribing thread unless the caller adds subscribeOn,
        // and an exception thrown by the task becomes onError.
        return Single
                .fromCallable(new PayMePaymentTask(this, amount, 2))
                .map(new ResultMapper(10));
    }

    @Override
    public Single refund(BigDecimal amount, String originalTransactionId) {
        return Single
                .fromCallable(new RefundCallable(this, 0, amount, originalTransactionId))
                .map(new ResultMapper(8));
    }

    @Override
    public Single<TransactionResponse> testConnection() {
        // Code 2 selects the TestConnection request in ReportCallable.
        return Single
                .fromCallable(new ReportCallable(driver, 2))
                .map(new ResultMapper(12));
    }

    @Override
    public Single<TransactionResponse> closeDay() {
        // Code 3 falls into ReportCallable's default branch, which sends Reconciliation.
        return Single
                .fromCallable(new ReportCallable(driver, 3))
                .map(new ResultMapper(13));
    }

    @Override
    public Single<TransactionResponse> report() {
        // Code 1 selects ShortReport.
        return Single
                .fromCallable(new ReportCallable(driver, 1))
                .map(new ResultMapper(11));
    }

    @Override
    public Single<TransactionResponse> fullReport() {
        return Single
                .fromCallable(new ReportCallable(driver, 0))
                .map(new ResultMapper(9));
    }

    @NonNull
    @Override
    public State getState() {
        // Any exception from the mapping, including a failed cast, is reported as STOPPED instead
        // of being thrown.
        try {
            return (State) new ResultMapper(7).apply(((SkyLanmeVex) driver).state);
        } catch (Exception e) {
            return State.STOPPED;
        }
    }

    @NonNull
    @Override
    public Observable<State> getStateStream() {
        return stateSubject;
    }
}
