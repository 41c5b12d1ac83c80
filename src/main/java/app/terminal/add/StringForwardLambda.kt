/*
 * Forwards each message string to ProviderHelper.postMessage with the view model's stringLiveData
 * as target, for use as a (String) -> Unit callback.
 */
package app.terminal.add

import app.database.migrations.ProviderHelper

/**
 * Лямбда-адаптер для [ProviderHelper.postMessage].
 */
class StringForwardLambda( private val viewModel: AddTerminalViewModel )
    : (String) -> Unit
{
    override fun invoke( it: String ) {
        ProviderHelper.postMessage( it, viewModel.stringLiveData )
    }
}
