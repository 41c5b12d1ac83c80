/*
 * Fetches the EGAIS product list for the current organization, throwing a NullPointerException if
 * no organization is set.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.egais.EgaisProduct
import retrofit2.Response

internal suspend fun TareOpeningRepository.beerContainersProducts(): Response<List<EgaisProduct>> {
  val organizationId = userContext.currentOrganization!!
  return api.getProducts(organizationId).await()
}
