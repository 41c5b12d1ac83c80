/*
 * Error callback for CardPaymentFragment: it logs the dump text and the stack trace, marks the
 * view state printable and notifies its bindings, then shows the error message.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

class IntegerParamCallback(private val fragment: CardPaymentFragment) :
    Function2<Throwable, String, Unit> {


    override fun invoke(error: Throwable, dump: String) {
        fragment.logger.writeInfo(dump)
        fragment.logger.writeInfo(error.stackTraceToString())

        fragment.viewModel.viewState.printable = true
        // refresh data bindings of the changed flag
        fragment.viewModel.viewState.notifyPropertyChanged(545)

        // An error with no localized message is shown as an empty string.
        fragment.viewModel.showCardPaymentError(error.localizedMessage ?: "")
    }
}
