/*
 * Lets the dialog base call injectDialog on the component it obtains.
 */
package app.orders.restore;

public interface RestoreRefusedOrderInjector {
    void injectDialog();
}
