package messagedialog;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface MessageDialogInjector {

    void inject();
}
