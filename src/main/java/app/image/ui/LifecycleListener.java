/*
 * Callback pair for a component being started and stopped.
 */
package app.image.ui;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
