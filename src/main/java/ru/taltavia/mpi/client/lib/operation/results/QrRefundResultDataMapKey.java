package ru.taltavia.mpi.client.lib.operation.results;

/**
 * Список ключей, доступных в data результата операции
 */
public enum QrRefundResultDataMapKey {
    /**
     * ID возврата в рамках оплаты
     */
    REF_ID("refId", "ID возврата в рамках оплаты"),
    /**
     * Сумма
     */
    AMOUNT("amount", "Сумма"),
    /**
     * Телефон клиента
     */
    RCV_PHONE("rcvPhone", "Телефон клиента"),
    /**
     * Номер ссылки оплаты
     */
    LOCAL_QRC_ID("localQrcId", "Номер ссылки оплаты"),
    /**
     * Номер ссылки возврата
     */
    INTERNAL_TX_ID("internalTxId", "Номер ссылки возврата"),
    /**
     * ID возврата
     */
    TRX_ID("trxId", "ID возврата"),
    /**
     * ID перевода СБП
     */
    ORGNL_TX_ID("orgnlTxId", "ID перевода СБП"),
    /**
     * Платформа
     */
    EXT_ENTITY_ID("extEntityId", "Платформа"),
    /**
     * Мерчант
     */
    MERCHANT_ID("merchantId", "Мерчант"),
    /**
     * Точка обслуживания
     */
    POINT_ID("pointId", "Точка обслуживания"),
    /**
     * Тип данных для поиска платежа
     */
    REF_TYPE("refType", "Тип данных для поиска платежа"),
    /**
     * Данные для поиска платежа
     */
    REF_DATA("refData", "Данные для поиска платежа");

    /**
     * The name is the key text in the refund data; several entries share key text with the payment
     * key list.
     */
    private final String name;
    private final String descriptionRus;

    QrRefundResultDataMapKey(String name, String descriptionRus) {
        this.name = name;
        this.descriptionRus = descriptionRus;
    }

    public String getDescriptionRus() {
        return descriptionRus;
    }

    public String getName() {
        return name;
    }
}
