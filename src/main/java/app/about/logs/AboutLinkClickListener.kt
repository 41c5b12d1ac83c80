/*
 * Handles taps on the about screen by choosing, from the action fixed at construction, between
 * opening one of two string-resource links with ACTION_VIEW and opening the dialer with the
 * support number. Each branch reports failure by posting a text to the fragment view model's
 * infoMessage rather than letting the tap crash the screen.
 */
package app.about.logs

import android.content.Intent
import android.net.Uri
import android.view.View
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.about.v2.AboutFragmentV2

// action: 0 - support chat link, 1 - help document, anything else - dial the support phone
class AboutLinkClickListener(
    val fragment: AboutFragmentV2,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val url = Intent(Intent.ACTION_VIEW)
                url.data = Uri.parse(fragment.getString(R.string.about_support_tg_link))
                // startActivity throws when no installed app can handle the link, so the catch
                // turns that into a user message.
                try {
                    fragment.startActivity(url)
                } catch (e: Exception) {
                    postMessage("Не удалось открыть ссылку", fragment.viewModel.infoMessage)
                }
            }
            1 -> {
                val url = Intent(Intent.ACTION_VIEW)
                url.data = Uri.parse(fragment.getString(R.string.help_settings_android_link))
                try {
                    fragment.startActivity(url)
                } catch (e: Exception) {
                    postMessage("Не удалось открыть документ", fragment.viewModel.infoMessage)
                }
            }
            else -> {
                val phone = fragment.getString(R.string.webserver_about_contact_number)
                val callPhone = Intent(Intent.ACTION_DIAL)
                // The resource number is inserted into the tel: URI as is, with no encoding, so it
                // must already be a valid dialable string.
                callPhone.data = Uri.parse("tel:$phone")
                // The dial branch checks resolveActivity up front instead of catching, so an
                // intent that nothing can handle never reaches startActivity.
                if (callPhone.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(callPhone)
                } else {
                    postMessage(
                        "Нет приложения для совершения звонков",
                        fragment.viewModel.infoMessage
                    )
                }
            }
        }
    }
}
