package com.melrinia.cashdesk.android.sberbank_sbp;

public final class R {
  private R() { }
}
