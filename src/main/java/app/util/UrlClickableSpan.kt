/*
 * Clickable span that opens its URL with an ACTION_VIEW intent started from the tapped widget's
 * context. When no app can handle the intent, the given activity shows an error snackbar instead.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity

class UrlClickableSpan(
    private val activity: FragmentActivity,
    private val url: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            widget.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.showErrorSnackbar("Не удалось открыть ссылку")
        }
    }
}
