package com.melrinia.cashdesk.android.egais;

public final class R {
    private R() {
    }
}
