/*
 * Runs one of three deferred jobs as a Runnable, chosen by which constructor set type. Types 0 and
 * 1 hand the stored callbacks, setting and context to KkmService's execute helpers. Type 2 sends
 * an "EMVConfig.ConfirmDownload" request for a card reader through ApiClient, retrying until a
 * response is parsed or three attempts have run.
 */
package com.melrinia.cashdesk.android.sdk;

import android.content.Context;
import android.util.Pair;

import callbacks.BiCallback;
import callbacks.Callback;

import com.melrinia.cashdesk.android.core.beans.DeviceSetting;
import com.galvevik.sdk.ApiClient;
import com.galvevik.sdk.Credentials2;
import com.galvevik.sdk.PaymentController;
import com.galvevik.sdk.entities.ApiResponse;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The four payload fields are reused with different types per constructor, so each case in run
 * must cast them in the same slots that its constructor filled.
 */
public final class KkmCallbackTask implements Runnable {
    public final int type;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * Type 0: the four callbacks go to first through fourth in order.
     */
    public KkmCallbackTask(KkmService kkmService, BiCallback first, Callback second, Callback third, BiCallback fourth) {
        this.type = 0;
        this.owner = kkmService;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object fourth = this.fourth;
        Object first = this.first;
        Object owner = this.owner;
        switch (type) {
            case 0:
                KkmService.runExecuteWithCallbacks((KkmService) owner, (BiCallback) first, (Callback) second, (Callback) third, (BiCallback) fourth);
                return;
            case 1:
                KkmService.runExecuteWithRetry((KkmService) owner, (BiCallback) first, (DeviceSetting) fourth, (Context) third, (Callback) second);
                return;
            default:
                PaymentController paymentController = (PaymentController) owner;
                Credentials2 credentials = (Credentials2) first;
                String readerType = (String) fourth;
                String readerSerial = (String) second;
                Pair pair = (Pair) third;
                PaymentController sharedController = PaymentController.instance;
                int attempt = 0;
                // attempt counts finished tries. Tries run with attempt 0, 1 and 2; on the fourth
                // pass attempt is 3 and the method returns without a response. A successfully
                // parsed response ends the loop after its sleep.
                ApiResponse response = null;
                // Confirm the EMV configuration download, at most three attempts
                while (response == null) {
                    int nextAttempt = attempt + 1;
                    if (attempt >= 3) {
                        return;
                    }
                    Context context = paymentController.getContext();
                    // pair.first must be a non-null Boolean, because this unboxing is outside the
                    // try and would escape the retry loop.
                    boolean confirmed = ((Boolean) pair.first).booleanValue();
                    String message = (String) pair.second;
                    try {
                        HashMap request = new HashMap();
                        request.put("Name", "EMVConfig.ConfirmDownload");
                        JSONObject args = new JSONObject();
                        args.put("ReaderType", readerType);
                        args.put("ReaderSN", readerSerial);
                        JSONObject result = new JSONObject();
                        // Confirmation is sent as Code 1, refusal as Code 0.
                        result.put("Code", confirmed ? 1 : 0);
                        // Message is left out of the result entirely when it is null.
                        if (message != null) {
                            result.put("Message", message);
                        }
                        args.put("Result", result);
                        request.put("Args", args);
                        String responseText = ApiClient.send(context, request, credentials);
                        response = new ApiResponse(new ApiClient.JsonResponse(responseText).firstMethodResult());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The one-second pause follows every attempt, including a successful one. An
                    // interrupt is ignored and does not stop the retries.
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException ignored) {
                    }
                    attempt = nextAttempt;
                }
                return;
        }
    }

    /**
     * Type 1: the setting goes to fourth, the context to third and the plain callback to second,
     * matching the casts in run's case 1.
     */
    public KkmCallbackTask(KkmService kkmService, BiCallback first, DeviceSetting deviceSetting, Context context, Callback second) {
        this.type = 1;
        this.owner = kkmService;
        this.first = first;
        this.fourth = deviceSetting;
        this.third = context;
        this.second = second;
    }

    /**
     * Type 2: reader type goes to fourth and serial to second, so run reads them back from those
     * slots.
     */
    public KkmCallbackTask(PaymentController paymentController, Credentials2 credentials, String readerType, String readerSerial, Pair pair) {
        this.type = 2;
        this.owner = paymentController;
        this.first = credentials;
        this.fourth = readerType;
        this.second = readerSerial;
        this.third = pair;
    }
}
