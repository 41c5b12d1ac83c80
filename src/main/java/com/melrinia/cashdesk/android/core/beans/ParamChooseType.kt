/*
 * Enumerates three options: USB, file and Bluetooth.
 */
package com.melrinia.cashdesk.android.core.beans

enum class ParamChooseType {
    USB,
    FILE,
    BLUETOOTH,
}
