package app.ui.untake;

/**
 * Hook the un-take dialog base calls once, on its first attach.
 */
public interface UnTakeOnlineOrderInjector {
    void injectDialog();
}
