/*
 * Turns each scanned code into an OnScanAction run in viewModelScope, so the work stops when the
 * view model is cleared.
 */
package app.lanrelin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineLauncher
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.repository.MsposRepository

class MsposViewModel(
    msposRepository: MsposRepository,
) : BaseViewModel() {

    /**
     * A getter with no backing field, so it reads loadState on each access.
     */
    val result get() = loadState
    private val loadState = MutableLiveData<Event<String>>()

    fun onScan(code: String) = CoroutineLauncher.launch(viewModelScope, block = OnScanAction(this, code, null))

}
