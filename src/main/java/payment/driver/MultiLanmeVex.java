/*
 * Owns the single active terminal adapter and publishes its state. In AUTO mode startDriver hands
 * over to a fresh ProtocolSelector, which on success fixes the mode and state subscription here;
 * otherwise it builds the adapter for the fixed mode directly. Every state passes through
 * updateState into the static currentState and stateSubject. The static stopped flag is read by
 * the USB receiver and the selector's handlers so that work halts once the host is stopped.
 */
package payment.driver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorrania.multipos.Mode;
import com.dorrania.multipos.Result;
import com.dorrania.multipos.State;
import com.dorrania.multipos.Type;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import logging.TreeLogger;

import org.jetbrains.annotations.NotNull;

/**
 * В зависимости от выбранного режима, если POS задан как AUTO,<br>
 * определяем к какому типу устройства подключены.<br>
 * При подключения устройства проверяем подключение отправкой тестовой транзакции.<br>
 * Подключаем стрим состояний от выбранного драйвера к соответствующему сабджекту.<br>
 * В случае неуспешного подлключения перебираем оставшиеся POS, конфигурируем<br>
 * драйвер для каждого, и повторяем проверку.<br>
 * В случае успешного подключения подключаем стрим состояний для последнего<br>
 * успешного подключения.
 */

public final class MultiLanmeVex {

    public static MultiLanmeVex instance;

    /**
     * Weak reference to the application context taken in the constructor, used to build adapters
     * and to unregister receivers.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Shared by all instances; it starts true, and stopDriver returns at once while it is true.
     */
    public static boolean stopped = true;

    public static State currentState = State.STOPPED;

    /**
     * Replaced by startDriver for a fixed mode and by each selector probe, so it points at the
     * adapter built last.
     */
    public AbstractLanmeVex driver;

    @Nullable
    public ProtocolSelector selector;

    public Disposable subscription;

    @Nullable
    public Bundle configuration;

    @Nullable
    public BluetoothDevice bluetoothDevice;

    @Nullable
    public UsbDevice usbDevice;

    @Nullable
    public final BluetoothAdapter bluetoothAdapter;

    public final UsbManager usbManager;

    /**
     * Evaluates to payment.driver.MultiLanmeVex.USB_PERMISSION.
     */
    public final String usbPermissionAction = MultiLanmeVex.class.getName().concat(".USB_PERMISSION");

    /**
     * After a successful AUTO probe this is set to the found mode, so the next startDriver skips
     * probing.
     */
    public Mode mode = Mode.AUTO;

    public final PublishSubject<State> stateSubject = PublishSubject.create();

    public CompositeDisposable disposables = new CompositeDisposable();

    public final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            final MultiLanmeVex driver = MultiLanmeVex.this;
            // Reacts only to the permission broadcast. The driver starts only when the host is
            // running and the granted device equals the stored usbDevice; every other case,
            // including a different device, is logged as denied.
            if (driver.usbPermissionAction.equals(intent.getAction())) {
                final boolean granted = intent.getBooleanExtra("permission", false);
                final UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra("device");
                if (!MultiLanmeVex.stopped && usbDevice != null && granted && usbDevice.equals(driver.usbDevice)) {
                    driver.startDriver();
                } else {
                    TreeLogger.tag("MultiLanmeVex").debug("USB permission denied for device: %s", usbDevice);
                }
            }
        }
    };

    public final AtomicReference<BroadcastReceiver> permissionReceiver = new AtomicReference<>();

    public MultiLanmeVex(final Context context) {
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
        // getDefaultAdapter returns null on hardware without Bluetooth, hence the Nullable field.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @NotNull
    public static TransactionResponse getFailedTransaction(final Type type) {
        TreeLogger.tag("MultiLanmeVex").verbose("getFailedTransaction");
        final TransactionResponse transactionResponse = new TransactionResponse(type);
        transactionResponse.result = Result.FAILED;
        return transactionResponse;
    }

    @SuppressWarnings("unchecked")
    public final void startStateSubscription(@Nullable final Bundle bundle) {
        this.configuration = bundle;
        final Completable fromRunnable = Completable.fromRunnable(() -> this.driver.setConfiguration(bundle));

        final CompositeDisposable compositeDisposable = this.disposables;
        compositeDisposable.add(fromRunnable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new EmptyAction(), new ErrorLogger(0)));
    }

    public final void updateState(final State currentState) {
        TreeLogger.tag("MultiLanmeVex").info("State: %s", currentState);
        MultiLanmeVex.currentState = currentState;
        // currentState is written before subscribers are told, so they can read it already
        // updated.
        this.stateSubject.onNext(currentState);
    }

    public final void startDriver() {
        switch (mode) {
            case AUTO: {
                final ProtocolSelector selector = new ProtocolSelector(this);
                this.selector = selector;
                TreeLogger.tag("ProtocolSelector").info("startSelection");
                // Setting tryCount to 1 starts the first pass; advanceMode moves AUTO to INGENICO
                // and launches the first probe.
                selector.tryCount.set(1);
                selector.advanceMode();
                break;
            }
            default: {
                // The adapter is configured and its state stream hooked up before a device is
                // attached and start is called, so states emitted on start reach the host. A
                // Bluetooth device takes precedence over a USB one.
                final AbstractLanmeVex driver = DriverFactory.createDriver(this.contextRef.get(), mode);
                this.driver = driver;
                startStateSubscription(configuration);
                final Observable<State> stateStream = driver.getStateStream();
                final Disposable subscription = this.subscription;
                if (subscription != null) {
                    // The previous forwarding subscription is disposed so that only one stream
                    // feeds the host.
                    subscription.dispose();
                }
                this.subscription = stateStream.<State>switchMap(new StateForwarder(this, stateStream)).subscribe();
                if (bluetoothDevice != null) {
                    driver.setBluetoothDevice(bluetoothDevice);
                } else if (usbDevice != null) {
                    driver.setUsbDevice(usbDevice);
                }
                driver.start();
                break;
            }
        }
    }

    public final void stopDriver() {
        TreeLogger.tag("MultiLanmeVex").warning("stop");
        if (stopped) {
            return;
        }
        switch (mode) {
            case AUTO: {
                final RxMultipos autoDriver = this.driver;
                if (autoDriver != null) {
                    autoDriver.stop();
                }
                break;
            }
            default: {
                final RxMultipos driver = this.driver;
                if (driver != null) {
                    driver.stop();
                    break;
                }
                break;
            }
        }
        final CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            // After disposal the CompositeDisposable rejects anything added later, so a fresh
            // one is put in its place.
            disposables.dispose();
            this.disposables = new CompositeDisposable();
        }
        final Disposable subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
        }
        // Only the receiver matching the stored device kind is removed; the Bluetooth one also
        // needs a registered permissionReceiver.
        if (this.usbDevice != null) {
            this.contextRef.get().unregisterReceiver(this.usbReceiver);
        }
        if (this.bluetoothDevice != null && this.permissionReceiver.get() != null) {
            this.contextRef.get().unregisterReceiver(this.permissionReceiver.get());
        }
        final ProtocolSelector selector = this.selector;
        if (selector != null) {
            TreeLogger.tag("ProtocolSelector").info("stopSelection");
            // Cancels the selector's stored probe subscription.
            selector.testSubscription.dispose();
        }
        // Setting stopped before publishing makes late selector callbacks skip advanceMode.
        MultiLanmeVex.stopped = true;
        this.updateState(State.STOPPED);
    }
}
