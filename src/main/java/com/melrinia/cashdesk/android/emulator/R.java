package com.melrinia.cashdesk.android.emulator;

public final class R {
    private R() {
    }
}
