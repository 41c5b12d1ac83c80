/*
 * Value object holding support contact and organization details.
 */
package com.melrinia.cashdesk.android.core.beans

/**
 * No defaults: every field must be passed, even as null.
 */
data class SupportInfo(
    val phone: String?,
    val organizationName: String?,
    val organizationDescription: String?
)
