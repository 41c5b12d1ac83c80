/*
 * Wraps a PaymentParams draft in `data` as a BasePayment and turns it into a payment submission.
 * Most accessors read straight from `data`, so it must be set before they or createEntity run.
 * When isValid holds, createEntity first tries two reader-specific shortcuts: a resubmission by
 * token for TTK readers, or a history lookup by token for PELNELIN readers. Otherwise it derives
 * an input type, builds a Payment.Submit request from the draft and the reader fields, and sends
 * it with the session credentials. It then wraps the first method result in a TransactionResponse.
 * The `token` field holds whatever setHint stored, and getErrorMessage returns it.
 */
package com.galvevik.sdk;

import android.content.Context;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import com.galvevik.sdk.entities.TransactionResponse;
import reader.QposInfo;

import org.json.JSONObject;

public final class CalculationParamCallback extends BasePayment {
    public PaymentParams data;
    public String token;

    @Override
    public final boolean canRetry() {
        // True when the draft allows chip input. requiresPin and isOnline make the same
        // supportsInputMethod check for NFC and swipe.
        return data.supportsInputMethod(PaymentController.CardInputMethod.CHIP);
    }

    @Override
    public final boolean requiresPin() {
        return data.supportsInputMethod(PaymentController.CardInputMethod.NFC);
    }

    @Override
    public final boolean isOnline() {
        return data.supportsInputMethod(PaymentController.CardInputMethod.SWIPE);
    }

    @Override
    public final void execute() {
    }

    @Override
    public final double getAmountValue() {
        return data.getAmountDouble();
    }

    @Override
    public final PaymentController.Currency getCurrency() {
        return data.currency;
    }

    @Override
    public final String getDescriptionText() {
        return data.description;
    }

    @Override
    public final int getCode() {
        return data.retryCount;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String getErrorMessage() {
        // Because setHint writes into token, this returns the last hint string set, or null if
        // none was set.
        return token;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final Serializable getResult() {
        // Returns the live PaymentParams object, so later changes made through setMessage show in
        // this result.
        return data;
    }

    @Override
    public final String getHint() {
        return data.reference;
    }

    @Override
    public final void clearState() {
    }

    @Override
    public final boolean isValid() {
        PaymentController.PaymentMethod paymentMethod = data.paymentMethod;
        // A draft with no payment method counts as a card payment. Any non-card method makes this
        // false, which turns off both reader shortcuts in createEntity.
        return paymentMethod == null || paymentMethod == PaymentController.PaymentMethod.CARD;
    }

    @Override
    public final void setHint(String errorMessage) {
        // The stored string is also what createEntity passes to the TTK resubmission and the
        // PELNELIN history lookup.
        token = errorMessage;
    }

    @Override
    public final void setInputType(PaymentController.PaymentInputType inputType) {
        this.inputType = inputType;
    }

    @Override
    public final void setReader(PaymentController.ReaderType readerType, QposInfo readerInfo, String readerData) {
        // The reader data string is kept in connectionMode and later sent as ReaderData in the
        // submission.
        connectionMode = readerData;
        this.readerInfo = readerInfo;
        new Date();
    }

    @Override
    public final void setMessage(String reference) {
        // The reference becomes the request's TransactionID. Setting it to null makes createEntity
        // generate a fresh random id instead.
        data.reference = reference;
    }

    @Override
    public final TransactionResponse createEntity(Context ctx) {
        TransactionResponse result = null;
        // For a card or method-less draft read by a TTK reader, the payment is resubmitted using
        // token and the draft's photo, and no new request is built.
        if (isValid() && getReaderType() == PaymentController.ReaderType.TTK) {
            Credentials2 c = session;
            String str = token;
            String photo = data.photo;
            return RequestUtils.ReSubmitter.resubmit(ctx, c, str, photo);
        }
        // With a PELNELIN reader the result comes from the transaction history for token rather
        // than from a new submission.
        if (isValid() && getReaderType() == PaymentController.ReaderType.PELNELIN) {
            return TransactionResponse.fromTransactions(RequestUtils.HistoryReporter.fetchHistory(ctx, session, token));
        }
        PaymentParams draftPaymentData = data;
        PaymentController.PaymentInputType inputType = this.inputType;
        // An explicitly set input type wins. Otherwise one is derived from the payment method, but
        // CARD has no case here, so a card draft with no input type keeps a null input type.
        if (null == inputType && null != draftPaymentData.paymentMethod) {
            switch (draftPaymentData.paymentMethod) {
                case CASH:
                    inputType = PaymentController.PaymentInputType.CASH;
                    break;
                case CREDIT:
                    inputType = PaymentController.PaymentInputType.CREDIT;
                    break;
                case PREPAID:
                    inputType = PaymentController.PaymentInputType.PREPAID;
                    break;
                case OUTER_CARD:
                    inputType = PaymentController.PaymentInputType.OUTER_CARD;
                    break;
                case OTHER:
                    inputType = PaymentController.PaymentInputType.OTHER;
                    break;
                // A linked card is submitted as swipe input.
                case LINKED_CARD:
                    inputType = PaymentController.PaymentInputType.SWIPE;
                    break;
                default:
                    break;
            }
        }
        clearState();
        Credentials2 c = session;
        String transactionId = draftPaymentData.reference;
        String currencyCode = (draftPaymentData.currency == null) ? null : draftPaymentData.currency.name();
        String description = draftPaymentData.description;
        BigDecimal bigDecimal = draftPaymentData.getAmount();
        // The cash tendered only matters for CASH payments. baseAmount is truncated
        // (RoundingMode.DOWN) to the currency's getE decimal places, e.g. 10.456 with getE 2 gives
        // 10.45. A missing baseAmount gives zero.
        BigDecimal bigDecimal2 = (draftPaymentData.paymentMethod == PaymentController.PaymentMethod.CASH) ? ((draftPaymentData.baseAmount == null) ? BigDecimal.ZERO : ((draftPaymentData.currency == null) ? draftPaymentData.baseAmount : draftPaymentData.baseAmount.setScale(draftPaymentData.currency.getE(), RoundingMode.DOWN))) : BigDecimal.ZERO;
        // The reader type is only sent for card payments. For other methods it stays null and is
        // left out of the request.
        String readerType = (data.paymentMethod == PaymentController.PaymentMethod.CARD) ? getReaderTypeName() : null;
        String readerData = connectionMode;
        QposInfo reader = this.readerInfo;
        PaymentController.PaymentInputType paymentInputType = inputType;
        boolean manualSwipe = paymentInputType == PaymentController.PaymentInputType.SWIPE && manual;
        String photo = data.photo;
        // The single-step setting is read from the controller singleton at the moment the request
        // is built.
        boolean useSingleStepAuth = PaymentController.getInstance().singleStepAuth;
        try {
            HashMap<String, Object> request = new HashMap<>();
            request.put("Name", "Payment.Submit");
            JSONObject json = new JSONObject();
            json.put("Args", new JSONObject());
            json.put("CurrencyID", currencyCode);
            // Without a reference, a random UUID upper-cased with a fixed locale is used as the
            // transaction id.
            json.put("TransactionID", (null == transactionId) ? UUID.randomUUID().toString().toUpperCase(Locale.ENGLISH) : transactionId);
            json.put("ServiceID", "CARDPORT-PRO.ACCEPT-PAYMENT");
            json.put("Description", description);
            json.put("Amount", bigDecimal);
            // In org.json, putting a null value removes the key, so these receipt fields, and a
            // null CurrencyID, do not appear in the request.
            json.put("ReceiptEmail", null);
            json.put("ReceiptPhone", null);
            if (paymentInputType == PaymentController.PaymentInputType.SWIPE && manualSwipe) {
                json.put("AllowSwipeOverChip", 1);
            }
            // SingleStepAuthMode is only requested for chip or NFC input, and only when the
            // controller enables it.
            if (paymentInputType == PaymentController.PaymentInputType.CHIP || paymentInputType == PaymentController.PaymentInputType.NFC) {
                if (useSingleStepAuth) {
                    json.put("SingleStepAuthMode", 1);
                }
            }
            // If the input type is CASH but the payment method is not, bigDecimal2 is zero and
            // AmountCashGot is sent as 0.
            if (paymentInputType == PaymentController.PaymentInputType.CASH) {
                json.put("AmountCashGot", bigDecimal2);
            }
            if (null != readerType) {
                json.put("ReaderType", readerType);
            }
            if (null != readerData) {
                json.put("ReaderData", readerData);
            }
            if (null != reader) {
                RequestUtils.addReaderInfo(json, reader);
            }
            // If the input type is still null at this point, getValue throws, the catch below
            // prints it, and createEntity returns null.
            json.put("InputType", paymentInputType.getValue());
            request.put("Args", json);
            // The photo is compressed to JPEG and attached at the top level of the request, beside
            // Args rather than inside it.
            if (null != photo) {
                request.put("Photo", RequestUtils.ImageUtils2.compressToJpeg(photo));
            }
            // A null response string leaves result null. Any exception from building, sending or
            // parsing is printed and also yields null.
            String responseString = RequestUtils.sendRequest(ctx, request, c);
            if (null != responseString) {
                RequestUtils.JsonResponse jsonResponse = new RequestUtils.JsonResponse(responseString);
                result = new TransactionResponse(jsonResponse.firstMethodResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public CalculationParamCallback(Credentials2 credentials) {
        super(credentials);
    }
}
