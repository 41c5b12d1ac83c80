/*
 * Requests the links of one product, sent as a one-element alcCode list, for the current
 * organization through the tare opening API.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.egais.EgaisProduct
import com.melrinia.cashdesk.android.core.documents.egais.EgaisProductLink
import retrofit2.Response

internal class ProductLinksLoader(
    private val tareOpeningRepository: TareOpeningRepository,
    private val egaisProduct: EgaisProduct
) {
    /**
     * A null organization or alcCode throws before any request is made.
     */
    suspend operator fun invoke(): Response<List<EgaisProductLink>> =
        tareOpeningRepository.api.getProductLinks(
            tareOpeningRepository.userContext.currentOrganization!!,
            listOf(egaisProduct.alcCode!!)
        ).await()
}
