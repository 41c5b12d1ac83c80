/*
 * Maps the correction kind strings "self" and "instruction" to enum constants; fromString matches
 * exactly and case-sensitively, and throws NoSuchElementException for null or unknown text.
 */
package com.melrinia.cashdesk.android.core.beans.atol.typeEnums

import java.util.NoSuchElementException

enum class AtolCorrectionType(var strCorrectionType: String) {
    SELF("self"),
    INSTRUCTION("instruction");

    companion object {
        fun fromString(string: String?): AtolCorrectionType {
            for (s in values()) {
                if (s.strCorrectionType == string) {
                    return s
                }
            }
            throw NoSuchElementException()
        }
    }
}
