/*
 * Bridges driver state callbacks into SkyPosImpl's stateSubject, converting each State with
 * ResultMapper(7) before emitting it.
 */
package payment.driver;

import app.lanmevex.PosStateListeners;

import com.dorrania.usbpos.State;

public final class StateListener implements PosStateListeners.StateListener {

    public final SkyPosImpl skypos;

    public StateListener(SkyPosImpl skypos) {
        this.skypos = skypos;
    }

    @Override
    public void onStateChanged(State state) {
        try {
            // onNext runs synchronously, so subscribers are called on whichever thread reported
            // the change.
            skypos.stateSubject.onNext(new ResultMapper(7).apply(state));
        } catch (Exception e) {
            // unmapped states are not forwarded
        }
    }
}
