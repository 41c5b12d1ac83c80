/*
 * Runs on its own thread, started by connect(), to open the Bluetooth link to the reader after a
 * two-second pause. It holds the handler's connectLock while it works. It reports a lost
 * connection when no device address is set.
 */
package app.pos.qpos;

import com.galvevik.sdk.PaymentController;

import org.apache.commons.lang.StringUtils;

public final class ConnectTask implements Runnable {

    public final QposReaderHandler handler;

    public ConnectTask(QposConnector connector) {
        handler = connector;
    }

    @Override
    public final void run() {
        synchronized (handler.connectLock) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            // If the handler was stopped or paused during the pause, connecting is cleared so that
            // a later connect() can start a new attempt. The other branches leave connecting set;
            // the connection callbacks clear it.
            if (handler.stopped || handler.paused) {
                handler.connecting = false;
            } else if (StringUtils.isNotEmpty(handler.deviceAddress)) {
                handler.qposService.connectBluetoothDevice(true, 25, 3, handler.deviceAddress);
            } else {
                if (handler.readerListener != null) {
                    ((PaymentController.ReaderListenerImpl) handler.readerListener).onConnectionChanged(false);
                }
            }
        }
    }

}
