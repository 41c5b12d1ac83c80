package app.lanmevex;

import com.dorrania.usbpos.State;

public interface PosStateListeners {

    /**
     * Notified from SkyLanmeVex.setState only when the state actually changes.
     */
    interface StateListener {

        void onStateChanged(State newState);
    }

}
