/*
 * Runs one of three deferred jobs as a Callable, chosen by the integer type and casting target to
 * match. Type 0 reverts a transaction through PayMeProtocol, type 1 waits for bytes in a Bluetooth
 * driver's read buffer and copies them out, and any other type opens the given websocket.
 */
package com.melrinia.cashdesk.android.pay_me;

import bluetooth2.BluetoothDriverBase;

import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo;

import java.util.concurrent.Callable;

import ru.elsatra.PMCore.WebSocketLibrary.RxWebSocket;

public final class PayMeCallTask implements Callable {
    public final int type;
    public final Object target;

    public PayMeCallTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return PayMeProtocol.runRevert((TransactionInfo) this.target);
            case 1:
                BluetoothDriverBase driver = (BluetoothDriverBase) this.target;
                // Busy-wait until data arrives in the read buffer or the thread is interrupted
                while (!Thread.interrupted() && driver.readBuffer.position() <= 0) {
                }
                if (Thread.interrupted()) {
                    return null;
                }
                // Position is read again under the lock, so the copy matches what the writer has
                // committed. Rewind sets position to 0 so get copies from index 0. For position 5,
                // bytes 0..4 are returned. The second rewind leaves position 0, so the next wait
                // loop sees an empty buffer.
                synchronized (driver.bufferLock) {
                    int position = driver.readBuffer.position();
                    driver.readBuffer.rewind();
                    // The buffer can be empty here if it was drained between the wait loop and
                    // taking the lock; null then means no data.
                    if (position <= 0) {
                        return null;
                    }
                    byte[] data = new byte[position];
                    driver.readBuffer.get(data);
                    driver.readBuffer.rewind();
                    return data;
                }
            default:
                return RxWebSocket.openSocket((RxWebSocket) this.target);
        }
    }
}
