/*
 * Adapts a PaymentController.Action to Runnable, so it can be passed wherever a Runnable is
 * expected; run simply calls perform.
 */
package com.galvevik.sdk;

public final class ActionRunner implements Runnable {
    public final PaymentController.Action callback;

    public ActionRunner(PaymentController.Action action) {
        this.callback = action;
    }

    @Override
    public final void run() {
        this.callback.perform();
    }
}
