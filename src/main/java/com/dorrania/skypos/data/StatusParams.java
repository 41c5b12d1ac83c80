/*
 * Gson-mapped status text with a timeout in seconds; getTimeoutMillis multiplies it by 1000, so a
 * Timeout of 2 gives 2000.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class StatusParams {
    public final String getStatus() {
        return this.status;
    }

    public final int getTimeoutMillis() {
        return this.timeout * 1000;
    }

    @SerializedName("Status")
    private String status;

    @SerializedName("Timeout")
    private Integer timeout;
}
