/*
 * Request data for a refund: a reference type (QrRefundRefType) with its reference data, an
 * amount, a receiver phone and a refId, on top of DoSbpOperationDto's common fields. The setters
 * store values without checks.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

import ru.taltavia.mpi.client.lib.constants.QrRefundRefType;

public class DoRefundDto extends DoSbpOperationDto {
    private QrRefundRefType qrRefundRefType;
    private String refData;
    private long amount;
    private String rcvPhone;
    /**
     * refId is left out of toString(), so it does not appear in that text.
     */
    private String refId;

    @Override
    public String toString() {
        // Labels the qrRefundRefType field "refType", matching its accessor names rather than the
        // field name.
        return "DoRefundDto{" +
                "refType=" + qrRefundRefType +
                ", refData='" + refData + '\'' +
                ", amount=" + amount +
                ", rcvPhone='" + rcvPhone + '\'' +
                "} " + super.toString();
    }

    public long getAmount() {
        return amount;
    }

    public String getRcvPhone() {
        return rcvPhone;
    }

    public String getRefData() {
        return refData;
    }

    public String getRefId() {
        return refId;
    }

    public QrRefundRefType getRefType() {
        return qrRefundRefType;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setRcvPhone(String rcvPhone) {
        this.rcvPhone = rcvPhone;
    }

    public void setRefData(String refData) {
        this.refData = refData;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * The parameter has the same name as its type QrRefundRefType; inside the method that name
     * refers to the parameter, so the argument is what gets stored.
     */
    public void setRefType(QrRefundRefType QrRefundRefType) {
        this.qrRefundRefType = QrRefundRefType;
    }
}
