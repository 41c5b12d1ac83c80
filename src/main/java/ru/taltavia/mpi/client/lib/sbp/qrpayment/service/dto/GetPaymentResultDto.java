/*
 * Request for the result of an earlier QR payment, identified by localQrcId, together with
 * DoSbpOperationDto's common fields.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

public class GetPaymentResultDto extends DoSbpOperationDto {
    /**
     * Held as a String here, while PaymentResult stores localQrcId as a long.
     */
    private String localQrcId;

    @Override
    public String toString() {
        return "GetPaymentResultDto{" +
                "localQrcId='" + localQrcId + '\'' +
                "} " + super.toString();
    }

    public String getLocalQrcId() {
        return localQrcId;
    }

    public void setLocalQrcId(String localQrcId) {
        this.localQrcId = localQrcId;
    }
}
