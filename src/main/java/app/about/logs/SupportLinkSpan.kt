/*
 * Makes a run of text clickable so a tap opens the support link from string resources through
 * ACTION_VIEW, drawn blue and underlined. When no activity can be started, a text is posted to the
 * fragment view model's infoMessage.
 */
package app.about.logs

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.about.v2.AboutFragmentV2

class SupportLinkSpan(val fragment: AboutFragmentV2) : ClickableSpan() {

        override fun onClick(view: View) {
            try {
                val url =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(fragment.getString(R.string.about_support_link))
                    )
                // Starts the activity from the clicked view's context rather than through the
                // fragment.
                view.context.startActivity(url)
            } catch (e: Exception) {
                postMessage("Не удалось открыть ссылку", fragment.viewModel.infoMessage)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Set after super, so the fixed blue overrides the theme's link color.
            ds.color = Color.BLUE
            ds.isUnderlineText = true
        }
    }
