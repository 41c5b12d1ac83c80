/*
 * Starts a terminal session to check a payment's status. Each terminal callback launches its own
 * handler on the view model's IO scope, except the QR callback, which writes the generated code
 * straight to the view state.
 */
package app.cardpayment

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.util.AppSettings
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.sdk.TerminalService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckPaymentStatus(
	private val viewModel: CardPaymentViewModel,
	private val activity: Activity,
	private val paymentId: Long?,
) {

	operator fun invoke() {
		// Every terminal field is null when no terminal setting is loaded; the cached slips are
		// passed along as well.
		val paymentSetting = DeviceSetting(
			viewModel.terminalSetting?.id,
			viewModel.terminalSetting?.info,
			viewModel.terminalSetting?.artifactId,
			viewModel.slipsCache
		)
		TerminalService.execute(
			paymentSetting,
			viewModel.context,
			activity,
			null,
			providerAction = { connection ->
				viewModel.viewModelScope.launch(Dispatchers.IO) {
					// This callback receives the terminal's connection and runs the status check
					// with the same payment id.
					CheckPaymentStatusContinuation(
						viewModel,
						paymentId,
						connection,
					)()
				}
			},
			onSuccessAction = { transactionInfo, dump ->
				viewModel.viewModelScope.launch(Dispatchers.IO) {
					FetchAndSaveOrder(viewModel, paymentId, transactionInfo, dump)()
				}
			},
			onFailAction = { _, dump ->
				viewModel.viewModelScope.launch(Dispatchers.IO) {
					CheckPaymentStatusError(viewModel, dump)()
				}
			},
			qrCodeAction = { qr, _ ->
				viewModel.viewState.value = AppSettings.generateQrCode(qr)
			},
			paymentInfoAction = { cardPayment ->
				viewModel.viewModelScope.launch(Dispatchers.IO) {
					UpdatePaymentStatus(viewModel, cardPayment)()
				}
			},
		)
	}

}
