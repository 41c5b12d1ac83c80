package app.popup;

/**
 * Injection hook called once when the remainder base fragment first attaches.
 */
public interface RemainderInjector {
    void injectFragment();
}
