/*
 * Injection hook the registration fragment base calls once during its first attach.
 */
package registration;

public interface RegistrationEntryPoint {
  void injectRegistration();
}
