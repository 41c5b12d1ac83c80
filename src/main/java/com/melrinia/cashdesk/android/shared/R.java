package com.melrinia.cashdesk.android.shared;

public final class R {
    private R() {}
}
