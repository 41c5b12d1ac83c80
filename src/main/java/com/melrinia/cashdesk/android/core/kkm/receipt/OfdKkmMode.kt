/*
 * Fourteen independent mode flags, all false by default, give two views: whether any flag is set,
 * and a packed bit mask.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

data class OfdKkmMode(
    val lottery: Boolean = false,
    val gambling: Boolean = false,
    val casino: Boolean = false,
    val bankAgent: Boolean = false,
    val mobile: Boolean = false,
    val bso: Boolean = false,
    val paymentAgent: Boolean = false,
    val excise: Boolean = false,
    val internet: Boolean = false,
    val part: Boolean = false,
    val marking: Boolean = false,
    val printer: Boolean = false,
    val services: Boolean = false,
    val encryption: Boolean = false
) {
    /**
     * Checks all fourteen flags, so it can be true while toInteger returns zero.
     */
    fun anyFieldIsTrue(): Boolean {
        return lottery || gambling || casino || bankAgent || mobile || bso || paymentAgent ||
                excise || internet || part || marking || printer || services || encryption
    }

    /**
     * Only nine flags set bits; casino, bankAgent, paymentAgent, part and encryption never change
     * the mask. Order does not matter because each bit is OR-ed in independently.
     */
    fun toInteger(): Long {
        // Packs the enabled modes into a bit mask
        var result: Long = 0L
        if (printer) result = result or 0x0002L
        if (bso) result = result or 0x0004L
        if (internet) result = result or 0x0020L
        if (excise) result = result or 0x0040L
        if (marking) result = result or 0x0100L
        // Services and mobile share one bit, so the mask cannot tell them apart.
        if (services || mobile) result = result or 0x0200L
        if (gambling) result = result or 0x0400L
        if (lottery) result = result or 0x0800L
        return result
    }
}
