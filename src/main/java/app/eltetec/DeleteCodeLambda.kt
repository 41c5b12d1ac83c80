/*
 * Removes a scanned code from the view model's shared set and republishes that same set.
 */
package app.eltetec

class DeleteCodeLambda(
    private val viewModel: EditElteTecScanViewModel
) : Function1<String, Unit> {
    override fun invoke(code: String) {
        viewModel.markCodesData.value?.remove(code)
        viewModel.markCodesLive.postValue(viewModel.markCodesData.value)
    }
}
