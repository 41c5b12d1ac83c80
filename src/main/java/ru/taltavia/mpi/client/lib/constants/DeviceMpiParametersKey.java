package ru.taltavia.mpi.client.lib.constants;

/**
 * Ключ параметров устройства.
 */
public enum DeviceMpiParametersKey {

    /** Открытый ключ подписи хоста. */
    HOST_SIGN_PUB_KEY("hostSignPubKey"),

    /** URL хоста аутентификации. */
    AUTH_HOST_URL("authHostUrl"),

    /** Таймаут соединения с хостом аутентификации. */
    AUTH_HOST_CONNECT_TIMEOUT("authHostConnectTimeout"),

    /** Таймаут запроса к хосту аутентификации. */
    AUTH_HOST_REQUEST_TIMEOUT("authHostRequestTimeout"),

    /** Тип устройства МПИ. */
    MPI_DEVICE_TYPE("mpi_device_type"),

    /** Идентификатор устройства МПИ. */
    MPI_DEVICE_ID("mpi_device_id"),

    /** Идентификатор участника МПИ. */
    MPI_MEMBER_ID("mpi_member_id"),

    /** Номер счета. */
    ACCOUNT("account"),

    /** Алиас счета. */
    ACC_ALIAS("accAlias"),

    /** Внешний идентификатор субъекта. */
    EXT_ENTITY_ID("extEntityId"),

    /** Идентификатор мерчанта. */
    MERCHANT_ID("merchantId"),

    /** Локальная дата окончания срока действия. */
    LOCAL_EXP_DT("localExpDt"),

    /** Тэг устройства МПИ. */
    MPI_TAG("mpi_tag"),

    /** Описание организации. */
    ORG_DESC("orgDesc"),

    /** Адрес организации. */
    ORG_ADDRESS("orgAddress"),

    /** Название организации. */
    ORG_NAME("orgName"),

    /** Cash-ref id. */
    CASH_REF_ID("cashRefId"),

    /** QRC image cash-ref. */
    CASH_REF_QRC_IMAGE("cashRefQrcImage"),

    /** URL cash-ref. */
    CASH_REF_URL("cashRefUrl");

    /**
     * Key string as stored; the mix of camelCase and snake_case must be kept as is, since each key
     * is matched exactly.
     */
    private final String name;

    DeviceMpiParametersKey(String name) {
        this.name = name;
    }

    /**
     * Returns the stored key string, not the constant name; e.g. MPI_DEVICE_ID gives
     * "mpi_device_id".
     */
    public String getName() {
        return name;
    }
}
