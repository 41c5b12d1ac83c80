/*
 * Lists the states a fiscal document can be reported in.
 */
package com.melrinia.cashdesk.android.rest.bean.fiscal_processing

enum class DocumentStatus {
    NEW, QUEUE, REGISTRATION, SUCCESS, FAIL
}
