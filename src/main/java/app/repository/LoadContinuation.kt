/*
 * Calls loadNomenclature with 0L and false and returns whatever it produces.
 */
package app.repository

private suspend fun loadContinuation(repository: NomenclatureRepository): Any? {
	return repository.loadNomenclature(0L, false)
}
