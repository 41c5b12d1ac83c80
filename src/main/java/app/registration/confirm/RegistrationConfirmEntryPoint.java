/*
 * Declares the single no-argument hook that RegistrationConfirmBaseFragment invokes once, on first
 * attach.
 */
package app.registration.confirm;

public interface RegistrationConfirmEntryPoint {

    void navigateToPin();

}
