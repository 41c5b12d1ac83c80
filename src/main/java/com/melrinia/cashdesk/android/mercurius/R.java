package com.melrinia.cashdesk.android.mercurius;

public final class R {
    private R() {
    }
}
