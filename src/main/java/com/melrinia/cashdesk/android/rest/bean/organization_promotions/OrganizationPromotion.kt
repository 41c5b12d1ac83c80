/*
 * Holds one organization's promotion record as an immutable value object.
 */
package com.melrinia.cashdesk.android.rest.bean.organization_promotions

/**
 * Only id, promotionId and organizationId are required; the six other properties default to null
 * when omitted.
 */
data class OrganizationPromotion(
        val id:              Long,
        val promotionId:     Long,
        val responseTime:    Long?   = null,
        val responseData:    Long?   = null,
        val organizationId:  String,
        val callTime:        Long?   = null,
        val adminComment:    String? = null,
        val startTime:       Long?   = null,
        val endTime:         Long?   = null
)
