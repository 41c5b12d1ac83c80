package com.melrinia.cashdesk.android.meschera;

public final class R {
    private R() {
    }
}
