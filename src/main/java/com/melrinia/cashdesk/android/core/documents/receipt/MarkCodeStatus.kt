/*
 * Maps the integer codes 1 and 2 to a mark registration status.
 */
package com.melrinia.cashdesk.android.core.documents.receipt

enum class MarkCodeStatus(val code: Int) {
    REGISTERED(1),
    NOT_REGISTERED(2);

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): MarkCodeStatus {
            for (type in values()) {
                if (code != null && type.code == code) {
                    return type
                }
            }
            // A null or unmatched code, such as 7, yields NOT_REGISTERED, so the result is never
            // null.
            return NOT_REGISTERED
        }
    }
}
