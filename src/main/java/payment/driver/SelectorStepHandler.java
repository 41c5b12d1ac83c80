/*
 * Consumer for each step of a ProtocolSelector probe, with kind choosing the role. Kind 0 receives
 * the first READY tick, 1 the readiness error, 2 the test transaction's response, and any other
 * value the test's error. Failures stop the adapter and, unless the host is stopped, move the
 * selector to the next mode. A successful test makes the probed adapter the host's active one.
 */
package payment.driver;

import com.dorrania.multipos.Mode;
import com.dorrania.multipos.Result;
import com.dorrania.multipos.State;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import logging.TreeLogger;

public final class SelectorStepHandler implements Consumer {

    public final ProtocolSelector selector;

    public final RxMultipos driver;
    public final Mode mode;
    public final int kind;

    /**
     * This constructor always sets kind 0, the readiness handler.
     */
    public SelectorStepHandler(ProtocolSelector selector,
                               AbstractLanmeVex driver,
                               Mode mode) {
        this.kind = 0;
        this.selector = selector;
        this.driver = driver;
        this.mode = mode;
    }

    public SelectorStepHandler(ProtocolSelector selector,
                               Mode mode,
                               RxMultipos driver,
                               int kind) {
        this.kind = kind;
        this.selector = selector;
        this.mode = mode;
        this.driver = driver;
    }

    @Override
    public final void accept(final Object obj) {
        switch (kind) {
            case 0: {
                // The driver became ready: run the test transaction
                ProtocolSelector currentSelector = selector;
                RxMultipos currentDriver = driver;
                Mode currentMode = mode;

                final Long tick = (Long) obj;
                // The test reuses the selector's current timeout. Disposing the polling
                // subscription afterwards stops the 100 ms ticks from starting more tests.
                final Disposable subscribe = currentDriver.testConnection()
                        .timeout(currentSelector.timeoutMs, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SelectorStepHandler(currentSelector, currentMode, currentDriver, 2),
                                    new SelectorStepHandler(currentSelector, currentMode, currentDriver, 3));
                currentSelector.host.disposables.add(subscribe);
                currentSelector.testSubscription.dispose();
                break;
            }
            case 1: {
                final Throwable error = (Throwable) obj;
                // Reached when READY was not seen within timeoutMs or the polling failed.
                TreeLogger.broadcast.wtf("Connection timeout for %s library", new Object[] { mode });
                driver.stop();
                // Checking stopped keeps a host that was stopped mid-probe from starting another
                // adapter.
                if (!MultiLanmeVex.stopped) {
                    selector.advanceMode();
                }
                break;
            }
            case 2: {
                ProtocolSelector currentSelector = selector;
                RxMultipos currentDriver = driver;
                Mode currentMode = mode;

                final TransactionResponse transactionResponse = (TransactionResponse) obj;
                // On success the host adopts this adapter: its state stream replaces the previous
                // forwarding subscription, and mode is fixed so later starts skip probing. READY
                // is then published, and host.driver stays the adapter testPos stored.
                if (transactionResponse.result == Result.SUCCESS) {
                    TreeLogger.broadcast.wtf("%s selected", new Object[] { currentMode });
                    final Observable<State> stateStream = currentDriver.getStateStream();
                    final MultiLanmeVex host = currentSelector.host;
                    final Disposable subscription = host.subscription;
                    if (subscription != null) {
                        subscription.dispose();
                    }
                    host.subscription = stateStream.switchMap(new StateForwarder(host, stateStream)).subscribe();
                    host.mode = currentMode;
                    host.updateState(State.READY);
                } else {
                    TreeLogger.broadcast.wtf("%s testing failed", new Object[] { currentMode });
                    currentDriver.stop();
                    if (!MultiLanmeVex.stopped) {
                        currentSelector.advanceMode();
                    }
                }
                break;
            }
            default: {
                final Throwable error = (Throwable) obj;
                // Covers the test transaction failing or exceeding timeoutMs.
                TreeLogger.broadcast.wtf("Timeout or error in %s library", new Object[] { mode });
                driver.stop();
                if (!MultiLanmeVex.stopped) {
                    selector.advanceMode();
                }
                break;
            }
        }
    }
}
