/*
 * Renames a workplace through the API, and as a suspend () -> Response<Void> it can be passed as a
 * lambda.
 */
package app.repository

import retrofit2.Response

class UpdateWorkplaceNameAction(private val repository: WorkplaceRepository, private val workplaceId : Long, private val name: String) : suspend () -> Response<Void> {
    override suspend operator fun invoke(): Response<Void> {
        return repository.api.updateName(workplaceId, name).await()
    }
}
