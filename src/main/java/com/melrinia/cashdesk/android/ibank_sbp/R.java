package com.melrinia.cashdesk.android.ibank_sbp;

public final class R {
    private R() {
    }
}
