package com.melrinia.cashdesk.android.meschera_V2;

public final class R {
    private R() {
    }
}
