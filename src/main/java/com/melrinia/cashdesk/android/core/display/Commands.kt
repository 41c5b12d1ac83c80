/*
 * Lists the three kinds of command that a display command can carry.
 */
package com.melrinia.cashdesk.android.core.display

enum class Commands {
    SUCCESS,
    FAIL,
    QR
}
