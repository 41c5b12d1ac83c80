/*
 * Wraps the notification passed to the web view screen, which is rebuilt from a navigation bundle.
 */
package app.ui.base2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification

/** Arguments of NotificationWebViewFragment: the notification to show. */
class NotificationWebViewFragmentArgs(val notification: Notification) : NavArgs {
    companion object {
        /**
         * Throws if the bundle holds no "notification" parcelable.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NotificationWebViewFragmentArgs(bundle.getParcelable("notification")!!)
    }
}
