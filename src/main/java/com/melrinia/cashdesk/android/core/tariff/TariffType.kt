/*
 * Maps numeric tariff identifiers to enum constants, each carrying a human-readable Russian
 * description. The companion lookup turns a raw id back into its constant, or null when no
 * constant has that id.
 */
package com.melrinia.cashdesk.android.core.tariff

/**
 * Because id is private, code outside the enum cannot read it; within what is shown, it is used
 * only for matching in fromId.
 */
enum class TariffType(private val id: Long, private val description: String?) {
    /**
     * The ids are not contiguous. For example, 4 through 33 have no constant, so fromId returns
     * null for them. Each id must stay unique: with duplicates, fromId would return the first one
     * declared.
     */
    ORDERS_50(1, "50 онлайн заказов"),
    ORDERS_500(2, "500 онлайн заказов"),
    ORDERS_5000(3, "5000 онлайн заказов"),
    SHARED_KKMS_RECEIVER(34, "Расшаривание кассы"),
    SHARED_KKMS_SENDER(35, "Мобильный кассир"),
    KASSA_TRIAL(36, "Розница: Пробный период"),
    START(37, "Розница: Касса Старт"),
    KASSA(38, "Розница: Касса"),
    KASSA_PLUS(39, "Розница: Касса Плюс"),
    FP_LEASE(69, "Аренда ККТ"),
    /**
     * This description also appears on BOXED_KKM_FN_15 (222). Duplicate descriptions are harmless
     * because lookup matches only on id.
     */
    FP_FN_15(70, "Фискальный накопитель ФН-1.2 15 мес"),
    LOYALTY_BMS(73, "Лояльность от BMSGroup"),
    HORECA(74, "Касса Общепит"),
    CAR(75, "Касса Транспорт"),
    COMMUNAL(76, "Касса ЖКХ"),
    SUPPORT(77, "Техподдержка по телефону"),
    FP_FN_36(78, "Фискальный накопитель ФН-1.2 36 мес"),
    FP_LEASE_EXTENDED(111, "Аренда кассы (Полное сопровождение)"),
    NSPK_SBP(112, "СБП"),
    KASSA_FREE(113, "Бесплатный тариф"),
    SMS(114, "Смс центр"),
    INSALES_SYNC(115, "Синхронизация с CMS inSales"),
    INDICATOR(116, "Индикатор"),
    BUSINESS(149, "Альфасофт Бизнес"),
    MERA(150, "Альфасофт Мера"),
    KSO(182, "Касса самообслуживания"),
    COMMUNAL_CES(183, "ЖКХ КЭС"),
    CLOUD_TSD(184, "Мобильный ТСД"),
    BUSINESS_PARTNERS_PROMO_FREE_0109(186, "Бизнес Промо"),
    MERA_PROMO(187, "МЕРА промо"),
    BOXED_KKM(188, "Базовый"),
    BOXED_KKM_GOODS_ACCOUNTING(189, "Товарный учёт"),
    BOXED_KKM_EGAIS_ACCOUNTING(190, "ЕГАИС"),
    BOXED_KKM_GOODS_PURCHASE(191, "Закупка товаров"),
    BOXED_KKM_LOYALTY(192, "Лояльность"),
    BOXED_KKM_CLOUD_TSD(193, "Мобильный ТСД"),
    BOXED_KKM_SHARED_KKMS_SENDER(194, "Мобильный кассир"),
    BOXED_KKM_MOBILE_COURIER(195, "Мобильный курьер"),
    BOXED_KKM_KKM_CONNECT(196, "Подключение кассы к сайту"),
    BOXED_KKM_VITRINA(197, "Онлайн-витрина"),
    BOXED_KKM_1C(198, "Обмен с 1С"),
    BOXED_KKM_EDO(199, "ЭДО Диадок, СБИС"),
    BOXED_KKM_ONLINE_ORDERS(200, "Онлайн-заказы (CMS, Ozon, WB)"),
    START_PROMO_BV(221, "Старт ПРОМО 12"),
    BOXED_KKM_FN_15(222, "Фискальный накопитель ФН-1.2 15 мес"),
    BOXED_KKM_FN_36(223, "Фискальный накопитель ФН-1.2 36 мес"),
    BOXED_KKM_FN_OFD_36(224, "ФН на 36 месяцев + ОФД на 36 месяцев"),
    BOXED_KKM_SERVICES(225, "Касса под ключ (Сервисы)"),
    SUPPORT_BASIC(226, "Техническая поддержка Базовая"),
    SUPPORT_PRIORITY(227, "Техническая поддержка Приоритет"),
    SUPPORT_WORKPLACE(228, "Техническая поддержка рабочего места"),
    KKM_REGISTRATION(229, "Регистрация облачной/физической ККТ"),
    KKM_DE_REGISTRATION(230, "Закрытие облачной ККТ"),
    KKM_RE_REGISTRATION(231, "Перерегистрация ККТ"),
    OFD_15_MONTH(232, "ОФД на 15 месяцев"),
    OFD_36_MONTH(233, "ОФД на 36 месяцев"),
    KKM_FULL_SUPPORT(234, "Полное Сопровождение"),
    LICENSE_FISCAL(235, "Лицензия на ПрЭВМ \"Фискальный Процессинг\""),
    BOXED_KKM_OPTIMA(237, "Лицензия на ПрЭВМ \"Касса Розница\" на подключение РМК на тариф \"Оптимальный\""),
    BOXED_KKM_PROFI(238, "Лицензия на ПрЭВМ \"Касса Розница\" на подключение РМК на тариф \"Профессиональный\"");

    companion object {
        /**
         * values() builds a new array on each call, and find scans it in declaration order,
         * returning the first constant whose id matches. For example, fromId(38) gives KASSA,
         * while fromId(236) gives null because 236 falls between 235 and 237.
         */
        fun fromId(id: Long): TariffType? = values().find { it.id == id }
    }
}
