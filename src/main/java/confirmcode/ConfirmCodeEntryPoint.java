/*
 * Declares the injection hook that HiltConfirmCodeFragment calls once when it first attaches.
 */
package confirmcode;

public interface ConfirmCodeEntryPoint {
    void inject();
}
