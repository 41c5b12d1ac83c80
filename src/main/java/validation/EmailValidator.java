package validation;

/**
 * E-mail validator that TophClient holds; TophClient checks addresses with Patterns.EMAIL_ADDRESS.
 */
public final class EmailValidator {
    public EmailValidator() {}
}
