/*
 * Probes terminal types one after another for MultiLanmeVex in AUTO mode. advanceMode picks the
 * next mode. testPos builds, configures and starts that adapter, waits for READY, and hands over
 * to SelectorStepHandler, which runs a test transaction and either settles on the mode or calls
 * advanceMode again.
 */
package payment.driver;

import android.bluetooth.BluetoothDevice;

import com.dorrania.multipos.Mode;
import com.dorrania.multipos.State;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import logging.TreeLogger;

public final class ProtocolSelector {

    public Mode mode = Mode.AUTO;

    public final MultiLanmeVex host;

    /**
     * The first pass waits 1 second per step; from the second pass on, timeoutMs is raised to
     * these 10 seconds.
     */
    public final long resetTimeoutMs;

    public volatile long timeoutMs;

    public final AtomicInteger tryCount;

    public Disposable testSubscription;

    public ProtocolSelector(final MultiLanmeVex host) {
        final long millis = TimeUnit.SECONDS.toMillis(1L);
        this.tryCount = new AtomicInteger(0);
        this.resetTimeoutMs = TimeUnit.SECONDS.toMillis(10L);
        this.timeoutMs = millis;
        this.host = host;
    }

    /**
     * Only INGENICO and SKYPOS are probed; SBERBANK, CASTLES and LAN4GATE recurse through to the
     * pass check. Starting from tryCount 1: INGENICO, then SKYPOS, then LAN4GATE sees 1, raises it
     * to 2 and restarts at INGENICO. The next time 2 becomes 3; at 3 it logs and stops, so there
     * are three passes and six probes.
     */
    public final void advanceMode() {
        switch (mode) {
            case AUTO: {
                mode = Mode.INGENICO;
                break;
            }
            case INGENICO: {
                mode = Mode.SKYPOS;
                break;
            }
            case SKYPOS: {
                mode = Mode.SBERBANK;
                advanceMode();
                return;
            }
            case SBERBANK: {
                mode = Mode.CASTLES;
                advanceMode();
                return;
            }
            case CASTLES: {
                mode = Mode.LAN4GATE;
                advanceMode();
                return;
            }
            case LAN4GATE: {
                if (tryCount.get() > 2) {
                    TreeLogger.tag("ProtocolSelector").debug("No terminal found");
                    return;
                }
                TreeLogger.tag("ProtocolSelector").info("TRY %s", tryCount.incrementAndGet());
                mode = Mode.INGENICO;
                timeoutMs = resetTimeoutMs;
                break;
            }
            default: break;
        }
        testPos(mode);
    }

    public final void testPos(final Mode mode) {
        TreeLogger.tag("ProtocolSelector").info("testPos %s, try %s", mode, tryCount);
        final AbstractLanmeVex driver = DriverFactory.createDriver(host.contextRef.get(), mode);
        host.driver = driver;
        driver.setConfiguration(host.configuration);
        final BluetoothDevice bluetoothDevice = this.host.bluetoothDevice;
        if (bluetoothDevice != null) {
            driver.setBluetoothDevice(bluetoothDevice);
        } else {
            // Without Bluetooth the USB device is passed even when null.
            driver.setUsbDevice(this.host.usbDevice);
        }
        driver.start();
        // Poll until the driver reports readiness, then test the connection
        final Disposable subscribe = Observable.interval(100L, TimeUnit.MILLISECONDS)
                .skipWhile(tick -> driver.getState() != State.READY)
                .timeout(this.timeoutMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new SelectorStepHandler(this, driver, mode),
                            new SelectorStepHandler(this, mode, driver, 1));
        // Kept on the selector, where the step handler and stopDriver dispose it, and in the
        // host's disposables.
        this.testSubscription = subscribe;
        this.host.disposables.add(subscribe);
    }
}
