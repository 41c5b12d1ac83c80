/*
 * Result of a cash-ref payment that adds nothing of its own and only passes the MpiError and
 * optional error text to QrOperationResult.
 */
package ru.taltavia.mpi.client.lib.operation.results;

public class CashRefPaymentResult extends QrOperationResult {

    public CashRefPaymentResult(MpiError mpiError) {
        super(mpiError);
    }

    public CashRefPaymentResult(MpiError mpiError, String additionalErrorInfo) {
        super(mpiError, additionalErrorInfo);
    }
}
