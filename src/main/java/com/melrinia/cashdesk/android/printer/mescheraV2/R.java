package com.melrinia.cashdesk.android.printer.mescheraV2;

public final class R {
  private R() { }
}
