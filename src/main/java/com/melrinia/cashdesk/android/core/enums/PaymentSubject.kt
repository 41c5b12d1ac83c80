/*
 * Maps payment subjects to Russian labels and numeric codes, with lookups that fall back to
 * PRODUCT so callers always get a non-null value.
 */
package com.melrinia.cashdesk.android.core.enums

enum class PaymentSubject(val desc: String, val code: Int) {
    PRODUCT("Товар", 1),
    EXCISABLE_PRODUCT("Подакцизный товар", 2),
    JOB("Работа", 3),
    SERVICE("Услуга", 4),
    GAMBLING_RATE("Ставка азартной игры", 5),
    GAMBLING_WIN("Выигрыш азартной игры", 6),
    LOTTERY_TICKET("Лотерейный билет", 7),
    LOTTERY_WIN("Выигрыш лотереи", 8),
    PROVISION_RID("Предоставление рид", 9),
    PAYMENT("Платеж", 10),
    AGENCY("Агентское вознаграждение", 11),
    COMPOUND_SUBJECT("Выплата", 12),
    OTHER_SUBJECT("Иной предмет расчета", 13),
    PROPERTY_LAW("Имущественное право", 14),
    NON_OPERATING_INCOME("Внереализационный доход", 15),
    INSURANCE_CONTRIBUTIONS("Иные платежи и взносы", 16),
    TRADE_FEE("Торговый сбор", 17),
    RESORT_FEE("Курортный сбор", 18),
    PLEDGE("Залог", 19),
    CONSUMPTION("Расход", 20),
    CONTRIBUTIONS_MPI_SE("Взносы на ОПС ИП", 21),
    CONTRIBUTIONS_MPI("Взносы на ОПС", 22),
    CONTRIBUTIONS_CHI_SE("Взносы на ОМС ИП", 23),
    CONTRIBUTIONS_CHI("Взносы на ОМС", 24),
    CONTRIBUTIONS_MSI("Взносы на ОСС", 25),
    CASINO_PAYMENT("Платеж казино", 26),
    MONEY_PAYMENT("Выдача ДС", 27),
    /**
     * Codes 28 and 29 are not defined, so fromCode(28) returns PRODUCT.
     */
    ATNM("Подакцизный маркируемый товар без КМ", 30),
    ATM("Подакцизный маркируемый товар с КМ", 31),
    TNM("Маркируемый товар без КМ", 32),
    TM("Маркируемый товар с КМ", 33);

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): PaymentSubject {
            return entries.find { it.code == code } ?: PRODUCT
        }

        @JvmStatic
        fun fromDescription(desc: String?): PaymentSubject {
            return entries.find { it.desc == desc } ?: PRODUCT
        }
    }
}
