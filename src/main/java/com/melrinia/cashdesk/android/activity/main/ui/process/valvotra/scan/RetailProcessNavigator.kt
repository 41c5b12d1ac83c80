package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan

import androidx.navigation.fragment.findNavController
import app.evrilio.EvriLioToObvimexDirections

/**
 * Lets the event observer navigate without capturing a lambda; it receives a Unit payload.
 */
internal class RetailProcessNavigator(private val fragment: EvriLioFragment) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        fragment.run {
            findNavController().navigate(
                EvriLioToObvimexDirections(
                    viewModel.receiptId,
                    viewModel.receiptType
                ).apply {
                    // Marks the obvimex as a retail process and passes the Valvotra order id;
                    // viewModel.valvotraOrderEntity must be set before this event fires.
                    setIsRetailProcess(true)
                    setValvotraOrderId(viewModel.valvotraOrderEntity.id)
                }
            )
        }
    }
}
