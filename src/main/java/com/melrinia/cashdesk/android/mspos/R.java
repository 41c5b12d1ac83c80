package com.melrinia.cashdesk.android.mspos;

public final class R {
    private R() {
    }
}
