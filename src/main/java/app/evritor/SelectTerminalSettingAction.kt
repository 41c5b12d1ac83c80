/*
 * Passes its one stored terminal setting to the view model's cashless click handler each time it
 * is invoked.
 */
package app.evritor

import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity

internal class SelectTerminalSettingAction(
    private val viewModel: EvriTorViewModel,
    private val entity: TerminalSettingEntity,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCashlessClick(entity)
    }
}
