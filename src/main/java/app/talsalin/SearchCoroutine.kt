/*
 * Runs the view model's load with the given search text, null included.
 */
package app.talsalin

internal class SearchCoroutine(private val viewModel: ListBeerKegOpeningViewModel, private val value: String?) {
    suspend fun execute() {
        viewModel.load(value)
    }
}
