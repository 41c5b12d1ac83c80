/*
 * Enumerates seven entity kinds, from organization and trade object to user.
 */
package com.melrinia.cashdesk.android.core.beans

enum class EntityType {
    ORGANIZATION, TRADE_OBJECT, ONLINE_ORDER, SHOP, PARTNER, ADMIN_USER,
    USER
}
