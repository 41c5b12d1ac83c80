/*
 * When invoked as a no-argument function, passes its stored terminal setting to the view model's
 * onCashlessClick.
 */
package app.evritor

import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity

class TerminalSettingApplyAction(
    private val viewModel: EvriTorViewModel,
    private val setting: TerminalSettingEntity
) : () -> Unit {

    override operator fun invoke() {
        viewModel.onCashlessClick(setting)
    }

}
