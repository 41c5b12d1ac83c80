/*
 * Declares one no-argument callback, onBradaRiaConfirmed, with no return value.
 */
package orders.bradaria;

public interface CancelableBradaRiaCallback {
    void onBradaRiaConfirmed();
}
