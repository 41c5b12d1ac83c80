package com.melrinia.cashdesk.android.core.enums

/**
 * Enumerates three expiration outcomes, with no fields or methods.
 */
enum class CheckExpirationValueType {
    VALID,
    NOT_VALID,
    VALID_WITHOUT_EXPIRATION_DATE;
}
