/*
 * Mutable record of one MPI operation (QR payment, cash-ref payment or QR refund) as kept in
 * storage. Id, type, amount, platform, merchant and point are fixed at construction, while status
 * and date can change and transaction ids, phone and error text are set later through setters.
 * Extra fields live in a JSON object string that addValuesToAdditionalInfoJson merges into. The
 * static DescriptionRus methods supply a Russian caption for each field, many of them borrowed
 * from the result-data key enums. The record and its nested MpiOperationType are both
 * Serializable.
 */
package ru.taltavia.mpi.client.lib.operation.results;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

// Класс хранения в хранилище данных об операциях MPI
public class MpiOperationRecord implements Serializable {

    /**
     * Final fields are set once in the constructor and have no setters; the other fields start
     * null unless the constructor sets them.
     */
    private final String id;
    private final MpiOperationType mpiOperationType;
    private Date date;
    private MpiOperationStatus mpiOperationStatus;
    private final long amount;
    private String paymentPurpose;
    private final String extEntityId;
    private final String merchantId;
    private final String pointId;
    private String localQrcId;
    private String qrcId;
    private String paymentTrxId;
    private String refId;
    private String internalTxId;
    private String refundTrxId;

    private String rcvPhone;

    private String errorInfo;

    private String additionalInfoJson; // информация для дополнительных полей операции (в виде json коллекции ключ:значение)

    /**
     * No argument is checked, so id, type, date, status and the string ids may all be null.
     */
    public MpiOperationRecord(String id, MpiOperationType mpiOperationType, Date date, MpiOperationStatus mpiOperationStatus, long amount, String extEntityId, String merchantId, String pointId) {
        this.id = id;
        this.mpiOperationType = mpiOperationType;
        this.date = date;
        this.mpiOperationStatus = mpiOperationStatus;
        this.amount = amount;
        this.extEntityId = extEntityId;
        this.merchantId = merchantId;
        this.pointId = pointId;
    }

    /**
     * Merges valueMap into the stored JSON object. It parses the current string (or starts an
     * empty JSONObject when the field is null), puts each entry and writes the re-serialized text
     * back. Same-named keys are overwritten and other keys kept: stored {"a":"1"} merged with
     * {a=2, b=3} gives an object with a=2 and b=3, in no guaranteed key order, since JSONObject is
     * a HashMap. An empty map just re-serializes the current content, and a null map throws
     * NullPointerException.
     */
    public void addValuesToAdditionalInfoJson(Map<String, String> valueMap) {
        JSONObject resultIfJsonObject;

        if (this.additionalInfoJson != null) {
            // JSONValue.parse returns null on text it cannot parse, so a stored string that is not
            // a JSON object makes this cast or the later put throw.
            resultIfJsonObject = (JSONObject) JSONValue.parse(this.additionalInfoJson);
        } else {
            resultIfJsonObject = new JSONObject();
        }

        // A raw Map.Entry is used because JSONObject.put takes Object keys and values.
        for (Map.Entry entry : valueMap.entrySet()) {
            resultIfJsonObject.put(entry.getKey(), entry.getValue());
        }

        // The field always holds the JSON text rather than the parsed object, so each call pays a
        // full parse and a full serialize.
        this.additionalInfoJson = resultIfJsonObject.toJSONString();
    }

    @Override
    public String toString() {
        // Lists every field, including rcvPhone, errorInfo and the raw JSON, so anything that logs
        // a record carries these values verbatim.
        return "MpiOperationRecord{" +
                "id='" + id + '\'' +
                ", mpiOperationType=" + mpiOperationType +
                ", date=" + date +
                ", mpiOperationStatus=" + mpiOperationStatus +
                ", amount=" + amount +
                ", paymentPurpose='" + paymentPurpose + '\'' +
                ", extEntityId='" + extEntityId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", pointId='" + pointId + '\'' +
                ", localQrcId='" + localQrcId + '\'' +
                ", qrcId='" + qrcId + '\'' +
                ", paymentTrxId='" + paymentTrxId + '\'' +
                ", refId='" + refId + '\'' +
                ", internalTxId='" + internalTxId + '\'' +
                ", refundTrxId='" + refundTrxId + '\'' +
                ", rcvPhone='" + rcvPhone + '\'' +
                ", errorInfo='" + errorInfo + '\'' +
                ", additionalInfoJson='" + additionalInfoJson + '\'' +
                '}';
    }

    /**
     * Russian captions for each field. The non-literal ones are read from the key enums, so
     * changing a label there also changes the caption returned here.
     */
    public static String getAdditionalInfoDescriptionRus() { return "Дополнительная информация"; }
    public static String getAmountDescriptionRus() { return QrPaymentResultDataMapKey.AMOUNT.getDescriptionRus(); }
    public static String getDateDescriptionRus() { return "Дата"; }
    public static String getErrorInfoDescriptionRus() { return "Описание ошибки"; }
    public static String getExtEntityIdDescriptionRus() { return QrPaymentResultDataMapKey.EXT_ENTITY_ID.getDescriptionRus(); }
    public static String getIdDescriptionRus() { return "Id операции"; }
    public static String getInternalTxIdDescriptionRus() { return QrRefundResultDataMapKey.INTERNAL_TX_ID.getDescriptionRus(); }
    /**
     * The local and full link-id captions join the QR-payment and cash-payment labels with " или "
     * ("or"), giving "<QR label> или Номер кассовой ссылки" for localQrcId.
     */
    public static String getLocalQrcIdDescriptionRus() { return QrPaymentResultDataMapKey.LOCAL_QRC_ID.getDescriptionRus() + " или " + CashPaymentResultDataMapKey.LOCAL_QRC_ID.getDescriptionRus(); }
    public static String getMerchantIdDescriptionRus() { return QrPaymentResultDataMapKey.MERCHANT_ID.getDescriptionRus(); }
    public static String getMpiOperationStatusDescriptionRus() { return "Статус операции"; }
    public static String getMpiOperationTypeDescriptionRus() { return "Тип операции"; }
    public static String getPaymentPurposeDescriptionRus() { return QrPaymentResultDataMapKey.PAYMENT_PURPOSE.getDescriptionRus(); }
    /**
     * Payment and refund transaction ids take their TRX_ID labels from different enums:
     * QrPaymentResultDataMapKey here and QrRefundResultDataMapKey for refundTrxId.
     */
    public static String getPaymentTrxIdDescriptionRus() { return QrPaymentResultDataMapKey.TRX_ID.getDescriptionRus(); }
    public static String getPointIdDescriptionRus() { return QrPaymentResultDataMapKey.POINT_ID.getDescriptionRus(); }
    public static String getQrcIdDescriptionRus() { return QrPaymentResultDataMapKey.QRC_ID.getDescriptionRus() + " или " + CashPaymentResultDataMapKey.QRC_ID.getDescriptionRus(); }
    public static String getRcvPhoneDescriptionRus() { return QrRefundResultDataMapKey.RCV_PHONE.getDescriptionRus(); }
    public static String getRefIdDescriptionRus() { return QrRefundResultDataMapKey.REF_ID.getDescriptionRus(); }
    public static String getRefundTrxIdDescriptionRus() { return QrRefundResultDataMapKey.TRX_ID.getDescriptionRus(); }


    public String getAdditionalInfoJson() {
        return additionalInfoJson;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes the record.
     */
    public Date getDate() {
        return date;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getExtEntityId() {
        return extEntityId;
    }

    public String getId() {
        return id;
    }

    public String getInternalTxId() {
        return internalTxId;
    }

    public String getLocalQrcId() {
        return localQrcId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public MpiOperationStatus getMpiOperationStatus() {
        return mpiOperationStatus;
    }

    public MpiOperationType getMpiOperationType() {
        return mpiOperationType;
    }

    public String getPaymentPurpose() {
        return paymentPurpose;
    }

    public String getPaymentTrxId() {
        return paymentTrxId;
    }

    public String getPointId() {
        return pointId;
    }

    public String getQrcId() {
        return qrcId;
    }

    public String getRcvPhone() {
        return rcvPhone;
    }

    public String getRefId() {
        return refId;
    }

    public String getRefundTrxId() {
        return refundTrxId;
    }

    /**
     * Replaces the whole JSON string without parsing it; a later addValuesToAdditionalInfoJson
     * call will parse whatever was set here.
     */
    public void setAdditionalInfoJson(String additionalInfoJson) {
        this.additionalInfoJson = additionalInfoJson;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setInternalTxId(String internalTxId) {
        this.internalTxId = internalTxId;
    }

    public void setLocalQrcId(String localQrcId) {
        this.localQrcId = localQrcId;
    }

    public void setMpiOperationStatus(MpiOperationStatus mpiOperationStatus) {
        this.mpiOperationStatus = mpiOperationStatus;
    }

    public void setPaymentPurpose(String paymentPurpose) {
        this.paymentPurpose = paymentPurpose;
    }

    public void setPaymentTrxId(String paymentTrxId) {
        this.paymentTrxId = paymentTrxId;
    }

    public void setQrcId(String qrcId) {
        this.qrcId = qrcId;
    }

    public void setRcvPhone(String rcvPhone) {
        this.rcvPhone = rcvPhone;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefundTrxId(String refundTrxId) {
        this.refundTrxId = refundTrxId;
    }

    /**
     * Operation kinds a record can have, each with English and Russian captions. Enum constants
     * serialize by name, so renaming a constant stops older serialized records from reading back.
     */
    public enum MpiOperationType implements Serializable {
        SBP_QR_PAYMENT("Payment by SBP QR code", "Оплата по QR-коду СБП"),
        SBP_CASH_REF_PAYMENT("Payment by SBP cash ref", "Оплата по кассовой ссылке СБП"),
        SBP_QR_REFUND("Refund by SBP QR code", "Возврат оплаты по QR-коду СБП");

        private final String descriptionEng;
        private final String descriptionRus;

        MpiOperationType(String descriptionEng, String descriptionRus) {
            this.descriptionEng = descriptionEng;
            this.descriptionRus = descriptionRus;
        }

        public String getDescriptionEng() {
            return descriptionEng;
        }

        public String getDescriptionRus() {
            return descriptionRus;
        }
    }
}
