package com.melrinia.cashdesk.android.printer.gprinter;

public final class R {
  private R() { }
}
