package com.melrinia.cashdesk.android.raiffeisen_sbp;

public final class R {
  private R() { }
}
