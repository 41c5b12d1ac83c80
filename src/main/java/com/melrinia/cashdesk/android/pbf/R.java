package com.melrinia.cashdesk.android.pbf;

public final class R {
  private R() { }
}
