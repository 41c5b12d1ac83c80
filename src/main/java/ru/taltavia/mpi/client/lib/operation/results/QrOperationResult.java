/*
 * Shared result shape for QR operations, extended by the payment and refund results, adding to the
 * base error a string-keyed map of values, a date and an operation status, all null until their
 * setters run.
 */
package ru.taltavia.mpi.client.lib.operation.results;

import java.util.Date;
import java.util.Map;

/**
 * Результат операции
 */
public class QrOperationResult extends MpiOperationResult {
    /**
     * Keys are plain strings; the key enums in this package supply such strings through getName(),
     * and the setter stores the caller's map itself.
     */
    private Map<String, QrOperationResultDataMapValue> data;
    private Date date;
    private MpiOperationStatus mpiOperationStatus;

    public QrOperationResult(MpiError error) {
        super(error);
    }

    public QrOperationResult(MpiError error, String customErrorDescription) {
        super(error, customErrorDescription);
    }

    public Map<String, QrOperationResultDataMapValue> getData() {
        return data;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Возвращает статус операции
     *
     * @return Статус операции
     */
    public MpiOperationStatus getMpiOperationStatus() {
        return mpiOperationStatus;
    }

    public void setData(Map<String, QrOperationResultDataMapValue> data) {
        this.data = data;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setMpiOperationStatus(MpiOperationStatus mpiOperationStatus) {
        this.mpiOperationStatus = mpiOperationStatus;
    }

}
