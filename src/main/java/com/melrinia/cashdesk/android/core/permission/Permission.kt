/*
 * Maps each permission to a fixed bit position in a bitmask held as a BigInteger, so a set of
 * permissions can be packed into one number and checked bit by bit. Each constant carries a
 * description string and its bit index `code`. `value` turns that index into a single-bit mask,
 * `zip` packs a set of constants into a mask by adding those single-bit values, and
 * `hasPermission` reads a mask back by testing the constant's own bit. No state is shared between
 * calls, so they can be made in any order, and a mask built by `zip` tests true for exactly the
 * constants it was built from.
 */
package com.melrinia.cashdesk.android.core.permission

import java.math.BigInteger

/**
 * Codes run 0 to 78 without gaps, then sparsely up to 137, so a mask can need 138 bits, which is
 * more than a Long holds; hence BigInteger. Codes must stay unique and non-negative: two constants
 * sharing a code would carry into the next bit when `zip` adds them, and a negative code makes
 * `testBit` throw ArithmeticException.
 */
enum class Permission(val description: String, val code: Int) {

    // 0
    TO_EDIT("Редактирование Торговых объектов", 0),
    // 1
    KKM_EDIT("Редактирование ККТ", 1),
    // 2
    CARD_TERMINALS_EDIT("Редактирование платежного терминала", 2),
    // 3
    EMPLOYEES_EDIT("Редактирование сотрудников", 3),
    // 4
    EMPLOYEES_VIEW("Просмотр списка сотрудников", 4),
    // 5
    RECEIPTS_VIEW("Просмотр истории чеков", 5),
    // 6
    REPORTS("Отчеты и сменные операции", 6),
    // 7
    CALRETEC_EDIT("Редактирование справочника товаров", 7),
    // 8
    CALRETEC_VIEW("Просмотр справочника товаров", 8),
    // 9
    COMPOSITE_GOODS_EDIT("Редактирование составных товаров", 9),
    // 10
    RECEIPTS_ITEM_EDIT("Редактирование данных позиции в чеке", 10),
    // 11
    RECEIPTS_ITEM_QUANTITY_EDIT("Редактирование количества позиций", 11),
    // 12
    RECEIPTS_ITEM_REMOVE("Удаление позиции из чека", 12),
    // 13
    RECEIPTS_REMOVE("Удаление чека", 13),
    // 14
    RECEIPTS_ITEM_FREE("Позиция по свободной цене", 14),
    // 15
    RECEIPTS_REFUND("Чек возврата", 15),
    // 16
    RECEIPTS_PAYMENT_TYPE("Чек расхода", 16),
    // 17
    RECEIPTS_ITEM_PRICE_EDIT("Редактирование цены и скидки", 17),
    // 18
    ORGANIZATIONS_EDIT("Редактирование данных организации", 18),
    // 19
    SHARED_KKM_SENDER_EDIT("Расшариваемые кассы (отправитель)", 19),
    // 20
    SHARED_KKM_RECEIVER_EDIT("Расшариваемые кассы (получатель)", 20),
    // 21
    ONLINE_ORDERS_VIEW("Просмотр онлайн-заказа", 21),
    // 22
    PRODUCTION_CONTROL("Формирование актов производства", 22),
    // 23
    ONLINE_ORDERS_ITEM_EDIT("Редактирование позиции онлайн-заказа", 23),
    // 24
    ONLINE_ORDERS_STATUS_EDIT("Редактирование статусов онлайн-заказа", 24),
    // 25
    DISPLACEMENT_CONTROL("Формирование актов перемещения", 25),
    // 26
    ONLINE_ORDERS_EDIT("Редактирование онлайн-заказа", 26),
    // 27
    CLIENTS_VIEW("Просмотр списка контрагентов", 27),
    // 28
    RECEIPTS_CASH_PAYMENT("Оплата наличными", 28),
    // 29
    CLIENTS_EDIT("Редактирование контрагентов", 29),
    // 30
    CLIENTS_REQUISITE_EDIT("Редактирование данных покупателя", 30),
    // 31
    SUPPORT("Техподдержка", 31),
    // 32
    HORECA("HoReCa", 32),
    // 33
    RECEIPTS_EXCEED_LIMITS("Превышение лимитов", 33),
    // 34
    STORE("Покупки в магазине", 34),
    // 35
    LOYALTY_STANDART("Стандартная программа лояльности", 35),
    // 36
    LOYALTY_BMS("BMS Group лояльность", 36),
    // 37
    EGAIS_EDIT("Настройка ЕГАИС", 37),
    // 38
    EGAIS_INV_CONTROL("Складской учет ЕГАИС", 38),
    // 39
    EGAIS_SELL("Реализация крепкого алкоголя В ЕГАИС", 39),
    // 40
    EGAIS_OPEN_CONTAINERS("Вскрытие тары в ЕГАИС", 40),
    // 41
    GTIN("Маркировка", 41),
    // 42
    EXCHANGE_IMPORT_CSV("Импорт справочников CSV", 42),
    // 43
    EXCHANGE_IMPORT_ATOL("Импорт справочников АТОЛ", 43),
    // 44
    EXCHANGE_EXPORT_CSV("Экспорт данных по продажам в CSV", 44),
    // 45
    EXCHANGE_EXPORT_ATOL("Экспорт данных по продажам в АТОЛ", 45),
    // 46
    PLUGIN_1C("1C Интеграция", 46),
    // 47
    INVENTORY_CONTROL("Складской учет", 47),
    // 48
    IMAGE_STORE("Хранилище картинок", 48),
    // 49
    ANALYTICS("Аналитика", 49),
    // 50
    RECEIPTS_CORRECTION("Чек коррекции", 50),
    // 51
    RECEIPTS_CASH_OPERATION("Внесение и выдача наличных", 51),
    // 52
    RECEIPTS_PREPAY_PAYMENT("Оплата предоплатой", 52),
    // 53
    RECEIPTS_POSTPAY_PAYMENT("Оплата постоплатой", 53),
    // 54
    RECEIPTS_OTHER_PAYMENT("Оплата встречным предоставлением", 54),
    // 55
    RECEIPTS_AGENTS("Агентские платежи", 55),
    // 56
    PURCHASE_ORDER("Формирование актов заказов на закупку", 56),
    // 57
    RECEIPTS_CARD_PAYMENT("Оплата безналичными", 57),
    // 58
    MARKING_CONTROL("Контроль остатков маркированных товаров", 58),
    // 59
    WORKSPACE_EDIT("Настройка РМК", 59),
    // 60
    BOOKING("Бронирование", 60),
    // 61
    CAR("Использование машины", 61),
    // 62
    COMMUNAL("Использование ЖКХ", 62),
    // 63
    RECEIPT_ADDITIONAL("Дополнительный реквизит чека", 63),
    // 64
    NOMENCLATURE_DIRECTORIES_REMOVE("Удаление категорий номенклатур", 64),
    // 65
    OPERATIONS("Операции импорта", 65),
    // 66
    LOCK_ONLINE_ORDER("Блокировка онлайн-заказа", 66),
    // 67
    PRINT_RECEIPT_COPY("Печать копии чека", 67),
    // 68
    FP("Полный доступ к ПримерКасса", 68),
    // 69
    FP_CREATE_RECEIPT("Пробитие чека через ПримерКасса", 69),
    // 70
    MFA("Двухфакторная аутентификация", 70),
    // 71
    ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS("Разрешить Продажу/Производство при нулевых остатках", 71),
    // 72
    SMS_CONFIRMATION_DISPLACEMENT_DOCUMENT("Подтверждение перемещения SMS", 72),
    // 73
    PAYMENT_TYPE_EDIT("Редактирование типов оплат", 73),
    // 74
    EMPLOYEES_VISITS("Табель рабочего времени", 74),
    // 75
    RECEIPT_TEMPLATE_EDIT("Настройка шаблонов печати", 75),
    // 76
    NSPK_SBP("СБП", 76),
    // 77
    NSPK_SBP_VIEW("Просмотр СБП", 77),
    // 78
    NSPK_SBP_EDIT("Редактирование СБП", 78),
    // 88
    EXPIRED_GOODS_OPERATIONS("Продажа/производство просроченного товара", 88),
    // 90
    ONLINE_ORDERS_DELETE_UNSCANNED_BOXES("Удаление неотсканированных боксов", 90),
    // 91
    ONLINE_ORDERS_ACCEPT_WITHOUT_SCANNING("Прием боксов без сканирования", 91),
    // 96
    SKIP_DATAMATRIX("Пропуск сканирования маркировки", 96),
    // 99
    ONLINE_ORDERS_REJECTION("Отказ от заказа", 99),
    // 101
    DELETE_REDUCE_WITHOUT_REASON("Удаление/Уменьшение количества позиций без указания причины", 101),
    // 102
    CLOSE_SESSION_WITHOUT_CHECK_ONLINE_ORDERS("Закрывать смену без обязательной проверки заказов", 102),
    // 103
    MERA("МЕРА", 103),
    // 104
    SALES_REPORT("Отчёт по продажам", 104),
    // 120
    CLOUD_TSD("Облачный ТСД", 120),
    // 121
    EDIT_PAYMENT_PURPOSE("Редактирование поля \"Назначение платежа\"", 121),
    // 123
    DELAYED_ORDER_NOTIFICATION("Показывать окно уведомления об опоздании", 123),
    // 124
    KEEP_DELAYED_ORDER("Возможность не удалять доставку при опоздании", 124),
    // 128
    DELETE_MARK_IN_ONLINE_ORDER("Удаление кода маркировки в заказе", 128),
    // 136
    FEATURES("Работа с характеристиками", 136),
    // 137
    DELETING_UNFINISHED_PAYMENTS("Удаление незавершённых платежей", 137)

    /**
     * Kotlin needs this semicolon to end the entry list before the enum's member declarations.
     */
    ;



    /**
     * Recomputed on every access rather than stored; code 3 gives 1 shifted left 3 = 8, and code
     * 137 gives 2^137.
     */
    val value: BigInteger get() = BigInteger.ONE.shiftLeft(code)

    /**
     * Returns whether the `perms` contains the permission.
     * @param perms Permission bitmask
     * @return `true` if the `perms` contains the permission, `false` otherwise
     */
    fun hasPermission(perms: BigInteger): Boolean {
        // Example: mask 9 (binary 1001) has bit 3 set, so EMPLOYEES_EDIT is true, and bit 1 clear,
        // so KKM_EDIT is false. Bits with no constant, such as 79, are never read by any constant.
        // A negative mask is read in two's-complement form, so -1 reports every permission as
        // present.
        return perms.testBit(code)
    }

    /**
     * Holds the packing step, which needs no instance; it is the inverse of `hasPermission`.
     */
    companion object {

        /**
         * Because a Set holds each constant at most once and codes are distinct, adding the
         * single-bit values never carries, so the sum equals a bitwise OR. Example: {TO_EDIT,
         * EMPLOYEES_EDIT} gives 1 + 8 = 9. An empty set gives zero.
         */
        fun zip(perms: Set<Permission?>): BigInteger {
            // BigInteger is immutable, so `add` returns a new object and the result must be
            // reassigned to `sum` on each pass.
            var sum = BigInteger.ZERO
            for (permission in perms) {
                // Null entries are skipped and add nothing, so a set holding only null also yields
                // zero.
                if (permission != null) {
                    sum = sum.add(permission.value)
                }
            }
            // The result can be passed straight to `hasPermission` on any constant to check
            // membership.
            return sum
        }
    }
}
