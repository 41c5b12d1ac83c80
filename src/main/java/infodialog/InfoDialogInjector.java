package infodialog;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface InfoDialogInjector {

    void inject();
}
