/*
 * Outcome of a QR payment, as returned by doPayment and getPaymentResult. It holds a status, the
 * QR ids, transaction id and amount, plus the Base64 QR image and payload. It is a plain holder,
 * and nothing is validated.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

public class PaymentResult {
    /**
     * Null until set; when set, it holds one of the four PaymentResultStatus values.
     */
    private PaymentResultStatus paymentResultStatus;
    private String qrcId;
    /**
     * A long here but a String in GetPaymentResultDto, so callers must convert between the two
     * forms.
     */
    private long localQrcId;
    private String trxId;
    private long amount;
    /**
     * The string fields stay null when a response does not fill them.
     */
    private String qrcImageBase64;
    private String payload;

    public long getAmount() {
        return amount;
    }

    public long getLocalQrcId() {
        return localQrcId;
    }

    public String getPayload() {
        return payload;
    }

    public PaymentResultStatus getPaymentResultStatus() {
        return paymentResultStatus;
    }

    public String getQrcId() {
        return qrcId;
    }

    public String getQrcImageBase64() {
        return qrcImageBase64;
    }

    public String getTrxId() {
        return trxId;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setLocalQrcId(long localQrcId) {
        this.localQrcId = localQrcId;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPaymentResultStatus(PaymentResultStatus paymentResultStatus) {
        this.paymentResultStatus = paymentResultStatus;
    }

    public void setQrcId(String qrcId) {
        this.qrcId = qrcId;
    }

    public void setQrcImageBase64(String qrcImageBase64) {
        this.qrcImageBase64 = qrcImageBase64;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }
}
