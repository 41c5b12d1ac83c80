package com.melrinia.cashdesk.android.scales_shtrich;

public final class R {
  private R() { }
}
