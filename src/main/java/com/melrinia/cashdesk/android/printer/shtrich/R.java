package com.melrinia.cashdesk.android.printer.shtrich;

public final class R {
  private R() { }
}
