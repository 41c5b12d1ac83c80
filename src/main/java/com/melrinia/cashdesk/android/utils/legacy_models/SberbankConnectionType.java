/*
 * Names five connection kinds: TCP/IP, Bluetooth, USB, AIDL and SBP.
 */
package com.melrinia.cashdesk.android.utils.legacy_models;

public enum SberbankConnectionType {
    TCP_IP,
    BLUETOOTH,
    USB,
    AIDL,
    SBP
}
