package com.melrinia.cashdesk.android.dataphone_vtb;

public final class R {
    private R() {
    }
}
