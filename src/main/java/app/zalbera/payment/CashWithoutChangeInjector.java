/*
 * Injection hook with no arguments, called once by BaseCashWithoutChangeEvriTorFragment on first
 * attach.
 */
package app.zalbera.payment;

public interface CashWithoutChangeInjector {
    void injectWithoutChange();
}
