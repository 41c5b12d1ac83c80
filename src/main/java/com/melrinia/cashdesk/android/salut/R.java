package com.melrinia.cashdesk.android.salut;

public final class R {
  private R() { }
}
