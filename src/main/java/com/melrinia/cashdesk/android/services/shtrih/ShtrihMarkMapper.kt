package com.melrinia.cashdesk.android.services.shtrih

object ShtrihMarkMapper {

    /**
     * Each kind carries the two bytes returned by detectMarkKind; UNKNOWN is all zeros.
     */
    enum class MarkKind(val b1: Byte, val b2: Byte) {
        EAN8(0x45, 0x08),
        EAN13(0x45, 0x0D),
        ITF14(0x49, 0x0E),
        GS1_DM(0x44, 0x4D),
        RF_FUR(0x52, 0x46),
        EGAIS_14(0xC5.toByte(), 0x14),
        EGAIS_1E(0xC5.toByte(), 0x1E),
        UNKNOWN(0x00, 0x00);

        fun asPair(): Pair<Byte, Byte> = b1 to b2
    }

    /**
     * Проверка валидности GTIN: длины {8,13,14} и контрольной суммы.
     * Алгоритм GTIN: суммируем цифры с учётом позиции (x3), контрольная цифра = (10 - (sum % 10)) % 10.
     */
    fun isValidGtin(gtin: String): Boolean {
        // An empty string passes this check but fails the length check below.
        if (!gtin.all { it in '0'..'9' }) return false
        val len = gtin.length
        if (len !in setOf(8, 13, 14)) return false
// Разворачиваем, исключая последнюю (проверочную) цифру
        val digits = gtin.map { it - '0' }
        val check = digits.last()
        // After reversing and dropping the check digit, index 0 is the digit next to it, which
        // gets weight 3. Example: 4006381333931 gives sum 89, so calc = (10 - 9) % 10 = 1, which
        // matches the last digit.
        val body = digits.reversed().drop(1) // убираем последнюю
        val sum = body.mapIndexed { idx, d -> if (idx % 2 == 0) d * 3 else d }.sum()
        val calc = (10 - (sum % 10)) % 10
        return calc == check
    }

    /**
     * По исходному tag70 возвращаем пару байтов (b1, b2) вида кода.
     */
    fun detectMarkKind(tag70: String): Pair<Byte, Byte> {
        // 1) Удаляем «]d2» в начале (однажды)
        val trimmed = tag70.trim()
        // Only one leading "]d2" prefix is removed; s is used only for the GS1 checks, while later
        // checks use trimmed.
        var s = trimmed
        if (s.startsWith("]d2")) {
            s = s.substring(3)
        }

// 2) Если в строке есть символ GS (0x1D) — это GS1 Data Matrix
        if ('\u001D' in s) {
            return MarkKind.GS1_DM.asPair()
        }

// 3) Если строка начинается на "01" и длина ≥16 — проверяем, что следующие 14 цифр
        if (s.startsWith("01") && s.length >= 16) {
            val gtin = s.substring(2, 16)
            if (gtin.all { it.isDigit() }) {
                return MarkKind.GS1_DM.asPair()
            }
        }

// Дальнейшие проверки идут по строке без удаления «]d2»
// 4) Если ровно 68 символов [A-Z0-9] — ЕГАИС (0xC5, 0x14)
        if (trimmed.length == 68 && trimmed.matches(Regex("^[A-Z0-9]+\$"))) {
            return MarkKind.EGAIS_14.asPair()
        }

// 5) Если ровно 150 символов [A-Z0-9] — ЕГАИС (0xC5, 0x1E)
        if (trimmed.length == 150 && trimmed.matches(Regex("^[A-Z0-9]+\$"))) {
            return MarkKind.EGAIS_1E.asPair()
        }

// 6) Далее идут «чистые» GTIN/ITF-14/EAN: только цифры
        if (!trimmed.all { it in '0'..'9' }) {
            return MarkKind.UNKNOWN.asPair()
        }

// 7) Если 8 цифр→ EAN-8
        if (trimmed.length == 8 && isValidGtin(trimmed)) {
            return MarkKind.EAN8.asPair() // 0x45, 0x08
        }
// 8) Если 13 цифр→ EAN-13
        if (trimmed.length == 13 && isValidGtin(trimmed)) {
            return MarkKind.EAN13.asPair() // 0x45, 0x0D
        }
// 9) Если 14 цифр→ ITF-14
        if (trimmed.length == 14 && isValidGtin(trimmed)) {
            return MarkKind.ITF14.asPair() // 0x49, 0x0E
        }

        // Digit strings of another length, or with a wrong check digit, end up here.
        return MarkKind.UNKNOWN.asPair()
    }
}
