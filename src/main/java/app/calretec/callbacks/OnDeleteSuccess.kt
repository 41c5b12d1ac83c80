/*
 * Success callback for deletion; it ignores the Boolean and reloads the calretec list.
 */
package app.calretec.callbacks

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel

class OnDeleteSuccess(private val vm: CalretecViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        vm.reloadCalretec()
    }
}
