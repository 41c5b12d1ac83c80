/*
 * Holds the JSON member names used in QR payment messages as string constants, so each key has one
 * shared spelling instead of scattered literals.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.constants;

public class JsonKey {
    /**
     * The private constructor stops instantiation, so the class serves only as a holder of static
     * constants.
     */
    private JsonKey() {}

    /**
     * Each public final static String here is a compile-time constant, so Java inlines its value
     * into code that uses it; after changing a value, that code must be recompiled to see the
     * change.
     */
    public final static String ACCOUNT = "account";
    public final static String ACC_ALIAS = "accAlias";
    public final static String ACTIVATED = "activated";
    public final static String ADDINFO = "addInfo";
    public final static String AMOUNT = "amount";
    public final static String EXT_ENTITY_ID = "extEntityId";
    public final static String IMAGE = "image";
    public final static String INTERNAL_TX_ID = "internalTxId";
    public final static String LOCAL_PARAMS_ID = "localParamsId";
    public final static String LOCAL_QRC_ID = "localQrcId";
    public final static String LONG_WAIT = "longWait";
    public final static String MERCHANT_ID = "merchantId";
    public final static String MESSAGE = "message";
    public final static String ORGNL_TX_ID = "orgnlTxId";
    public final static String PARAMS_ID = "paramsId";
    public final static String PAYLOAD = "payload";
    public final static String PAYMENT_PURPOSE = "paymentPurpose";
    public final static String PAY_STATUS = "payStatus";
    public final static String QRC_ID = "qrcId";
    public final static String LOCAL_EXP_DT = "localExpDt";
    public final static String QRC_TYPE = "qrcType";
    public final static String QR_CODE = "qrCode";
    public final static String RCV_PHONE = "rcvPhone";
    public final static String REF_DATA = "refData";
    public final static String REF_ID = "refId";
    public final static String REF_TYPE = "refType";
    public final static String STATUS = "status";
    public final static String TRX_ID = "trxId";

}
