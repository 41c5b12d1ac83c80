package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

/**
 * Hands the start of printing to the fragment's view model.
 */
class StartPrintingAction(val fragment: CardPaymentFragment) : Function0<Unit> {
    override fun invoke() {
        // launches the printing coroutine in the view model's scope
        fragment.viewModel.startPrinting()
    }
}
