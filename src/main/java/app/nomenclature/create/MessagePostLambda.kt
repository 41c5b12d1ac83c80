package app.nomenclature.create

/**
 * Callback that passes each message on to the view model's errorMessage.
 */
internal class MessagePostLambda(
    private val viewModel: NomenclatureCreateViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        postMessage(message, viewModel.errorMessage)
    }
}
