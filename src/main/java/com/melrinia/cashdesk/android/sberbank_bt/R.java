package com.melrinia.cashdesk.android.sberbank_bt;

public final class R {
  private R() { }
}
