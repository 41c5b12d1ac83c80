package validation;

/**
 * Type of the phone validator that TophClient holds.
 */
public interface ComScannerState {
}
