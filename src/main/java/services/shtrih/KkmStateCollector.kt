/*
 * Runs against the connected KKM interface, copying its state, kkmInfo, register core info and
 * ofdCfg into the service's fields, then signals onDone. CurrentStateResumer later reads the
 * stored state.
 */
package services.shtrih

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService

internal class KkmStateCollector(
    private val service: ShtrihBackgroundService,
    private val onDone: ((Any) -> Unit)?
) : Function2<KkmInterface, DeviceSetting, Unit> {

    override fun invoke(ki: KkmInterface, setting: DeviceSetting) {
        service.upgradeTask = ki.collectKkmState()

        val state = service.upgradeTask
        // A null state counts as not connected.
        service.connectedFlag = state != null && state.shiftOpen
        service.kkmInfo = ki.kkmInfo()
        service.registerCoreInfo = ki.getRegisterCoreInfo()
        service.ofdCfg = ki.loadOfdCfg()

        onDone?.invoke(Any())
    }
}
