package com.melrinia.cashdesk.android.incotex;

public final class R {
    private R() {
    }
}
