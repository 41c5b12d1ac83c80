/*
 * Pairs an organization id with a request payload.
 */
package com.melrinia.cashdesk.android.core.beans

/**
 * The out variance makes ReferenceRequest<Sub> usable as ReferenceRequest<Super>.
 */
class ReferenceRequest<out T>(
    val organizationId: String,
    val item: T
)
