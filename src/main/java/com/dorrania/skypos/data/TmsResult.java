/*
 * Gson-mapped TMS reply holding only the State string.
 */
package com.dorrania.skypos.data;

import com.google.gson.annotations.SerializedName;

public class TmsResult {
    public final String getState() {
        return this.state;
    }

    @SerializedName("State")
    String state;
}
