package com.melrinia.cashdesk.android.printer.mspos;

public final class R {
  private R() { }
}
