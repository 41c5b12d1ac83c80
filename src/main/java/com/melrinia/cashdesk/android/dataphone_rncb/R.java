package com.melrinia.cashdesk.android.dataphone_rncb;

public final class R {
    private R() {
    }
}
