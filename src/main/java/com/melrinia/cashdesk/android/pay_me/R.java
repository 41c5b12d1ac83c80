package com.melrinia.cashdesk.android.pay_me;

public final class R {
  private R() { }
}
