/*
 * Maps FFD format versions to string codes and back.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

enum class FFDVersion(val version: String) {
    V_1_05("2"),
    V_1_1("3"),
    V_1_2("4");

    companion object {
        fun fromCode(code: String): FFDVersion? {
            // Codes other than "2", "3" or "4" return null; for example, "4" gives V_1_2.
            return when (code) {
                "2" -> V_1_05
                "3" -> V_1_1
                "4" -> V_1_2
                else -> null
            }
        }
    }
}
