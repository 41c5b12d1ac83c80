/*
 * Lists the kinds of workplace data, of which LOG is the only one.
 */
package com.melrinia.cashdesk.android.core.workplace.task

enum class WorkplaceDataType {
    LOG,
}
