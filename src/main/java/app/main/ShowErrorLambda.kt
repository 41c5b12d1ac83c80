/*
 * Wraps showErrorSnackbar as a (String) -> Unit callback that shows the text on the bound
 * activity.
 */
package app.main

import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.main.MainActivity

internal class ShowErrorLambda(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        showErrorSnackbar(activity, p1)
    }
}
