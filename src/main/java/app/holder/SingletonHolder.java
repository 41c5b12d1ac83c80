/*
 * Holds a lazily created SingletonImpl in a static field that getInstance fills on the first call
 * and returns afterwards. isActive, init and reset each only trigger that creation; isActive
 * always returns false and reset does nothing with its reason.
 */
package app.holder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingletonHolder {

    @NotNull
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    @Nullable
    public static SingletonImpl cached;

    public interface Singleton {
    }

    public static SingletonHolder.Singleton getInstance() {
        SingletonImpl impl = cached;
        if (impl == null) {
            synchronized (SingletonHolder.class) {
                impl = cached = new SingletonImpl();
            }
        }
        return impl;
    }

    public static final boolean isActive() {
        getInstance();
        return false;
    }

    public static final void init() {
        getInstance();
    }

    public static final void reset(@NotNull String reason) {
        getInstance();
    }
}
