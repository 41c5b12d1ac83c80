/*
 * Lists the report kinds the screen knows, each tied to the exact title the cash register uses.
 * Titles from availableReports are matched against these entries.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

enum class ReportType(val title: String) {
    X("X-отчет"),
    PRINT_BY_FD("Печать копии чека по номеру ФД"),
    VALVOTRA_REPORT("Отчёт о сервисе «Подели»"),
    GOODS_REPORT("Отчёт по товарам"),
    INTRODUCTION_PAYMENT("Отчёт о внесениях/выплатах"),
    OFD_EXCHANGE_STATUS("Отчет о статусе ОФД"),
    KKT_OPERATIONS("Отчёт по кассовым операциям");

    companion object {
        @JvmStatic
        fun fromDescription(desc: String): ReportType? {
            return values().find {
                it.title == desc
            }
        }

    }
}
