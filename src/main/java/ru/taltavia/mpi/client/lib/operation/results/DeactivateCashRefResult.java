/*
 * Status-only result of a deactivation call, carrying just the MpiError and the optional error
 * text held by MpiOperationResult.
 */
package ru.taltavia.mpi.client.lib.operation.results;

public class DeactivateCashRefResult extends MpiOperationResult {

    public DeactivateCashRefResult(MpiError mpiError) {
        super(mpiError);
    }

    public DeactivateCashRefResult(MpiError mpiError, String additionalErrorInfo) {
        super(mpiError, additionalErrorInfo);
    }
}
