/*
 * Two register states: ACTIVE or UNBOUND.
 */
package com.melrinia.cashdesk.android.core.kkm.beans

/**
 * Статус ККТ.
 */
enum class KkmStatus {
    ACTIVE,
    UNBOUND
}
