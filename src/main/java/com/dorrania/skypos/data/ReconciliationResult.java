/*
 * Gson-mapped reconciliation reply whose fields stay the strings received, date and time included.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class ReconciliationResult {
    @SerializedName("Text")
    String text;

    @SerializedName("Code")
    String code;

    /**
     * The JSON key contains a space, so the name must match it exactly.
     */
    @SerializedName("Host RC")
    String responseCode;

    @SerializedName("Date")
    String transactionDate;

    @SerializedName("Time")
    String transactionTime;

    /**
     * TMS outcome as a string, with no getter in this class.
     */
    @SerializedName("TMS")
    String tmsResult;

    public final String getCode() {
        return this.code;
    }

    public final String getResponseCode() {
        return this.responseCode;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTransactionDate() {
        return this.transactionDate;
    }

    public final String getTransactionTime() {
        return this.transactionTime;
    }
}
