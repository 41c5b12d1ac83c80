/*
 * Exposes payment, refund, activation and record-lookup operations to bound Android clients, and
 * passes every call on to a MpiClientAndroid instance. A client binds, receives MpiClientBinder
 * from onBind, and calls getMpiClientService; that call creates the delegate and returns this
 * service. Most operations first try a single static semaphore shared by every instance of the
 * class. If another guarded operation holds it, they return a result carrying MpiError.BUSY at
 * once instead of waiting. The record, slot, device-parameter and cash-ref deactivation calls skip
 * the semaphore and go straight to the delegate.
 */
package ru.taltavia.mpi.client.lib.android;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import utils.PurchaseOrderUtils;

import java.util.Date;
import java.util.concurrent.Semaphore;

import ru.taltavia.mpi.client.lib.CashRefPaymentMode;
import ru.taltavia.mpi.client.lib.constants.QrRefundRefType;
import ru.taltavia.mpi.client.lib.operation.results.ActivationResult;
import ru.taltavia.mpi.client.lib.operation.results.CashRefPaymentResult;
import ru.taltavia.mpi.client.lib.operation.results.DeactivateCashRefResult;
import ru.taltavia.mpi.client.lib.operation.results.DeviceMpiParametersGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.MpiError;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecordGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecordsListGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.ProtocolExchangeResult;
import ru.taltavia.mpi.client.lib.operation.results.QrPaymentResult;
import ru.taltavia.mpi.client.lib.operation.results.QrRefundResult;
import ru.taltavia.mpi.client.lib.operation.results.RegisterCashRefResult;
import ru.taltavia.mpi.client.lib.operation.results.SlotRemovalResult;
import ru.taltavia.mpi.client.lib.operation.results.SlotsListGettingResult;

/**
 * <p>Сервис, предоставляющий операции эквайринговой платежной
 * системы. Предоставлены следующие операции:</p>
 *
 * <ul>
 *     <li>Проведение оплаты по разовой карте: <code>doCashRefPayment</code>;</li>
 *     <li>Регистрация разовой карты: <code>registerCashRef</code>;</li>
 *     <li>Проведение платежа при помощи qr-кода: <code>doQrPayment</code>;</li>
 *     <li>Регистрация qr-кода: <code>registerQrc</code>;</li>
 *     <li>Получение информации по платежу qr-кодом: <code>getPaymentResult</code>;</li>
 *     <li>Проведение возврата по qr-коду: <code>doQrRefund</code>;</li>
 *     <li>Получение коллекции записей об операциях на эквайринговой платежной системе:
 *     <code>getMpiOperationRecordsList</code>;</li>
 *     <li>Получение конкретной записи об операции на эквайринговой платежной системе:
 *     <code>getMpiOperationRecord</code>;</li>
 *     <li>Активация устройства: <code>activateDevice</code>;</li>
 *     <li>Получение информации по активированному устройству:
 *     <code>getDeviceMpiParameters</code>;</li>
 *     <li>Получение списка слотов устройств:
 *     <code>getSlotsList</code>;</li>
 *     <li>Удаление слота: <code>removeSlot</code>;</li>
 *     <li>Отключение разовой карты: <code>deactivateCashRef</code>;</li>
 *     <li>Проведение обмена данными по протоколу: <code>doProtocolExchange</code>.</li>
 * </ul>
 */
public class MpiClientService extends Service {
    /**
     * Текущая версия сервиса.
     */
    private static final String VERSION = "1.1";

    /**
     * Тэг для логирования информации от класса.
     */
    private static final String LOG_TAG = MpiClientService.class.getName();

    /**
     * Семафор, не допускающий одновременного выполнения
     * нескольких операций сервиса. Если операция уже
     * выполняется, другая операция завершается с ошибкой
     * <code>MpiError.BUSY</code>.
     */
    private static final Semaphore semaphore = new Semaphore(1);

    /**
     * Delegate that performs every operation. It is assigned only through setMpiClientAndroid when
     * a client calls MpiClientBinder.getMpiClientService, so it stays null until then, and any
     * operation invoked before that point dereferences null and throws NullPointerException. Each
     * later getMpiClientService call replaces it with a new instance.
     */
    private MpiClientAndroid mpiClientAndroid;

    /**
     * Объект, который возвращается из запроса <code>onBind</code>.
     */
    private final IBinder binder = new MpiClientBinder();

    /**
     * Метод проведения активации устройства.
     * @throws ru.taltavia.mpi.client.lib.android.MpiException
     * Если в данный момент уже выполняется другая операция сервиса.
     */
    public void activateDevice() throws MpiException {
        // tryAcquire never blocks: with the single permit already taken it returns false
        // immediately, so a second caller fails fast rather than queueing behind the running
        // operation.
        if (semaphore.tryAcquire()) {
            PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore acquired. Thread: "), LOG_TAG);
            try {
                // Any exception thrown by the delegate propagates to the caller, but only after
                // the finally block has returned the permit.
                mpiClientAndroid.activateDevice();
            } finally {
                // Releasing in finally is what keeps the semaphore usable; if a failing delegate
                // call skipped this, the permit would never return and every guarded operation in
                // every service instance would report busy from then on.
                semaphore.release();
                PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore released. Thread: "), LOG_TAG);
            }
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: "
                    + Thread.currentThread().getName());
            // This overload returns nothing, so it cannot hand back a BUSY result like the other
            // guarded methods and signals the conflict with a checked exception instead.
            throw new MpiException("Previous operation was not completed");
        }
    }

    /**
     * Проведение обмена данными по протоколу.
     */
    public ProtocolExchangeResult doProtocolExchange(final String deviceConfChecksum,
                                                     final String tidsChecksum,
                                                     final String cashModesChecksum,
                                                     final String deviceInfoChecksum,
                                                     final String resetDeviceCardCountersStatuses,
                                                     final String freqParams) {
        // Assigned on exactly one of the two branches below: the delegate's result when the permit
        // is free, or a BUSY result otherwise.
        ProtocolExchangeResult protocolExchangeResult;
        if (semaphore.tryAcquire()) {
            PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore acquired. Thread: "), LOG_TAG);
            try {
                // The six checksum and parameter strings are forwarded unchanged and in the same
                // order; this method adds only the concurrency guard.
                protocolExchangeResult = mpiClientAndroid.doProtocolExchange(deviceConfChecksum,
                        tidsChecksum, cashModesChecksum, deviceInfoChecksum, resetDeviceCardCountersStatuses,
                        freqParams);
            } finally {
                semaphore.release();
                PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore released. Thread: "), LOG_TAG);
            }
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: "
                    + Thread.currentThread().getName());
            // Example: while thread A is inside doQrPayment holding the permit, thread B calling
            // this method gets a ProtocolExchangeResult built from MpiError.BUSY without the
            // delegate being invoked at all.
            protocolExchangeResult = new ProtocolExchangeResult(MpiError.BUSY);
        }
        return protocolExchangeResult;
    }

    /**
     * Метод проведения операции оплаты по разовой карте
     * с отображением формы оплаты.
     */
    public CashRefPaymentResult doCashRefPayment(final String cashRefOperationKey,
                                                 final String cashRefPayerName,
                                                 final long amount,
                                                 final String description, final long timeout,
                                                 final Activity currentActivity) {
        // Overload taking an Activity, which selects CashRefPaymentMode.SHOW_PAYMENT_FORM and
        // passes that Activity through to the delegate.
        return doCashRefPaymentMode(CashRefPaymentMode.SHOW_PAYMENT_FORM, cashRefOperationKey, cashRefPayerName,
                amount, description, timeout, currentActivity);
    }

    /**
     * Запуск оплаты по разовой карте без отображения формы оплаты.
     */
    public CashRefPaymentResult doCashRefPayment(final String cashRefOperationKey,
                                                 final String cashRefPayerName,
                                                 final long amount,
                                                 final String description,
                                                 final long timeout) {
        // Overload without an Activity, which selects CashRefPaymentMode.DO_NOT_SHOW_PAYMENT_FORM
        // and passes null where the Activity would go.
        return doCashRefPaymentMode(CashRefPaymentMode.DO_NOT_SHOW_PAYMENT_FORM, cashRefOperationKey,
                cashRefPayerName, amount, description, timeout, null);
    }

    /**
     * Shared body of both doCashRefPayment overloads, so the mode choice is the only difference
     * between them and both compete for the same permit.
     */
    private CashRefPaymentResult doCashRefPaymentMode(
            final CashRefPaymentMode showPaymentForm,
            final String cashRefOperationKey,
            final String cashRefPayerName,
            final long amount,
            final String description,
            final long timeout,
            final Activity currentActivity
            ) {
        CashRefPaymentResult cashRefPaymentResult;
        if (semaphore.tryAcquire()) {
            PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore acquired. Thread: "), LOG_TAG);
            try {
                // The mode, key, payer name, amount, description, timeout and activity reach the
                // delegate in this order; amount and timeout are passed as given, with no range
                // check here.
                cashRefPaymentResult = mpiClientAndroid.doCashRefPayment(showPaymentForm,
                        cashRefOperationKey, cashRefPayerName, amount, description, timeout, currentActivity);
            } finally {
                semaphore.release();
                PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore released. Thread: "), LOG_TAG);
            }
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: "
                    + Thread.currentThread().getName());
            cashRefPaymentResult = new CashRefPaymentResult(MpiError.BUSY);
        }
        return cashRefPaymentResult;
    }

    /**
     * Метод регистрации разовой карты.
     */
    public RegisterCashRefResult registerCashRef(final String cashRefOperationKey) {
        // Same acquire, delegate and release pattern as the other guarded operations, with
        // RegisterCashRefResult carrying the BUSY error when the permit is taken.
        RegisterCashRefResult registerCashRefResult;
        if (semaphore.tryAcquire()) {
            PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore acquired. Thread: "), LOG_TAG);
            try {
                registerCashRefResult = mpiClientAndroid.registerCashRef(cashRefOperationKey);
            } finally {
                semaphore.release();
                PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore released. Thread: "), LOG_TAG);
            }
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: "
                    + Thread.currentThread().getName());
            registerCashRefResult = new RegisterCashRefResult(MpiError.BUSY);
        }
        return registerCashRefResult;
    }

    /**
     * Метод регистрации qr-кода.
     */
    public QrPaymentResult registerQrc(final String qrcOrderId, final String qrcClientId,
                                       final long amount, final String description,
                                       final long timeout) {
        QrPaymentResult qrPaymentResult;
        // Registration holds the shared permit too, so a QR registration and a QR payment or
        // refund can never run at the same time through this service.
        if (semaphore.tryAcquire()) {
            PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore acquired. Thread: "), LOG_TAG);
            try {
                qrPaymentResult = mpiClientAndroid.registerQrc(qrcOrderId, qrcClientId,
                        amount, description, timeout);
            } finally {
                semaphore.release();
                PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore released. Thread: "), LOG_TAG);
            }
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: "
                    + Thread.currentThread().getName());
            // Both registerQrc and doQrPayment return QrPaymentResult, so a BUSY from either looks
            // the same to the caller.
            qrPaymentResult = new QrPaymentResult(MpiError.BUSY);
        }
        return qrPaymentResult;
    }

    /**
     * Метод отключения разовой карты.
     */
    public DeactivateCashRefResult deactivateCashRef(final String cashRefOperationKey) {
        // Unlike registration and payment, deactivation does not take the semaphore and can run
        // while another guarded operation is in progress.
        return mpiClientAndroid.deactivateCashRef(cashRefOperationKey);
    }

    /**
     * Метод проведения операции по qr-коду.
     */
    public QrPaymentResult doQrPayment(final String qrcOrderId, final String qrcClientId,
                                       final long amount, final String description,
                                       final long timeout, final Activity currentActivity) {
        QrPaymentResult qrPaymentResult;
        if (semaphore.tryAcquire()) {
            PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore acquired. Thread: "), LOG_TAG);
            try {
                // The Activity is forwarded to the delegate as given; this method does not check
                // it for null.
                qrPaymentResult = mpiClientAndroid.doQrPayment(qrcOrderId, qrcClientId,
                        amount, description, timeout, currentActivity);
            } finally {
                semaphore.release();
                PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore released. Thread: "), LOG_TAG);
            }
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: "
                    + Thread.currentThread().getName());
            qrPaymentResult = new QrPaymentResult(MpiError.BUSY);
        }
        return qrPaymentResult;
    }

    /**
     * Метод проведения возврата по qr-коду.
     */
    public QrRefundResult doQrRefund(final String qrcOrderId, final String qrcClientId,
                                     final String description, final long amount,
                                     final long qrcRefAmount, final String qrcRefOrderId) {
        QrRefundResult qrRefundResult;
        if (semaphore.tryAcquire()) {
            PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore acquired. Thread: "), LOG_TAG);
            try {
                // This overload identifies the original payment by an amount and order id,
                // qrcRefAmount and qrcRefOrderId.
                qrRefundResult = mpiClientAndroid.doQrRefund(qrcOrderId, qrcClientId, description,
                        amount, qrcRefAmount, qrcRefOrderId);
            } finally {
                semaphore.release();
                PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore released. Thread: "), LOG_TAG);
            }
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: "
                    + Thread.currentThread().getName());
            qrRefundResult = new QrRefundResult(MpiError.BUSY);
        }
        return qrRefundResult;
    }

    /**
     * Метод проведения возврата по qr-коду.
     */
    public QrRefundResult doQrRefund(final String qrcOrderId, final String qrcClientId,
                                     final String description, final long amount,
                                     final QrRefundRefType qrcRefType, final String qrcRefId,
                                     final String qrcRefOrderId) {
        QrRefundResult qrRefundResult;
        if (semaphore.tryAcquire()) {
            PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore acquired. Thread: "), LOG_TAG);
            try {
                // The other doQrRefund overload passes a QrRefundRefType and reference id instead
                // of a reference amount; both overloads take the same permit and return a BUSY
                // result the same way.
                qrRefundResult = mpiClientAndroid.doQrRefund(qrcOrderId, qrcClientId, description,
                        amount, qrcRefType, qrcRefId, qrcRefOrderId);
            } finally {
                semaphore.release();
                PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore released. Thread: "), LOG_TAG);
            }
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: "
                    + Thread.currentThread().getName());
            qrRefundResult = new QrRefundResult(MpiError.BUSY);
        }
        return qrRefundResult;
    }

    /**
     * Получение записей об операциях платежной системы
     * по текстовому представлению начала и окончания списка.
     *
     * @param keyFrom Начало списка.
     * @param keyTo Окончание списка.
     * @return Результат получения списка записей об операциях.
     */
    public MpiOperationRecordsListGettingResult getMpiOperationRecordsList(
            final String keyFrom, final String keyTo) {
            // Not guarded by the semaphore, so record lists can be read while a payment or refund
            // is running.
            return mpiClientAndroid.getMpiOperationRecordsList(keyFrom, keyTo);
        }

    /**
     * Получение записей об операциях платежной системы
     * за период, заданный датами.
     */
    public MpiOperationRecordsListGettingResult getMpiOperationRecordsList(
            final Date from, final Date to) {
        // The Date-range overload is likewise unguarded and passes both bounds to the delegate
        // unchanged.
        return mpiClientAndroid.getMpiOperationRecordsList(from, to);
    }

    /**
     * Получение информации об операции с qr-кодом.
     */
    public QrPaymentResult getPaymentResult(final String qrcOrderId,
                                            final String qrcClientId,
                                            final String description) {
        QrPaymentResult qrPaymentResult;
        if (semaphore.tryAcquire()) {
            PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore acquired. Thread: "), LOG_TAG);
            try {
                // Reading a QR payment result does take the permit, unlike the other read methods,
                // so it returns BUSY while any guarded operation runs.
                qrPaymentResult = mpiClientAndroid.getPaymentResult(qrcOrderId, qrcClientId,
                        description);
            } finally {
                semaphore.release();
                PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore released. Thread: "), LOG_TAG);
            }
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: "
                    + Thread.currentThread().getName());
            qrPaymentResult = new QrPaymentResult(MpiError.BUSY);
        }
        return qrPaymentResult;
    }

    /**
     * Активация устройства.
     */
    public ActivationResult activateDevice(final String clientId,
                                                  final String serialActivationCode) {
        ActivationResult activationResult;
        if (semaphore.tryAcquire()) {
            PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore acquired. Thread: "), LOG_TAG);
            try {
                // This overload reports a conflict as an ActivationResult with MpiError.BUSY,
                // while the no-argument activateDevice throws MpiException for the same situation.
                activationResult = mpiClientAndroid.activateDevice(clientId, serialActivationCode);
            } finally {
                semaphore.release();
                PurchaseOrderUtils.logWithTag(new StringBuilder("Semaphore released. Thread: "), LOG_TAG);
            }
        } else {
            Logger.logDebug(LOG_TAG, "Semaphore not acquired. Thread: "
                    + Thread.currentThread().getName());
            activationResult = new ActivationResult(MpiError.BUSY);
        }
        return activationResult;
    }

    /**
     * Метод получения информации об устройстве.
     *
     * @return Результат получения информации об активированном устройстве.
     */
    public DeviceMpiParametersGettingResult getDeviceMpiParameters(final String deviceIdentifier) {
        // Direct delegation with no semaphore, so concurrent callers reach the delegate at the
        // same time.
        return mpiClientAndroid.getDeviceMpiParameters(deviceIdentifier);
    }

    /**
     * Получение записи об операции эквайринговой платежной системы.
     * @return Результат получения записи об операции
     * эквайринговой платежной системы.
     */
    public MpiOperationRecordGettingResult getMpiOperationRecord(final String keyString) {
        // Unguarded lookup; the key string is passed through without any parsing or validation
        // here.
        return mpiClientAndroid.getMpiOperationRecord(keyString);
    }

    /**
     * Получение списка слотов устройств.
     * @return Результат получения списка слотов.
     */
    public SlotsListGettingResult getSlotsList() {
        // Unguarded; the delegate's result is returned as is.
        return mpiClientAndroid.getSlotsList();
    }

    /**
     * Удаление слота.
     * @return Результат удаления слота.
     */
    public SlotRemovalResult removeSlot(final String deviceId) {
        // Slot removal skips the semaphore, so it is not serialized against payments or
        // activation.
        return mpiClientAndroid.removeSlot(deviceId);
    }

    /**
     * @return Версия сервиса.
     */
    public static String getVersion() {
        // Returns the compile-time VERSION constant, independent of any bound instance or delegate
        // state.
        return VERSION;
    }

    /**
     * Every bind request gets the same binder object created with this service instance, and the
     * Intent is not inspected.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    /**
     * Inner, non-static class, so each binder is tied to the service instance that created it and
     * can return that instance to the client.
     */
    public class MpiClientBinder extends Binder {
        public MpiClientService getMpiClientService() {
            // Builds a fresh delegate from the application context on every call, which replaces
            // any delegate created by an earlier call; clients must call this before any operation
            // method.
            setMpiClientAndroid(new MpiClientAndroid(getApplicationContext()));
            return MpiClientService.this;
        }
    }

    /**
     * Only called from MpiClientBinder.getMpiClientService; no other code in this class assigns
     * the delegate.
     */
    private void setMpiClientAndroid(MpiClientAndroid mpiClientAndroid) {
        this.mpiClientAndroid = mpiClientAndroid;
    }

}
