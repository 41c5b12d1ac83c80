/*
 * Declares the callback BaseSelriRiaDialog calls on its component to inject the dialog.
 */
package app.selriria;

public interface SelriRiaInjector {
    void injectSelriRiaDialog();
}
