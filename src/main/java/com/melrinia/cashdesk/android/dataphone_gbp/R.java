package com.melrinia.cashdesk.android.dataphone_gbp;

public final class R {
    private R() {
    }
}
