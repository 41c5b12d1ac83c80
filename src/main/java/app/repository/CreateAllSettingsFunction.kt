/*
 * Suspend call that uploads the whole settings map with its timestamp through the workplace API
 * and awaits the Response.
 */
package app.repository

import retrofit2.Response

internal class CreateAllSettingsFunction(
    private val repository: WorkplaceRepository,
    private val timestamp: Long,
    private val settings: Map<String, String>
) : suspend () -> Response<Void> {
    override suspend operator fun invoke(): Response<Void> = repository.api.createAllSettings(timestamp, settings).await()
}
