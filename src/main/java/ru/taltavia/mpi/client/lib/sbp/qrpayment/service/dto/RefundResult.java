/*
 * Outcome of doRefund: a RefundResultStatus, the reference type and data, the amount, and three
 * transaction ids (trxId, orgnlTxId and internalTxId). It only stores values.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

import ru.taltavia.mpi.client.lib.constants.QrRefundRefType;

public class RefundResult {
    private RefundResultStatus refundResultStatus;
    private QrRefundRefType qrRefundRefType;
    private String trxId;
    private String orgnlTxId;
    private String internalTxId;
    private String refData;
    /**
     * A primitive long, so it reads as 0 when never set.
     */
    private long amount;

    public long getAmount() {
        return amount;
    }

    public String getInternalTxId() {
        return internalTxId;
    }

    public String getOrgnlTxId() {
        return orgnlTxId;
    }

    public String getRefData() {
        return refData;
    }

    /**
     * The accessors for qrRefundRefType are named getRefTypeValue/setRefTypeValue, unlike
     * DoRefundDto's getRefType/setRefType.
     */
    public QrRefundRefType getRefTypeValue() {
        return qrRefundRefType;
    }

    public RefundResultStatus getRefundResultStatus() {
        return refundResultStatus;
    }

    public String getTrxId() {
        return trxId;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setInternalTxId(String internalTxId) {
        this.internalTxId = internalTxId;
    }

    public void setOrgnlTxId(String orgnlTxId) {
        this.orgnlTxId = orgnlTxId;
    }

    public void setRefData(String refData) {
        this.refData = refData;
    }

    /**
     * The parameter carries the type's name, and inside the method that name refers to the
     * argument being stored.
     */
    public void setRefTypeValue(QrRefundRefType QrRefundRefType) {
        this.qrRefundRefType = QrRefundRefType;
    }

    public void setRefundResultStatus(RefundResultStatus refundResultStatus) {
        this.refundResultStatus = refundResultStatus;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }
}
