/*
 * Wraps one nullable product identifier string for Java serialization.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd.content.product.entity

import java.io.Serializable

data class ProductIdentityId (
    val id: String? = null
): Serializable
