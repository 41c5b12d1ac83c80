package com.melrinia.cashdesk.android.multipos;

public final class R {
    private R() {
    }
}
