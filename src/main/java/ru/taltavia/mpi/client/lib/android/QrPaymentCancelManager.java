package ru.taltavia.mpi.client.lib.android;

import java.util.concurrent.Semaphore;

/**
 * Класс, хранящий общий семафор и признак
 * отмены операции платежа по qr-коду.
 */
public class QrPaymentCancelManager {

    /**
     * Семафор операции оплаты qr-кодом.
     */
    private static final Semaphore semaphore = new Semaphore(1);

    /**
     * Признак отмены оплаты qr-кодом.
     */
    private static boolean paymentCanceled = true;

    /**
     * @return Семафор операции оплаты qr-кодом.
     */
    public static Semaphore getSemaphore() {
        // This semaphore is separate from the one in MpiClientService, so holding one never blocks
        // the other.
        return semaphore;
    }

    /**
     * @return <code>true</code>, если операция платежа
     * qr-кодом отменена.
     */
    public static boolean isPaymentCanceled() {
        // The flag starts as true, so until something clears it a payment reads as canceled. It is
        // neither volatile nor synchronized, so a write on one thread is not guaranteed to be seen
        // by another.
        return paymentCanceled;
    }

    /**
     * Устанавливает, отменена ли операция платежа
     * qr-кодом.
     * @param canceled <code>true</code>, если
     * операция платежа qr-кодом отменена.
     */
    public static void setPaymentCanceled(final boolean canceled) {
        paymentCanceled = canceled;
    }
}
