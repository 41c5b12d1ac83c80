package com.melrinia.cashdesk.android.core.enums

/**
 * Pairs each reason with a Russian label and a value from 0 to 4, and offers lookups plus a list
 * of all labels.
 */
@Suppress("unused")
enum class CorrRegReasonManual (val description: String, val value: Int) {
    REGISTER ("Нет причины", value = 0),
    CHANGE_FN ("Замена ФН", value = 1),
    CHANGE_OFD ("Смена ОФД", value = 2),
    CHANGE_USER_ATTR ("Смена реквизитов пользователя", value = 3),
    CHANGE_KKT_SETTINGS ("Смена настроек ккт", value = 4);

    companion object {
        /**
         * Returns null for any code outside 0..4.
         */
        fun fromCode (code: Int): CorrRegReasonManual? = CorrRegReasonManual.values().find { it.value == code }
        fun fromDescription (description: String): CorrRegReasonManual? = CorrRegReasonManual.values().find { it.description == description }
        /**
         * Labels follow declaration order, so index i holds the label of value i, e.g. index 2 is
         * CHANGE_OFD.
         */
        fun getDescriptionList(): List<String> {
            val list = arrayListOf<String>()
            CorrRegReasonManual.values().forEach {
                list.add(it.description)
            }
            return list
        }
    }
}
