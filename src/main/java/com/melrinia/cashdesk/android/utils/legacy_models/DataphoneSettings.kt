/*
 * Acquiring settings holder whose nested ConnectionType offers only BLUETOOTH.
 */
package com.melrinia.cashdesk.android.utils.legacy_models

/**
 * Настройки эквайринга.
 */
class DataphoneSettings {

    enum class ConnectionType { BLUETOOTH }
}
