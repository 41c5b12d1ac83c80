/*
 * Declares the host-side services the library core depends on: persistent storage for a slot-id
 * counter, slots, per-device parameter maps and operation records; a clock; leveled logging with
 * or without a throwable; Base64 coding; screens that show a QR code or CashRef form and report
 * user cancellation; and named key pairs for signing. Every method except the logging ones
 * declares MpiClientCallbackException, so implementations report storage, display or key failures
 * through it.
 */
package ru.taltavia.mpi.client.lib;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.taltavia.mpi.client.lib.constants.KeyEncryptionAlgorithm;
import ru.taltavia.mpi.client.lib.exceptions.MpiClientCallbackException;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecord;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.client.StartDisplayQrCodeDto;

public interface MpiClientCallback {
    /**
     * Reading and saving the counter are separate calls, so a read, increment and save sequence is
     * not atomic through this interface alone.
     */
    int getMpiSlotIdCounter() throws MpiClientCallbackException;

    void saveMpiSlotIdCounter(int counter) throws MpiClientCallbackException;

    List<MpiSlot> getSlotsList() throws MpiClientCallbackException;

    MpiSlot getSlot(String slotId) throws MpiClientCallbackException;

    void removeSlot(String slotId) throws MpiClientCallbackException;

    void addSlot(MpiSlot slot) throws MpiClientCallbackException;

    void removeMpiParameters(String mpiDeviceId) throws MpiClientCallbackException;

    /**
     * Parameter maps are stored and read back by device id, and removeMpiParameters drops the map
     * for that id.
     */
    void saveMpiParameters(String mpiDeviceId, Map<String, String> publicKeys)
            throws MpiClientCallbackException;

    Map<String, String> readMpiParameters(String mpiDeviceId) throws MpiClientCallbackException;

    void addMpiOperationRecord(MpiOperationRecord operationRecord)
            throws MpiClientCallbackException;

    void replaceMpiOperationRecord(MpiOperationRecord operationRecord)
            throws MpiClientCallbackException;

    MpiOperationRecord getMpiOperationRecord(String mpiId)
            throws MpiClientCallbackException;

    /**
     * Records are selected here by device and member ids; the overload below selects them by a
     * timestamp range.
     */
    List<MpiOperationRecord> getMpiOperationRecordsList(String mpiDeviceId, String mpiMemberId)
            throws MpiClientCallbackException;

    List<MpiOperationRecord> getMpiOperationRecordsList(Date timestampFrom, Date timestampTo)
            throws MpiClientCallbackException;

    Date getDate() throws MpiClientCallbackException;

    /**
     * Log methods take the caller's class name and declare no checked exception, so they can be
     * called from catch blocks without further handling.
     */
    void logTrace(String className, String log);

    void logDebug(String className, String log);

    void logInfo(String className, String log);

    void logWarn(String className, String log);

    void logError(String className, String log);

    void logTrace(String className, String log, Throwable e);

    void logDebug(String className, String log, Throwable e);

    void logInfo(String className, String log, Throwable e);

    void logWarn(String className, String log, Throwable e);

    void logError(String className, String log, Throwable e);

    /**
     * Encoding and decoding go through the host and can fail with MpiClientCallbackException,
     * unlike a direct library call.
     */
    String encodeBase64(byte[] bytes) throws MpiClientCallbackException;

    byte[] decodeBase64(String base64String) throws MpiClientCallbackException;

    // Подразумевается отображение QR-кода на экране для пользователя и ожидание ответа от сервиса
    void startDisplayQrCode(StartDisplayQrCodeDto startDisplayQrCodeDto)
            throws MpiClientCallbackException;

    // Подразумевается проверка отмены отображения QR-кода со стороны пользователя и возврат найденной информации
    boolean isQrPaymentCanceled() throws MpiClientCallbackException;

    // Подразумевается закрытие экрана с отображением QR-кода
    void finishDisplayQrCode() throws MpiClientCallbackException;

    // Подразумевается отображение QR-кода на экране для пользователя и ожидание ответа от сервиса
    void startDisplayCashRefPaymentForm(StartDisplayQrCodeDto startDisplayQrCodeDto)
            throws MpiClientCallbackException;

    // Подразумевается проверка отмены отображения QR-кода со стороны пользователя и возврат найденной информации
    boolean isCashRefPaymentCanceled() throws MpiClientCallbackException;

    // Подразумевается закрытие экрана с отображением QR-кода
    void finishDisplayCashRefPaymentForm() throws MpiClientCallbackException;

    /**
     * Key pairs are addressed by service name: generation returns a String, removal takes the same
     * name, and signData receives an already computed digest hash rather than the raw data.
     */
    String generateNewKeyPair(String serviceName, KeyEncryptionAlgorithm keyEncryptionAlgorithm)
            throws MpiClientCallbackException;

    void removeKeyPair(String serviceName)
            throws MpiClientCallbackException;

    String signData(String serviceName, byte[] messageDigestHash)
            throws MpiClientCallbackException;
}
