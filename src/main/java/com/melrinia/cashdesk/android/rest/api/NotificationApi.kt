/*
 * Fetches notifications by a POST with an empty body. A null organizationId drops the
 * organization_id query parameter instead of sending it empty.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationApi {

    @POST("protected/notifications/list/read")
    fun getNotifications(@Query("organization_id") organizationId: String?): Call2<Response<List<Notification>>>

}
