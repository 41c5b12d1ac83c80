/*
 * The dialog base casts its component to this and calls inject() once.
 */
package app.cancel.delivery;

public interface CancelDeliveryInjector {
    void inject();
}
