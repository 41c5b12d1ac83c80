/*
 * Carries a notification that can pass between Android components as a Parcelable; dateFormat
 * renders lifeStart as a dd.MM.yyyy string.
 */
package com.melrinia.cashdesk.android.rest.bean.notifications

import android.os.Parcelable
import java.text.SimpleDateFormat
import kotlinx.parcelize.Parcelize

@Parcelize
data class Notification(
        var id: Long?,
        val lifeStart: Long,
        val lifeEnd: Long,
        val header: String,
        val body: String,
        val destinations: List<DestinationPlatform>,
        var isRead: Boolean = false,
        val created: Long,
        val changed: Long
) : Parcelable {

    fun dateFormat(): String {
        // A lifeStart of zero counts as unset and gives an empty string; other values are
        // formatted as epoch milliseconds in the default time zone.
        return if (lifeStart != 0L) {
            SimpleDateFormat("dd.MM.yyyy").format(lifeStart)
        } else {
            ""
        }
    }

}
