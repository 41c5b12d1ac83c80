/*
 * Request data for paying through a registered cash reference: the payment mode, reference id,
 * amount, purpose, a local expiry value and a Base64 QR image. It also inherits the slot, device,
 * member and operation-record fields of DoSbpOperationDto. The setters store values without
 * checks.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

import ru.taltavia.mpi.client.lib.CashRefPaymentMode;

public class DoCashRefPaymentDto extends DoSbpOperationDto {
    private CashRefPaymentMode cashRefPaymentMode;
    private String cashRefId;
    /**
     * A primitive long, so an unset amount reads as 0, not null, and nothing rejects zero or
     * negative values.
     */
    private long amount;
    private String paymentPurpose;
    /**
     * Also a primitive long that defaults to 0 when never set.
     */
    private long localExpDt;
    private String qrcImageBase64;

    @Override
    public String toString() {
        // Lists the class's own fields, then appends super.toString(), so the inherited fields
        // appear too. qrcImageBase64 is left out, which keeps a possibly long Base64 string out of
        // the text.
        return "DoCashRefPaymentDto{" +
                "cashRefPaymentMode=" + cashRefPaymentMode +
                ", cashRefId='" + cashRefId + '\'' +
                ", amount=" + amount +
                ", paymentPurpose='" + paymentPurpose + '\'' +
                ", localExpDt=" + localExpDt +
                "} " + super.toString();
    }

    public long getAmount() {
        return amount;
    }

    public String getCashRefId() {
        return cashRefId;
    }

    public CashRefPaymentMode getCashRefPaymentMode() {
        return cashRefPaymentMode;
    }

    public long getLocalExpDt() {
        return localExpDt;
    }

    public String getPaymentPurpose() {
        return paymentPurpose;
    }

    public String getQrcImageBase64() {
        return qrcImageBase64;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCashRefId(String cashRefId) {
        this.cashRefId = cashRefId;
    }

    public void setCashRefPaymentMode(CashRefPaymentMode cashRefPaymentMode) {
        this.cashRefPaymentMode = cashRefPaymentMode;
    }

    public void setLocalExpDt(long localExpDt) {
        this.localExpDt = localExpDt;
    }

    public void setPaymentPurpose(String paymentPurpose) {
        this.paymentPurpose = paymentPurpose;
    }

    public void setQrcImageBase64(String qrcImageBase64) {
        this.qrcImageBase64 = qrcImageBase64;
    }
}
