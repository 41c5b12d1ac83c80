/*
 * Result of listing stored operations: the MpiError status plus a list of MpiOperationRecord. The
 * list is stored as passed, not copied, and stays null when the result is built from an error
 * alone, so check getMpiError before iterating.
 */
package ru.taltavia.mpi.client.lib.operation.results;

import java.util.List;

public class MpiOperationRecordsListGettingResult extends MpiOperationResult {
        List<MpiOperationRecord> mpiOperationRecordsList;

        public MpiOperationRecordsListGettingResult(MpiError mpiError) {
            super(mpiError);
        }

        public MpiOperationRecordsListGettingResult(MpiError mpiError, String additionalErrorInfo) {
            super(mpiError, additionalErrorInfo);
        }

        public MpiOperationRecordsListGettingResult(MpiError mpiError, List<MpiOperationRecord> mpiOperationRecordsList) {
            super(mpiError);
            this.mpiOperationRecordsList = mpiOperationRecordsList;
        }

        public List<MpiOperationRecord> getMpiOperationRecordsList() {
            return mpiOperationRecordsList;
        }

        public void setMpiOperationRecordsList(List<MpiOperationRecord> mpiOperationRecordsList) {
            this.mpiOperationRecordsList = mpiOperationRecordsList;
        }
}
