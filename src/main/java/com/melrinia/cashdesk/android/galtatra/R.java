package com.melrinia.cashdesk.android.galtatra;

public final class R {
    private R() {
    }
}
