package com.melrinia.cashdesk.android.dataphone_rshb;

public final class R {
    private R() {
    }
}
