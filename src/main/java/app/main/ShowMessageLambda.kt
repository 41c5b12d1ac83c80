package app.main

import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.main.MainActivity

internal class ShowMessageLambda(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Despite the class name, this shows the error snackbar.
        showErrorSnackbar(activity, p1)
    }
}
