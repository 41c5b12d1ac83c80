/*
 * Mutable carrier for the parameters of one transaction request: amount, currency, operation type,
 * authorization and cheque settings, and the terminal, operation, merchant and transaction
 * identifiers. Callers fill it through setters and read it through getters. No field is checked or
 * defaulted, so any value not set reads as null. Beyond accessors, the class only has a toString
 * for diagnostics.
 */
package m4bank.ru.icmplibrary.dto;

import m4bank.ru.icmplibrary.operation.enums.transaction.IcmpOperationType;

public class TransactionInputData {
    /**
     * The amount is kept as text and no format or range check is applied, so parsing is left to
     * whoever reads it.
     */
    private String amount;
    private String currencyCode;
    /**
     * The kind of operation requested, given as the library's operation-type enum rather than as
     * text like the other fields.
     */
    private IcmpOperationType icmpOperationType;
    private String terminalNumber;
    private String authType;
    private String ctrlCheque;
    private String operationNumber;
    private String merchandId;
    /**
     * Stored and returned like the other identifiers, but it is not part of the toString output.
     */
    private String transactionUnicalId;


    /**
     * Lists every field except transactionUnicalId, so that identifier never shows up in the
     * returned text.
     */
    @Override
    public String toString() {
        return "TransactionInputData{" +
                "amount='" + amount + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", icmpOperationType=" + icmpOperationType +
                ", terminalNumber='" + terminalNumber + '\'' +
                ", authType='" + authType + '\'' +
                ", ctrlCheque='" + ctrlCheque + '\'' +
                ", operationNumber='" + operationNumber + '\'' +
                ", merchandId='" + merchandId + '\'' +
                '}';
    }

    public String getAmount() {
        return amount;
    }

    public String getAuthType() {
        return authType;
    }

    public String getCtrlCheque() {
        return ctrlCheque;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public IcmpOperationType getIcmpOperationType() {
        return icmpOperationType;
    }

    public String getMerchandId() {
        return merchandId;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public String getTransactionUnicalId() {
        return transactionUnicalId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setCtrlCheque(String ctrlCheque) {
        this.ctrlCheque = ctrlCheque;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setIcmpOperationType(IcmpOperationType icmpOperationType) {
        this.icmpOperationType = icmpOperationType;
    }

    public void setMerchandId(String merchandId) {
        this.merchandId = merchandId;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public void setTerminalNumber(String terminalNumber) {
        this.terminalNumber = terminalNumber;
    }

    /**
     * A plain assignment, so a second call replaces the earlier value and null is accepted.
     */
    public void setTransactionUnicalId(String transactionUnicalId) {
        this.transactionUnicalId = transactionUnicalId;
    }
}
