/*
 * Outcome of doCashRefPayment. It pairs the String ids qrcId and paramsId with the long ids
 * localQrcId and localParamsId, and adds a transaction id, amount and status. It is a plain holder
 * with no checks.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

public class SqpCashRefPaymentResult {
    private SqpCashRefPaymentResultStatus sqpCashRefPaymentResultStatus;
    private long localQrcId;
    private String trxId;
    private long amount;
    private String paramsId;
    private String qrcId;
    /**
     * All three long fields default to 0 when unset, which cannot be told apart from a real zero.
     */
    private long localParamsId;

    public long getAmount() {
        return amount;
    }

    /**
     * The accessors drop the Sqp prefix that the field name carries.
     */
    public SqpCashRefPaymentResultStatus getCashRefPaymentResultStatus() {
        return sqpCashRefPaymentResultStatus;
    }

    public long getLocalParamsId() {
        return localParamsId;
    }

    public long getLocalQrcId() {
        return localQrcId;
    }

    public String getParamsId() {
        return paramsId;
    }

    public String getQrcId() {
        return qrcId;
    }

    public String getTrxId() {
        return trxId;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCashRefPaymentResultStatus(SqpCashRefPaymentResultStatus sqpCashRefPaymentResultStatus) {
        this.sqpCashRefPaymentResultStatus = sqpCashRefPaymentResultStatus;
    }

    public void setLocalParamsId(long localParamsId) {
        this.localParamsId = localParamsId;
    }

    public void setLocalQrcId(long localQrcId) {
        this.localQrcId = localQrcId;
    }

    public void setParamsId(String paramsId) {
        this.paramsId = paramsId;
    }

    public void setQrcId(String qrcId) {
        this.qrcId = qrcId;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }
}
