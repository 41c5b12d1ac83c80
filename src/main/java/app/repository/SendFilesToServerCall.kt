package app.repository

import retrofit2.Response

/**
 * Unlinks the workplaces with these ids from the organisation on the backend.
 */
internal class SendFilesToServerCall(
    private val repository: WorkplaceRepository,
    private val organizationId: String,
    private val workplaceIds: List<Long>,
) : suspend () -> Response<Void> {
    override suspend operator fun invoke(): Response<Void> =
        repository.api.deleteWorkplace(organizationId, workplaceIds).await()
}
