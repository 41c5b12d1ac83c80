/*
 * Callback the dialog's component is cast to and invoked once on first attach.
 */
package app.document;

public interface AddItemsMethodListener {
    void onMethodSelected();
}
