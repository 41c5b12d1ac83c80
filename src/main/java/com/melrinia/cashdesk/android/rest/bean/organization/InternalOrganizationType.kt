/*
 * Internal organization categories, each constant carrying a private human-readable description
 * string.
 */
package com.melrinia.cashdesk.android.rest.bean.organization

enum class InternalOrganizationType(private val description: String) {
    MERCHANDISER("Мерчендайзер"),
    PREMIUM("Премиум"),
    PROVIDER("Поставщик")
}
