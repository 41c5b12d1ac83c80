package ru.taltavia.mpi.client.lib.constants;

/**
 * Ключ дополнительных свойств в JSON записи МПИ.
 */
public enum MpiRecordAdditionalInfoJsonKey {

    /** Account. */
    ACCOUNT("account"),

    /** Алиас счета. */
    ACC_ALIAS("accAlias"),

    /** Время начала операции. */
    OPERATION_START_DATE("operationStartDate"),

    /** QRC lifetime. */
    QRC_LIFETIME("qrcLifetime"),

    /** Cash-ref lifetime. */
    CASH_REF_LIFETIME("cashRefLifetime"),

    /** Params id. */
    PARAMS_ID("paramsId"),

    /** Локальный идентификатор параметров. */
    LOCAL_PARAMS_ID("localParamsId"),

    /** Тип, используемый для возврата платежа. */
    REF_TYPE("refType"),

    /** Данные для возврата платежа. */
    REF_DATA("refData");

    /**
     * JSON property name written to and read from a record's additional info; renaming it breaks
     * records already stored.
     */
    private final String name;

    MpiRecordAdditionalInfoJsonKey(String name) {
        this.name = name;
    }

    /**
     * The JSON property name, e.g. "qrcLifetime" for QRC_LIFETIME.
     */
    public String getName() {
        return name;
    }
}
