/*
 * Authenticates the session with the device token, organization id and trade-object id from the
 * user context. Only when that succeeds is tsdValue posted as an event on errorMessageData.
 * Messages reported through the callback go to errorMessage through ProviderHelper.
 */
package evnevex

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexViewModel

class HandleTsdCoroutine(private val viewModel: SelectEvneVexViewModel, private val tsdValue: String) {
    suspend fun run() {
        if (!viewModel.sessionRepository.authenticate(viewModel.userContext.deviceToken!!, viewModel.userContext.requiredOrgId(), viewModel.userContext.requiredToId(), HandleTsdCallback(viewModel))) {
            return
        }
        viewModel.errorMessageData.postValue(Event(tsdValue))
    }

    class HandleTsdCallback(private val viewModel: SelectEvneVexViewModel) : (String) -> Unit {
        override fun invoke(message: String) {
            ProviderHelper.postMessage(message, viewModel.errorMessage)
        }
    }
}
