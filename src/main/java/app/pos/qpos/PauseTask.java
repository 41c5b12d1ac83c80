/*
 * Holds the owner's connectLock for two seconds, so code that synchronizes on that lock waits out
 * the pause, for example after a Bluetooth disconnect.
 */
package app.pos.qpos;

public final class PauseTask implements Runnable {
    public final QposReaderHandler owner;

    public PauseTask(QposReaderHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (this.owner.connectLock) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
