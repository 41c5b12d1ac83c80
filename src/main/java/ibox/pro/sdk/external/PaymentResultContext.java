/*
 * Holds the outcome of a payment for the caller: the transaction ID, card hash, signature flag,
 * terminal name, EMV tags, deferred data, schedule and linked card. setTransactionItem copies
 * several of these values out of a TransactionItem. getTranId prefers that item's ID over a
 * separately stored one, so once an item is set it decides the reported ID.
 */
package ibox.pro.sdk.external;

import com.galvevik.sdk.entities.LinkedCard;
import ibox.pro.sdk.external.entities.ScheduleItem;
import ibox.pro.sdk.external.entities.TransactionItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Результат платежа.
 */
public final class PaymentResultContext implements Serializable {
    private static final long serialVersionUID = 610843875195884412L;

    private String cardHash;
    /**
     * Used only as a fallback: getTranId returns it solely while transactionItem is null.
     */
    private String tranId;
    private LinkedCard attachedCard;
    private boolean requiresSignature;
    private String terminalName;
    private HashMap<String, String> emvData;
    private String deferredData;
    private ScheduleItem scheduleItem;
    private TransactionItem transactionItem;

    public void setTransactionItem(TransactionItem transactionItem) {
        this.transactionItem = transactionItem;
        // A null item clears only the stored item and leaves the earlier copied values in place. A
        // later call to an individual setter overwrites a value copied here.
        if (transactionItem != null) {
            setRequiresSignature(transactionItem.getSignatureRequired());
            setTerminalName(transactionItem.getTerminalName());
            setEmvData(transactionItem.getEMVData());
            // Without a card the previous card hash is kept rather than cleared.
            if (transactionItem.getCard() != null) {
                setCardHash(transactionItem.getCard().getPanHash());
            }
        }
    }

    public LinkedCard getAttachedCard() {
        return attachedCard;
    }

    /**
     * Получить хэш номера карты.
     *
     * @return хэш номера карты
     */
    public String getCardHash() {
        return cardHash;
    }

    /**
     * Получить данные отложенной операции.
     *
     * @return данные отложенной операции
     */
    public String getDeferredData() {
        return deferredData;
    }

    /**
     * Получить список EMV тэгов
     *
     * @return список EMV тэгов
     */
    public HashMap<String, String> getEmvData() {
        return emvData;
    }

    /**
     * Получить созданный в ходе операции график.
     *
     * @return созданный в ходе операции график
     */
    public ScheduleItem getScheduleItem() {
        return scheduleItem;
    }

    /**
     * Получить имя терминала.
     *
     * @return имя терминала
     */
    public String getTerminalName() {
        return terminalName;
    }

    /**
     * Получить ID транзакции.
     *
     * @return ID транзакции
     */
    public String getTranId() {
        // For example, after setTranId("A") and then setTransactionItem with an item whose ID is
        // "B", this returns "B". Passing null to setTransactionItem makes it return "A" again.
        return transactionItem == null ? tranId : transactionItem.getID();
    }

    public TransactionItem getTransactionItem() {
        return transactionItem;
    }

    /**
     * Требуется ли подпись.
     *
     * @return {@code true}, если требуется подпись
     */
    public boolean isRequiresSignature() {
        return requiresSignature;
    }

    public void setAttachedCard(LinkedCard attachedCard) {
        this.attachedCard = attachedCard;
    }

    /**
     * Returns this so it can be chained. Only the card hash, deferred data and tranId setters
     * chain in this way.
     */
    public PaymentResultContext setCardHash(String cardHash) {
        this.cardHash = cardHash;
        return this;
    }

    public PaymentResultContext setDeferredData(String deferredData) {
        this.deferredData = deferredData;
        return this;
    }

    public void setEmvData(HashMap<String, String> emvData) {
        this.emvData = emvData;
    }

    public void setRequiresSignature(boolean requiresSignature) {
        this.requiresSignature = requiresSignature;
    }

    public void setScheduleItem(ScheduleItem scheduleItem) {
        this.scheduleItem = scheduleItem;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public PaymentResultContext setTranId(String tranId) {
        this.tranId = tranId;
        return this;
    }
}
