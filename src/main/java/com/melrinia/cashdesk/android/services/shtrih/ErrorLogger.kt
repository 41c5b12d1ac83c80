/*
 * String callback that sends each error message to the service's text log with a prefix and to
 * logcat under the service tag.
 */
package com.melrinia.cashdesk.android.services.shtrih

import android.util.Log
import app.common.log.TextSink.LogUtils

class ErrorLogger(private val service: ShtrihBackgroundService):(String) -> Unit {
    override fun invoke(errorMessage: String) {
        LogUtils.log(service.logContext(), "ShtrihBackgroundService. $errorMessage", true)
        Log.d(service.tag, errorMessage)
    }
}
