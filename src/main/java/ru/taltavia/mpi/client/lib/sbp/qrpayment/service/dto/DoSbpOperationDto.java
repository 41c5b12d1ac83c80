/*
 * Base class for the fields that every request DTO here shares: slot, device and member ids and an
 * MpiOperationRecord. Each subclass appends this toString() to its own, so these four fields
 * appear in the text for every request.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecord;

public class DoSbpOperationDto {
    private String slotId;
    private String deviceId;
    private String memberId;
    /**
     * Its toString() output is included in this class's text; when the record is null, it prints
     * as "null".
     */
    private MpiOperationRecord mpiOperationRecord;

    public String getDeviceId() {
        return deviceId;
    }

    public String getMemberId() {
        return memberId;
    }

    public MpiOperationRecord getMpiOperationRecord() {
        return mpiOperationRecord;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMpiOperationRecord(MpiOperationRecord mpiOperationRecord) {
        this.mpiOperationRecord = mpiOperationRecord;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    @Override
    public String toString() {
        return "DoSbpOperationDto{" +
                "slotId='" + slotId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", mpiOperationRecord=" + mpiOperationRecord +
                '}';
    }
}
