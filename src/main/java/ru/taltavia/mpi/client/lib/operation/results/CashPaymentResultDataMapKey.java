/*
 * Fixed set of result-data keys, each pairing a machine name with a Russian display label.
 * MpiOperationRecord reuses the LOCAL_QRC_ID and QRC_ID labels when it builds its combined
 * captions.
 */
package ru.taltavia.mpi.client.lib.operation.results;

public enum CashPaymentResultDataMapKey {

    AMOUNT("amount", "Сумма"),
    PAYMENT_PURPOSE("paymentPurpose", "Назначение платежа"),
    PARAMS_ID("paramsId", "ID ссылки оплаты"),
    LOCAL_PARAMS_ID("localParamsId", "Номер ссылки оплаты"),
    LOCAL_QRC_ID("localQrcId", "Номер кассовой ссылки"),
    QRC_ID("qrcId", "ID кассовой ссылки"),
    TRX_ID("trxId", "ID перевода СБП"),
    EXT_ENTITY_ID("extEntityId", "Платформа"),
    MERCHANT_ID("merchantId", "Мерчант"),
    POINT_ID("pointId", "Точка обслуживания");

    private final String name;
    private final String descriptionRus;

    CashPaymentResultDataMapKey(String name, String descriptionRus) {
        this.name = name;
        this.descriptionRus = descriptionRus;
    }


    public String getDescriptionRus() {
        return descriptionRus;
    }

    /**
     * Returns the lower-camel key such as "amount", unlike the built-in Enum.name(), which returns
     * the constant identifier "AMOUNT".
     */
    public String getName() {
        return name;
    }
}
