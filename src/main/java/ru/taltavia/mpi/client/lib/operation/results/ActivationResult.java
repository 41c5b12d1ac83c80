/*
 * Result of an activation call: the MpiError status from the base class plus an optional slot id.
 * Only the three-argument constructor or setSlotId fills the slot id; the other two constructors
 * leave it null.
 */
package ru.taltavia.mpi.client.lib.operation.results;

public class ActivationResult extends MpiOperationResult {

    private String slotId;

    public ActivationResult(MpiError mpiError) {
        super(mpiError);
    }

    public ActivationResult(MpiError mpiError, String additionalErrorInfo) {
        super(mpiError, additionalErrorInfo);
    }

    public ActivationResult(MpiError mpiError, String additionalErrorInfo, String slotId) {
        super(mpiError, additionalErrorInfo);
        this.slotId = slotId;
    }

    @Override
    public int getErrorCode() {
        return super.getErrorCode();
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }
}
