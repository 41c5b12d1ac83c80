/*
 * Pairs a product identity type with its list of identifiers; both are nullable and default to
 * null, and the class is Java-serializable.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd.content.product.entity

import com.melrinia.cashdesk.android.core.documents.new_upd.content.product.ProductIdentityType

import java.io.Serializable

data class EdiUniversalTransferDocumentContentProductIdentity (
    val option: ProductIdentityType? = null,
    val identifiers: List<ProductIdentityId>? = null
): Serializable
