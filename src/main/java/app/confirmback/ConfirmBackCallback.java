package app.confirmback;

/**
 * Callback for the confirm back dialog.
 */
public interface ConfirmBackCallback {
    /**
     * Invoked once when the dialog is first attached.
     */
    public void confirmBack();
}
