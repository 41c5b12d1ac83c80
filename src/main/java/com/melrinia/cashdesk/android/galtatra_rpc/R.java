package com.melrinia.cashdesk.android.galtatra_rpc;

public final class R {
    private R() {
    }
}
