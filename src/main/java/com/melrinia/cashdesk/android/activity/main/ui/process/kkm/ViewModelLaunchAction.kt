/*
 * Starts onReceiptReturn for the fragment's view model as a coroutine in viewModelScope on the IO
 * dispatcher, and returns without waiting for it. The work is cancelled together with that scope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.obvimex.onReceiptReturn
import kotlinx.coroutines.Dispatchers

class ViewModelLaunchAction(
    val fragment: ObvimexFragment
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val scope: CoroutineScope = viewModel.viewModelScope
        val context: CoroutineContext = Dispatchers.IO
        val block: suspend CoroutineScope.() -> Unit = { viewModel.onReceiptReturn() }
        // The returned Job is discarded, so a caller cannot await this run or cancel it
        // separately.
        scope.launch(context, block = block)
    }
}
