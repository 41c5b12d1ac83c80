/*
 * Routes a list of terminal settings. Several settings go to the NSPK chooser in a view model
 * coroutine, and exactly one goes straight to the cashless click handler.
 */
package app.evritor

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import kotlinx.coroutines.launch

internal class SaveTerminalSettingsAction(
    private val viewModel: EvriTorViewModel,
    private val settings: List<TerminalSettingEntity>,
) : () -> Unit {

    override fun invoke() {
        if (settings.size > 1) {
            viewModel.viewModelScope.launch(
                block = { ChooseNspkAction(viewModel, settings)() },
            )
        } else {
            // single() throws for an empty list, so an empty settings list fails here rather than
            // being skipped.
            viewModel.onCashlessClick(
                terminal = settings.single(),
            )
        }
    }
}
