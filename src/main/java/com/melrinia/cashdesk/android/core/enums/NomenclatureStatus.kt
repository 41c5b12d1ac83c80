package com.melrinia.cashdesk.android.core.enums

/**
 * WITHDRAWN and WITHDRAWNING are separate states.
 */
enum class NomenclatureStatus {
    WITHDRAWN,
    WITHDRAWNING,
    DEFAULT,
    NOT_ACTIVE;
}
