/*
 * The mode picks the action. Mode 0 asks the handler to prompt for card insertion. Any other mode
 * posts a waiting-for-card event to the controller's handler.
 */
package app.pos.qpos;

import android.os.Handler;

import com.galvevik.sdk.PaymentController;

public final class ReaderTask implements Runnable {
    public final int mode;
    public final QposReaderHandler owner;

    public ReaderTask(QposReaderHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.requestInsertCard();
                return;
            default:
                // Acts only while the handler is active, retries remain (retryCount not zero) and
                // no card has been presented yet.
                if (!this.owner.stopped && !this.owner.paused && this.owner.retryCount != 0) {
                    PaymentController.ReaderListener readerListener =
                            (PaymentController.ReaderListener) this.owner.readerListener;
                    if (!readerListener.controller.cardPresented) {
                        PaymentController paymentController;
                        Handler handler;
                        paymentController = readerListener.controller;
                        handler = paymentController.handler;
                        // Posts what=2 with WAITING_FOR_CARD's ordinal as arg1, so the event is
                        // handled on the handler's thread rather than this one.
                        handler.sendMessage(
                                handler.obtainMessage(2, PaymentController.ReaderEvent.WAITING_FOR_CARD.ordinal(), 0));
                    }
                }
        }
    }
}
