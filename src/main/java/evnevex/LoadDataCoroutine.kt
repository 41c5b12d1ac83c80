/*
 * Loads the current user's trade objects in the current organization and publishes them to two
 * LiveData lists. On the web-server flavor, a user with a default id set sees only the matching
 * object, which can leave the list empty. When exactly one object remains, it becomes the current
 * trade object, and HandleTsdCoroutine starts on the IO dispatcher with the organization id as its
 * value.
 */
package evnevex

import androidx.lifecycle.viewModelScope
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadDataCoroutine(private val viewModel: SelectEvneVexViewModel) {
    suspend fun run() {
        val orgId = viewModel.userContext.currentOrganization!!
        val items = mutableListOf<TradeObjectItemModel>()

        // belroRex is a var so that the single-object check below sees the narrowed list when
        // a default trade object applies.
        var belroRex = viewModel.organizationRepository.tradeObjectRepository.findBelroRexByUser(viewModel.userContext.userId!!, orgId)
        if (AppSettings.isWebServerFlavor()) {
            val userId = viewModel.userContext.userId
            // userEntity becomes null when userId is null.
            viewModel.userEntity = userId?.let { id -> viewModel.userRepository.getById(id) }
            if (viewModel.userEntity?.defaultEvneVexId != null) {
                val entityLists = belroRex.filter { it.id == viewModel.userEntity?.defaultEvneVexId }
                items.addAll(entityLists.map { TradeObjectItemModel(it) })
                belroRex = entityLists
            } else items.addAll(belroRex.map { TradeObjectItemModel(it) })
        } else items.addAll(belroRex.map { TradeObjectItemModel(it) })

        // Both lists get the same contents at first, and postValue lets this run off the main
        // thread.
        viewModel.belroRexData.postValue(items)
        viewModel.filteredObjectsData.postValue(items)

        // A single trade object is selected automatically
        if (belroRex.size == 1) {
            belroRex[0].id.let {
                viewModel.userContext.currentTradeOject = it
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    HandleTsdCoroutine(viewModel, orgId).run()
                }
            }
        }
    }
}
