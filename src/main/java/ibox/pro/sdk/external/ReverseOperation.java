/*
 * Performs a cancel or return of an earlier transaction, described by a ReversePaymentContext plus
 * the TransactionItem given to setTran2cancel. setTran2cancel should run first. It fills a missing
 * currency and return amount, and isPartial, isOrphan and the non-orphan submit paths dereference
 * the stored transaction directly. The allowed input types are derived lazily from that
 * transaction, and the accept* and requireReader checks rely on them. submit chooses one route:
 * TTK resubmit, PELNELIN lookup, reversal of a transaction without an ID, a card-not-present
 * reversal, or a reversal with reader data.
 */
package ibox.pro.sdk.external;

import android.content.Context;

import ibox.pro.sdk.external.PaymentController.PaymentInputType;
import ibox.pro.sdk.external.entities.APIPaymentActionResult;
import ibox.pro.sdk.external.entities.TransactionItem;
import ibox.pro.sdk.external.hardware.reader.IReaderHandler;
import ru.fenvavo.cardreaderlib.parser.readerinfo.ReaderInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;

import org.apache.commons.lang.StringUtils;

/**
 * Обработка возврата или отмены.
 */
@SuppressWarnings("serial")
class ReverseOperation extends AbstractOperation {
    private ReversePaymentContext reversePaymentContext;
    /**
     * Null until setTran2cancel runs. The getters here return null or false in that case, but
     * isPartial and isOrphan throw.
     */
    private TransactionItem tran2cancel;
    /**
     * Set through setTransactionID. Once non-null it replaces the context's transaction ID in
     * getTransactionID.
     */
    private String resultTranID;
    /**
     * Built on first use by getAllowedInputTypes and then kept, so a later setTran2cancel call
     * does not change it.
     */
    private HashSet<PaymentInputType> allowedInputTypes;
    private String extOperationID;

    /**
     * Обработка возврата/отмены платежа.
     *
     * @param sessionData            данные о сессии
     * @param reversePaymentContext  контекст отмены/возврата
     */
    public ReverseOperation(SessionData sessionData, ReversePaymentContext reversePaymentContext) {
        super(sessionData);
        this.reversePaymentContext = reversePaymentContext;
    }

    @Override
    public boolean acceptEMV() {
        // Three checks must pass: the allowed set must exist, it must contain CHIP, and the
        // context must permit chip input. With no transaction set, the set is null and the result
        // is false. NFC and swipe follow the same pattern.
        return getAllowedInputTypes() != null && getAllowedInputTypes().contains(PaymentInputType.CHIP) && reversePaymentContext.useCardInputMethod(PaymentController.CardInputMethod.CHIP);
    }

    @Override
    public boolean acceptNFC() {
        return getAllowedInputTypes() != null && getAllowedInputTypes().contains(PaymentInputType.NFC) && reversePaymentContext.useCardInputMethod(PaymentController.CardInputMethod.NFC);
    }

    @Override
    public boolean acceptSwipe() {
        return getAllowedInputTypes() != null && getAllowedInputTypes().contains(PaymentInputType.SWIPE) && reversePaymentContext.useCardInputMethod(PaymentController.CardInputMethod.SWIPE);
    }

    public HashSet<PaymentInputType> getAllowedInputTypes() {
        // While no transaction is set this returns null and caches nothing, so the set is rebuilt
        // once a transaction becomes available.
        if (allowedInputTypes == null) {
            TransactionItem reverseTran = getTran2Cancel();
            if (reverseTran != null) {
                allowedInputTypes = new HashSet<>();
                // The transaction's own list of cancel/return types is used when present.
                // Otherwise an original CHIP or NFC payment allows only SWIPE, and any other
                // original type allows only itself. For example, an NFC payment with no list
                // yields {SWIPE}, so acceptNFC and acceptEMV return false.
                if (reverseTran.getCancelReturnTypes() != null) {
                    allowedInputTypes.addAll(reverseTran.getCancelReturnTypes());
                } else {
                    if (reverseTran.getInputType() == PaymentInputType.CHIP || reverseTran.getInputType() == PaymentInputType.NFC) {
                        allowedInputTypes.add(PaymentInputType.SWIPE);
                    } else {
                        allowedInputTypes.add(reverseTran.getInputType());
                    }
                }
            }
        }
        return allowedInputTypes;
    }

    @Override
    public String getAcquirerCode() {
        // Always null for reversals. The orphan submit path reads the acquirer code from the
        // context directly instead.
        return null;
    }

    /**
     * Получить действие обработки возврата.
     *
     * @return действие обработки возврата
     */
    public PaymentController.ReverseAction getAction() {
        return reversePaymentContext.getAction();
    }

    @Override
    public double getAmount() {
        // A missing return amount reads as 0.0 here, although setTran2cancel normally fills it
        // from the transaction's effective amount.
        return reversePaymentContext.getReturnAmount() == null ? 0.0 : reversePaymentContext.getReturnAmount().doubleValue();
    }

    @Override
    public IReaderHandler.ChipTransactionType getChipTransactionType() {
        // Only CANCEL maps to a chip CANCEL. RETURN and a null action both map to RETURN, whereas
        // isCNP treats a null action as CANCEL.
        return reversePaymentContext.getAction() == PaymentController.ReverseAction.CANCEL ?
                IReaderHandler.ChipTransactionType.CANCEL : IReaderHandler.ChipTransactionType.RETURN;
    }

    /**
     * Получить контекст возврата.
     *
     * @return контекст возврата
     */
    public ReversePaymentContext getContext() {
        return reversePaymentContext;
    }

    @Override
    public PaymentController.Currency getCurrency() {
        return reversePaymentContext.getCurrency();
    }

    @Override
    public String getDescription() {
        // The description comes from the transaction being reversed, not from the reverse context.
        return getTran2Cancel() == null ? null : getTran2Cancel().getDescription();
    }

    @Override
    public int getERN() {
        return reversePaymentContext.getErn();
    }

    @Override
    public String getExtID() {
        return reversePaymentContext.getExtID();
    }

    @Override
    public String getExtOperationID() {
        return extOperationID;
    }

    @Override
    public String getExtTranData() {
        return reversePaymentContext.getExtTranData();
    }

    @Override
    public Serializable getOperationContext() {
        return reversePaymentContext;
    }

    /**
     * Получить транзакцию, которую требуется отменить/вернуть.
     *
     * @return транзакция, которую требуется отменить/вернуть
     */
    public TransactionItem getTran2Cancel() {
        return tran2cancel;
    }

    @Override
    public String getTransactionID() {
        // Prefers the ID set by setTransactionID. Before that it falls back to the ID in the
        // reverse context.
        return resultTranID == null ? reversePaymentContext.getTransactionID() : resultTranID;
    }

    /**
     * Можно ли выполнить отмену/возврат без карты (CNP).
     *
     * @return {@code true}, если отмена/возврат выполняется без карты
     */
    public boolean isCNP() {
        TransactionItem reverseTran = getTran2Cancel();
        if (reverseTran != null) {
            PaymentController.ReverseAction action = reversePaymentContext.getAction();
            // A null action is handled as a cancel for the CNP capability checks.
            if (action == null) {
                action = PaymentController.ReverseAction.CANCEL;
            }
            switch (action) {
                case RETURN:
                    // The && binds tighter than the ||, so full-amount CNP capability counts only
                    // when the reversal is not partial. For example, canReturnCNP true,
                    // canReturnCNPPartial false and a partial amount give false.
                    return reverseTran.canReturnCNPPartial() || reverseTran.canReturnCNP() && !isPartial();
                default:
                    return reverseTran.canCancelCNPPartial() || reverseTran.canCancelCNP() && !isPartial();
            }
        }

        return false;
    }

    /**
     * Возврат является частичным.
     *
     * @return {@code true}, если возврат является частичным
     */
    public boolean isPartial() {
        // Both amounts are scaled to the currency's getE() digits with HALF_UP before comparison,
        // and only a strictly smaller return amount counts as partial. For example, with E=2 a
        // return of 99.995 rounds to 100.00, which equals an effective amount of 100, so the
        // result is false. The return amount, currency and transaction must all be non-null.
        return BigDecimal.valueOf(reversePaymentContext.getReturnAmount().doubleValue()).setScale(reversePaymentContext.getCurrency().getE(), RoundingMode.HALF_UP).compareTo(
                BigDecimal.valueOf(getTran2Cancel().getAmountEff()).setScale(reversePaymentContext.getCurrency().getE(), RoundingMode.HALF_UP)
        ) < 0;
    }

    public boolean onlyCardInputAllowed() {
        // Reads the field directly rather than calling the getter, so it returns true while the
        // set has not been built. Otherwise it returns true when the set contains none of the five
        // non-card input types.
        return allowedInputTypes == null ||
                !allowedInputTypes.contains(PaymentInputType.CASH)
                        && !allowedInputTypes.contains(PaymentInputType.PREPAID)
                        && !allowedInputTypes.contains(PaymentInputType.CREDIT)
                        && !allowedInputTypes.contains(PaymentInputType.OUTER_CARD)
                        && !allowedInputTypes.contains(PaymentInputType.OTHER);
    }

    /**
     * Отменяемая транзакция не имеет ID.
     *
     * @return {@code true}, если ID отменяемой транзакции пуст
     */
    public boolean isOrphan() {
        // StringUtils.isEmpty treats both a null and an empty ID as orphan. The transaction itself
        // must be set.
        return StringUtils.isEmpty(getTran2Cancel().getID());
    }

    @Override
    public boolean requireReader() {
        // A CNP reversal never needs a reader. Otherwise one is needed when only card types are
        // allowed, when no input type has been chosen yet, or when the chosen type is a card type.
        // For example, allowed types {CASH} with input CASH and no CNP gives false.
        return !isCNP() && (onlyCardInputAllowed() || getInputType() == null || getInputType().isCard());
    }

    /**
     * Установить действие обработки возврата.
     *
     * @param action действие обработки возврата
     */
    public void setAction(PaymentController.ReverseAction action) {
        reversePaymentContext.setAction(action);
    }

    @Override
    public void setExtOperationID(String extOperationID) {
        this.extOperationID = extOperationID;
    }

    /**
     * Установить транзакцию, которую требуется вернуть.
     *
     * @param tran транзакция, которую требуется вернуть
     * @return эта операция
     */
    public ReverseOperation setTran2cancel(TransactionItem tran) {
        tran2cancel = tran;
        // The currency is filled only when the context lacks one, by matching each currency's
        // numeric code as a string against the transaction's currency ID. The loop has no break,
        // so the last match wins.
        if (reversePaymentContext.getCurrency() == null) {
            for (PaymentController.Currency c : PaymentController.Currency.values()) {
                if (String.valueOf(c.getCode()).equals(tran.getCurrencyId())) {
                    reversePaymentContext.setCurrency(c);
                }
            }
        }
        if (reversePaymentContext.getReturnAmount() == null) {
            // Defaulting to the effective amount makes isPartial false unless the caller set a
            // smaller amount beforehand.
            reversePaymentContext.setReturnAmount(tran.getAmountEff());
        }
        return this;
    }

    @Override
    public void setTransactionID(String tranId) {
        this.resultTranID = tranId;
    }

    @Override
    public APIPaymentActionResult submit(Context context) {
        if (requireReader()) {
            if (getReaderType() == PaymentController.ReaderType.TTK) {
                // A reversal resubmit passes null for the product code, product text, product
                // image and image path, because the reverse context supplies only aux data,
                // receipt, external and routing fields.
                return APIClient.Payment.reSubmitByRRN(context, getSessionData(), extOperationID, null, null, null,
                        reversePaymentContext.getAuxData(),
                        null,
                        reversePaymentContext.getReceiptEmail(),
                        reversePaymentContext.getReceiptPhone(),
                        reversePaymentContext.getExtID(),
                        reversePaymentContext.getExtTranData(),
                        reversePaymentContext.isSuppressSignatureWaiting(),
                        reversePaymentContext.isSkipObvimex(),
                        reversePaymentContext.getFiscalRouteProfile());
            } else if (getReaderType() == PaymentController.ReaderType.PELNELIN) {
                return APIPaymentActionResult.FromGetHistory(APIClient.Report.getTransactionByID(context, getSessionData(), extOperationID));
            }
        }

        PaymentInputType it = getInputType();
        String readerType = getReaderTypeString();
        String readerData = getReaderData();
        ReaderInfo readerInfo = getReaderInfo();
        // The swipe flag can be true only when the input type is SWIPE.
        boolean allowSwipeOwerChip = isAllowSwipeOwerChip() && it == PaymentInputType.SWIPE;
        // reader data is only sent for card input types
        if (it != PaymentInputType.SWIPE && it != PaymentInputType.CHIP && it != PaymentInputType.NFC) {
            readerType = null;
            readerData = null;
            readerInfo = null;
        }

        // Orphan is checked before CNP because a transaction without an ID cannot be referenced by
        // the CNP or standard reverse calls. This call passes getReaderTypeString() itself, while
        // reader data and info are the locals cleared above for non-card input.
        if (isOrphan()) {
            return APIClient.Reverse.submitOrphan(context, getSessionData(),
                    getReaderTypeString(),
                    readerData,
                    readerInfo,
                    allowSwipeOwerChip,
                    it, reversePaymentContext.getAction(), reversePaymentContext.getReturnAmountBig(), reversePaymentContext.getAcquirerCode(),
                    reversePaymentContext.getAuxData(),
                    reversePaymentContext.getReceiptEmail(),
                    reversePaymentContext.getReceiptPhone(),
                    reversePaymentContext.getExtID(),
                    reversePaymentContext.getExtTranData(),
                    reversePaymentContext.isSuppressSignatureWaiting(),
                    reversePaymentContext.isSkipObvimex(),
                    reversePaymentContext.getFiscalRouteProfile());
        } else if (isCNP()) {
            // A CNP reversal refers to the original transaction by ID and sends no reader data. A
            // null action is sent as null, even though isCNP evaluated it as a cancel.
            return APIClient.Reverse.submitCNP(context,
                    getSessionData(),
                    getTran2Cancel().getID(),
                    reversePaymentContext.getAction() == null ? null : reversePaymentContext.getAction().getValue(),
                    isPartial(), reversePaymentContext.getReturnAmountBig(),
                    reversePaymentContext.getAuxData(),
                    reversePaymentContext.getReceiptEmail(),
                    reversePaymentContext.getReceiptPhone(),
                    reversePaymentContext.getExtID(),
                    reversePaymentContext.getExtTranData(),
                    reversePaymentContext.isSuppressSignatureWaiting(),
                    reversePaymentContext.isSkipObvimex(),
                    reversePaymentContext.getFiscalRouteProfile());
        } else {
            // A card-present reversal sends the locals, so reader type, data and info reach the
            // server only for SWIPE, CHIP or NFC input.
            return APIClient.Reverse.submit(context,
                    getSessionData(),
                    getTran2Cancel().getID(),
                    readerType,
                    readerData,
                    readerInfo,
                    allowSwipeOwerChip,
                    it, reversePaymentContext.getAction() != null ? reversePaymentContext.getAction().getValue() : null,
                    isPartial(),
                    reversePaymentContext.getReturnAmountBig(),
                    reversePaymentContext.getAuxData(),
                    reversePaymentContext.getReceiptEmail(),
                    reversePaymentContext.getReceiptPhone(),
                    reversePaymentContext.getExtID(),
                    reversePaymentContext.getExtTranData(),
                    reversePaymentContext.isSuppressSignatureWaiting(),
                    reversePaymentContext.isSkipObvimex(),
                    reversePaymentContext.getFiscalRouteProfile());
        }
    }
}
