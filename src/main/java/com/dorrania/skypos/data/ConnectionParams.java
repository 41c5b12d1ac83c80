/*
 * Gson-mapped host, port and timeout for a connection.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class ConnectionParams {
    public final String getHost() {
        return this.host;
    }

    public final Integer getPort() {
        return this.port;
    }

    /**
     * Timeout arrives in seconds, so 30 gives 30000; the field must be present, because unboxing
     * null throws NullPointerException.
     */
    public final int getTimeoutMillis() {
        return this.timeout * 1000;
    }

    @SerializedName("Host")
    String host;

    @SerializedName("Port")
    Integer port;

    @SerializedName("Timeout")
    Integer timeout;
}
