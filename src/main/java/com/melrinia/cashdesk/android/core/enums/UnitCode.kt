package com.melrinia.cashdesk.android.core.enums

/**
 * Коды единиц измерения
 */
enum class UnitCode(val description: String, val shortDescription: String, val code: Int?) {
    /**
     * The code is null here, so fromCode(null) maps back to this entry. A non-null code can never
     * match it.
     */
    NONE("Не используется", "", null),
    PIECE("Штука", "шт", 0),
    GRAM("Грамм", "гр", 10),
    KILOGRAM("Килограмм", "кг", 11),
    TON("Тонна", "т", 12),
    CENTIMETER("Сантиметр", "см", 20),
    DECIMETER("Дециметр", "дм", 21),
    METRE("Метр", "м", 22),
    SQUARE_CENTIMETER("Квадратный сантиметр", "см2", 30),
    SQUARE_DECIMETER("Квадратный дециметр", "дм2", 31),
    SQUARE_METRE("Квадратный метр", "м2", 32),
    MILLILITER("Миллилитр", "мл", 40),
    LITER("Литр", "л", 41),
    CUBIC_METER("Кубический метр", "м3", 42),
    KILOWATT_HOUR("Киловатт час", "кВт-ч", 50),
    GIGACALORY("Гигакалория", "Гкал", 51),
    DAY("Сутки (день)", "сут", 70),
    HOUR("Час", "ч", 71),
    MINUTE("Минута", "мин", 72),
    SECOND("Секунда", "сек", 73),
    KILOBYTE("Килобайт", "кБайт", 80),
    MEGABYTE("Мегабайт", "МБайт", 81),
    GIGABYTE("Гигабайт", "ГБайт", 82),
    TERABYTE("Терабайт", "ТБайт", 83),
    OTHER("Другое", "", 255);

    companion object {
        fun fromCode(code: Int?): UnitCode {
            if (code == null) return NONE

            // The code is non-null at this point, so NONE never matches. Any unlisted code, e.g.
            // 99, falls back to OTHER, and 255 matches OTHER itself.
            return enumValues<UnitCode>().firstOrNull { code == it.code } ?: OTHER
        }

        fun fromDescription(desc: String?): UnitCode {
            // Both null and "" give NONE rather than OTHER.
            if (desc.isNullOrEmpty()) return NONE

            // Only the full description matches, exactly and case-sensitively. Short descriptions
            // such as "кг" are not recognised and give OTHER.
            return enumValues<UnitCode>().firstOrNull { desc == it.description } ?: OTHER
        }

        /**
         * Проверяет, является ли данный вид измерения (серверный код) дробным
         */
        fun isFractionalUnit(serverUnitCode: Long): Boolean {
            // This takes a server code, not a client code. toInt keeps only the low 32 bits, so
            // 4294967296 + 796 also becomes 796.
            val unitCode = serverUnitCode.toInt()

            // Only the server codes for seconds, hours, days and pieces are whole-number units.
            // Every other code, including unknown ones, counts as fractional.
            return unitCode != 354 && unitCode != 356 && unitCode != 359 && unitCode != 796
        }

        /**
         * Преобразует код единицы измерения ([serverUnitCode]) серверного формата в клиентский
         * Возвращает id помещенный в объект UnitCode; для неизвестного кода - код OTHER, для null - код NONE (null)
         */
        fun convertFromServerUnitCode(serverUnitCode: Int?): Int? {
            // A null input returns null, which is NONE's code.
            if(serverUnitCode == null) return NONE.code
             // No server code maps to MINUTE, so 72 is never produced here. Unmapped server codes
             // give 255.
             return when (serverUnitCode) {
                 // Единица измерения длины: Сантиметр (4)
                 4 -> CENTIMETER.code
                 // Единица измерения длины: Дециметр (5)
                 5 -> DECIMETER.code
                 // Единица измерения длины: Метр (6)
                 6 -> METRE.code
                 // Единица измерения: Килобайт (256)
                 256 -> KILOBYTE.code
                 // Единица измерения: Мегабайт (257)
                 257 -> MEGABYTE.code
                 // Единица измерения: Гигабайт (2553)
                 2553 -> GIGABYTE.code
                 // Единица измерения: Терабайт (2554)
                 2554 -> TERABYTE.code
                 // Единица измерения площади: Квадратный сантиметр (51)
                 51 -> SQUARE_CENTIMETER.code
                 // Единица измерения площади: Квадратный дециметр (53)
                 53 -> SQUARE_DECIMETER.code
                 // Единица измерения площади: Квадратный метр (55)
                 55 -> SQUARE_METRE.code
                 // Единица измерения массы: Грамм (163)
                 163 -> GRAM.code
                 // Единица измерения массы: Килограмм (166)
                 166 -> KILOGRAM.code
                 // Единица измерения массы: Тонна (168)
                 168 -> TON.code
                 // Единица измерения тепловой энергии: Гигакалория (233)
                 233 -> GIGACALORY.code
                 // Единица измерения электрической энергии: Киловатт-час (245)
                 245 -> KILOWATT_HOUR.code
                 // Единица измерения времени: Секунда (354)
                 354 -> SECOND.code
                 // Единица измерения времени: Час (356)
                 356 -> HOUR.code
                 // Единица измерения времени: Сутки (359)
                 359 -> DAY.code
                 // Единица измерения: Штука (796)
                 796 -> PIECE.code

                 // Единица измерения объёма: Миллилитр (111)
                 111 -> MILLILITER.code
                 // Единица измерения объёма: Литр (112)

                 112 -> LITER.code
                 // Единица измерения объёма: Кубический метр (113)
                 113 -> CUBIC_METER.code

                 else -> OTHER.code
            }

        }
    }
}
