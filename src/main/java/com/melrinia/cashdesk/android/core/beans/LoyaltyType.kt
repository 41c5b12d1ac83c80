package com.melrinia.cashdesk.android.core.beans

enum class LoyaltyType {
    /**
     * The trailing comments give the Russian label of each kind.
     */
    LOYALTY, // Бонусная
    ACTION, // Акция
    MANUAL // Ручная
}
