/*
 * Lists the supported card terminal kinds, each with a numeric code and an optional display label.
 * The companion object maps codes and constant names back to entries, and labels back to constant
 * names.
 */
package com.melrinia.cashdesk.android.core.cardprovider

/**
 * Типы терминалов
 */
enum class CardTerminalProvider constructor(val code: Int, val description: String? = null) {
    /**
     * NONE, with code -1, is also the fallback for failed lookups, so getting NONE back doesn't
     * show whether the input really named it.
     */
    NONE(-1),
    UNKNOWN(0, "Автономный терминал"),
    IBOX_PRO(1, "IBOX PRO"),
    GALTATRA(2, "Инпас"),
    PAY_ME(3, "Pay me"),
    ATOL_60(4),
    SBERBANK(5, "Сбербанк"),
    INGENICO(6, "INGENICO"),
    DATAPHONE(7, "Датафон"),
    UCS(8, "UCS"),
    PBF(9, "PBF"),
    SOLAR(10, "Solar"),
    AZUR(11, "Азур"),
    MERCURIUS(12),
    SKY_TECH(13, "SKY TECH"),
    RAIFFEISEN(14, "Райффайзен"),
    IBANK_SBP(15, "IBank"),
    OTKRITIE_SBP(16, "Открытие СБП"),
    RAZVITIE_SBP(17, "Развитие СБП"),
    NSPK(18, "НСПК"),
    ARIA(19, "Aria"),
    PAYMOB(20, "Пеймоб"),
    TAPONPHONE(21, "Tap on phone"),
    VALVOTRA(24, "Подели");

    companion object {
        /**
         * Codes without an entry fall back to NONE; for example, 22 and 23 give NONE.
         */
        fun fromCode(code: Int): CardTerminalProvider {
            return CardTerminalProvider.values().find { it.code == code } ?: CardTerminalProvider.NONE
        }

        /**
         * Returns the constant name for an exact label match, or an empty string. Entries with no
         * label can never be found this way.
         */
        fun fromDescription(desc: String): String {
            return CardTerminalProvider.values().find { it.description == desc }?.name ?: ""
        }

        /**
         * The match is exact and case-sensitive against the constant name, so "sberbank" gives
         * NONE.
         */
        fun fromName(name: String): CardTerminalProvider {
            return CardTerminalProvider.values().find { it.name == name } ?: CardTerminalProvider.NONE
        }
    }
}
