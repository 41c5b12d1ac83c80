/*
 * Requests reader info after a delay. If a reset is in progress it polls closing every 100 ms
 * until the reset ends; otherwise it sleeps 500 ms. It then asks only if the handler is neither
 * stopped nor paused, and any failure, including interruption, is only logged.
 */
package app.pos.qpos;

import android.util.Log;

public final class QposInfoTask implements Runnable {
    public final QposReaderHandler owner;

    public QposInfoTask(QposReaderHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            if (this.owner.closing) {
                while (this.owner.closing) {
                    Thread.sleep(100L);
                }
            } else {
                Thread.sleep(500L);
            }

            if (!this.owner.stopped && !this.owner.paused) {
                this.owner.qposService.getQposInfo();
            }
        } catch (Exception ex) {
            Log.e("QPOS", ex.toString());
        }

    }
}
