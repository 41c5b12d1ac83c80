/*
 * Collects Releasable objects and releases them in batches. The two lists are guarded by lock:
 * pending gathers objects that are waiting, and releaser swaps pending with draining under the
 * lock, then calls release() on each drained object. The handler is bound to the main looper, so a
 * runnable posted to it runs on the main thread, which release() requires.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;

import java.util.ArrayList;

public final class MainThreadReleaseScheduler extends ReleaseScheduler {

    /**
     * Guards the pending and draining references; unregister and the swap in releaser both hold
     * it.
     */
    public final Object lock = new Object();

    /**
     * Запланированные на освобождение объекты.
     */
    public ArrayList<Releasable> pending = new ArrayList<>();
    /**
     * Освобождаемые в данный момент объекты.
     */
    public ArrayList<Releasable> draining = new ArrayList<>();
    /**
     * Обработчик главного потока.
     */
    public final Handler handler;
    /**
     * Объект-освободитель ресурсов.
     */
    public final Runnable releaser = new Runnable() {
        @MainThread
        @Override
        public final void run() {

            ArrayList<Releasable> tempArray;
            // Swapping under the lock lets release() run with the lock free, so unregister from
            // other threads waits only for the swap and only touches the new pending list.
            synchronized (lock) {
                tempArray = draining;
                // Поменять списки местами
                draining = pending;
                pending = tempArray;
            }
            final int size = draining.size();
            for (int i = 0; i < size; i++) {
                draining.get(i).release();
            }
            // Emptying the drained list means it is empty when the next swap makes it the pending
            // list.
            draining.clear();
        }
    };

    /**
     * Создаёт планировщик с обработчиком главного потока.
     */
    public MainThreadReleaseScheduler() {

        super();
        handler = new Handler(Looper.getMainLooper());
    }

    @AnyThread
    @Override
    public final void unregister(Releasable releasable) {
        synchronized (lock) {
            pending.remove(releasable);
        }
    }
}
