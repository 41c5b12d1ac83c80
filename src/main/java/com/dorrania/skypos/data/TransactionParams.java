/*
 * Request parameters for a transaction, serialized by Gson under the JSON keys shown. Only amount,
 * currency, operation and rrn have setters, so Amount original, AuthCode and Terminal ID stay null
 * when the object is built through them.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class TransactionParams {
    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public final void setOperation(String operation) {
        this.operation = operation;
    }

    public final void setRrn(String rrn) {
        this.rrn = rrn;
    }

    @SerializedName("Amount")
    private String amount;

    @SerializedName("Amount original")
    private String amountOriginal;

    @SerializedName("AuthCode")
    private String authCode;

    @SerializedName("Terminal ID")
    private String terminalId;

    @SerializedName("Currency")
    private Currency currency;

    @SerializedName("Operation")
    private String operation;

    @SerializedName("Rrn")
    private String rrn;

    public static class Currency {
        /**
         * Name is always "RUB" whatever numeric code is passed, so Currency(n, 2) serializes as
         * Code n, Name RUB, Exp 2.
         */
        public Currency(Integer numericCode, Integer exponent) {
            this.code = numericCode;
            this.name = "RUB";
            this.exponent = exponent;
        }

        @SerializedName("Code")
        Integer code;

        @SerializedName("Name")
        String name;

        @SerializedName("Exp")
        Integer exponent;
    }
}
