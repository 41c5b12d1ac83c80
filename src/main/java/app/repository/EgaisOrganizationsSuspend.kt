/*
 * Fetches, for the current organization, the organizations matching an EGAIS product's producer
 * reg id.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.egais.EgaisProduct
import java.util.Collections

/**
 * A null current organization or producer reg id throws NullPointerException before any request.
 */
suspend fun TareOpeningRepository.egaisOrganizations(egaisProduct: EgaisProduct) = api.getOrganizationsByIds(
    userContext.currentOrganization!!,
    Collections.singletonList(egaisProduct.producerRegId!!)
).await()
