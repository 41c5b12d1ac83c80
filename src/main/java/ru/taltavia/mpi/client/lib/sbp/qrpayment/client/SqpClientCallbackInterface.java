package ru.taltavia.mpi.client.lib.sbp.qrpayment.client;

import ru.taltavia.mpi.client.lib.sbp.qrpayment.exceptions.SqpException;

/**
 * Интерфейс колбэков СбпПлатежи API
 */
public interface SqpClientCallbackInterface {

    /**
     * Завершает показ формы оплаты
     */
    void finishDisplayCashRefPaymentForm() throws SqpException;

    /**
     * Завершает показ QR кода
     */
    void finishDisplayQrCode() throws SqpException;

    /**
     * Запрашивает состояние отмены оплаты
     *
     * @return Статус отмены оплаты
     */
    boolean isCashRefPaymentCanceled() throws SqpException;

    /**
     * Запрашивает состояние отмены оплаты
     *
     * @return true - оплата отменена
     */
    boolean isPaymentCanceled() throws SqpException;

    /**
     * Every level has one variant without a throwable and one with it, so any cause can be passed
     * alongside the message.
     */
    void logDebug(String tag, String message);

    void logDebug(String tag, String message, Throwable throwable);

    void logError(String tag, String message);

    void logError(String tag, String message, Throwable throwable);

    void logInfo(String tag, String message);

    void logInfo(String tag, String message, Throwable throwable);

    void logTrace(String tag, String message);

    void logTrace(String tag, String message, Throwable throwable);

    void logWarn(String tag, String message);

    void logWarn(String tag, String message, Throwable throwable);

    /**
     * Начинает показ формы оплаты
     *
     * @param startDisplayQrCodeDto Данные для показа формы оплаты с QR кодом
     */
    void startDisplayCashRefPaymentForm(StartDisplayQrCodeDto startDisplayQrCodeDto) throws SqpException;

    /**
     * Начинает показ формы оплаты с QR кодом
     *
     * @param startDisplayQrCodeDto Данные для отображения QR кода
     */
    void startDisplayQrCode(StartDisplayQrCodeDto startDisplayQrCodeDto) throws SqpException;
}
