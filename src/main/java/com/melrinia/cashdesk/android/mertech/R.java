package com.melrinia.cashdesk.android.mertech;

public final class R {
    private R() {
    }
}
