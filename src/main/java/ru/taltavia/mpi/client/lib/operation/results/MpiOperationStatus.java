/*
 * Fixed set of six outcomes an operation can end in, from failing before it starts through QR
 * registration, accepted payment, registered refund and rejection to an expired wait for payment;
 * each constant carries an English and a Russian text that callers read through the two getters.
 */
package ru.taltavia.mpi.client.lib.operation.results;

import java.io.Serializable;

/**
 * Возможные статусы операции
 */
public enum MpiOperationStatus implements Serializable {
    /**
     * Операция не начата из-за сбоя
     */
    NOT_STARTED_DUE_TO_FAILURE("Operation not started due to failure", "Операция не начата из за сбоя"),
    /**
     * QR-код зарегистрирован
     */
    QRC_REGISTERED("QR code registered", "QR-код зарегистрирован"),
    /**
     * Платеж завершен успешно
     */
    PAYMENT_ACCEPTED("Payment accepted", "Платеж завершен успешно"),
    /**
     * Возврат по платежу зарегистрирован
     */
    REFUND_REGISTERED("Refund registered", "Возврат по платежу зарегистрирован"),
    /**
     * Операция отклонена СБП
     */
    REJECTED_BY_SBP("Operation rejected by SBP", "Операция отклонена СБП"),
    /**
     * Время ожидания оплаты истекло
     */
    PAYMENT_WAITING_PERIOD_HAS_EXPIRED("Payment waiting period has expired", "Время ожидания оплаты истекло");

    /**
     * Both texts are final and set only by the constructor, so each constant's wording is fixed
     * once the enum is loaded.
     */
    private final String descriptionEng;
    private final String descriptionRus;

    MpiOperationStatus(String descriptionEng, String descriptionRus) {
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
