/*
 * Gson-mapped transaction reply in which every field stays the string the reply carried, so
 * amount, date and time are not parsed here. Text is marked nullable and may be absent, and Expiry
 * date and SHA1 are mapped but have no getter in this class.
 */
package com.dorrania.skypos.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class TransactionResult {
    @Nullable
    public final String getText() {
        return this.text;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getResponseCode() {
        return this.responseCode; // Host RC
    }

    public final String getTransactionDate() {
        return this.transactionDate;
    }

    public final String getTransactionTime() {
        return this.transactionTime;
    }

    /**
     * The amount comes back as text, with no scale or currency applied.
     */
    public final String getAmount() {
        return this.amount;
    }

    public final String getRrn() {
        return this.rrn;
    }

    public final String getPan() {
        return this.pan;
    }

    @SerializedName("Text")
    @Nullable
    String text;

    @SerializedName("Code")
    String code;

    @SerializedName("Host RC")
    String responseCode;

    @SerializedName("Date")
    String transactionDate;

    @SerializedName("Time")
    String transactionTime;

    @SerializedName("Amount")
    String amount;

    @SerializedName("Expiry date")
    String expiryDate;

    @SerializedName("SHA1")
    String sha1;

    @SerializedName("RRN")
    String rrn;

    @SerializedName("PAN")
    String pan;
}
