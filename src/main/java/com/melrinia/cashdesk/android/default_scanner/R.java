package com.melrinia.cashdesk.android.default_scanner;

public final class R {
    private R() {
    }
}
