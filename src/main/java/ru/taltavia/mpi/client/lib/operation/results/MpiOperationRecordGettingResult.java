/*
 * Result of looking up one stored operation: the MpiError status plus the MpiOperationRecord. Only
 * the record constructor or the setter sets the record, so results built from an error alone
 * return null from getMpiOperationRecord.
 */
package ru.taltavia.mpi.client.lib.operation.results;

public class MpiOperationRecordGettingResult extends MpiOperationResult {

    MpiOperationRecord mpiOperationRecord;

    public MpiOperationRecordGettingResult(MpiError mpiError) {
        super(mpiError);
    }

    public MpiOperationRecordGettingResult(MpiError mpiError, String additionalErrorInfo) {
        super(mpiError, additionalErrorInfo);
    }

    public MpiOperationRecordGettingResult(MpiError mpiError, MpiOperationRecord mpiOperationRecord) {
        super(mpiError);
        this.mpiOperationRecord = mpiOperationRecord;
    }

    public MpiOperationRecord getMpiOperationRecord() {
        return mpiOperationRecord;
    }

    public void setMpiOperationRecord(MpiOperationRecord mpiOperationRecord) {
        this.mpiOperationRecord = mpiOperationRecord;
    }
}
