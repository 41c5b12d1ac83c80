/*
 * Exposes AddTerminalViewModel.createParam as a (ParamInfo) -> List<ListItem> function object;
 * each call forwards its argument and returns the result unchanged.
 */
package app.terminal.add

import app.base.ListItem
import com.melrinia.cashdesk.android.core.beans.ParamInfo

/**
 * Адаптер функции из [AddTerminalViewModel.createParam].
 */
class CreateParamAdapterK( private val receiver: AddTerminalViewModel ) : (ParamInfo) -> List<ListItem> {
    override fun invoke( p1: ParamInfo ): List<ListItem> {
        return receiver.createParam( p1 )
    }
}
