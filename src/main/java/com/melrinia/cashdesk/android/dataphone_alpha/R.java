package com.melrinia.cashdesk.android.dataphone_alpha;

public final class R {
    private R() {
    }
}
