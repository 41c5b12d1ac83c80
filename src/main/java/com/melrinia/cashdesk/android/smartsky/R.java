package com.melrinia.cashdesk.android.smartsky;

public final class R {
    private R() {}
}
