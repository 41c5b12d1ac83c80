package com.melrinia.cashdesk.android.printer.esc_pos;

public final class R {
  private R() { }
}
