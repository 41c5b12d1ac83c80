/*
 * Requests the CDN health check at baseUrl plus cdn/health/check, suspending until the response
 * arrives.
 */
package app.repository

internal class CdnHealthCheckLambda(private val repository: CrptRepository, private val baseUrl: String, private val token: String) {
    suspend operator fun invoke() = repository.markCodeProductInfoApi.getCdnHealthCheck("${baseUrl}cdn/health/check", token).await()
}
