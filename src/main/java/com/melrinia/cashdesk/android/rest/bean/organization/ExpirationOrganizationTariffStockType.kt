/*
 * Lists the two kinds of stock that an ExpirationOrganizationTariffInfo entry's stockType can
 * hold.
 */
package com.melrinia.cashdesk.android.rest.bean.organization

enum class ExpirationOrganizationTariffStockType {
    PIECE, DAY
}
