package app.threading;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;

/**
 * Планировщик освобождения объектов {@link Releasable}.
 */
public abstract class ReleaseScheduler {

    /**
     * Общий экземпляр планировщика.
     */
    public static MainThreadReleaseScheduler defaultScheduler;

    /**
     * Исключает объект из списка ожидающих освобождения.
     *
     * @param releasable освобождаемый ресурс
     */
    @AnyThread
    public abstract void unregister(Releasable releasable);

    /**
     * Освобождаемый объект.
     */
    public interface Releasable {

        /**
         * Освобождает ресурсы объекта.
         */
        @MainThread
        void release ();
    }
}
