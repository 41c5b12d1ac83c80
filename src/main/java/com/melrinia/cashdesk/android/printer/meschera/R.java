package com.melrinia.cashdesk.android.printer.meschera;

public final class R {
  private R() { }
}
