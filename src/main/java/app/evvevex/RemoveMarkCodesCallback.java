package app.evvevex;

/**
 * Callback for remove-all dialog.
 */
public interface RemoveMarkCodesCallback {
    /**
     * Invoked once when the dialog is first attached.
     */
    public void confirmRemoveAll();
}
