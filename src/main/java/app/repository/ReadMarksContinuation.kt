/*
 * Returns the result of the repository's isReadMarks call without changing it.
 */
package app.repository

private suspend fun readMarksContinuation(repository: NomenclatureRepository): Any? {
	return repository.isReadMarks()
}
