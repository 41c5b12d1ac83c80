package com.melrinia.cashdesk.android.paymob_pelnelin;

public final class R {
  private R() { }
}
