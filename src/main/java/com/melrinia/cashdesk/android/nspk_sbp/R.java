package com.melrinia.cashdesk.android.nspk_sbp;

public final class R {
    private R() {
    }
}
