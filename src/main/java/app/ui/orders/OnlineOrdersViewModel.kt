/*
 * ViewModel that, on creation, launches getCzLocalModuleStatus on the IO dispatcher in
 * viewModelScope, so the call is cancelled if the view model is cleared first.
 */
package app.ui.orders

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.repository.CrptRepository
import com.melrinia.cashdesk.android.context.UserContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineOrdersViewModel(
    val userContext: UserContext,
    val crptRepository: CrptRepository
) : BaseViewModel() {

    init {
        viewModelScope.launch(Dispatchers.IO) {
            crptRepository.getCzLocalModuleStatus()
        }
    }
}
