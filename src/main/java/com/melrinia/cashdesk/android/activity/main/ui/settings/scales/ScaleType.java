/*
 * Enumerates four supported scale models, each pairing a string resource id for its display name
 * with an integer dot position; CAS alone carries -1, while the others carry 3 to 5.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scales;

import androidx.annotation.StringRes;

import com.melrinia.cashdesk.android.activity.R;

public enum ScaleType {

    CAS(R.string.scales_cas, -1),
    SHTRIH_SLIM_3_6(R.string.scales_shtrih_3_6, 4),
    SHTRIH_SLIM_6_12(R.string.scales_shtrih_6_12, 3),
    MASSA_K(R.string.scales_massa_k, 5);

    private final int description;
    private final int dotPosition;

    ScaleType(@StringRes final int description, final int dotPosition) {
        this.description = description;
        this.dotPosition = dotPosition;
    }

    public final int getDescription() {
        return description;
    }

    public final int getDotPosition() {
        return dotPosition;
    }
}
