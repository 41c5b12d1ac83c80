/*
 * Fetches one organization's features through the repository's API, suspending until done.
 */
package app.repository

internal class FetchFeaturesCoroutine(private val repository: ReferencesRepository,
                                      private val orgId: String) {

    suspend operator fun invoke() = repository.api.getFeatures(orgId).await()
}
