/*
 * Calls generateQuantityDescription with three null arguments and returns whatever it produces.
 */
package app.repository

private suspend fun quantityDescriptionContinuation(repository: NomenclatureRepository): Any? {
	return repository.generateQuantityDescription(null, null, null)
}
