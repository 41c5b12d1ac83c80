package app.jalreRa;

/**
 * Callback for jalreRa dialog.
 */
public interface JalreRaCallback {
    /**
     * Invoked once when the dialog is first attached.
     */
    public void jalreRa();
}
