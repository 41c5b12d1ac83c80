package app.base;

/**
 * Receives a value picked or entered in a bound view.
 */
public interface ValueCallback<T> {
    void onValue(T value);
}
