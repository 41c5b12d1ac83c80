package ru.taltavia.mpi.client.lib.sbp.qrpayment.client;

import java.util.Date;

import ru.taltavia.mpi.client.lib.exceptions.MpiClientCallbackException;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecord;

/**
 * Основная обертка для хранения колбеков СбпПлатежи API
 */
public interface MpiSqpClientCallbackInterface extends SqpClientCallbackInterface {

    /**
     * Получает дату и время
     *
     * @return Дата и время
     */
    Date getDate() throws MpiClientCallbackException;

    /**
     * Обновляет запись операции Mpi
     *
     * @param primaryKeyFieldValue  Значение поля первичного ключа
     * @param newMpiOperationRecord Обновленная запись операции Mpi
     */
    void updateMpiOperationRecord(String primaryKeyFieldValue, MpiOperationRecord newMpiOperationRecord) throws MpiClientCallbackException;
}
