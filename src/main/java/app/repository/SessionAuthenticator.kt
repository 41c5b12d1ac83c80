package app.repository

import app.common.log.FileLogger
import app.common.log.TextSink.LogUtils
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.rest.api.SessionApi

/**
 * Opens the device's cloud-TSD session for the chosen organisation and trade object. Built by the
 * DI graph (AppComponent, index 66).
 */
class SessionAuthenticator(api: SessionApi, private val logger: FileLogger) {

    val sessionApi = api

    /**
     * True once the backend opened the session; otherwise the error is logged, its message goes
     * to callback and the answer is false.
     */
    suspend fun authenticate(deviceToken: String, orgId: String, evneVexId: String, callback: (String) -> Unit): Boolean =
        try {
            ApiCallWrapper.safeApiCall(CreateTsdSessionFunction(this, deviceToken, orgId, evneVexId)::invoke).getOrThrow()
            true
        } catch (e: Throwable) {
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            false
        }
}
