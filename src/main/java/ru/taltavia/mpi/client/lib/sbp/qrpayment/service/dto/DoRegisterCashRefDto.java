/*
 * Request data for registering a cash reference. It holds the QR media type and picture size, the
 * entity and merchant ids, and the account and alias, plus DoSbpOperationDto's shared fields.
 * Unlike DoPaymentDto, it has no amount, purpose, QR type or expiry.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.sbpclient.requests.SbpRequest;

public class DoRegisterCashRefDto extends DoSbpOperationDto {
    private String extEntityId;
    private String merchantId;
    private SbpRequest.QrcMediaTypeValue qrcMediaTypeValue;
    /**
     * A plain int, so it is 0 when unset, and it has no range check.
     */
    private int qrcPictureSize;
    /**
     * account and accAlias are not included in toString().
     */
    private String account;
    private String accAlias;

    @Override
    public String toString() {
        // Prints the QR settings and the two ids, then appends the parent's fields.
        return "DoRegisterCashRefDto{" +
                "qrcMediaTypeValue=" + qrcMediaTypeValue +
                ", qrcPictureSize=" + qrcPictureSize +
                ", extEntityId='" + extEntityId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                "} " + super.toString();
    }

    public String getAccAlias() {
        return accAlias;
    }

    public String getAccount() {
        return account;
    }

    public String getExtEntityId() {
        return extEntityId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public SbpRequest.QrcMediaTypeValue getQrcMediaTypeValue() {
        return qrcMediaTypeValue;
    }

    public int getQrcPictureSize() {
        return qrcPictureSize;
    }

    public void setAccAlias(String accAlias) {
        this.accAlias = accAlias;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setExtEntityId(String extEntityId) {
        this.extEntityId = extEntityId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setQrcMediaTypeValue(SbpRequest.QrcMediaTypeValue qrcMediaTypeValue) {
        this.qrcMediaTypeValue = qrcMediaTypeValue;
    }

    public void setQrcPictureSize(int qrcPictureSize) {
        this.qrcPictureSize = qrcPictureSize;
    }
}
