/*
 * Static facade that runs card payments on a Bluetooth card reader: it lists paired readers,
 * connects one, runs a purchase or a gift-card read, and passes reader and web API callbacks to
 * the app through the public listener fields. init must run first, because it builds the
 * PayMeApiManager, reads the device id and installs the API callbacks that send card data on to
 * the server and disconnect the reader when a payment ends. purchase, connectReader and
 * getGiftData each start a new thread that resets the shared per-transaction fields, creates a
 * Vi218 reader and wires its events before connecting. Update checks go through one lazily created
 * UpdateManager shared by getInfo, hasUpdate and the update methods, which need it to exist before
 * they are called.
 */
package ru.elsatra.PMCore;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.provider.Settings;
import android.util.Patterns;

import androidx.annotation.Nullable;

import com.welbera.keypos.BluetoothTransport;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

import ru.elsatra.PMCore.Devices.BaseBluetoothDevice;
import ru.elsatra.PMCore.Devices.Readers.BaseReader;
import ru.elsatra.PMCore.Devices.Readers.CardTypes;
import ru.elsatra.PMCore.Devices.Readers.Readers;
import ru.elsatra.PMCore.Devices.Readers.Welbera.Vi218;
import ru.elsatra.PMCore.Helpers.BuildHelper;
import ru.elsatra.PMCore.Helpers.ClientParams;
import ru.elsatra.PMCore.Helpers.LocationHelper;
import ru.elsatra.PMCore.Network.Rest.ApiEvents;
import ru.elsatra.PMCore.Network.Rest.IBaseWebEvents;
import ru.elsatra.PMCore.Network.Rest.Models.Request_Lib;
import ru.elsatra.PMCore.Network.Rest.Models.Requests.CheckCardRejectStatusRequest;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.CheckCardRejectStatusResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.CheckCardVerificationResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.GetPaymentsResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.GiftDecodeResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.LoginResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.PurchaseResult;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.SlipResponse;
import ru.elsatra.PMCore.Network.Rest.Models.TransactionType;
import ru.elsatra.PMCore.Network.Rest.PayMeApiManager;
import ru.elsatra.PMCore.Update.ManagerDataSource;
import ru.elsatra.PMCore.Update.UpdateManager;
import ru.elsatra.PMCore.Update.UpdaterEvents;
import ru.elsatra.PMCore.Update.UpdaterFabric;

/**
 * Платежное приложение
 */
public class PMEngine {

    public static String EXTRA_DEVICE_ADDRESS; //адрес ридера
    public static String EXTRA_DEVICE_NAME; //название ридера
    public static String EXTRA_CONNECTED_ADDRESS = null;
    public static LoginResponse CurrentUser; //текущий пользователь
    /**
     * Listener for status changes, errors and results; every call site here checks it for null, so
     * the engine runs without a listener but then reports nothing.
     */
    public static PMEngineEvents Events;
    /**
     * Replaced by overrideOnlinePIN and connectReaderRx; the listener installed by
     * overrideOnlinePIN stores the PIN flag and starts the card transaction.
     */
    public static OnlinePINEvents onlinePINEvents;
    public static UpdaterEvents updaterEvents;
    public static ReaderUpdateEvents readerUpdateEvents;
    public static CheckVersionEvents checkversionEvents;
    private static Boolean OnlinePINEnabled = false; //включение\выключение онлайн пин
    /**
     * The one active reader shared by every flow; a new one is created on each connect, purchase
     * or gift read, and disconnectReader sets it to null.
     */
    private static BaseReader reader; //используется ридер
    private static PayMeApiManager apiManager; //web API Manager
    /**
     * Created on first use by getInfo or hasUpdate with the context and reader passed at that
     * time; later calls reuse it even when given a different reader.
     */
    private static UpdateManager  upMan;
    /**
     * Set from the reader's ReaderReady callback, sent with card checks and payments, and reset to
     * "" on disconnect.
     */
    private static String readerSn = ""; //серийный номер ридера
    /**
     * Android id read in init, or a value from setTestDeviceId; sent with login and purchase
     * requests.
     */
    private static String deviceId; //id устройства
    private static BluetoothTransport keypos = null;
    private static String appName = ""; //имя клиента
    private static String appToken; //api_token
    /**
     * Purchase data of the current transaction; connectReader and getGiftData make an empty model
     * holding only the device.
     */
    private static PMStartPurchaseModel model;
    private static Readers readerModelId; //модель ридера

    /**
     * iceData1 and iceData2 are the two halves of the reader's chip data, split on "_", and are
     * sent with the card check and the payment.
     */
    private static String iceData1; // для EMV
    private static String iceData2; // для EMV
    /**
     * Non-null only after a magnetic-stripe read; paymentSuccess and paymentFailed skip the chip
     * result step when it is set.
     */
    private static String card; // для MAG
    private static byte[] signature; // для MAG
    private static String TAG = "PMEngine";
    /**
     * init switches this to okhttp.
     */
    public static Request_Lib choise_lib = Request_Lib.apache; //тип библиотеки

    /**
     * Toggled by onSSL and offSSL and only read through getSSL in this class.
     */
    private static boolean SSL = true; //интернет соединение

    private static String address;
    private static String kabuki;
    private static String answer = "";
    private static String tmsURL;
    private static boolean updates_requared = false;

    /**
     * Delegates the Bluetooth discovery scan to BaseBluetoothDevice; stopScanDevices ends it.
     */
    public static void beginScanDevices(Context context) {
        Logger.Companion.d("PMEngine.beginScanDev", "Beginning devices scan");
        BaseBluetoothDevice.beginScanDevices(context);
    }

    /**
     * Encodes each byte as two lower-case hex characters, e.g. {0x1A, 0xFF} gives "1aff".
     */
    public static String bytesToHex(byte[] bytes) {
        return new String(org.apache.commons.codec.binary.Hex.encodeHex(bytes));
    }

    /**
     * Only disconnects the reader and clears card data; no request is sent to the server.
     */
    public static void cancelPurchase() {
        disconnectReader();
    }

    /**
     * Returns the API manager's response directly, so init must already have created apiManager.
     */
    public static CheckCardRejectStatusResponse checkCardRejectStatus(CheckCardRejectStatusRequest request) {
        return apiManager.checkCardRejectStatus(request);
    }

    /**
     * Used by paymentSuccess after hasUpdate has created upMan: when an update is required it
     * records a refusal and returns true, otherwise it records the update as ignored and returns
     * false.
     */
    private static Boolean checkCounter() {
        boolean result = upMan.isUpdateRequired();
        if (result) {
            refuseUpdate();
            return true;
        } else {
            ignoreUpdate();
            return false;
        }
    }

    /**
     * Проверка на успешность обновления
     * @return true - обновление прошло успешно
     */
    public static Boolean checkUpdateSuccess() {
        // Needs upMan to exist, i.e. hasUpdate or an update check must have run first.
        return upMan.checkUpdateSuccess();
    }

    /**
     * Проверка на обновления
     * @param context
     * @param reader
     */
    public static void checkUpdates(Context context, BaseReader reader) {
        // Casts the reader to Vi218 and passes true, so getInfo leaves the current online PIN
        // listener in place.
        getInfo(context, (Vi218)reader, true);
    }

    /**
     * Проверка соответсвия версии платежного приложения
     * @param version
     * @return
     */
    public static Boolean checkVersion(String version) {
        // Delegates the comparison to ClientParams.
        return new ClientParams().checkVersion(version);
    }

    /**
     * Соединение с ридером
     * @param context
     * @param device
     */
    public static void connectReader(final Context context, final BluetoothDevice device) {
        // Создаём реализации всех методов и событий ридера
        readerModelId = BaseBluetoothDevice.getDeviceModel(device);

        // Work runs on a new thread so the caller is not blocked; this flow only connects, and its
        // card callbacks are empty, so no transaction is started here.
        new Thread(new Runnable() {
            public void run() {
                // Clears data from any earlier card so it cannot be sent with the next payment.
                iceData1 = null;
                iceData2 = null;
                card = null;
                signature = null;

                model = new PMStartPurchaseModel();
                model.device = device;

                // Only the Vi218 model creates a reader; its low-level errors are passed to the
                // listener with code 0.
                readerModelId = BaseBluetoothDevice.getDeviceModel(model.device);
                switch (readerModelId) {
                    case Vi218:
                        reader = new Vi218();

                        ((Vi218) reader).BaseEvents = new Vi218.BaseReaderEvents() {

                            @Override
                            public void ErrorOccured(String error) {
                                if (Events != null) {
                                    Events.errorOccured(0, error);
                                }
                            }
                        };
                        break;
                }

                // Only errors and the ready signal are forwarded in this flow.
                reader.Events = new BaseReader.ICRK2Events() {

                    @Override
                    public void CardInserted() {

                    }

                    @Override
                    public void ICDataReceived(String acquirerId, String recData, CardTypes cardType, String encCardData) {

                    }

                    @Override
                    public void MagDataReceived(String iin, String cardData) {

                    }

                    @Override
                    public void OnErrorOccured(String error) {
                        if (Events != null) {
                            Events.errorOccured(0, error);
                        }
                    }

                    @Override
                    public void ReaderReady(final String serialNumber) {
                        // Reports the connection first, then stores the serial number that later
                        // requests send.
                        try {
                            if (Events != null) {
                                Events.paymentStatusUpdated(PMStatus.ReaderConnectionSuccess, null);
                            }
                            readerSn = serialNumber;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                };

                if (Events != null) {
                    Events.paymentStatusUpdated(PMStatus.ReaderConnecting, null);
                }

                // Starts the Bluetooth connection; ReaderReady is called when the reader answers.
                reader.initConnection(context, device);
            }
        }).start();
    }

    /**
     * Соединение с ридером для Websocket
     * @param context
     * @param device
     */
    public static Flowable<String> connectReaderRx(final Context context, final BluetoothDevice device) {
        // Installs a PIN listener that does nothing, so a PIN callback during a websocket session
        // starts no transaction.
        onlinePINEvents = new OnlinePINEvents() {
            @Override
            public void setOnlinePIN(Boolean result) {
            }
        };
        readerModelId = BaseBluetoothDevice.getDeviceModel(device);
        reader = new Vi218();
        // A new Vi218 is created whatever the model, but the connection stream is returned only
        // for the Vi218 model, otherwise null.
        return readerModelId == Readers.Vi218 ? reader.initConnectionForWebsocket(context, device) : null;
    }

    /**
     * Продолжение платежа
     * @param signature
     */
    public static void continuePurchase(PMSignatureView signature) {
        // Resumes a payment after SignatureRequired: the signature is taken as a PNG from the view
        // and sent with the stored card or chip data.
        if (Events != null) {
            Events.paymentStatusUpdated(PMStatus.ProcessingData, null);
        }

        PMEngine.signature = signature.getPngImage();
        // card, iceData1 and iceData2 must still hold the data from the card read;
        // disconnectReader clears them.
        apiManager.paymentPurchase(deviceId, appName, TransactionType.BankCard, readerModelId, readerSn, model, card, iceData1, iceData2, PMEngine.signature, null);
    }

    /**
     * Продолжение подписи
     * @param signature
     */
    public static void continuePurchase(byte[] signature) {
        // Same as the view variant, but the caller supplies the signature bytes.
        if (Events != null) {
            Events.paymentStatusUpdated(PMStatus.ProcessingData, null);
        }

        PMEngine.signature = signature;
        apiManager.paymentPurchase(deviceId, appName, TransactionType.BankCard, readerModelId, readerSn, model, card, iceData1, iceData2, PMEngine.signature, null);

    }

    /**
     * Отсоединиться от ридера
     */
    public static void disconnectReader() {
        // Disconnects only when a reader exists; the fields below are cleared in either case.
        if (reader != null) {
            reader.disconnect();
        }
        // Clears the reader, serial and card data so the next flow does not send them; model and
        // signature are left as they are.
        reader = null;
        readerSn = "";
        iceData1 = null;
        iceData2 = null;
        card = null;
    }

    /**
     * Отключиться от платежного устройств
     * @return
     */
    public static Flowable<Boolean> disconnectReaderRx() {
        // readerModelId must have been set by an earlier connect, because toString is called on
        // it.
        Logger.Companion.d("readerModelId", readerModelId.toString());
        readerSn = "";
        iceData1 = null;
        iceData2 = null;
        card = null;

        // Returns the reader's websocket disconnect stream only when a reader exists and its model
        // is not Vi218; in every other case the result is null.
        return reader != null && readerModelId != Readers.Vi218 ? reader.disconnectForWebsocket() : null;
    }

    /**
     * Получить список спаренных устройств
     * @return
     */
    public static ArrayList<BluetoothDevice> getBondedDevices() {
        // Keeps only devices that BaseBluetoothDevice recognises as readers; a null set gives an
        // empty list.
        Set<BluetoothDevice> devices = BaseBluetoothDevice.GetAvailableDevices();
        ArrayList<BluetoothDevice> result = new ArrayList<>();
        if (devices != null) {
            for(BluetoothDevice device : devices) {
                if (BaseBluetoothDevice.isReader(device)) {
                    result.add(device);
                }
            }
        }
        return result;
    }

    /**
     * Получить список обнаруженных устройств
     * @return
     */
    public static ArrayList<String> getDevices() {
        // Same filter as getBondedDevices but returns device names, in the set's iteration order.
        Set<BluetoothDevice> devices = BaseBluetoothDevice.GetAvailableDevices();
        ArrayList<String> result = new ArrayList<>();
        if (devices != null) {
            for (BluetoothDevice device : devices) {
                if (BaseBluetoothDevice.isReader(device)) {
                    result.add(device.getName());
                }
            }
        }
        return result;
    }

    /**
     * Для обработки карт
     * @param context
     * @param device
     */
    public static void getGiftData(final Context context, final BluetoothDevice device) {
        // Reads a gift card by magnetic stripe on a new thread: a chip insert is answered with
        // error -1, and a swipe is sent to the server for decoding.
        new Thread(new Runnable() {
            public void run() {
                // Resets per-transaction data exactly as connectReader does.
                iceData1 = null;
                iceData2 = null;
                card = null;
                signature = null;

                model = new PMStartPurchaseModel();
                model.device = device;

                readerModelId = BaseBluetoothDevice.getDeviceModel(model.device);
                switch (readerModelId) {
                    case Vi218:
                        reader = new Vi218();

                        ((Vi218) reader).BaseEvents = new Vi218.BaseReaderEvents() {

                            @Override
                            public void ErrorOccured(String error) {
                                if (Events != null) {
                                    Events.errorOccured(0, error);
                                }
                            }
                        };
                        break;
                }

                reader.Events = new BaseReader.ICRK2Events() {

                    @Override
                    public void CardInserted() {
                        if (Events != null) {
                            Events.paymentStatusUpdated(PMStatus.ProcessingData, null);
                        }
                    }

                    @Override
                    public void ICDataReceived(String acquirerId, String recData, CardTypes cardType, String encCardData) {
                        if (Events != null) {
                            // Gift cards are read only from the stripe, so chip data is not
                            // processed here.
                            Events.errorOccured(-1, "Используйте карту магнитной полосой");
                        }
                    }

                    @Override
                    public void MagDataReceived(String iin, String cardData) {
                        // Stored so that paymentSuccess and paymentFailed treat the flow as
                        // magnetic-stripe.
                        card = cardData;

                        if (Events != null) {
                            Events.paymentStatusUpdated(PMStatus.ProcessingData, null);
                        }

                        // The decoded result comes back through GiftDataResult in init's API
                        // callbacks.
                        apiManager.GiftDecode(readerSn, cardData, 0);
                    }

                    @Override
                    public void OnErrorOccured(String error) {
                        if (Events != null) {
                            Events.errorOccured(0, error);
                        }
                    }

                    @Override
                    public void ReaderReady(final String serialNumber) {
                        // After connecting, the reader is authorised for amount zero with today's
                        // date in yyMMdd form, then the transaction starts so the reader waits for
                        // a card.
                        if (Events != null) {
                            Events.paymentStatusUpdated(PMStatus.ReaderConnectionSuccess, null);
                        }
                        readerSn = serialNumber;
                        SimpleDateFormat formatGmt = new SimpleDateFormat("yyMMdd", Locale.US);
                        Calendar cal = Calendar.getInstance();

                        reader.authorize("1234567812345678", 0L, formatGmt.format(cal.getTime()));
                        reader.startTransaction();
                    }
                };

                if (Events != null) {
                    Events.paymentStatusUpdated(PMStatus.ReaderConnecting, null);
                }

                reader.initConnection(context, device);
            }
        }).start();
    }


    /**
     * Метод для получения обновления, а также данных для ввода пин-кода
     * @param context
     * @param reader
     * @param refreshOnlinePIN
     */
    private static void getInfo(Context context, Vi218 reader, Boolean refreshOnlinePIN) {
        // With false, a PIN listener is installed whose setOnlinePIN call stores the flag and
        // starts the card transaction; purchase relies on this to start reading the card.
        if (!refreshOnlinePIN) {
            overrideOnlinePIN();
        }

        // The updater keeps its state in the private shared-preferences file
        // "ru.elsatra.PMCore.updater".
        if (upMan == null) {
            upMan = new UpdateManager(new UpdaterFabric(), new ManagerDataSource(),
                    context.getSharedPreferences("ru.elsatra.PMCore.updater", Context.MODE_PRIVATE)
                    , reader, context);
        }

        // The flag is passed on to the update manager, which decides what to check.
        upMan.checkUpdatesFor(refreshOnlinePIN);
    }

    /**
     * Получить все платежи за месяц
     */
    public static void getPayments() {
        // The result arrives through getPaymentsResult in init's API callbacks.
        apiManager.getMonthPayments();
    }

    /**
     * Получить требуемое обновление
     * @return
     */
    public static Boolean getReceiveUpdates(){
        // Needs upMan to exist.
        return upMan.getUpdatesFor();
    }

    /**
     * Получить чек
     * @param purchaseId номер платежа
     * @return
     */
    public static SlipResponse getSlipCheque(String purchaseId) {
        // Returns the slip for the given payment number straight from the API manager.
        return apiManager.getSlipCheque(purchaseId);
    }

    /**
     * Есть ли доступные обновления
     * @param context
     * @param reader
     * @return
     */
    public static Boolean hasUpdate(Context context, Vi218 reader){
        // Creates upMan the same way getInfo does if no earlier call has; the first reader passed
        // stays in use.
        if (upMan == null) upMan = new UpdateManager(new UpdaterFabric(), new ManagerDataSource(),
                context.getSharedPreferences("ru.elsatra.PMCore.updater", Context.MODE_PRIVATE)
                , reader, context);
        return upMan.hasUpdate();
    }


    /**
     * Преобразование hex строки в массив байтов
     * @param s hex-строка
     * @return
     * @throws DecoderException
     */
    public static byte[] hexStringToByteArray(String s) throws DecoderException {
        // Decodes two hex characters per byte, e.g. "4142" gives {0x41, 0x42}; an odd length or a
        // non-hex character throws DecoderException.
        char[] data = s.toCharArray();
        return Hex.decodeHex(data);
    }

    /**
     * Игнорировать обновление
     */
    public static void ignoreUpdate() {
        // Needs upMan to exist.
        upMan.ignoreUpdate();
    }

    /**
     * Инициализация
     * @param context
     * @param apiToken
     * @param appName
     * @param baseUrl
     */
    @SuppressLint("HardwareIds")
    public static void init(@Nullable final Context context, final String apiToken, final String appName, String baseUrl) {

        // Must be called before any method that uses apiManager, including login and purchase.
        PMEngine.appName = appName;
        PMEngine.appToken = apiToken;
        PMEngine.apiManager = new PayMeApiManager(baseUrl);

        // Any failure here, such as a null context, is printed and init continues.
        try {
            if (deviceId.isEmpty()) {
                deviceId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Creates the keypos transport with state 0 and the given context and stores it both
        // directly and through set_keypos.
        BluetoothTransport transport = new BluetoothTransport();
        transport.state = 0;
        transport.context = context;
        keypos = transport;
        set_keypos(transport);
        // Later requests use the okhttp library.
        choise_lib = Request_Lib.okhttp;
        try {
            // The id is read again unconditionally, so a value set earlier with setTestDeviceId is
            // replaced; a null context only logs the exception.
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (NullPointerException ex){
            Logger.Companion.e("PMEngine.init", ex.getMessage());
        }


        // Every API error goes to the listener; if a purchase with a known reader model is in
        // progress, a Vi218 reader is first told the transaction failed and is then disconnected.
        apiManager.BaseEvents = new IBaseWebEvents() {

            @Override
            public void OnEventOccured(int errorCode, String error) {
                if (Events != null) {
                    Events.errorOccured(errorCode, error);
                }

                if (reader != null && model != null && readerModelId != null) {
                    switch (readerModelId) {
                        case Vi218:
                            ((Vi218) reader).transactionResult(false, null);
                            break;
                    }

                    disconnectReader();
                }
            }
        };

        // Callbacks for API results; they continue the payment flow started by purchase.
        apiManager.Events = new ApiEvents() {

            @Override
            public void CVMCheckResult(CheckCardVerificationResponse cvm) {
                // With no signature required, the payment is sent at once using the chip halves
                // and a null card; otherwise the app must collect a signature and call
                // continuePurchase.
                if (cvm != null) {
                    if (!cvm.sign_required) {
                        apiManager.paymentPurchase(deviceId, appName, TransactionType.BankCard, readerModelId, readerSn, model, null, iceData1, iceData2, signature, null);
                    } else {
                        if (Events != null) {
                            Events.paymentStatusUpdated(PMStatus.SignatureRequired, null);
                        }
                    }
                } else {
                    // A null check response is reported as error -1001 and the reader is
                    // disconnected, but only when a listener is set.
                    if (Events != null) {
                        Events.errorOccured(-1001, "Ошибка интернет подключения");
                        disconnectReader();
                    }
                }
            }

            @Override
            public void GiftDataResult(GiftDecodeResponse data) {
                if (Events!=null) {
                    // Passes on only the decrypted data of the gift card response.
                    Events.giftDataReceived(data.decrypted_data);
                }
            }

            @Override
            public void OrderReversaled(String order_id, int status) {
                if (Events != null) {
                    Events.reversalPaymentResult(order_id, status);
                }
            }

            @Override
            public void checkUpdates(Boolean need) {
                if (Events!=null)
                    Events.checkUpdates(need);
            }

            @Override
            public void getPaymentsResult(GetPaymentsResponse response) {
                if (Events != null) {
                    Events.getPaymentsResult(response);
                }
            }

            @Override
            public void loginSuccess() {
                // Copies the user from the API manager; validatePurchaseModel reads its limits and
                // updateReader its access token.
                CurrentUser = apiManager.CurrentUser;

                if (Events != null && CurrentUser != null) {
                    Events.loginSuccess(CurrentUser);
                }
            }

            @Override
            public void paymentFailed(PurchaseResult result) {
                // Only for chip payments (card is null): the reader gets the decline with the
                // server's EMV data and is disconnected.
                if (reader != null && readerSn != null && card == null) {

                    switch (readerModelId) {
                        case Vi218:
                            ((Vi218) reader).transactionResult(false, result.emv_data);
                            reader = null;
                            disconnectReader();
                            break;
                    }
                }

                // The listener gets both the failed status and the full result.
                if (Events != null) {
                    Events.paymentStatusUpdated(PMStatus.PaymentFailed, result);
                    Events.paymentDataReceived(result);
                }
            }

            @Override
            public void paymentSuccess(PurchaseResult result) {
                // Only for chip payments: the reader gets the approval with the server's EMV data.
                if (reader != null && readerSn != null && card == null) {

                    switch (readerModelId) {
                        case Vi218:
                            ((Vi218) reader).transactionResult(true, result.emv_data);
                            break;
                    }
                }

                if (Events != null) {

                    // hasUpdate runs first and creates upMan if needed, so checkCounter can use
                    // it; updateRequired fires only when an update exists and is required.
                    if (hasUpdate(context, (Vi218) getReader()) && checkCounter()) {
                        Events.updateRequired();
                    }
                    Logger.Companion.d("hasUpdate", String.valueOf(hasUpdate(context, (Vi218) getReader())));
                    Events.paymentStatusUpdated(PMStatus.PaymentSuccess, result);
                    Events.paymentDataReceived(result);
                }

                // The reader is disconnected after every successful payment, with or without a
                // listener.
                disconnectReader();
            }
        };
    }

    /**
     * Нужно ли обновление
     * @return
     */
    public static Flowable<Object> isNeedUpdates() {
        // Uses the stored serial, which is "" when no reader has reported ready.
        return apiManager.checkUpdates(getReaderSn());
    }

    public static Flowable<Object> isNeedUpdates(String readerSerial) {
        return apiManager.checkUpdates(readerSerial);
    }


    /**
     * Произвести вход, используя Bearer токен
     * @param accessToken
     */
    public static void login(String accessToken) {
        // The user is loaded with a bearer token; success arrives through loginSuccess, which sets
        // CurrentUser.
        apiManager.GetUser(deviceId, accessToken);
    }

    /**
     * Произвести вход, используя имя пользователя / пароль
     * @param username имя пользователя
     * @param password пароль
     */
    public static void login(String username, String password) {
        // Logs in with the app token and name from init; the result also arrives through
        // loginSuccess.
        apiManager.Login(deviceId, appToken, username, password, appName);
    }

    /**
     * Переопределение PIN запроса
     */
    private static void overrideOnlinePIN() {
        // Replaces the PIN listener so the next setOnlinePIN call records the flag, reports the
        // reader as ready and starts the card transaction on the current reader.
        onlinePINEvents = new OnlinePINEvents() {
            @Override
            public void setOnlinePIN(Boolean result) {
                OnlinePINEnabled = result;
                if (Events!=null) {
                    Events.paymentStatusUpdated(PMStatus.ReaderConnectionSuccess, null);
                }
                reader.startTransaction();
            }
        };
    }

    /**
     * Отмена платежа
     * @param order_id уникальный номер платежа
     */
    public static void paymentReversal(String order_id) {
        // The outcome arrives through OrderReversaled as the order id and a status.
        apiManager.paymentReversal(order_id);
    }

    /**
     * Проведение платежа
     * @param context
     * @param startPurchaseModel модель платежа (сумма, email,phone,pin-pad)
     */
    public static void purchase(final Context context, final PMStartPurchaseModel startPurchaseModel) {
        // A failed check is reported as error 0 with the exception's message, and no thread is
        // started; a missing CurrentUser also fails here.
        try {
            validatePurchaseModel(startPurchaseModel);
        } catch (Exception ex) {
            if (Events != null) {
                Events.errorOccured(0, ex.getMessage());
            }
            return;
        }

        // Connection and card handling run on a new thread; the model passed in becomes the shared
        // model.
        new Thread(new Runnable() {
            public void run() {
                PMEngine.model = startPurchaseModel;
                iceData1 = null;
                iceData2 = null;
                card = null;
                signature = null;

                readerModelId = BaseBluetoothDevice.getDeviceModel(model.device);
                switch (readerModelId) {
                    case Vi218:
                        reader = new Vi218();
                        Logger.Companion.d("PMEngine.purchase", "using Vi218 reader");

                        ((Vi218) reader).BaseEvents = new Vi218.BaseReaderEvents() {

                            // In a purchase, a low-level reader error also disconnects the reader.
                            @Override
                            public void ErrorOccured(String error) {
                                if (Events != null) {
                                    Events.errorOccured(0, error);
                                }
                                disconnectReader();
                            }
                        };
                        break;
                }

                reader.Events = new BaseReader.ICRK2Events() {

                    @Override
                    public void CardInserted() {
                        if (Events != null) {
                            Events.paymentStatusUpdated(PMStatus.ProcessingData, null);
                        }
                    }

                    @Override
                    public void ICDataReceived(String acquirerId, String recData, CardTypes cardType, String encCardData) {
                        if (Events != null) {
                            Events.paymentStatusUpdated(PMStatus.ProcessingData, null);
                        }

                        switch (readerModelId) {
                            case Vi218:
                                // recData must contain "_": e.g. "AB_CD" gives iceData1 "AB" and
                                // iceData2 "CD".
                                PMEngine.iceData1 = recData.split("_")[0];
                                PMEngine.iceData2 = recData.split("_")[1];

                                // The verification answer arrives in CVMCheckResult, which either
                                // sends the payment or asks for a signature.
                                apiManager.CheckCardVerification(readerModelId, readerSn, iceData1, iceData2);
                                break;
                        }

                    }

                    @Override
                    public void MagDataReceived(String iin, String cardData) {
                        card = cardData;
                        String[] parts = null;
                        String name = null;
                        switch (readerModelId) {
                            case Vi218:
                                // The first three bytes give, in hex, the byte lengths of three
                                // leading fields; e.g. a prefix "02", "03", "08" sums to 13 bytes,
                                // so the tail starts at hex offset 26.
                                int lenAnsToPr = Integer.parseInt(cardData.substring(0, 2), 16);
                                int lenInfoSrc = Integer.parseInt(cardData.substring(2, 4), 16);
                                int lenCardNumb = Integer.parseInt(cardData.substring(4, 6), 16);
                                int start = (lenAnsToPr + lenInfoSrc + lenCardNumb) * 2;
                                // The last four hex characters are dropped, the rest is split on
                                // "1A", and the last piece is decoded from hex as the cardholder
                                // name.
                                String s = cardData.substring(start, cardData.length() - 4);
                                parts = s.split("1A");
                                String temp = parts[parts.length - 1];
                                try {
                                    // Decoded with the platform default charset; on bad hex the
                                    // name stays null.
                                    name = new String(hexStringToByteArray(temp));
                                } catch (DecoderException e) {
                                    e.printStackTrace();
                                }

                                Logger.Companion.d("PMEngine.MagDataRec", name);
                                break;
                        }

                         if (Events != null) {
                             // Stripe payments skip the card check and go straight to signature,
                             // with the name (possibly null) as the payload; continuePurchase then
                             // sends the stored track.
                             Events.paymentStatusUpdated(PMStatus.SignatureRequired, name != null?name:null);
                         }
                    }

                    @Override
                    public void OnErrorOccured(String error) {
                        if (Events != null) {
                            Events.errorOccured(0, error);
                        }
                    }

                    @Override
                    public void ReaderReady(final String serialNumber) {
                        try {
                            readerSn = serialNumber;
                            SimpleDateFormat formatGmt = new SimpleDateFormat("yyMMdd", Locale.US);
                            Calendar cal = Calendar.getInstance();

                            // The amount is sent in minor units, rounded: 150.25 becomes 15025,
                            // and 12.345 becomes 1234.5, which rounds to 1235.
                            reader.authorize("1234567812345678", (long) Math.round(startPurchaseModel.amount * 100), formatGmt.format(cal.getTime()));

                            // Passing false installs the PIN override, so the card transaction
                            // starts only when setOnlinePIN is called.
                            getInfo(context, ((Vi218) reader), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                };

                if (Events != null) {
                    Events.paymentStatusUpdated(PMStatus.ReaderConnecting, null);
                }

                // Connects to the device chosen in the purchase model; ReaderReady above continues
                // the flow.
                reader.initConnection(context, model.device);
            }
        }).start();

        // Runs on the caller's thread right after the thread starts, without waiting for the
        // connection.
        LocationHelper.getInstance().updateLocation(context);
    }

    /**
     * Отказаться от обновления
     */
    public static void refuseUpdate() {
        // Needs upMan to exist.
        upMan.refuseUpdate();
    }

    /**
     * Установка значения "требуется обновление"
     * @param context
     * @param reader
     * @param receiveUpdates
     */
    public static void setUpdate(Context context, Vi218 reader, Boolean receiveUpdates) {
        // The context and reader arguments are not used; upMan must already exist.
        upMan.setUpdates(receiveUpdates);
    }

    /**
     * Остановка сканирования устройств
     * @param context
     */
    public static void stopScanDevices(Context context) {
        Logger.Companion.d("PMEngine.stopScanDev", "Ending devices scan");
        BaseBluetoothDevice.stopScanDevices(context);
    }

    /**
     * Запустить обновление
     * @param ble
     */
    public static void updateReader(BluetoothDevice ble) {
        // Falls back to the build's TMS server when no URL was set.
        if (tmsURL == null) {
            tmsURL = BuildHelper.TMSServer;
        }

        String url = Pattern.compile("(http)(s)?").matcher(tmsURL).replaceFirst("ws$2");
        // The first occurrence of the TMS host name is then swapped for its "ws-" prefixed host.
        String replacedUrl = Pattern.compile("tms.vendor.example").matcher(url).replaceFirst("ws-tms.vendor.example");
        // Needs a logged-in CurrentUser for the access token, and upMan must exist.
        upMan.updateReader(replacedUrl, ble, CurrentUser.access_token);
    }

    /**
     * Проверка модели платежа
     * @param model
     * @throws Exception
     */
    public static void validatePurchaseModel(PMStartPurchaseModel model) throws Exception {
        // Limits come from the logged-in user; a null CurrentUser throws before any check.
        if (model.amount < CurrentUser.limits.min_transaction) {
            throw new Exception("Слишком малая сумма транзакции, проверьте ваши лимиты!");
        }

        if (model.amount > CurrentUser.limits.max_transaction) {
            throw new Exception("Слишком большая сумма транзакции, проверьте ваши лимиты!");
        }

        // Email and phone are checked only when present and non-empty.
        if (model.email != null && !model.email.isEmpty()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(model.email).matches()) {
                throw new Exception("Некорректный емейл!");
            }
        }

        if (model.phone != null && !model.phone.isEmpty()) {
            // Only the length is checked: 10 to 15 characters pass, so a 9-character value is
            // rejected and characters are not inspected.
            if (model.phone.length() < 10 || model.phone.length() > 15) {
                throw new Exception("Некорректный номер телефона!");
            }
        }


        // Without a device, purchase could not pick a reader model.
        if (model.device == null) {
            throw new Exception("Не указан Pin-Pad!");
        }
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        PMEngine.address = address;
    }

    public static String getAnswer() {
        return answer;
    }

    public static void setAnswer(String answer) {
        PMEngine.answer = answer;
    }

    public static String getAppName() { return appName; }

    public static String getKabuki() {
        return kabuki;
    }

    public static void setKabuki(String mKabuki) {
        kabuki = mKabuki;
    }

    /**
     * Holds the value stored by the override PIN listener; false until one is received.
     */
    public static Boolean getOnlinePIN() {
        return OnlinePINEnabled;
    }

    public static BaseReader getReader() {
        return reader;
    }

    /**
     * Replaces the shared reader that the payment callbacks and disconnectReader act on.
     */
    public static void setReader(BaseReader mReader) {
        reader = mReader;
    }

    public static String getReaderSn() {
        return readerSn;
    }

    public static void setReaderSn(String mReaderSn) {
        readerSn = mReaderSn;
    }

    public static boolean getSSL() {
        return SSL;
    }

    public static void offSSL() {
        SSL = false;
    }

    public static void onSSL() {
        SSL = true;
    }

    /**
     * init reads the Android id again afterwards, so this value lasts only if set after init.
     */
    public static void setTestDeviceId(String id) {
        deviceId = id;
    }

    public static String getTmsURL() {
        return tmsURL;
    }

    public static void setTmsURL(String mTmsURL) {
        tmsURL = mTmsURL;
    }

    public static BluetoothTransport get_keypos() { return keypos; }

    public static void set_keypos(BluetoothTransport transport) { keypos = transport; }

    /**
     * Statuses passed to paymentStatusUpdated as a payment moves from connection to result.
     */
    public enum PMStatus {
        ReaderConnecting,
        ReaderConnectionFailed,
        ReaderConnectionSuccess,
        ProcessingData,
        SignatureRequired,
        PaymentSuccess,
        PaymentFailed,
        Payment
    }
}
