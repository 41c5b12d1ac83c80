/*
 * Builds a payment operation around a PaymentContext and sends it to the server. Most getters
 * delegate to the context. setInputType and setReaderData write to both the base operation and the
 * context, so the two stay in step. The constructor presets the input type for non-card methods.
 * submit then takes one of three routes: it finishes a transaction the reader flow already created
 * (TTK, looked up by extOperationID), fetches it (PELNELIN), or sends a new payment. A deferred
 * payment returns null and makes no server call, and setExtOperationID must run before submit for
 * the two reader-specific routes.
 */
package ibox.pro.sdk.external;

import android.content.Context;

import ibox.pro.sdk.external.entities.APIPaymentActionResult;
import ru.fenvavo.cardreaderlib.parser.readerinfo.ReaderInfo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Обработка платежа.
 */
@SuppressWarnings("serial")
class PaymentOperation extends AbstractOperation {
    /**
     * Holds every payment parameter. It also serves as the serializable operation context and
     * receives each input-type and reader-data write made through this operation.
     */
    private PaymentContext paymentContext;
    /**
     * Stays null until setExtOperationID is called. submit reads it only on the TTK and PELNELIN
     * routes, where it identifies the transaction the reader flow already produced.
     */
    private String extOperationID;

    /**
     * Обработка платежа.
     *
     * @param sessionData    данные о сессии
     * @param paymentContext контекст платежа
     */
    public PaymentOperation(SessionData sessionData, PaymentContext paymentContext) {
        super(sessionData);
        // Must be assigned before the switch below, because the overridden setInputType it calls
        // writes into paymentContext and would otherwise dereference null.
        this.paymentContext = paymentContext;

        // Only non-card methods get an input type here; for CARD, LINKED_CARD or a null method
        // none is set, so it stays unset until reader data or submit supplies one. A null method
        // skips this switch.
        if (paymentContext.getMethod() != null) switch (paymentContext.getMethod()) {
            case CASH:
                setInputType(PaymentController.PaymentInputType.CASH);
                break;
            case CREDIT:
                setInputType(PaymentController.PaymentInputType.CREDIT);
                break;
            case PREPAID:
                setInputType(PaymentController.PaymentInputType.PREPAID);
                break;
            case OUTER_CARD:
                setInputType(PaymentController.PaymentInputType.OUTER_CARD);
                break;
            case OTHER:
                setInputType(PaymentController.PaymentInputType.OTHER);
                break;
        }
    }

    @Override
    public boolean acceptEMV() {
        // The context alone decides which card input methods are accepted. NFC and swipe below use
        // the same check with their own CardInputMethod value.
        return paymentContext.useCardInputMethod(PaymentController.CardInputMethod.CHIP);
    }

    @Override
    public boolean acceptNFC() {
        return paymentContext.useCardInputMethod(PaymentController.CardInputMethod.NFC);
    }

    @Override
    public boolean acceptSwipe() {
        return paymentContext.useCardInputMethod(PaymentController.CardInputMethod.SWIPE);
    }

    @Override
    public String getAcquirerCode() {
        return paymentContext.getAcquirerCode();
    }

    @Override
    public double getAmount() {
        return paymentContext.getAmount();
    }

    /**
     * Получить контекст платежа.
     *
     * @return контекст платежа
     */
    public PaymentContext getContext() {
        return paymentContext;
    }

    @Override
    public PaymentController.Currency getCurrency() {
        return paymentContext.getCurrency();
    }

    @Override
    public String getDescription() {
        return paymentContext.getDescription();
    }

    @Override
    public int getERN() {
        return paymentContext.getErn();
    }

    @Override
    public String getExtID() {
        return paymentContext.getExtID();
    }

    @Override
    public String getExtOperationID() {
        return extOperationID;
    }

    @Override
    public String getExtTranData() {
        return paymentContext.getExtTranData();
    }

    @Override
    public Serializable getOperationContext() {
        return paymentContext;
    }

    @Override
    public String getTransactionID() {
        return paymentContext.getTransactionID();
    }

    @Override
    public boolean isDeferred() {
        // All three conditions must hold. For example, a context flagged deferred with no reader
        // data set yet has a null reader type, so the result is false and submit sends the payment
        // normally.
        return paymentContext.isDeferred() && getReaderType() != null && getReaderType().offlineSupported();
    }

    @Override
    public boolean requireReader() {
        // True only for CARD or a null method. LINKED_CARD and every non-card method return false,
        // so submit skips the TTK and PELNELIN branches for them.
        return paymentContext.getMethod() == null || paymentContext.getMethod() == PaymentController.PaymentMethod.CARD;
    }

    @Override
    public void setExtOperationID(String extOperationID) {
        this.extOperationID = extOperationID;
    }

    @Override
    public void setInputType(PaymentController.PaymentInputType paymentInputType) {
        // Writing to both places keeps getInputType and the serialized context in agreement. The
        // constructor's switch goes through this override, so presets reach the context too.
        super.setInputType(paymentInputType);
        paymentContext.setInputType(paymentInputType);
    }

    @Override
    public void setReaderData(PaymentController.ReaderType readerType, ReaderInfo readerInfo, String readerData) {
        super.setReaderData(readerType, readerInfo, readerData);
        // Mirrored for the same reason as setInputType: the base class supplies
        // getReaderType/getReaderData for submit, while the context carries the same data when
        // serialized.
        paymentContext.setReaderData(readerType, readerInfo, readerData);
    }

    @Override
    public void setTransactionID(String tranId) {
        // Stored only in the context, which is where getTransactionID and the submit call read it
        // back from.
        paymentContext.setTransactionID(tranId);
    }

    @Override
    public APIPaymentActionResult submit(Context context) {
        if (requireReader()) {
            // For TTK and PELNELIN readers the card flow has already produced a transaction under
            // extOperationID, so the server is asked to complete it by that ID (TTK) or to return
            // it (PELNELIN) instead of creating a new payment.
            if (getReaderType() == PaymentController.ReaderType.TTK) {
                // No amount, currency or reader data is sent here. The server completes the
                // existing transaction by extOperationID, using only receipt, product and routing
                // extras.
                return APIClient.Payment.reSubmitByRRN(context, getSessionData(), extOperationID,
                        paymentContext.getPaymentProductCode(),
                        paymentContext.getPaymentProductTextData(),
                        paymentContext.getPaymentProductImageData(),
                        paymentContext.getAuxData(),
                        paymentContext.getImagePath(),
                        paymentContext.getReceiptEmail(),
                        paymentContext.getReceiptPhone(),
                        paymentContext.getExtID(),
                        paymentContext.getExtTranData(),
                        paymentContext.isSuppressSignatureWaiting(),
                        paymentContext.isSkipObvimex(),
                        paymentContext.getFiscalRouteProfile());
            } else if (getReaderType() == PaymentController.ReaderType.PELNELIN) {
                // The transaction is looked up by extOperationID, and its history record is
                // converted into the same result type that a normal submit returns.
                return APIPaymentActionResult.FromGetHistory(APIClient.Report.getTransactionByID(context, getSessionData(), extOperationID));
            }
        }

        // Falls back to an input type derived from the method when none was set. LINKED_CARD is
        // sent as SWIPE. For CARD or a null method with no reader input the type stays null.
        PaymentController.PaymentInputType inputType = getInputType();
        if (inputType == null && paymentContext.getMethod() != null) {
            switch (paymentContext.getMethod()) {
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
                case LINKED_CARD:
                    inputType = PaymentController.PaymentInputType.SWIPE;
                    break;
            }
        }

        // A deferred payment is not sent, and the caller receives null instead of a server result.
        if (isDeferred()) {
            return null;
        } else {
            // Several arguments depend on the method. The cash-received amount is sent only for
            // CASH, otherwise zero. The reader type string is sent only for CARD, and the linked
            // card ID only for LINKED_CARD. The swipe flag is forced false unless the input type
            // is SWIPE. Reader data and info are passed whatever the method, and the currency must
            // be non-null because its name() is sent.
            return APIClient.Payment.submit(context, getSessionData(),
                    paymentContext.getTransactionID(), paymentContext.getCurrency().name(),
                    paymentContext.getDescription(), paymentContext.getAmountBig(),
                    paymentContext.getMethod() == PaymentController.PaymentMethod.CASH ? paymentContext.getAmountCashGotBig() : BigDecimal.ZERO,
                    paymentContext.getMethod() == PaymentController.PaymentMethod.CARD ? getReaderTypeString() : null,
                    getReaderData(),
                    getReaderInfo(),
                    paymentContext.getMethod() == PaymentController.PaymentMethod.LINKED_CARD ? paymentContext.getLinkedCardID() : null,
                    inputType,
                    inputType == PaymentController.PaymentInputType.SWIPE ? isAllowSwipeOwerChip() : false,
                    paymentContext.getImagePath(),
                    paymentContext.getPaymentProductCode(),
                    paymentContext.getPaymentProductTextData(),
                    paymentContext.getPaymentProductImageData(),
                    PaymentController.getInstance().isSingleStepEMV(),
                    paymentContext.getAuxData(),
                    paymentContext.getAcquirerCode(),
                    paymentContext.getReceiptEmail(),
                    paymentContext.getReceiptPhone(),
                    paymentContext.getExtID(),
                    paymentContext.getExtTranData(),
                    paymentContext.isSuppressSignatureWaiting(),
                    paymentContext.isSkipObvimex(),
                    paymentContext.getFiscalRouteProfile());
        }
    }
}
