/*
 * Stops if the view model's UTM alcohol check fails. Otherwise it serializes the terminal settings
 * to JSON and posts the result to nspkLinkEvent; a null JSON throws.
 */
package app.evritor

import app.base.Event
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity

class ChooseNspkAction(
    private val viewModel: EvriTorViewModel,
    private val settings: List<TerminalSettingEntity>
) {

    suspend operator fun invoke() {
        if (!viewModel.checkUtmForAlcohol()) return
        val json = settings.toJson()
        viewModel.nspkLinkEvent.postValue(Event(json!!))
    }

}
