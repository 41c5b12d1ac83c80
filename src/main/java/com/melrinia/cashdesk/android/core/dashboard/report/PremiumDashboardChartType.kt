package com.melrinia.cashdesk.android.core.dashboard.report

/**
 * Only these constant names are shown. Renaming or reordering constants changes their name() and
 * ordinal() results, so any code that stores or matches those values will stop matching.
 */
enum class PremiumDashboardChartType {
    PLAN,                           // план
    FACT,                           // факт
    FULLNESS_PERCENT,               // Полнота ассортимента (процент)
    FULLNESS_GROUP_A_PERCENT,       // Полнота ассортимента А (процент)
    POSITIVE_STOCK,                 // Остаток (кол-во)
    NEGATIVE_STOCK,                 // Дефицит (кол-во)
    /**
     * Unlike its neighbours, STOCK has no explanatory comment.
     */
    STOCK,
    STOCK_DAYS,                     // Запас (дни)
    MARGE_AMOUNT,                   // Маржинальная прибыль (руб)
    AVERAGE_RECEIPT_AMOUNT,         // Средний чек (руб)
    RECEIPTS_COUNT,                 // Количество чеков
    AGING_GOODS_AMOUNT,             // Количество залежалых товаров
}
