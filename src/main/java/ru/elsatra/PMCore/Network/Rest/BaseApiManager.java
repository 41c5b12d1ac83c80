/*
 * Client for the payment backend, built on the send methods inherited from BaseWebService. Most
 * calls fill a request model on the caller's thread, post it from a new thread, and pass any
 * non-null reply to the Events listener. checkCardRejectStatus and getSlipCheque block and return
 * the reply instead. checkUpdates returns a Flowable that does a GET against the TMS server. Login
 * and GetUser set the access_token and CurrentUser. They also copy the phoneId into
 * ClientParams.phoneId while that is still empty. Callbacks run on worker threads, not on the
 * caller's thread.
 */
package ru.elsatra.PMCore.Network.Rest;

import android.os.Build;

import io.reactivex.Flowable;

import java.util.Calendar;

import ru.elsatra.PMCore.Devices.Readers.Readers;
import ru.elsatra.PMCore.Helpers.BuildHelper;
import ru.elsatra.PMCore.Helpers.ClientParams;
import ru.elsatra.PMCore.Helpers.LocationHelper;
import ru.elsatra.PMCore.Network.Rest.Models.PMCurrency;
import ru.elsatra.PMCore.Network.Rest.Models.Requests.CheckCardRejectStatusRequest;
import ru.elsatra.PMCore.Network.Rest.Models.Requests.CheckCardVerificationRequest;
import ru.elsatra.PMCore.Network.Rest.Models.Requests.GetDayOrdersRequest;
import ru.elsatra.PMCore.Network.Rest.Models.Requests.GetUserRequest;
import ru.elsatra.PMCore.Network.Rest.Models.Requests.GiftDecodeRequest;
import ru.elsatra.PMCore.Network.Rest.Models.Requests.LoginRequest;
import ru.elsatra.PMCore.Network.Rest.Models.Requests.OrderReversalRequest;
import ru.elsatra.PMCore.Network.Rest.Models.Requests.OrderSlipRequest;
import ru.elsatra.PMCore.Network.Rest.Models.Requests.PaymentRequest;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.CheckCardRejectStatusResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.CheckCardVerificationResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.CheckUpdatesResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.GetPaymentsResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.GiftDecodeResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.LoginResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.PurchaseResult;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.ReversalResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.SignResponse;
import ru.elsatra.PMCore.Network.Rest.Models.Responses.SlipResponse;
import ru.elsatra.PMCore.Network.Rest.Models.TransactionType;
import ru.elsatra.PMCore.PMEngine;
import ru.elsatra.PMCore.PMStartPurchaseModel;

import unnamed.StringOps;

abstract class BaseApiManager extends BaseWebService {
    /**
     * Written from a worker thread by GetUser and Login, after the currency defaults are filled
     * in, and just before loginSuccess fires.
     */
    public LoginResponse CurrentUser;
    /**
     * Checked for null before each callback; while it is null, replies are dropped without notice.
     */
    public ApiEvents Events;
    /**
     * Sent only in the Login request.
     */
    protected String Locale;
    private double lat, lng;


    public BaseApiManager(String loc) {
        this.Locale = loc;
    }



    /**
     * Upper-cases only the first character, so "samsung" becomes "Samsung"; null or empty input
     * gives "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Starts as BuildHelper.TMSServer; in dev builds checkUpdates may overwrite it with
     * PMEngine.getTmsURL(), and that value stays for later calls on this instance.
     */
    private String tmsURL = BuildHelper.TMSServer;

    public Flowable<Object> checkUpdates(String hwId) {
        // Parses hwId as hex and prints it again in lowercase without leading zeros, so "00AB"
        // becomes 171 and then "ab". Bad input throws here, before any Flowable exists, so the
        // caller gets the exception directly.
        String hexHw = Integer.toHexString(Integer.valueOf(hwId, 16));
        // Each generator call emits the one device-info reply and completes. Any failure in
        // GetProcess is replaced by a Throwable with a fixed connection-error message, so the
        // original cause does not reach subscribers.
        return Flowable.generate(emitter -> {
            if (BuildHelper.isDev && (PMEngine.getTmsURL() != null)) {
                tmsURL = PMEngine.getTmsURL();
            }
            try {
                CheckUpdatesResponse responseData = (CheckUpdatesResponse) BaseApiManager.this.GetProcess(tmsURL + "/v1/devices/" + hexHw + "/info", CheckUpdatesResponse.class);
                emitter.onNext(responseData);
                emitter.onComplete();
            } catch (Exception error) {
                emitter.onError(new Throwable("Ошибка интернет подключения"));
            }
        });
    }

    /**
     * The reader model goes out as its enum ordinal, so reordering the Readers constants changes
     * the id the server receives. CVMCheckResult is called only for a non-null reply.
     */
    public void CheckCardVerification(Readers readers_device_model_id, String device_serial, String device_ice_data1, String device_ice_data2) {
        final CheckCardVerificationRequest request = new CheckCardVerificationRequest();
        request.device_ice_data1 = device_ice_data1;
        request.device_ice_data2 = device_ice_data2;
        request.device_serial = device_serial;
        request.device_model_id = readers_device_model_id.ordinal();
        (new Thread(new Runnable() {
            @Override
            public void run() {
                CheckCardVerificationResponse responseData = (CheckCardVerificationResponse) SendPostAndProcess("checkcvm", PMEngine.getAnswer(), request, CheckCardVerificationResponse.class);
                if (responseData != null && Events != null) Events.CVMCheckResult(responseData);
            }
        })).start();
    }

    public void GetUser(String phoneId, String token) {
        // The caller's token goes into the inherited access_token before the worker thread starts.
        access_token = token;
        final GetUserRequest request = new GetUserRequest();
        request.phoneId = phoneId;
        // The first phoneId is kept; later calls with a different id leave ClientParams.phoneId
        // unchanged.
        if (ClientParams.phoneId.equals("")) ClientParams.phoneId = phoneId;
        (new Thread(new Runnable() {
            @Override
            public void run() {
                LoginResponse responseData = (LoginResponse) SendPostAndProcess("get_user", request, LoginResponse.class);
                if (responseData != null) {
                    // A missing currency defaults to RUB with the rouble sign. For KZT the tenge
                    // sign always replaces the server's symbol here, while Login replaces it only
                    // when the symbol is empty.
                    if (responseData.currency == null) {
                        responseData.currency = new PMCurrency();
                        responseData.currency.code = "RUB";
                        responseData.currency.symbol = "\u20BD";
                    } else if (responseData.currency.code.equals("KZT")) {
                        responseData.currency.symbol = "\u20B8";
                    }
                    CurrentUser = responseData;
                    if (Events != null) Events.loginSuccess();
                }
            }
        })).start();
    }

    /**
     * Takes the device model as a plain int, not as a Readers ordinal; GiftDataResult fires only
     * for a non-null reply.
     */
    public void GiftDecode(String sn, String iceData1, int deviceModel){
        final GiftDecodeRequest request = new GiftDecodeRequest();
        request.sn = sn;
        request.ice_data1 = iceData1;
        request.device_model_id = deviceModel;
        (new Thread(new Runnable() {
            @Override
            public void run() {
                GiftDecodeResponse responseData = (GiftDecodeResponse) SendPostAndProcess("gift_decode", request, GiftDecodeResponse.class);

                if(responseData!=null && Events!=null)
                    Events.GiftDataResult(responseData);
            }
        })).start();
    }

    /**
     * Builds the OS, app-version and device-name fields inline. The app version uses the appName
     * argument, so "Shop" gives "Shop | SDK 1.2.1 srvProd".
     */
    public void Login(String phoneId, String token, String login, String password, String appName) {
        ClientParams deviceData = new ClientParams();
        final LoginRequest request = new LoginRequest();
        request.app_token = token;
        request.login = login;
        request.password = password;
        request.locale = Locale;
        request.phoneId = phoneId;
        if (ClientParams.phoneId.equals("")) ClientParams.phoneId = phoneId;

        request.client_os = "Android " + Build.VERSION.RELEASE;
        request.client_app_version = StringOps.concatTwo(appName, " | SDK " + "1.2.1" + " srvProd");
        request.client_device_name = deviceData.getDeviceName();
        (new Thread(new Runnable() {
            @Override
            public void run() {
                LoginResponse responseData = (LoginResponse) SendPostAndProcess("login", request, LoginResponse.class);
                if (responseData != null) {
                    if (responseData.currency == null) {
                        responseData.currency = new PMCurrency();
                        responseData.currency.code = "RUB";
                        responseData.currency.symbol = "\u20BD";
                    }
                    else if (responseData.currency.code.equals("KZT") && responseData.currency.symbol.isEmpty() ) {
                        responseData.currency.symbol = "\u20B8";
                    }
                    CurrentUser = responseData;
                    // The token from the reply replaces the static access_token, which is shared
                    // by every BaseWebService instance.
                    BaseWebService.access_token = responseData.access_token;
                    if (Events != null) Events.loginSuccess();
                }
            }
        })).start();
    }

    /**
     * Runs on the calling thread and returns the cast reply directly.
     */
    public CheckCardRejectStatusResponse checkCardRejectStatus(CheckCardRejectStatusRequest data) {
        return (CheckCardRejectStatusResponse) SendPostAndProcess("ic_cid_check", data, CheckCardRejectStatusResponse.class);
    }

    /**
     * Same rule as ClientParams.getDeviceName: manufacturer "samsung" with model "SM-G991B" gives
     * "Samsung SM-G991B", while a model that already starts with the manufacturer is returned
     * capitalized on its own.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public void getMonthPayments() {
        // The range runs from 30 days before now to now; the two ends come from two separate
        // Calendar.getInstance() calls.
        Calendar dateFrom = Calendar.getInstance();
        dateFrom.add(Calendar.DAY_OF_YEAR, -30);

        final GetDayOrdersRequest request = new GetDayOrdersRequest();
        request.date_from = dateFrom.getTime();
        request.date_to = Calendar.getInstance().getTime();
        (new Thread(new Runnable() {
            @Override
            public void run() {
                GetPaymentsResponse responseData = (GetPaymentsResponse) SendPostAndProcess("payments", request, GetPaymentsResponse.class);
                if (responseData != null && Events != null) {
                    Events.getPaymentsResult(responseData);
                }
            }
        })).start();
    }

    /**
     * Blocks on the calling thread and returns the cast reply.
     */
    public SlipResponse getSlipCheque(String transId) {
        OrderSlipRequest request = new OrderSlipRequest();
        request.trans_id = transId;
        return (SlipResponse) SendPostAndProcess("getslipcheque", request, SlipResponse.class);
    }

    public void paymentPurchase(String phoneId, String appName, TransactionType trans_type, Readers readers_device_model_id, String device_serial,
                                PMStartPurchaseModel PMStartPurchaseModel, String device_ice_data1, String device_ice_data11,
                                String device_ice_data2, final byte[] Sign, Object extra) {
        ClientParams deviceData = new ClientParams();
        final PaymentRequest request = new PaymentRequest();

        request.payment_amount = PMStartPurchaseModel.amount;
        // Coordinates are read from the LocationHelper singleton when the call is made, not when
        // the worker thread runs.
        request.payment_lat = LocationHelper.getInstance().latitude;
        request.payment_lng = LocationHelper.getInstance().longitude;
        request.payment_description = PMStartPurchaseModel.describe;
        request.customer_email = PMStartPurchaseModel.email;
        request.customer_phone = PMStartPurchaseModel.phone;
        request.device_serial = device_serial;
        request.device_model_id = readers_device_model_id.ordinal();
        request.client_os = "Android " + Build.VERSION.RELEASE;
        request.client_app_version = StringOps.concatTwo(appName, " | SDK " + "1.2.1" + " srvProd");
        request.client_device_name = deviceData.getDeviceName();
        request.payment_info = PMStartPurchaseModel.addInfo;
        request.merchant_id = PMStartPurchaseModel.merchantId;
        request.terminal_id = PMStartPurchaseModel.terminalId;
        request.phoneId = phoneId;
        // device_ice_data1 wins. Without it, device_ice_data11 and device_ice_data2 are used only
        // as a pair. If neither set is present, both fields keep their defaults.
        if (device_ice_data1 != null) {
            request.device_ice_data1 = device_ice_data1;
        } else if (device_ice_data11 != null && device_ice_data2 != null) {
            request.device_ice_data1 = device_ice_data11;
            request.device_ice_data2 = device_ice_data2;
        }
        (new Thread(new Runnable() {
            @Override
            public void run() {
                PurchaseResult purchaseResult = null;
                // With signature bytes, the raw signature is posted to "sign" first, and its id
                // becomes customer_sign. The purchase is sent only if that upload returns an id.
                // Otherwise event -1001 is raised, purchaseResult stays null, and
                // paymentFailed(null) follows as well.
                if (Sign!=null){
                    SignResponse signResult = SendRawPostAndProcess("sign", Sign, SignResponse.class);
                    if (signResult != null && signResult.id != null){
                        request.customer_sign = signResult.id;
                        purchaseResult = (PurchaseResult)SendPostAndProcess("purchase", request, PurchaseResult.class);
                    } else {
                        if (Events != null) BaseEvents.OnEventOccured(-1001, "Не удалось отправить подпись");
                    }
                } else
                    purchaseResult = (PurchaseResult) SendPostAndProcess("purchase", request, PurchaseResult.class);

                if (purchaseResult != null) {
                    // Code 0 is the only case treated as success.
                    if (purchaseResult.code == 0) { //оплата прошла успешно
                        if (Events != null) Events.paymentSuccess(purchaseResult);
                    } else { //получена ошибка, либо результат не определен
                        // A failure that carries response_code 0 is rewritten to -2 with a fixed
                        // no-answer-from-bank description, so listeners on this path never see 0.
                        if (purchaseResult.response_code == 0) {
                            purchaseResult.response_code = -2;
                            purchaseResult.response_description = "Нет ответа от банка";
                        }
                        if (Events != null) Events.paymentFailed(purchaseResult);
                    }
                } else { //ответ не получен
                    // A null reply, whether from the network or after a failed signature upload,
                    // reaches listeners as paymentFailed(null).
                    if (Events != null) Events.paymentFailed(null);
                }
            }
        })).start();
    }

    /**
     * OrderReversalStarted fires on the caller's thread before the request is built.
     * OrderReversaled gets the reply's trans_id and response_code, and it is not called when the
     * reply is null.
     */
    public void paymentReversal(String trans_id) {
        if (Events != null) Events.OrderReversalStarted();
        final OrderReversalRequest request = new OrderReversalRequest();
        request.trans_id = trans_id;
        (new Thread(new Runnable() {
            @Override
            public void run() {
                ReversalResponse responseData = (ReversalResponse) SendPostAndProcess("reversal", request, ReversalResponse.class);
                if (responseData != null && Events != null) {
                    Events.OrderReversaled(responseData.trans_id, responseData.response_code);
                }
            }
        })).start();
    }
}
