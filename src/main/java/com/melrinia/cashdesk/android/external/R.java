package com.melrinia.cashdesk.android.external;

public final class R {
    private R() {
    }
}
