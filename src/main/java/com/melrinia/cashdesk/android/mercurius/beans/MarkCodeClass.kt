package com.melrinia.cashdesk.android.mercurius.beans

enum class MarkCodeClass(
    val description: String,
    val code: Int
) {
    UNKNOWN("нераспознанный код товара", 1300),
    EAN_8("КТ EAN-8", 1301),
    EAN_13("КТ EAN-13", 1302),
    ITF_14("КТ ITF-14", 1303),
    GS1_0("КТ GS1.0", 1304),
    GS1_M("КТ GS1.M", 1305),
    KMK("КТ КМК", 1306),
    MI("КТ МИ", 1307),
    EGAIS_2("КТ ЕГАИС-2.0", 1308),
    EGAIS_3("КТ ЕГАИС-3.0", 1309),
    F_1("КТ Ф.1", 1320),
    F_2("КТ Ф.2", 1321),
    F_3("КТ Ф.3", 1322),
    F_4("КТ Ф.4", 1323),
    F_5("КТ Ф.5", 1324),
    F_6("КТ Ф.6", 1325);

    /**
     * Null input gives null. The slicing branches throw on codes too short: KMK needs 25 chars,
     * EGAIS_2 needs 31, EGAIS_3 needs 14.
     */
    fun createTag(markCode: String?): String? {
        if (markCode == null)
            return null

        var tag: String = markCode

        when (this) {
            MI, ITF_14, EAN_13, EAN_8, F_1, F_2, F_3, F_4, F_5, F_6 -> {
                // код передается без изменений
            }

            KMK -> {
                // для КМК: '01'+GTIN+'21'+Serial
                tag = "01${tag.substring(0, 14)}21${tag.substring(14, 25)}"
            }

            GS1_0, GS1_M -> {
                // A code with a GS split into only empty pieces, such as a lone GS, leaves an
                // empty array and index 0 or 1 throws.
                tag = if (tag.contains("\u001d")) {
                    // при наличии разделителя <GS> берем второй фрагмент
                    tag.split("\u001d".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                } else {
                    tag.split("\u001d".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                }
            }

            EGAIS_2 -> {
                // для ЕГАИС2: символы с 8 по 31
                tag = StringBuilder(tag).substring(8, 31)
            }

            EGAIS_3 -> {
                // для ЕГАИС3: первые 14 символов кода маркировки
                tag = tag.substring(0, 14)
            }

            UNKNOWN -> {
                // если разобрать не удалось, но код маркированного товара нужно передать,
                // то берем первые 32 символа
                if (tag.length > 32) {
                    tag = tag.substring(0, 32)
                }
            }
        }

        return tag
    }

    companion object
}
