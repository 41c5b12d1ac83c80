package com.melrinia.cashdesk.android.printer.emulator;

public final class R {
  private R() { }
}
