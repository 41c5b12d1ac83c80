/*
 * Resets a connected reader: it raises closing, cancels the trade, resets the reader status and
 * waits three seconds. The finally block always lowers closing again, even when the reader was not
 * connected or a call threw.
 */
package app.pos.qpos;

import android.util.Log;

import com.galvevik.sdk.PaymentController;

public final class ResetTask implements Runnable {
    public final QposReaderHandler owner;

    public ResetTask(QposReaderHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PaymentController paymentController;
        try {
            paymentController = PaymentController.instance;
            Log.d("QPOS", "start reset");
            if (this.owner.isConnected()) {
                this.owner.closing = true;
                this.owner.qposService.cancelTrade();
                this.owner.qposService.resetQPosStatus();

                try {
                    // An interruption just ends the wait early.
                    Thread.sleep(3000L);
                } catch (InterruptedException ex) {
                }
            }
        } finally {
            paymentController = PaymentController.instance;
            Log.d("QPOS", "finish reset");
            this.owner.closing = false;
        }

    }
}
