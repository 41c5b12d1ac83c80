/*
 * Injection hook that the dialog base calls on its cast Hilt component, once per fragment.
 */
package melvotix;

public interface MelvoTixInjector {
   void injectFiscalizeDialog();
}
