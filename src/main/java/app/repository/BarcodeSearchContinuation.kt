/*
 * Calls getCalretecByBarcode with three null arguments and returns whatever it produces.
 */
package app.repository

private suspend fun barcodeSearchContinuation(repository: NomenclatureRepository): Any? {
	return repository.getCalretecByBarcode(null, null, null)
}
