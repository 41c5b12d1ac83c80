/*
 * Eight keys for the data of a QR payment result, each pairing a camelCase key string with a
 * Russian label.
 */
package ru.taltavia.mpi.client.lib.operation.results;

/**
 * Список ключей, доступных в data результата операции оплаты посредством СБП
 */

public enum QrPaymentResultDataMapKey {
    AMOUNT("amount", "Сумма"),
    PAYMENT_PURPOSE("paymentPurpose", "Назначение платежа"),
    LOCAL_QRC_ID("localQrcId", "Номер ссылки оплаты"),
    QRC_ID("qrcId", "ID QR-кода"),
    TRX_ID("trxId", "ID перевода СБП"),
    EXT_ENTITY_ID("extEntityId", "Платформа"),
    MERCHANT_ID("merchantId", "Мерчант"),
    POINT_ID("pointId", "Точка обслуживания");

    private final String name;
    private final String descriptionRus;

    QrPaymentResultDataMapKey(String name, String descriptionRus) {
        this.name = name;
        this.descriptionRus = descriptionRus;
    }

    public String getDescriptionRus() {
        return descriptionRus;
    }

    /**
     * Returns the custom key, not Enum.name(): for AMOUNT this gives "amount", while name() gives
     * "AMOUNT".
     */
    public String getName() {
        return name;
    }
}
