package com.melrinia.cashdesk.android.core.enums

/**
 * Pairs each mark type with a code from 0 to 11 and a Russian label, with lookups from either one.
 */
@Suppress("unused")
enum class MarkType(val code: Int, val desc: String) {
    UNKNOWN (code = 0, desc = "Нет"),
    ALCOHOL (code = 1, desc = "Алкоголь"),
    TOBACCO (code = 2, desc = "Табак"),
    SHOES (code = 3, desc = "Обувь"),
    PPE (code = 4, desc = "СИЗ"),
    PERFUME (code = 5, desc = "Парфюмерия"),
    OTHER (code = 6, desc = "Другое"),
    MEDICAMENT (code = 7, desc = "Лекарственный препарат"),
    OSU (code = 8, desc = "ОСУ"),
    PRESCRIPTION_DRUG (code = 9, desc = "Лекарственный рецептурный препарат"),
    VETERINARY_DRUG (code = 10, desc = "Ветеринарный препарат"),
    VETERINARY_PRESCRIPTION_DRUG (code = 11, desc = "Ветеринарный рецептурный препарат");

    companion object {
        @JvmStatic
        fun fromCode (code: Int?): MarkType = MarkType.values().find { it.code == code } ?: UNKNOWN
        @JvmStatic
        fun fromDescription (desc: String?): MarkType = MarkType.values().find { it.desc == desc} ?: UNKNOWN
    }
}
