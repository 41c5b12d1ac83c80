package ru.taltavia.mpi.client.lib.operation.results;

import java.util.Map;

/**
 * Данные, возвращаемые в результате выполнения операции возврата по оплате посредством СБП
 */
public class QrRefundResult extends QrOperationResult {

    /**
     * Adds no fields; refund details are carried in the inherited data map.
     */
    public QrRefundResult(MpiError error) {
        super(error);
    }

    public QrRefundResult(MpiError error, String customErrorDescription) {
        super(error, customErrorDescription);
    }

    @Override
    public Map<String, QrOperationResultDataMapValue> getData() {
        return super.getData();
    }

}
