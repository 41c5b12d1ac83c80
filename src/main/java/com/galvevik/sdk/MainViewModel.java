/*
 * Drives a reversal, either a cancel or a return, of an earlier transaction as a BasePayment. Most
 * methods read transactionItem and reverseState, which applyTransactionItem fills from the item's
 * JSON. createEntity chooses one of several paths: the TTK and PELNELIN reader shortcuts, an
 * orphan Reverse.Submit request when the item has no id, a card-not-present reversal when the
 * item's flags allow it, or a reader-based reversal. canReverseOnCard and isPartialAmount compare
 * the reverse amount with the item's Amount to decide between the last two paths.
 */
package com.galvevik.sdk;

import android.content.Context;

import com.galvevik.sdk.entities.TransactionItem;
import com.galvevik.sdk.entities.TransactionResponse;
import com.galvevik.sdk.hardware.reader.IReaderHandler;
import reader.QposInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public final class MainViewModel extends BasePayment {

    /**
     * Holds the requested action, currency and amount. It must be non-null, since almost every
     * method reads it, and getResult returns it.
     */
    public ReverseState reverseState;
    public TransactionItem transactionItem;
    public String token;
    /**
     * Built lazily by getInputTypes from transactionItem and null until then.
     */
    public HashSet<PaymentController.PaymentInputType> inputTypes;
    /**
     * Set by setMessage. When set, getHint returns it instead of reverseState.transactionId.
     */
    public String transactionId;

    /**
     * Reads the field directly, not getInputTypes, so it returns true until the set has been
     * built. Otherwise it is true when the set holds none of the money types: e.g. {CHIP} or an
     * empty set gives true, and {CASH, CHIP} gives false.
     */
    public final boolean hasNoMoneyInputTypes() {
        return inputTypes == null ||
                (!inputTypes.contains(PaymentController.PaymentInputType.CASH)
                        && !inputTypes.contains(PaymentController.PaymentInputType.PREPAID)
                        && !inputTypes.contains(PaymentController.PaymentInputType.CREDIT)
                        && !inputTypes.contains(PaymentController.PaymentInputType.OUTER_CARD)
                        && !inputTypes.contains(PaymentController.PaymentInputType.OTHER));
    }

    public final void applyTransactionItem(TransactionItem t) {
        this.transactionItem = t;
        // Fills the currency only when it is unset, by comparing the item's CurrencyID with each
        // currency's numeric code as a string. For example, "12" matches the currency whose
        // getCode is 12. The loop does not stop early, and a missing CurrencyID stays empty and
        // matches nothing.
        if (reverseState.currency == null) {
            for(PaymentController.Currency c : PaymentController.Currency.values()) {
                String currencyId = "";
                JSONObject json = t.json;
                try {
                    if (json.has("CurrencyID") && !json.isNull("CurrencyID")) {
                        currencyId = json.getString("CurrencyID");
                    }
                } catch (Exception e) {}
                if (String.valueOf(c.getCode()).equals(currencyId)) {
                    reverseState.currency = c;
                }
            }
        }
        // Fills the amount only when it is unset. AmountEff is preferred, then Amount, then 0.0,
        // so an item with neither still yields an amount of zero.
        if (reverseState.getAmountDouble() == null) {
            JSONObject json = t.json;
            Double amount;
            try {
                amount = json.getDouble("AmountEff");
            } catch (Exception e) {
                double fallback;
                try {
                    fallback = json.getDouble("Amount");
                } catch (Exception e2) {
                    fallback = 0.0;
                }
                amount = fallback;
            }
            if (amount != null) {
                reverseState.amount = BigDecimal.valueOf(amount);
            } else {
                reverseState.amount = null;
            }
        }
    }

    @Override
    public final boolean canRetry() {
        // Chip is only offered if the original transaction's input types include chip and the
        // reverse state allows chip. requiresPin and isOnline do the same for NFC and swipe.
        return getInputTypes() != null && getInputTypes().contains(PaymentController.PaymentInputType.CHIP) && reverseState.supportsMethod(PaymentController.CardInputMethod.CHIP);
    }

    @Override
    public final boolean requiresPin() {
        return getInputTypes() != null && getInputTypes().contains(PaymentController.PaymentInputType.NFC) && reverseState.supportsMethod(PaymentController.CardInputMethod.NFC);
    }

    @Override
    public final boolean isOnline() {
        return getInputTypes() != null && getInputTypes().contains(PaymentController.PaymentInputType.SWIPE) && reverseState.supportsMethod(PaymentController.CardInputMethod.SWIPE);
    }

    @Override
    public final void execute() {
    }

    @Override
    public final double getAmountValue() {
        // A missing reverse amount is reported as 0.0 instead of throwing on unboxing.
        return null == reverseState.getAmountDouble() ? 0.0D : reverseState.getAmountDouble();
    }

    @Override
    public final IReaderHandler.TransactionType getTransactionType() {
        // A null action counts as RETURN here, whereas canReverseOnCard treats a null action as
        // CANCEL.
        if (reverseState.action == PaymentController.ReverseAction.CANCEL) {
            return IReaderHandler.TransactionType.CANCEL;
        }
        return IReaderHandler.TransactionType.RETURN;
    }

    @Override
    public final PaymentController.Currency getCurrency() {
        return reverseState.currency;
    }

    @Override
    public final String getDescriptionText() {
        // With no item the result is null. An item without a Description, or one whose value
        // cannot be read, gives an empty string.
        if (null == transactionItem) {
            return null;
        }
        JSONObject json = transactionItem.json;
        try {
            if (json.has("Description") && !json.isNull("Description")) {
                return json.getString("Description");
            }
        } catch (Exception e) {}
        return "";
    }

    @Override
    public final int getCode() {
        return reverseState.decimals;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String getErrorMessage() {
        return token;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final Serializable getResult() {
        return reverseState;
    }

    @Override
    public final String getHint() {
        // A reference set through setMessage takes precedence over the reverse state's id.
        return null == transactionId ? reverseState.transactionId : transactionId;
    }

    /**
     * For example, with CASH among the input types and a CASH inputType, the result is false and
     * both reader shortcuts are skipped.
     */
    @Override
    public final boolean isValid() {
        // The TTK and PELNELIN shortcuts in createEntity only apply when a card-not-present
        // reversal is impossible and the input is card-based or unknown.
        return !canReverseOnCard() && (hasNoMoneyInputTypes() || inputType == null || inputType.isCard());
    }

    @Override
    public final void setHint(String errorMessage) {
        token = errorMessage;
    }

    @Override
    public final void setMessage(String reference) {
        transactionId = reference;
    }

    @Override
    public final TransactionResponse createEntity(Context ctx) {
        TransactionResponse response = null;
        // Unlike a payment, the TTK resubmission of a reversal carries no photo.
        if (isValid() && getReaderType() == PaymentController.ReaderType.TTK) {
            Credentials2 c = session;
            String str = token;
            return RequestUtils.ReSubmitter.resubmit(ctx, c, str, null);
        }
        if (isValid() && getReaderType() == PaymentController.ReaderType.PELNELIN) {
            return TransactionResponse.fromTransactions(RequestUtils.HistoryReporter.fetchHistory(ctx, session, token));
        }
        PaymentController.PaymentInputType inputType = this.inputType;
        String readerType = getReaderTypeName();
        String readerData = connectionMode;
        QposInfo reader = readerInfo;
        boolean manualSwipe = manual && inputType == PaymentController.PaymentInputType.SWIPE;
        // Reader details are only kept for swipe, chip or NFC input. For any other or null input
        // type they are cleared, so neither the orphan request nor the reader-based reversal sends
        // them.
        if ((inputType == PaymentController.PaymentInputType.SWIPE || inputType == PaymentController.PaymentInputType.CHIP || inputType == PaymentController.PaymentInputType.NFC) == false) {
            readerType = null;
            readerData = null;
            reader = null;
        }
        // A transaction without an id is reversed as an orphan. Here the reader type is the one
        // cleared above for non-card input.
        if (StringUtils.isEmpty(transactionItem.getId())) {
            String readerType1 = readerType;
            PaymentController.ReverseAction action = reverseState.action;
            // The amount is truncated to the currency's decimals by getScaledAmount.
            BigDecimal amount = reverseState.getScaledAmount();
            try {
                HashMap<String, Object> request = new HashMap<>();
                request.put("Name", "Reverse.Submit");
                JSONObject json = new JSONObject();
                json.put("OrphanReverse", 1);
                json.put("ServiceID", "CARDPORT-PRO.ACCEPT-PAYMENT");
                if (null != inputType) {
                    json.put("InputType", inputType.getValue());
                }
                if (null != readerType1) {
                    json.put("ReaderType", readerType1);
                }
                if (null != readerData) {
                    json.put("ReaderData", readerData);
                }
                if (null != reader) {
                    RequestUtils.addReaderInfo(json, reader);
                }
                // reverseState.action must be set here. A null action throws, and the catch leaves
                // the response null.
                json.put("Mode", action.getValue());
                if (inputType == PaymentController.PaymentInputType.SWIPE && true == manualSwipe) {
                    json.put("AllowSwipeOverChip", 1);
                }
                if (inputType == PaymentController.PaymentInputType.CHIP || inputType == PaymentController.PaymentInputType.NFC) {
                    // Unlike the payment submission, single-step auth is always requested here for
                    // chip or NFC input, without checking the controller setting.
                    json.put("SingleStepAuthMode", 1);
                }
                json.put("Amount", amount);
                json.put("ReceiptEmail", null);
                json.put("ReceiptPhone", null);
                json.put("ForceSignatureRequirement", 0);
                request.put("Args", json);
                // Any failure in building, sending or parsing is printed and leaves response null.
                String responseString = RequestUtils.sendRequest(ctx, request, session);
                RequestUtils.JsonResponse jsonResponse = new RequestUtils.JsonResponse(responseString);
                response = new TransactionResponse(jsonResponse.firstMethodResult());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (canReverseOnCard()) {
            // For a card-not-present reversal, a RETURN action becomes ReturnCNP and anything
            // else, including a null action, becomes CancelCNP. No reader details are sent.
            String mode = reverseState.action == null ? null : reverseState.action.getValue();
            if (PaymentController.ReverseAction.RETURN.getValue().equalsIgnoreCase(mode)) {
                mode = "ReturnCNP";
            } else {
                mode = "CancelCNP";
            }
            return RequestUtils.ReverseSubmitter.submitReversal(ctx, session, transactionItem.getId(), null, null, null, false, null, mode, isPartialAmount(), reverseState.getScaledAmount());
        } else {
            // Reader-based reversal: sends the reader details (already cleared for non-card
            // input), the manual swipe flag, the input type and the raw action value.
            return RequestUtils.ReverseSubmitter.submitReversal(ctx, session, transactionItem.getId(), readerType, readerData, reader, manualSwipe, inputType, reverseState.action == null ? null : reverseState.action.getValue(), isPartialAmount(), reverseState.getScaledAmount());
        }
        return response;
    }

    public final HashSet<PaymentController.PaymentInputType> getInputTypes() {
        // Built only once. The item's own set of input types is copied when present. Otherwise a
        // chip or NFC transaction maps to {SWIPE}, and any other input type is used as it is.
        // Without an item the result is null.
        if (null == inputTypes && null != transactionItem) {
            inputTypes = new HashSet<>();
            if (null != transactionItem.getPaymentInputTypes()) {
                inputTypes.addAll(transactionItem.getPaymentInputTypes());
            } else {
                if (transactionItem.getInputType() == PaymentController.PaymentInputType.CHIP || transactionItem.getInputType() == PaymentController.PaymentInputType.NFC) {
                    inputTypes.add(PaymentController.PaymentInputType.SWIPE);
                } else {
                    inputTypes.add(transactionItem.getInputType());
                }
            }
        }
        return inputTypes;
    }

    /**
     * Reads the card-not-present flags from the item's JSON, with a null action treated as CANCEL.
     * A true partial flag allows any amount, while the full flag only allows a non-partial amount.
     * A missing or non-boolean flag counts as not allowed. For example, CanReturnCNP true allows a
     * full return but not a partial one.
     */
    public final boolean canReverseOnCard() {
        if (transactionItem == null) return false;

        PaymentController.ReverseAction action = (reverseState.action == null) ? PaymentController.ReverseAction.CANCEL : reverseState.action;
        JSONObject json = transactionItem.json;
        switch (action) {
            case RETURN:
                try {
                    if (json.getBoolean("CanReturnCNPpartial")) return true;
                } catch (Exception e) {}
                boolean canReturn;
                try {
                    canReturn = json.getBoolean("CanReturnCNP");
                } catch (Exception e) {
                    break;
                }
                if (canReturn && !isPartialAmount()) return true;
                break;
            case CANCEL:
            default:
                try {
                    if (json.getBoolean("CanCancelCNPpartial")) return true;
                } catch (Exception e) {}
                boolean canCancel;
                try {
                    canCancel = json.getBoolean("CanCancelCNP");
                } catch (Exception e) {
                    break;
                }
                if (canCancel && !isPartialAmount()) return true;
                break;
        }
        return false;

    }

    public final boolean isPartialAmount() {
        // Both amounts are rounded HALF_UP to the currency's decimals before comparing. For
        // example, an item Amount of 100.005 becomes 100.01, so a reverse of 100.00 against it
        // counts as partial. A missing Amount counts as 0.0, so no positive amount is partial. The
        // currency and amount must both be set.
        BigDecimal reverseAmount = BigDecimal.valueOf(reverseState.getAmountDouble()).setScale(reverseState.currency.getE(), RoundingMode.HALF_UP);
        JSONObject json = transactionItem.json;
        double itemAmount = 0.0;
        try {
            itemAmount = json.getDouble("Amount");
        } catch (Exception e) {}
        BigDecimal transactionAmount = BigDecimal.valueOf(itemAmount).setScale(reverseState.currency.getE(), RoundingMode.HALF_UP);
        return reverseAmount.compareTo(transactionAmount) < 0;
    }

    public MainViewModel(Credentials2 credentials) {
        super(credentials);
    }
}
