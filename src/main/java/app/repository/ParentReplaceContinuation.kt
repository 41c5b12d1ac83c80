/*
 * Calls replaceByParent with a null argument and returns whatever it produces.
 */
package app.repository

private suspend fun parentReplaceContinuation(repository: NomenclatureRepository): Any? {
	return repository.replaceByParent(null)
}
