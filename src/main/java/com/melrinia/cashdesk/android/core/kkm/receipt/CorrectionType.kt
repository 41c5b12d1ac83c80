/*
 * Labels the two correction types and converts a CorrectionReason into one by its code.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

enum class CorrectionType(val description: String) {
    SELF("Самостоятельная"),
    PRESCRIPTION("По предписанию");

    companion object {
        @JvmStatic
        fun convertToCorrectionType(correctionReason: CorrectionReason): CorrectionType? {
            // Code 0 maps to SELF, 1 to PRESCRIPTION, any other code to null.
            return when (correctionReason.code) {
                0 -> SELF
                1 -> PRESCRIPTION
                else -> null
            }
        }
    }
}
