/*
 * Four type codes an organization record carries in its type field.
 */
package com.melrinia.cashdesk.android.core.documents.egais

enum class EgaisOrganizationType {
    UL,
    FL,
    FO,
    TS
}
