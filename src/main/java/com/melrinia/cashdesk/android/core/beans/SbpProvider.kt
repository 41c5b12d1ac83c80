/*
 * Mutable holder for a provider's id, name and URL.
 */
package com.melrinia.cashdesk.android.core.beans

/**
 * All fields default to null, so a no-argument constructor exists.
 */
class SbpProvider(
    var id: Long? = null,
    var name: String? = null,
    var url: String? = null
)
