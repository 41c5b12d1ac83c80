package com.melrinia.cashdesk.android.rest;

public final class R {
  private R() { }
}
