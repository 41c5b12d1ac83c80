/*
 * Error callback for deletion, posting the received message to the view model's errorMessage
 * through ProviderHelper.
 */
package app.calretec.callbacks

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import app.database.migrations.ProviderHelper

class OnDeleteError(private val vm: CalretecViewModel) : (String) -> Unit {
    override fun invoke(error: String) {
        ProviderHelper.postMessage(
            message = error,
            statusMessage = vm.errorMessage
        )
    }
}
