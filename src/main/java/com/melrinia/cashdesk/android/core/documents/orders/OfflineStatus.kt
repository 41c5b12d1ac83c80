/*
 * Two offline outcomes of an order: refusal or cancellation.
 */
package com.melrinia.cashdesk.android.core.documents.orders

enum class OfflineStatus{
    OFFLINE_REFUSE,
    OFFLINE_CANCELLATION
}
