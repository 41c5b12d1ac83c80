/*
 * Turns a tap on an About-screen item into an outside action: opening a web page, writing a
 * support email or opening the dialer with a support number. Each listener is built with the
 * fragment and a fixed action number, and onClick branches on that number, reads links and texts
 * from the fragment's string resources and starts an activity through the fragment. Failures post
 * a message to the fragment view model's infoMessage rather than crash. Link branches catch the
 * start exception, while the email and dial branches first check that some app can handle the
 * intent.
 */
package app.about

import android.content.Intent
import android.net.Uri
import android.view.View
import app.database.migrations.ProviderHelper.postMessage
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.about.AboutFragment

class AboutClickListener(val fragment: AboutFragment,val actionId:Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Values 0 to 5 each pick one target; any other value, negative ones included, falls to
        // the else branch and opens support_yt_link.
        when (actionId){
            0->{
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.support_web_link)))
                // Starting a VIEW intent with no app to handle it throws, so the catch turns that
                // into an info message.
                try {
                    fragment.startActivity (browserIntent)
                } catch (e:Exception){
                    postMessage("Не удалось открыть ссылку",
                        fragment.viewModel.infoMessage
                    )
                }
            }
            1->{
                // SENDTO with a mailto URI limits the chooser to apps that handle mailto links;
                // the same address is also put in EXTRA_EMAIL.
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", fragment.getString(R.string.support_email), null))
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(fragment.getString(R.string.support_email)))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.support_email_subject))
                // The body string takes the app version name as its format argument.
                val emailBody = fragment.getString(
                    R.string.support_email_body, AppSettings.getAppVersionName(
                        fragment.requireContext()
                    )
                )
                emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
                // A null result means no installed app accepts the intent, so a message is posted
                // instead of calling startActivity, which would throw.
                if (emailIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(Intent.createChooser(
                        emailIntent,
                        "Выберите приложение для отправки email"
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } else {
                    postMessage(
                        "Нет приложения для отправки email",
                        fragment.viewModel.infoMessage
                    )

                }
            }
            2->{
                // A non-empty number in the view model wins; a null or empty value, such as the
                // initial "", falls back to the support_phone resource.
                val number =  if (fragment.viewModel.phoneNumber.value.isNullOrEmpty())
                    fragment.getString(R.string.support_phone) else
                    fragment.viewModel.phoneNumber.value
                 // DIAL only opens the dialer with the number filled in and places no call.
                 val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:$number")
                if (dialIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(dialIntent)
                } else {
                    postMessage(
                        "Нет приложения для совершения звонков",
                        fragment.viewModel.infoMessage
                    )
                }
            }
            3->{
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.help_settings_android_link)))
                try {
                    fragment.startActivity (browserIntent)
                } catch (e:Exception){
                    postMessage("Не удалось открыть документ",
                        fragment.viewModel.infoMessage
                    )
                }
            }

            4->{
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.support_tg_link)))
                try {
                    fragment.startActivity (browserIntent)
                } catch (e:Exception){
                    postMessage("Не удалось открыть ссылку",
                        fragment.viewModel.infoMessage
                    )
                }
            }

            5->{
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.support_vk_link)))
                try {
                    fragment.startActivity (browserIntent)
                } catch (e:Exception){
                    postMessage("Не удалось открыть ссылку",
                        fragment.viewModel.infoMessage
                    )
                }
            }

            else->{
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.support_yt_link)))
                try {
                    fragment.startActivity (browserIntent)
                } catch (e:Exception){
                    postMessage("Не удалось открыть ссылку",
                        fragment.viewModel.infoMessage
                    )
                }
            }
        }
    }
}
