/*
 * Base class for the operation results, holding an MpiError and optional extra error text.
 * Subclasses add their payload fields and pass the status up through these constructors.
 */
package ru.taltavia.mpi.client.lib.operation.results;

public class MpiOperationResult {

    private MpiError mpiError;
    private String additionalErrorInfo;

    public MpiOperationResult(MpiError mpiError) {
        this.mpiError = mpiError;
    }

    public MpiOperationResult(MpiError mpiError, String additionalErrorInfo) {
        this.mpiError = mpiError;
        this.additionalErrorInfo = additionalErrorInfo;
    }

    public String getAdditionalErrorInfo() {
        // Never returns null: missing extra info comes back as an empty string.
        return additionalErrorInfo != null ? additionalErrorInfo : "";
    }

    /**
     * This getter and the description getters dereference mpiError, so a result built or set with
     * null throws NullPointerException here.
     */
    public int getErrorCode() {
        return mpiError.getCode();
    }

    public String getErrorDescriptionEng() {
        return mpiError.getDescriptionEng();
    }

    public String getErrorDescriptionRus() {
        return mpiError.getDescriptionRus();
    }

    public MpiError getMpiError() {
        return mpiError;
    }

    public void setAdditionalErrorInfo(String additionalErrorInfo) {
        this.additionalErrorInfo = additionalErrorInfo;
    }

    public void setMpiError(MpiError mpiError) {
        this.mpiError = mpiError;
    }
}
