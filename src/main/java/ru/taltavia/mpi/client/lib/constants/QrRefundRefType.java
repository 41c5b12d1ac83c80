package ru.taltavia.mpi.client.lib.constants;

/**
 * Перечисление типов, используемых для возврата QR платежа.
 */
public enum QrRefundRefType {

    /** ID QR кода. */
    QRC_ID("qrcId"),

    /** Локальный ID QR кода. */
    LOCAL_QRC_ID("localQrcId"),

    /** Params ID. */
    PARAMS_ID("paramsId"),

    /** Локальный ID параметров. */
    LOCAL_PARAMS_ID("localParamsId"),

    /** Payload. */
    PAYLOAD("payload"),

    /** Идентификатор транзакции. */
    TRX_ID("trxId");

    /**
     * Value stored under the refType key; several values are the same strings as keys in the other
     * enums.
     */
    private String name;

    QrRefundRefType(String name) {
        this.name = name;
    }

    /**
     * Returns the stored type string, e.g. "trxId".
     */
    public String getName() {
        return name;
    }
}
