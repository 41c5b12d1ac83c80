/*
 * Requests the getBelroRex trade objects of one organization and returns the raw response.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import retrofit2.Response

class OrganizationSyncBelroRex(
    private val organizationRepository: OrganizationRepository,
    private val organization: Organization) {

    suspend operator fun invoke():Response<List<TradeObject>>{
        // A null organization id throws here, before any request is sent.
        val belroRex = organizationRepository.organizationApi.getBelroRex(organization.id!!)
        return belroRex.await()
    }
}
