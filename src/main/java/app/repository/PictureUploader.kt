/*
 * Uploads a multipart picture with its request body through the references API, tagged with the
 * current organization from settings.
 */
package app.repository

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Throws if settings hold no current organization.
 */
suspend fun pictureUploader(repository: NomenclatureRepository, part: MultipartBody.Part, body: RequestBody): Response<Long> {
	return repository.referencesApi.uploadPicture(repository.settings.currentOrganization!!, part, body).await()
}
