package com.melrinia.cashdesk.android.sigma;

public final class R {
    private R() {}
}
