/*
 * Pairs each correction reason with a label and numeric code, and looks it up by either.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

enum class CorrectionReason(val description: String, val code: Int) {
    BY_PRECEPT("По предписанию", 1),
    BY_INDEPENDENT("Самостоятельная", 0);

    companion object {
        /**
         * Unmatched input, including a null code, falls back to BY_PRECEPT.
         */
        @JvmStatic
        fun fromCode(code: Int?): CorrectionReason =
            CorrectionReason.values().find { it.code == code } ?: BY_PRECEPT

        @JvmStatic
        fun fromDescription(desc: String): CorrectionReason =
            CorrectionReason.values().find { it.description == desc } ?: BY_PRECEPT
    }
}
