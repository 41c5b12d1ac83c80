/*
 * Wraps showMessageSnackbar as a (String) -> Unit callback that shows the text on the bound
 * activity.
 */
package app.main

import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.main.MainActivity

internal class ShowMessageLambda(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        showMessageSnackbar(activity, p1)
    }
}
