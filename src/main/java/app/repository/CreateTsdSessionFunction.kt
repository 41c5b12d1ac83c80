/*
 * Requests a cloud TSD session for the device and user, sending the current time in milliseconds
 * as the timestamp.
 */
package app.repository

internal class CreateTsdSessionFunction(
    private val repository: SessionAuthenticator,
    private val deviceId: String,
    private val userId: String,
    private val secret: String,
) {
    suspend operator fun invoke() =
        repository.sessionApi.createCloudTsdSession(deviceId, System.currentTimeMillis(), userId, secret).await()
}
