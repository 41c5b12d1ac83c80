/*
 * Request data for a QR code payment. It says how the QR code is produced (media type, picture
 * size and QR type, all types nested in SbpRequest), which merchant, account and alias receive the
 * payment, and the amount, purpose and local expiry value. It extends DoSbpOperationDto, so the
 * slot, device, member and operation-record fields travel with every request. Setters store values
 * without validation, and the primitive fields qrcPictureSize, amount and localExpDt read as 0
 * when never set.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

import ru.taltavia.mpi.client.lib.QrPaymentMode;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.sbpclient.requests.SbpRequest;

public class DoPaymentDto extends DoSbpOperationDto {
    /**
     * Null until setQrPaymentMode is called; nothing here supplies a default mode.
     */
    private QrPaymentMode qrPaymentMode;
    /**
     * Both QR settings use types nested in SbpRequest, which ties this DTO to that request class.
     */
    private SbpRequest.QrcMediaTypeValue qrcMediaTypeValue;
    /**
     * A plain int with no range check, so 0 or a negative size passes through unchanged.
     */
    private int qrcPictureSize;
    private String extEntityId;
    private String merchantId;
    private String account;
    private String accAlias;
    /**
     * A primitive long, so an unset amount is 0, and nothing here rejects zero or negative values.
     */
    private long amount;
    private String paymentPurpose;
    private SbpRequest.QrcTypeValue qrcTypeValue;
    /**
     * Defaults to 0 when unset, like the other primitive fields.
     */
    private long localExpDt;

    @Override
    public String toString() {
        // Unlike the other request DTOs, this prints all eleven of its own fields before appending
        // the parent's toString().
        return "DoPaymentDto{" +
                "qrPaymentMode=" + qrPaymentMode +
                ", qrcMediaTypeValue=" + qrcMediaTypeValue +
                ", qrcPictureSize=" + qrcPictureSize +
                ", extEntityId='" + extEntityId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", account='" + account + '\'' +
                ", accAlias='" + accAlias + '\'' +
                ", amount=" + amount +
                ", paymentPurpose='" + paymentPurpose + '\'' +
                ", qrcTypeValue=" + qrcTypeValue +
                ", localExpDt=" + localExpDt +
                "} " + super.toString();
    }

    public String getAccAlias() {
        return accAlias;
    }

    public String getAccount() {
        return account;
    }

    public long getAmount() {
        return amount;
    }

    public String getExtEntityId() {
        return extEntityId;
    }

    public long getLocalExpDt() {
        return localExpDt;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPaymentPurpose() {
        return paymentPurpose;
    }

    public QrPaymentMode getQrPaymentMode() {
        return qrPaymentMode;
    }

    public SbpRequest.QrcMediaTypeValue getQrcMediaTypeValue() {
        return qrcMediaTypeValue;
    }

    public int getQrcPictureSize() {
        return qrcPictureSize;
    }

    public SbpRequest.QrcTypeValue getQrcTypeValue() {
        return qrcTypeValue;
    }

    public void setAccAlias(String accAlias) {
        this.accAlias = accAlias;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setExtEntityId(String extEntityId) {
        this.extEntityId = extEntityId;
    }

    public void setLocalExpDt(long localExpDt) {
        this.localExpDt = localExpDt;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPaymentPurpose(String paymentPurpose) {
        this.paymentPurpose = paymentPurpose;
    }

    public void setQrPaymentMode(QrPaymentMode qrPaymentMode) {
        this.qrPaymentMode = qrPaymentMode;
    }

    public void setQrcMediaTypeValue(SbpRequest.QrcMediaTypeValue qrcMediaTypeValue) {
        this.qrcMediaTypeValue = qrcMediaTypeValue;
    }

    public void setQrcPictureSize(int qrcPictureSize) {
        this.qrcPictureSize = qrcPictureSize;
    }

    public void setQrcTypeValue(SbpRequest.QrcTypeValue qrcTypeValue) {
        this.qrcTypeValue = qrcTypeValue;
    }
}
