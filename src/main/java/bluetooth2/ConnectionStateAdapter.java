/*
 * Wraps a PosControllerListener as a DriverStateListener. The Bluetooth threads cast controller
 * back to it to set the controller's state.
 */
package bluetooth2;

import app.lanmevex.PosController.PosControllerListener;

import transport.TransportListener;

public final class ConnectionStateAdapter implements DriverStateListener {
    public final TransportListener controller;

    public ConnectionStateAdapter(PosControllerListener controller) {
        this.controller = controller;
    }
}
