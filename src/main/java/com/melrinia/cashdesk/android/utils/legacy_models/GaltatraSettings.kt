/*
 * Settings holder whose nested ConnectionType lists Wi-Fi, Bluetooth, USB and RPC.
 */
package com.melrinia.cashdesk.android.utils.legacy_models

/**
 * Настройки Galtatra-дрйвера.
 */
class GaltatraSettings {

    enum class ConnectionType { WI_FI, BLUETOOTH, USB, RPC }
}
