/*
 * Launches withoutChangePay on the view model's scope and returns without waiting for it.
 */
package app.evritor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class WithoutChangePayAction(private val viewModel: EvriTorViewModel) : () -> Unit {

    override operator fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.withoutChangePay()
        }
    }

}
