package com.melrinia.cashdesk.android.db;

public final class R {
    private R() {
    }
}
