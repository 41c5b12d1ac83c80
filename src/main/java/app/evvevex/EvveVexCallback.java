package app.evvevex;

/**
 * Callback for remove-all dialog.
 */
public interface EvveVexCallback {
    /**
     * Invoked once when the dialog is first attached.
     */
    public void confirmRemoveAll();
}
