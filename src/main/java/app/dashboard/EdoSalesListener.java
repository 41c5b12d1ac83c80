/*
 * Callback the fragment's component is cast to and invoked on first attach.
 */
package app.dashboard;

public interface EdoSalesListener {
    void onSalesLoaded();
}
