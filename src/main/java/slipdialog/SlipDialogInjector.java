package slipdialog;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface SlipDialogInjector {

    void inject();
}
