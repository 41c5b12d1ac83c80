package com.melrinia.cashdesk.android.matop;

public final class R {
    private R() {
    }
}
