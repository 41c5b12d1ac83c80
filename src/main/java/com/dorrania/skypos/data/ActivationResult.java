/*
 * Gson-mapped activation reply. Keys and Tms are read through getters, and the two flags use
 * Boolean so that a missing JSON key stays null instead of false.
 */
package com.dorrania.skypos.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ActivationResult {
    public final String getKeys() {
        return this.keys;
    }

    public final String getTms() {
        return this.tms;
    }

    @SerializedName("Keys")
    String keys;

    @SerializedName("Tms")
    String tms;

    @SerializedName("NeedReboot")
    @Nullable
    Boolean needReboot;

    @SerializedName("NeedReconciliation")
    @Nullable
    Boolean needReconciliation;
}
