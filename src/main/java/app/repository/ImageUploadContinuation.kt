/*
 * Calls uploadImage with a null argument and returns whatever it produces.
 */
package app.repository

private suspend fun imageUploadContinuation(repository: NomenclatureRepository): Any? {
	return repository.uploadImage(null)
}
