/*
 * Result of registering a cash reference that adds nothing to the base class, only passing the
 * error, and optionally a custom description, up to it.
 */
package ru.taltavia.mpi.client.lib.operation.results;

/**
 * Результат операции регистрации кассовой ссылки
 */
public class RegisterCashRefResult extends MpiOperationResult {

    public RegisterCashRefResult(MpiError error) {
        super(error);
    }

    public RegisterCashRefResult(MpiError error, String customErrorDescription) {
        super(error, customErrorDescription);
    }
}
