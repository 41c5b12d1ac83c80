/*
 * Status codes shared by the operation results. Each constant holds a numeric code plus English
 * and Russian texts, which MpiOperationResult exposes through getErrorCode and its description
 * getters. Success is code 0 and each failure code is negative.
 */
package ru.taltavia.mpi.client.lib.operation.results;

public enum MpiError {
    /**
     * OK is the only constant with a non-negative code, so code 0 alone marks success.
     */
    OK(0, "OK", "ОК"),
    REJECTED_BY_SBP(-1, "Operation rejected by SBP", "Операция отклонена СБП"),
    CANCELED_BY_MERCHANT(-2, "Operation canceled by merchant", "Операция отменена продавцом"),
    PAYMENT_WAITING_PERIOD_HAS_EXPIRED(-3, "Payment waiting period has expired", "Срок ожидания оплаты истек"),
    NOT_ACTIVATED(-4, "Device is not activated", "Для проведения операции необходимо активировать устройство"),
    BUSY(-5, "Previous operation was not completed", "Предыдущая операция не была завершена"),
    ACTIVATION_ERROR(-6, "Device activation error", "Ошибка активации устройства"),
    DEVICE_PARAMETERS_READING_ERROR(-7, "Device parameters reading error", "Ошибка при чтении параметров устройства"),
    MPI_OPERATION_RECORD_READING_ERROR(-8, "Operation reading from database error", "Ошибка при чтении операции из базы данных"),
    MPI_OPERATION_RECORD_WRITING_ERROR(-9, "Operation writing to database error", "Ошибка при записи операции в базу данных"),
    SERVICE_CONNECTION_ERROR(-10, "Connection error", "Ошибка соединения с сервисом"),
    NEGATIVE_SERVER_RESPONSE(-11, "Negative server response", "Негативный ответ сервера"),
    DATE_GETTING_ERROR(-12, "Date getting error", "Ошибка при получении даты"),
    /**
     * The codes run from -1 to -12 one step apart, then jump to -100 here. The enum has no lookup
     * from a code back to its constant, so mapping an int to a constant means scanning values().
     */
    MPI_SERVICE_ERROR(-100, "MPI Service error", "Ошибка сервиса MPI");

    private final int code;
    private final String descriptionEng;
    private final String descriptionRus;

    MpiError(int code, String descriptionEng, String descriptionRus) {
        this.code = code;
        this.descriptionEng = descriptionEng;
        this.descriptionRus = descriptionRus;
    }

    public int getCode() {
        return code;
    }

    public String getDescriptionEng() {
        return descriptionEng;
    }

    public String getDescriptionRus() {
        return descriptionRus;
    }
}
