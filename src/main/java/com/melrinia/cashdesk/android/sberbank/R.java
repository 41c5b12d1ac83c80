package com.melrinia.cashdesk.android.sberbank;

public final class R {
  private R() { }
}
