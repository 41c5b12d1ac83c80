/*
 * Immutable result of one card transaction: result codes, authorization data, card details,
 * receipt text and entry flags. Values are collected on the nested Builder and copied into final
 * fields by a private constructor. Nothing is validated on the way, so any field that was never
 * set is null, zero or false, except the result code, which falls back to the builder default.
 */
package m4bank.ru.icmplibrary.dto;

import java.util.Date;

import m4bank.ru.icmplibrary.operation.enums.CardEntryType;
import m4bank.ru.icmplibrary.operation.enums.CardPaymentSystem;

public class TransactionResultData {
    /**
     * Starts as "99" unless the builder was given another value.
     */
    private final String resultCode;
    private final String authorizationCode;
    private final String rrn;
    private final String transactionNumber;
    private final String maskedCardNumber;
    private final String cardExpiryDate;
    private final String errorMessage;
    /**
     * Holds the same Date object that was passed to the builder and hands it out again from the
     * getter. Changes made to that object elsewhere show up here.
     */
    private final Date operationDateTime;
    private final String terminalNumber;
    private final CardPaymentSystem paymentSystemName;
    private final String cardNumberHash;
    /**
     * Zero when the builder never received a request id.
     */
    private final int requestId;
    private final boolean pinEntered;
    private final boolean signature;
    private final CardEntryType cardEntryType;
    private final String receipt;
    private final String cardHolderName;
    private final String hostResultCode;

    /**
     * Private, so every instance comes from Builder.build. Each field is read from the builder
     * once, and later changes to the builder do not affect an instance already built.
     */
    private TransactionResultData(Builder builder) {
        resultCode = builder.resultCode;
        authorizationCode = builder.authorizationCode;
        rrn = builder.rrn;
        transactionNumber = builder.transactionNumber;
        maskedCardNumber = builder.maskedCardNumber;
        cardExpiryDate = builder.cardExpiryDate;
        errorMessage = builder.errorMessage;
        operationDateTime = builder.operationDateTime;
        terminalNumber = builder.terminalNumber;
        paymentSystemName = builder.paymentSystemName;
        cardNumberHash = builder.cardNumberHash;
        requestId = builder.requestId;
        pinEntered = builder.pinEntered;
        signature = builder.signature;
        cardEntryType = builder.cardEntryType;
        receipt = builder.receipt;
        cardHolderName = builder.cardHolderName;
        hostResultCode = builder.hostResultCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public CardEntryType getCardEntryType() {
        return cardEntryType;
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumberHash() {
        return cardNumberHash;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getHostResultCode() {
        return hostResultCode;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public Date getOperationDateTime() {
        return operationDateTime;
    }

    public CardPaymentSystem getPaymentSystemName() {
        return paymentSystemName;
    }

    public String getReceipt() {
        return receipt;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getRrn() {
        return rrn;
    }

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public boolean isPinEntered() {
        return pinEntered;
    }

    public boolean isSignature() {
        return signature;
    }

    /**
     * Prints only the receipt text. The codes and card fields are left out of this string.
     */
    @Override
    public String toString() {
        return "TransactionResultData{" +
                "receipt='" + receipt + "\'" +
                '}';
    }

    /**
     * Fluent setters that each store one value and return the same builder, so calls can be
     * chained in any order and a later call for a field overrides an earlier one.
     */
    public static class Builder {
        /**
         * Public, so callers can compare a result against the code used when no explicit result
         * code was supplied.
         */
        public static final String defaultResultCode = "99";
        private String authorizationCode;
        private CardEntryType cardEntryType;
        private String cardExpiryDate;
        private String cardHolderName;
        private String cardNumberHash;
        private String errorMessage;
        private String hostResultCode;
        private String maskedCardNumber;
        private Date operationDateTime;
        private CardPaymentSystem paymentSystemName;
        /**
         * Like signature below, this defaults to false when no value is given.
         */
        private boolean pinEntered;
        private String receipt;
        private int requestId;
        /**
         * Pre-set to the default so a built result always carries a code unless resultCode(null)
         * was called explicitly.
         */
        private String resultCode = defaultResultCode;
        private String rrn;
        private boolean signature;
        private String terminalNumber;
        private String transactionNumber;

        public Builder() {
        }

        /**
         * Each call creates a new instance from the current values. The builder can be changed and
         * built again without touching results already returned.
         */
        public TransactionResultData build() {
            return new TransactionResultData(this);
        }

        public Builder authorizationCode(String value) {
            authorizationCode = value;
            return this;
        }

        public Builder cardEntryType(CardEntryType value) {
            cardEntryType = value;
            return this;
        }

        public Builder cardExpiryDate(String value) {
            cardExpiryDate = value;
            return this;
        }

        public Builder cardHolderName(String value) {
            cardHolderName = value;
            return this;
        }

        public Builder cardNumberHash(String value) {
            cardNumberHash = value;
            return this;
        }

        public Builder errorMessage(String value) {
            errorMessage = value;
            return this;
        }

        public Builder hostResultCode(String value) {
            hostResultCode = value;
            return this;
        }

        public Builder maskedCardNumber(String value) {
            maskedCardNumber = value;
            return this;
        }

        public Builder operationDateTime(Date value) {
            operationDateTime = value;
            return this;
        }

        public Builder paymentSystemName(CardPaymentSystem value) {
            paymentSystemName = value;
            return this;
        }

        public Builder pinEntered(boolean value) {
            pinEntered = value;
            return this;
        }

        public Builder receipt(String value) {
            receipt = value;
            return this;
        }

        public Builder requestId(int value) {
            requestId = value;
            return this;
        }

        /**
         * Replaces the "99" default. Passing null leaves the built result with a null code.
         */
        public Builder resultCode(String value) {
            resultCode = value;
            return this;
        }

        public Builder rrn(String value) {
            rrn = value;
            return this;
        }

        public Builder signature(boolean value) {
            signature = value;
            return this;
        }

        public Builder terminalNumber(String value) {
            terminalNumber = value;
            return this;
        }

        public Builder transactionNumber(String value) {
            transactionNumber = value;
            return this;
        }
    }
}
