/*
 * Integer-coded sync states; fromCode returns the state whose code matches, or null when none
 * does, including for a null code.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

enum class SyncStatus(val code: Int) {
    NOT_SYNC(0),
    READY(1),
    SYNCED(2),
    ;

    companion object {
        @JvmStatic
        fun fromCode(code: Int?) = values().find { it.code == code }
    }
}
