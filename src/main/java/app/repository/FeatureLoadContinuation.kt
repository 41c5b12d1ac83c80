/*
 * Calls loadFeaturesByNomenclatureFeature with a null argument and returns whatever it produces.
 */
package app.repository

private suspend fun featureLoadContinuation(repository: NomenclatureRepository): Any? {
	return repository.loadFeaturesByNomenclatureFeature(null)
}
