/*
 * Lists the two states a KegOpening status can take.
 */
package com.melrinia.cashdesk.android.core.documents.keg_openings

enum class KegOpeningStatus {
    OPEN, CLOSED
}
