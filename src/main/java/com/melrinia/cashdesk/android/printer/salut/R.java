package com.melrinia.cashdesk.android.printer.salut;

public final class R {
  private R() { }
}
