/*
 * Gson-mapped byte count and timeout for a receive; getTimeoutMillis turns seconds into
 * milliseconds, for example 10 into 10000.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class ReceiveDataParams {
    public final Integer getBytes() {
        return this.bytes;
    }

    public final Integer getTimeoutMillis() {
        return this.timeout * 1000;
    }

    @SerializedName("Bytes")
    Integer bytes;

    @SerializedName("Timeout")
    Integer timeout;
}
