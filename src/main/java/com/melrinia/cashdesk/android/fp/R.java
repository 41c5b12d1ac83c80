package com.melrinia.cashdesk.android.fp;

public final class R {
    private R() {
    }
}
