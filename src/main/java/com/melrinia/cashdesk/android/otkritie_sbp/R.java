package com.melrinia.cashdesk.android.otkritie_sbp;

public final class R {
  private R() { }
}
