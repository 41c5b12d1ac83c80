/*
 * Result of registerCashRef: the QR code id, its payload and a Base64 image. All three are Strings
 * that stay null unless set.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

public class SqpRegisterCashRefResult {
    private String qrcId;
    private String payload;
    private String qrcImageBase64;

    public String getPayload() {
        return payload;
    }

    public String getQrcId() {
        return qrcId;
    }

    public String getQrcImageBase64() {
        return qrcImageBase64;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setQrcId(String qrcId) {
        this.qrcId = qrcId;
    }

    public void setQrcImageBase64(String qrcImageBase64) {
        this.qrcImageBase64 = qrcImageBase64;
    }
}
