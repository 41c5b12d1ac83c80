/*
 * Fetches contractors for one label and returns the Retrofit response without checking its status;
 * the request carries no since value.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import retrofit2.Response

class ContractorsLoader(private val api: ReferencesApi, private val label: String) {
    suspend operator fun invoke(): Response<List<Contractor>> {
        return api.syncContractors(label).await()
    }
}
