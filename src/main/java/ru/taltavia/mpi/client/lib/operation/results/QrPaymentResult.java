package ru.taltavia.mpi.client.lib.operation.results;

import java.util.Map;

/**
 * Данные, возвращаемые в результате выполнения операции оплаты посредством СБП
 */
public class QrPaymentResult extends QrOperationResult {
    /**
     * Unlike qrcUrl, the getter returns this value as stored, including null.
     */
    private String qrcImageBase64;
    private String qrcUrl;

    public QrPaymentResult(MpiError error) {
        super(error);
    }

    public QrPaymentResult(MpiError error, String customErrorDescription) {
        super(error, customErrorDescription);
    }

    @Override
    public Map<String, QrOperationResultDataMapValue> getData() {
        return super.getData();
    }

    /**
     * Возвращает QR-код, представленный как изображение в формате Base64
     *
     * @return QR-код в виде изображения в формате Base64
     */
    public String getQrcImageBase64() {
        return qrcImageBase64;
    }

    /**
     * Возвращает QR-код, представленный как строка
     *
     * @return QR-код в виде строки
     */
    public String getQrcUrl() {
        // A missing string reads back as an empty string rather than null, so callers need no null
        // check; the Base64 image has no such default.
        return qrcUrl == null ? "" : qrcUrl;
    }

    /**
     * Задает QR-код, представленный как изображение в формате Base64
     *
     * @param qrcImageBase64 QR-код в виде изображения в формате Base64
     */
    public void setQrcImageBase64(String qrcImageBase64) {
        this.qrcImageBase64 = qrcImageBase64;
    }

    /**
     * Задает QR-код, представленный как строка
     *
     * @param qrcUrl QR-код в виде строки
     */
    public void setQrcUrl(String qrcUrl) {
        this.qrcUrl = qrcUrl;
    }

}
