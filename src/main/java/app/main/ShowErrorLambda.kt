package app.main

import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.main.MainActivity

internal class ShowErrorLambda(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Despite the class name, this shows the plain message snackbar.
        showMessageSnackbar(activity, p1)
    }
}
