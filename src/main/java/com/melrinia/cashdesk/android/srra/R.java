package com.melrinia.cashdesk.android.srra;

public final class R {
    private R() {}
}
