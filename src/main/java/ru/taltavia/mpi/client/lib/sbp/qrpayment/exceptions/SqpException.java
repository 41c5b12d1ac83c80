/*
 * Checked exception for QR payment service failures. Besides the usual message it carries an
 * ErrorType category, an optional MpiError and an optional extra description meant for the user.
 * Every constructor sets errorType, and any field a constructor does not take stays null.
 * Constructors without a message argument call Exception's no-argument constructor, so
 * getMessage() returns null for them.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.exceptions;

import ru.taltavia.mpi.client.lib.operation.results.MpiError;

public class SqpException extends Exception {

    /**
     * Category of the failure, which callers read through getErrorType() to decide how to react.
     */
    public enum ErrorType {
        PAYMENT_SERVICE_ERROR,
        SERVER_CONNECTION_ERROR,
        NEGATIVE_SERVER_RESPONSE,
        NEGATIVE_SERVER_RESPONSE_WITH_DESCRIPTION,
        MPI_PROTOCOL_EXCHANGE_ERROR
    }

    private ErrorType errorType;
    private MpiError mpiError;

    private String additionalErrorDescriptionForUser;

    public SqpException(ErrorType errorType) {
        this.errorType = errorType;
    }

    public SqpException(ErrorType errorType, String additionalErrorDescriptionForUser) {
        this.errorType = errorType;
        this.additionalErrorDescriptionForUser = additionalErrorDescriptionForUser;
    }

    /**
     * The only constructor that sets mpiError.
     */
    public SqpException(ErrorType errorType, MpiError mpiError, String additionalErrorDescriptionForUser) {
        this.errorType = errorType;
        this.mpiError = mpiError;
        this.additionalErrorDescriptionForUser = additionalErrorDescriptionForUser;
    }

    public SqpException(String message, ErrorType errorType) {
        super(message);
        this.errorType = errorType;
    }

    public SqpException(String message, ErrorType errorType, String additionalErrorDescriptionForUser) {
        super(message);
        this.errorType = errorType;
        this.additionalErrorDescriptionForUser = additionalErrorDescriptionForUser;
    }

    public String getAdditionalErrorDescriptionForUser() {
        return additionalErrorDescriptionForUser;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    /**
     * Null unless the exception was built with the constructor that takes an MpiError.
     */
    public MpiError getMpiError() {
        return mpiError;
    }
}
