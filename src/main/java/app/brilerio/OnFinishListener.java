/*
 * Callback with no arguments, invoked when something finishes.
 */
package app.brilerio;

public interface OnFinishListener {
    void onFinish();
}
