package alertdialog;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface DialogInjector {

    void inject();
}
