/*
 * Stores a picked registration date as selectedId. It notifies the binding and rechecks validity
 * only when the value differs from the current one.
 */
package app.recipe

class RegistrationDateUpdater(private val viewModel: RecipeEnterViewModel) : (Long) -> Unit {

    override operator fun invoke(selectedId: Long) {
        if (viewModel.formState.selectedId != selectedId) {
            viewModel.formState.selectedId = selectedId
            viewModel.formState.notifyPropertyChanged(449)
            viewModel.formState.updateValid()
        }
    }

}
