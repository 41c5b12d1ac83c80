package com.melrinia.cashdesk.android.sberbank_usb;

public final class R {
  private R() { }
}
