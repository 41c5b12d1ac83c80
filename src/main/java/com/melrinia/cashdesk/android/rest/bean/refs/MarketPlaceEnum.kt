/*
 * Enumerates two marketplaces, each carrying a short string prefix.
 */
package com.melrinia.cashdesk.android.rest.bean.refs

enum class MarketPlaceEnum(val prefix: String) {
    WILDBERRIES("wb"),
    OZON("oz")
}
