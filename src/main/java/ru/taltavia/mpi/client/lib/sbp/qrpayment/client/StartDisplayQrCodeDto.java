package ru.taltavia.mpi.client.lib.sbp.qrpayment.client;

/**
 * DTO Данных для показа QR кода или формы оплаты с QR кодом в коллбеках СбпПлатежи API
 */
public class StartDisplayQrCodeDto {

    /**
     * The unit of amount and timeout is not set here; values pass through unchanged from the
     * creator.
     */
    private final long amount;
    private final String paymentPurpose;
    private final String qrCode;
    /**
     * All fields are final, so a DTO cannot change once it is built.
     */
    private final long timeout;

    /**
     * The parameters come in a different order from the fields: qrCode, timeout, amount, purpose.
     * Arguments must be placed by name, because amount and timeout are both long and a swap still
     * compiles.
     */
    public StartDisplayQrCodeDto(String qrCode, long timeout, long amount, String paymentPurpose) {
        this.qrCode = qrCode;
        this.timeout = timeout;
        this.amount = amount;
        this.paymentPurpose = paymentPurpose;
    }

    /**
     * The string includes the QR code and payment purpose in full, so anything that logs it
     * records them.
     */
    @Override
    public String toString() {
        return "StartDisplayQrCodeDto{" +
                "qrCode='" + qrCode + '\'' +
                ", timeout=" + timeout +
                ", amount=" + amount +
                ", paymentPurpose='" + paymentPurpose + '\'' +
                '}';
    }

    /**
     * Получает сумму платежа
     */
    public long getAmount() {
        return amount;
    }

    /**
     * Получает назначение платежа
     */
    public String getPaymentPurpose() {
        return paymentPurpose;
    }

    /**
     * Возвращает QR код в виде строки
     */
    public String getQrCode() {
        return qrCode;
    }

    /**
     * Возвращает таймаут
     */
    public long getTimeout() {
        return timeout;
    }
}
