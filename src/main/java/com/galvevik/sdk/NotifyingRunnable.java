/*
 * Runs a ReaderSwitchTask while holding the monitor of a shared lock, printing any Exception
 * instead of rethrowing it. notifyAll sits in a finally block, so threads waiting on the same lock
 * wake whether the task finishes or throws. A waiter must call wait on that same lock object.
 */
package com.galvevik.sdk;

public final class NotifyingRunnable implements Runnable {
    public final Object lock;
    public final Runnable task;

    public NotifyingRunnable(Object lock, ReaderSwitchTask task) {
        this.lock = lock;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.lock) {
            try {
                try {
                    this.task.run();
                } catch (Exception e) {
                    PaymentController unused = PaymentController.instance;
                    e.printStackTrace();
                }
            } finally {
                this.lock.notifyAll();
            }
        }
    }
}
