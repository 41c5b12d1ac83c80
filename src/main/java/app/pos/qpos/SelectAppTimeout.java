/*
 * Timer task scheduled by SelectAppTask after a cancelled application choice. It ends the trade
 * through onTradeCancelled and clears the handler's timeoutTask if that still points to this task.
 */
package app.pos.qpos;

import android.util.Log;

import java.util.TimerTask;

public final class SelectAppTimeout extends TimerTask {

    public final SelectAppTask task;

    public SelectAppTimeout(SelectAppTask task) {
        this.task = task;
    }

    @Override
    public final boolean cancel() {
        // Only clears the field while it still holds this task, so a newer timeout is left in
        // place.
        if (task.handler.timeoutTask == this) task.handler.timeoutTask = null;
        return super.cancel();
    }

    @Override
    public final void run() {
        Log.w("QPOS", "timed emv termination");
        task.handler.onTradeCancelled();
        if (task.handler.timeoutTask == this) task.handler.timeoutTask = null;
    }

}
