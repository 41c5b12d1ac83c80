/*
 * Three states a mark record can carry in its status field.
 */
package com.melrinia.cashdesk.android.core.documents.egais

enum class EgaisMarkStatus {
    NEW,
    SOLD,
    WRITTEN_OFF
}
