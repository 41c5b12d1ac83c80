/*
 * Maps string codes to reader types; getByCode checks each entry and returns UNKNOWN when nothing
 * matches, e.g. "99".
 */
package ru.fenvavo.connectionreaders.activate.enums

enum class ReaderType(val code: String) {

    UNKNOWN("0"),
    D200("12"),
    ICMP_UPOS("14");

    companion object {
        fun getByCode(code: String): ReaderType {
            for (type in values()) if (type.code == code) return type
            return UNKNOWN
        }
    }
}
