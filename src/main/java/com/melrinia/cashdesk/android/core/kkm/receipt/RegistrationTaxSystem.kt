package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * СНО
 */
enum class RegistrationTaxSystem(val code: Int, val description: String) {
    COMMON(1, "ОСН"), /* Общая СНО */
    SIMPLIFIED(2, "УСН доход"), /* Упрощенная СНО "доходы" */
    SIMPLIFIED_WITH_EXPENSE(4, "УСН доход-расход"), /* Упрощенная СНО "доходы, уменьшенные на величину расходов" */
    ENVD(8, "ЕНВД"), /* Единый налог на вмененный доход */
    COMMON_AGRICULTURAL(16, "ЕСХН"), /* Единый сельскохозяйственный налог */
    PATENT(32, "Патент") /* Патентная СНО */
}
