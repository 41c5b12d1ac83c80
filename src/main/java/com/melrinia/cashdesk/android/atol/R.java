package com.melrinia.cashdesk.android.atol;

public final class R {
    private R() {
    }
}
