/*
 * Holds the order search screen state, which SearchOrdersLoader fills through these public fields.
 */
package app.nav.searchorders

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.repository.MsposRepository

class SearchOrdersViewModel(val userContext: UserContext, val ordersRepository: OnlineOrdersRepository, msposRepository: MsposRepository): BaseViewModel() {

    /**
     * Starts as an empty list, so observers get a value before the first search.
     */
    val orders = MutableLiveData<List<ListItem>>(listOf())
    /**
     * The same LiveData instance as orders, so posting to either updates both.
     */
    val ordersAlias = orders
    val errors = MutableLiveData<Event<String>>()
    val resultState = MutableLiveData<Any>()
}
