/*
 * Asks the references API for a nomenclature count for one organization, passing the last update
 * id through unchanged, null included.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.refs.CountNomenclatureResponse
import retrofit2.Response

internal suspend fun ReferencesRepository.countNomenclature(
  currentOrganization: String,
  lastUpdateId: Long?,
): Response<CountNomenclatureResponse> {
  return api.countNomenclatureRefs(
    currentOrganization,
    lastUpdateId
  ).await()
}
