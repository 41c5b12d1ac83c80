/*
 * Fetches the SBP providers list from the plugins API and returns the raw Retrofit response.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.SbpProvider
import retrofit2.Response

internal class SbpProvidersLoader(private val pluginsRepository: PluginsRepository) {
    suspend operator fun invoke(): Response<List<SbpProvider>> =
        pluginsRepository.api.getSbpProviders().await()
}
