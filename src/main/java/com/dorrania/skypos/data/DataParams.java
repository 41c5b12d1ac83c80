/*
 * Gson-mapped data payload with a timeout in seconds; getTimeoutMillis multiplies it by 1000, so 5
 * becomes 5000.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class DataParams {
    public final String getData() {
        return this.data;
    }

    public final int getTimeoutMillis() {
        return this.timeout * 1000;
    }

    @SerializedName("Data")
    String data;

    @SerializedName("Timeout")
    Integer timeout;
}
