/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package app.evritor;

public interface ResultCallback {
    void onResult();
}
