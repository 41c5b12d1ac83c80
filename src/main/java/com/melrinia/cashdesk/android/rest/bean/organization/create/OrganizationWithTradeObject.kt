package com.melrinia.cashdesk.android.rest.bean.organization.create

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject

/**
 * Pairs an organization with an optional trade object; evneVex defaults to null, so an
 * organization can be sent on its own.
 */
data class OrganizationWithTradeObject(
        val organization: Organization,
        val evneVex: TradeObject? = null
)
