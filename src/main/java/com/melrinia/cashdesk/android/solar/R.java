package com.melrinia.cashdesk.android.solar;

public final class R {
    private R() {}
}
