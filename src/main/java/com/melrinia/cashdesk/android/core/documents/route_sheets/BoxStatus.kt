/*
 * Three box states; declaration order fixes each constant's ordinal value.
 */
package com.melrinia.cashdesk.android.core.documents.route_sheets

enum class BoxStatus{
    NEW,
    CHECKED,
    NOT_CHECKED
}
