/*
 * A BasePayment for scheduling a payment from a DraftPaymentData. Most accessors return fixed
 * values (an amount of 1.0, no description, code 0), while getCurrency and getResult use the
 * draft. createEntity assembles a Schedule.Submit request from the draft's amount and description
 * plus the reader fields, then returns null.
 */
package com.galvevik.sdk;

import android.content.Context;

import com.galvevik.sdk.entities.TransactionResponse;
import reader.QposInfo;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public final class SchedulePayment extends BasePayment {
    public DraftPaymentData draft;

    @Override
    public final void execute() {
    }

    @Override
    public final double getAmountValue() {
        // Fixed at 1.0, independent of the draft's amount, which createEntity reads directly
        // instead.
        return 1.0D;
    }

    @Override
    public final PaymentController.Currency getCurrency() {
        return draft.currency;
    }

    @Override
    public final String getDescriptionText() {
        return null;
    }

    @Override
    public final int getCode() {
        return 0;
    }

    @Override
    public final Serializable getResult() {
        return draft;
    }

    @Override
    public final TransactionResponse createEntity(Context ctx) {
        double amountValue = draft.getAmountDouble();
        String description = draft.description;
        PaymentController.PaymentInputType inputType = this.inputType;
        String readerType = getReaderTypeName();
        String readerData = connectionMode;
        QposInfo reader = readerInfo;

        try {
            HashMap<String, Object> request = new HashMap<>();
            request.put("Name", "Schedule.Submit");
            JSONObject json = new JSONObject();
            json.put("ServiceID", "CARDPORT-PRO.ACCEPT-PAYMENT");
            json.put("Amount", amountValue);
            json.put("Description", description);
            // Both keys are put unconditionally. With org.json, a null value removes the key, so a
            // missing reader type or reader data is simply absent.
            json.put("ReaderType", readerType);
            json.put("ReaderData", readerData);
            if (null != reader) {
                RequestUtils.addReaderInfo(json, reader);
            }
            // A null inputType makes getValue throw here, which also ends in the catch below and a
            // null result.
            json.put("InputType", inputType.getValue());

            json.put("ReceiptEmail", null);
            json.put("ReceiptPhone", null);

            json.put("WithSteps", 1);
            // The request is never sent; this always ends in the catch below.
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public SchedulePayment(Credentials2 credentials) {
        super(credentials);
    }
}
