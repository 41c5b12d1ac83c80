package app.evritor

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CashPayAction(private val viewModel: EvriTorViewModel) : () -> Unit {

    override operator fun invoke() {
        // Any exception from preparing the receipt or launching is logged, and no continuation
        // runs.
        try {
            viewModel.prepareReceipt()
            viewModel.viewModelScope.launch {
                viewModel.cashPay()
            }
        } catch (e: Exception) {
            Log.e("CashPayAction", "Preparing cash payment failed", e)
        }
    }

}
