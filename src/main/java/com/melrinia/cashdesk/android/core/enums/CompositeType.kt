package com.melrinia.cashdesk.android.core.enums

/**
 * Enumerates four composite kinds: ingredient, modifier, related and analog.
 */
enum class CompositeType {
    INGREDIENT,
    MODIFIER,
    RELATED,
    ANALOG;
}
