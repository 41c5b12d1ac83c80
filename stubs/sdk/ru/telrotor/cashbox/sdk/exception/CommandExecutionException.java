// Stand-in for the exception of the cash-box core SDK of the Mercury Smart POS (no registry serves
// that SDK): an error code and message from the fiscal core service. Only what the code calls.
package ru.telrotor.cashbox.sdk.exception;

public class CommandExecutionException extends Exception {
    private final int code;

    public CommandExecutionException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
