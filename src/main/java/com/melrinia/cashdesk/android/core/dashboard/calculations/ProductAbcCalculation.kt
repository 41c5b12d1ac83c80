/*
 * Holds one entity's ABC result, with separate categories for revenue and for marge.
 */
package com.melrinia.cashdesk.android.core.dashboard.calculations

/**
 * Every field defaults to null, so any subset may be given.
 */
data class ProductAbcCalculation(
    private val entityId: Long? = null,
    private val entityType: ProductEntityType? = null,
    private val organizationId: String? = null,
    private val evneVexId: String? = null,
    private val created: Long? = null,
    private val revenueProductCategory: ProductCategory? = null,
    private val margeProductCategory: ProductCategory? = null
)
