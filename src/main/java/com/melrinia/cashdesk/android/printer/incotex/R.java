package com.melrinia.cashdesk.android.printer.incotex;

public final class R {
  private R() { }
}
