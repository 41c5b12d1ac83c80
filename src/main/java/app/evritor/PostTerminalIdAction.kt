/*
 * Posts the current terminal setting's id as an order id event, or -1 when no terminal setting is
 * present.
 */
package app.evritor

import app.base.Event

internal class PostTerminalIdAction(
    private val viewModel: EvriTorViewModel
) : () -> Unit {

    override fun invoke() {

        viewModel.orderIdEvents.postValue(
            Event(
                content = viewModel.terminalSetting?.id ?: -1L
            )
        )
    }
}
