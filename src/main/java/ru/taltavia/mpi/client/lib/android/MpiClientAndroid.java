/*
 * Serves as the Android entry point to the library: it builds an MpiClientCallbackAndroid from the
 * given context and an Mpi core on top of it, then forwards each operation to that core. Device
 * activation either opens ActivateActivity or, when a code and host url are supplied, calls the
 * core with a Base64 JSON description of the device. The QR and CashRef payment calls first hand
 * the caller's activity to the callback, then hold the semaphore from QrPaymentCancelManager for
 * the whole call, clearing the cancel flag before and setting it after. The other methods pass
 * their arguments through and return the core's result unchanged.
 */
package ru.taltavia.mpi.client.lib.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

import ru.taltavia.mpi.client.lib.CashRefPaymentMode;
import ru.taltavia.mpi.client.lib.Mpi;
import ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivity;
import ru.taltavia.mpi.client.lib.constants.QrRefundRefType;
import ru.taltavia.mpi.client.lib.operation.results.ActivationResult;
import ru.taltavia.mpi.client.lib.operation.results.CashRefPaymentResult;
import ru.taltavia.mpi.client.lib.operation.results.DeactivateCashRefResult;
import ru.taltavia.mpi.client.lib.operation.results.DeviceMpiParametersGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecordGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecordsListGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.ProtocolExchangeResult;
import ru.taltavia.mpi.client.lib.operation.results.QrPaymentResult;
import ru.taltavia.mpi.client.lib.operation.results.QrRefundResult;
import ru.taltavia.mpi.client.lib.operation.results.RegisterCashRefResult;
import ru.taltavia.mpi.client.lib.operation.results.SlotRemovalResult;
import ru.taltavia.mpi.client.lib.operation.results.SlotsListGettingResult;

/**
 * Этот класс является основным для работы с мобильным приложением интернет-магазина.
 */
public class MpiClientAndroid {
    /**
     * The canonical class name serves as the tag for Logger calls.
     */
    private static final String LOG_TAG = MpiClientAndroid.class.getCanonicalName();
    /**
     * Device type code written into the device info JSON under mpi_device_type.
     */
    private static final int MPI_DEVICE_TYPE = 1;
    private final MpiClientCallbackAndroid mpiClientCallback;
    private final Context context;
    private final Mpi mpi;

    /**
     * The callback and the core are created once here and shared by every operation of this
     * instance.
     */
    public MpiClientAndroid(Context context) {
        this.context = context;
        mpiClientCallback = new MpiClientCallbackAndroid(context);
        mpi = new Mpi(mpiClientCallback);
    }

    /**
     * Возвращает строку в base64 кодировке с информацией об устройстве
     *
     * @param context контекст приложения
     * @return информация об устройстве в кодировке base64
     */
    public static String getDeviceInfo(Context context) {
        // Build and device identifiers go in as strings, with apiLevel and buildTime converted by
        // string concatenation; only mpi_device_type is stored as an Integer.
        Map<String, Object> deviceInfo = new HashMap<>();

        deviceInfo.put("manufacturer", android.os.Build.MANUFACTURER);
        deviceInfo.put("brand", android.os.Build.BRAND);
        deviceInfo.put("model", android.os.Build.MODEL);
        deviceInfo.put("board", android.os.Build.BOARD);
        deviceInfo.put("hardware", android.os.Build.HARDWARE);

        deviceInfo.put("serial", android.os.Build.SERIAL);
        // ANDROID_ID is read through the content resolver of the passed context, since this static
        // method has no instance field to use.
        deviceInfo.put("androidId", Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));

        deviceInfo.put("bootLoader", android.os.Build.BOOTLOADER);
        deviceInfo.put("user", android.os.Build.USER);
        deviceInfo.put("host", android.os.Build.HOST);

        deviceInfo.put("version", android.os.Build.VERSION.RELEASE);
        deviceInfo.put("apiLevel", android.os.Build.VERSION.SDK_INT + "");
        deviceInfo.put("buildID", android.os.Build.ID);
        deviceInfo.put("buildTime", android.os.Build.TIME + "");
        deviceInfo.put("fingerprint", Build.FINGERPRINT);
        deviceInfo.put("os", "Android");
        deviceInfo.put("mpi_device_type", MPI_DEVICE_TYPE);

        // org.json serializes the HashMap, so the key order in the text is not fixed.
        String jsonString = new JSONObject(deviceInfo).toString();
        Logger.logDebug(LOG_TAG, "Device info: " + jsonString);
        byte[] deviceInfoBase64Bytes = jsonString.getBytes(StandardCharsets.UTF_8);

        // Base64.DEFAULT wraps long output with line breaks, so the returned text can contain
        // newlines.
        return Base64.encodeToString(deviceInfoBase64Bytes, Base64.DEFAULT);
    }

    /**
     * Метод, отображающий на экране диалог для ввода информации для активации устройства
     */
    public void activateDevice() {
        Intent activityIntent = new Intent(context, ActivateActivity.class);

        // Если попытаться запустить активити из контекста не активити, то будет исключение
        // android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag.
        // Чтобы это исключить добавлен подобный флаг:
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Returns right after launching; the activation dialog then runs in its own activity.
        context.startActivity(activityIntent);
    }

    /**
     * Метод, выполняющий попытку оплаты через СБП QR платеж
     *
     * @param activityContext Контекст активити, которое должно быть отрисовано поверх экрана, если того требует выбранный сценарий
     *                        QR-платежа
     */
    public QrPaymentResult doQrPayment(String slotId, String orderId, long amount, String currency, long lifetimeSeconds,
                                       Activity activityContext) {
        // The activity is handed to the callback before the semaphore check, so it is replaced
        // even when the call then fails with IllegalStateException.
        this.mpiClientCallback.setActivity(activityContext);

        Semaphore semaphore = QrPaymentCancelManager.getSemaphore();

        // tryAcquire does not wait: if no permit of the shared semaphore is free, this call fails
        // at once with IllegalStateException instead of queuing.
        boolean acquired = semaphore.tryAcquire();
        if (!acquired) {
            throw new IllegalStateException("Unable to acquire semaphore");
        }

        try {
            // The cancel flag is cleared before the core runs, because the finally block of the
            // previous payment left it set to true.
            QrPaymentCancelManager.setPaymentCanceled(false);
            return mpi.doQrPayment(slotId, orderId, amount, currency, lifetimeSeconds);
        } finally {
            // The finally block marks the payment canceled and frees the permit on both normal
            // return and exception, so the flag reads canceled until the next payment clears it.
            QrPaymentCancelManager.setPaymentCanceled(true);
            semaphore.release();
        }
    }

    /**
     * Метод, выполняющий попытку оплаты через СБП CashRef сценарий
     *
     * @param activityContext Контекст активити, которое должно быть отрисовано поверх экрана, если того требует выбранный сценарий
     *                        QR-платежа
     * @param cashRefPaymentMode   Сценарий работы модуля. Определяет способ ожидания результата операции
     */
    public CashRefPaymentResult doCashRefPayment(CashRefPaymentMode cashRefPaymentMode, String slotId, String orderId,
                                                 long amount, String currency, long lifetimeSeconds,
                                                 Activity activityContext) {
        // Uses the same guard and the same shared semaphore as doQrPayment, so a CashRef payment
        // and a QR payment cannot run at the same time.
        this.mpiClientCallback.setActivity(activityContext);

        Semaphore semaphore = QrPaymentCancelManager.getSemaphore();

        boolean acquired = semaphore.tryAcquire();
        if (!acquired) {
            throw new IllegalStateException("Unable to acquire semaphore");
        }

        try {
            QrPaymentCancelManager.setPaymentCanceled(false);
            // cashRefPaymentMode decides whether the payment form is shown during the core's
            // handling.
            return mpi.doCashRefPayment(cashRefPaymentMode, slotId, orderId, amount, currency,
                    lifetimeSeconds);
        } finally {
            QrPaymentCancelManager.setPaymentCanceled(true);
            semaphore.release();
        }
    }

    public MpiOperationRecordsListGettingResult getMpiOperationRecordsList(String mpiDeviceId,
                                                                           String mpimemberId) {
        return this.mpi.getMpiOperationRecordsList(mpiDeviceId, mpimemberId);
    }

    /**
     * Activation without UI: the device info from getDeviceInfo is sent with the code and host
     * url, and the result's error fields and slot id are logged before returning.
     */
    public ActivationResult activateDevice(String activateCode, String activateHostUrl) {
        ActivationResult ret = this.mpi.activateDevice(activateCode, activateHostUrl,
                MpiClientAndroid.getDeviceInfo(this.context));
        Logger.logDebug(LOG_TAG, "Received ActivationResult. mpiError: " + ret.getMpiError() +
                ", additionalErrorInfo: " + ret.getAdditionalErrorInfo() + ", slotId: " + ret.getSlotId());

        return ret;
    }

    public DeactivateCashRefResult deactivateCashRef(String orderId) {
        return this.mpi.deactivateCashRef(orderId);
    }

    /**
     * This overload takes a lifetime in seconds; the other doQrRefund takes a refund type and a
     * comment instead.
     */
    public QrRefundResult doQrRefund(String orderId, String orderIdRef, String paymentIdRef,
                                     long amount, long lifetimeSeconds, String description) {
        return this.mpi.doQrRefund(orderId, orderIdRef, paymentIdRef, amount, lifetimeSeconds, description);
    }

    public ProtocolExchangeResult doProtocolExchange(String messageId, String messageType,
                                                     String messageBase64,
                                                     String signature, String serviceName,
                                                     String signatureMode) {
        return this.mpi.doProtocolExchange(messageId, messageType, messageBase64, signature,
                serviceName, signatureMode);
    }

    public DeviceMpiParametersGettingResult getDeviceMpiParameters(String orderIdRef) {
        return this.mpi.getDeviceMpiParameters(orderIdRef);
    }

    public MpiOperationRecordGettingResult getMpiOperationRecord(String orderId) {
        return this.mpi.getMpiOperationRecord(orderId);
    }

    public QrPaymentResult getPaymentResult(String order, String orderIdRef, String paymentIdRef) {
        return this.mpi.getPaymentResult(order, orderIdRef, paymentIdRef);

    }

    /**
     * This variant passes the refund type and comment to the core and takes no lifetime.
     */
    public QrRefundResult doQrRefund(String orderId,
                                     String orderIdRef,
                                     String paymentIdRef,
                                     long amount,
                                     QrRefundRefType refType,
                                     String description,
                                     String comment) {
        return this.mpi.doQrRefund(orderId, orderIdRef, paymentIdRef, amount, refType, description,
                comment);
    }

    public SlotsListGettingResult getSlotsList() {
        return this.mpi.getSlotsList();
    }

    public RegisterCashRefResult registerCashRef(String orderId) {
        return this.mpi.registerCashRef(orderId);
    }

    /**
     * Registers a QR code without the activity hand-off, semaphore or cancel flag that doQrPayment
     * uses around the core call.
     */
    public QrPaymentResult registerQrc(String slotId, String orderId, long amount, String currency, long lifetimeSeconds) {
        return this.mpi.registerQrc(slotId, orderId, amount, currency, lifetimeSeconds);
    }

    public SlotRemovalResult removeSlot(String slotId) {
        return this.mpi.removeSlot(slotId);
    }

    /**
     * This overload selects operation records by a timestamp range rather than by device and
     * member ids.
     */
    public MpiOperationRecordsListGettingResult getMpiOperationRecordsList(Date timestampFrom,
                                                                           Date timestampTo) {
        return this.mpi.getMpiOperationRecordsList(timestampFrom, timestampTo);
    }
}
