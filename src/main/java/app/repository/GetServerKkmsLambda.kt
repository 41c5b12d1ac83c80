/*
 * Suspends while fetching the cashdesk's KKMs through the repository API.
 */
package app.repository

class GetServerKkmsLambda(private val repository: ReferencesRepository, private val cashdeskId: String) {

    suspend operator fun invoke() = repository.api.getKkms(cashdeskId).await()
}
