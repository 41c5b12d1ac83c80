/*
 * On construction, reads the stored mode name on a background coroutine and sets the shared state
 * holder to the matching Status instance.
 */
package app.server

import app.repository.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppModeManager(
    private val appModeLive: StateHolder,
    private val repository: SettingsRepository
) {
    init {
        // The launched job is not kept, so nothing here can wait for it or cancel it.
        CoroutineScope(Dispatchers.Default).launch {
            // The stored value is matched against Status class names, and any other value maps to
            // Done.
            val newMode = when (repository.mode) {
                Status.Pending::class.java.name -> Status.Pending.INSTANCE
                Status.Active::class.java.name -> Status.Active.INSTANCE
                Status.Failed::class.java.name -> Status.Failed.INSTANCE
                else -> Status.Done.INSTANCE
            }
            appModeLive.state.value = newMode
        }
    }
}
