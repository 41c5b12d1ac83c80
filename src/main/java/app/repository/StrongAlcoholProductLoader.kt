/*
 * Fetches the product for a mark's productAlcCode in the current organization from the tare
 * opening API; a null code or organization throws first.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.egais.EgaisMark

internal class StrongAlcoholProductLoader(
    private val tareOpeningRepository: TareOpeningRepository,
    private val egaisMark: EgaisMark
) {
    suspend operator fun invoke() = tareOpeningRepository.api.getProduct(
        egaisMark.productAlcCode!!,
        tareOpeningRepository.userContext.currentOrganization!!
    ).await()
}
