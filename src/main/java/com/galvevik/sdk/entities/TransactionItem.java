/*
 * Wraps one transaction JSON object and reads its fields on demand: ID, Card, InputType and the
 * ReverseCPInputTypes list. The signed TranPos payload is built eagerly in the constructor.
 * Lookups swallow JSON errors and return an empty string or null; the card and the input-type list
 * are cached in fields after the first successful read. Numeric input types are mapped through
 * PaymentController.PaymentInputType.fromValue. The nested enums describe tax mode, how a
 * transaction is shown and the kinds of external payment.
 */
package com.galvevik.sdk.entities;

import com.galvevik.sdk.PaymentController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TransactionItem extends JsonEntity {

    public enum TaxMode {

        FOR_EACH,
        FOR_TOTAL
    }

    public enum DisplayMode {

        DECLINED      (0),
        SUCCESS       (1),
        REVERSE       (2),
        REVERSED      (3),
        NONFINANCIAL(100);

        private int value;
        DisplayMode(int v){value=v;}

        /**
         * Explicit switch over the codes; any other value, such as 4, returns null.
         */
        public static DisplayMode fromInt(int v){
            switch(v){
                case 0:   return DECLINED;
                case 1:   return SUCCESS;
                case 2:   return REVERSE;
                case 3:   return REVERSED;
                case 100: return NONFINANCIAL;
                default:  return null;
            }
        }
    }

    public final static class CardInfo extends JsonEntity {

        public CardInfo(JSONObject json) {
            super(json);
        }
    }

    /**
     * A single SimpleDateFormat shared by all users; SimpleDateFormat is not synchronized, so
     * concurrent callers need their own locking.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    public CardInfo card;
    /**
     * Raw list caching the PaymentInputType values built by getPaymentInputTypes.
     */
    public ArrayList paymentInputTypes;
    public SignedPayload tranPos;

    public TransactionItem(JSONObject json) {
        super(json);
        if (this.tranPos == null) {
            // A missing or non-object TranPos leaves tranPos null, so callers must check it before
            // calling verifySignature.
            try {
                this.tranPos = new SignedPayload(json.getJSONObject("TranPos"));
            } catch (Exception e) {
                this.tranPos = null;
            }
        }
    }

    public final String getId() {
        JSONObject json = this.json;
        String str = "";
        try {
            // An absent or JSON-null ID gives the empty string.
            if (json.has("ID") && !json.isNull("ID")) {
                str = json.getString("ID");
                return str;
            }
            return str;
        } catch (Exception e) {
            return str;
        }
    }

    public final CardInfo getCard(){
        // A missing Card returns null without caching anything, so the lookup is retried on the
        // next call.
        if (this.card == null) {
            try {
                CardInfo cardInfo;
                this.card = cardInfo = new CardInfo(this.json.getJSONObject("Card"));
                return cardInfo;
            } catch (Exception e) {
                return null;
            }
        }
        return this.card;
    }

    public static final class ExternalPayment extends JsonEntity {

        public enum Type { LINK, QR }

        public ExternalPayment(JSONObject json) {
            super(json);
        }
    }

    public final PaymentController.PaymentInputType getInputType() {
        JSONObject json = this.json;
        try {
            // An absent, JSON-null or non-integer InputType gives null.
            if (json.has("InputType") && !json.isNull("InputType"))
                return PaymentController.PaymentInputType.fromValue(json.getInt("InputType"));
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public final List<PaymentController.PaymentInputType> getPaymentInputTypes() {
        if (this.paymentInputTypes == null) {
            try {
                JSONArray jsonInputTypes = this.json.getJSONArray("ReverseCPInputTypes");
                int c = jsonInputTypes.length();
                this.paymentInputTypes = new ArrayList(c);
                for (int i = 0; i < c; ++i){
                    PaymentController.PaymentInputType inputType = PaymentController.PaymentInputType.fromValue(jsonInputTypes.getInt(i));
                    // Codes that fromValue maps to null are skipped, so the list may be shorter
                    // than the JSON array.
                    if(inputType!=null) this.paymentInputTypes.add(inputType);
                }
            } catch (Exception e) {
                // A missing array or a non-integer element discards the partial list and returns
                // null.
                this.paymentInputTypes = null;
            }
        }
        return this.paymentInputTypes;
    }
}
