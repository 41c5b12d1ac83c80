package app.repository

internal class CreateAllSettingsFunction(
    private val repository: WorkplaceRepository,
    private val timestamp: Long,
    private val settings: Map<String, String>
) {
    /**
     * Sends every setting in one call, stamped with the given timestamp.
     */
    suspend operator fun invoke() = repository.api.createAllSettings(timestamp, settings).await()
}
