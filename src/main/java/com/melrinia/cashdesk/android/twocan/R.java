package com.melrinia.cashdesk.android.twocan;

public final class R {
    private R() {}
}
