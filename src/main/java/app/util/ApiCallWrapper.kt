/*
 * Turns a suspending Retrofit call into an ApiResult, and only CancellationException is rethrown.
 * Both methods invoke the call and report any 2xx as code 200. A non-2xx error body is decoded
 * with the shared gson into ErrorInfo, with a fixed message when there is no body, and thrown
 * exceptions go into the result's exception slot. The methods differ in what a success carries
 * (the body or the whole Response) and in how a decoding failure is reported.
 */
package app.util

import com.melrinia.cashdesk.android.rest.bean.ErrorInfo
import com.melrinia.cashdesk.android.core.gson
import app.net.result.ApiResult
import retrofit2.Response
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

object ApiCallWrapper {
    /** Callers written against the Java view of this object reach it as ApiCallWrapper.instance. */
    val instance: ApiCallWrapper get() = this

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> {
        return try {
            val response = apiCall.invoke()
            if (response.isSuccessful) {
                // The real status is not kept, so a 201 also comes back as 200.
                ApiResult(response.body(), 200, null, null, 0)
            } else {
                val errorInfo = response.errorBody()?.string()?.let { it ->
                    try {
                        gson.fromJson<ErrorInfo>(it, ErrorInfo::class.java)
                    } catch (ex: Throwable) {
                        // Since let is inline, this return exits safeApiCall itself: unparseable
                        // error JSON gives the HTTP code plus a RuntimeException carrying the raw
                        // body text, and no ErrorInfo.
                        return ApiResult<T>(null, response.code(), null, RuntimeException(it), 0)
                    }
                } ?: ErrorInfo(message = "Внутренняя ошибка сервера")

                ApiResult(null, response.code(), errorInfo, null, 0)
            }
        } catch (t: Throwable) {
            // Rethrown so that cancellation still reaches the coroutine scope instead of becoming
            // an error result.
            if (t is CancellationException) throw t
            return if (t is UnknownHostException) {
                ApiResult(null, null, null, UnknownHostException("Нет подключения к интернету"), 0)
            } else {
                ApiResult(null, null, null, t, 0)
            }
        }
    }

    // Возвращает сам Response; ошибка разбора тела ошибки попадает в общий catch
    suspend fun <T> safeRawApiCall(apiCall: suspend () -> Response<T>): ApiResult<Response<T>> {
        return try {
            val response = apiCall.invoke()
            if (response.isSuccessful) {
                ApiResult(response, 200, null, null, 0)
            } else {
                // When decoding fails here, the HTTP code is lost, and the result has a null code
                // and the parser's exception.
                val errorInfo = response.errorBody()?.string()?.let { it ->
                    gson.fromJson<ErrorInfo>(it, ErrorInfo::class.java)
                } ?: ErrorInfo(message = "Внутренняя ошибка сервера")

                ApiResult(null, response.code(), errorInfo, null, 0)
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            return if (t is UnknownHostException) {
                ApiResult(null, null, null, UnknownHostException("Нет подключения к интернету"), 0)
            } else {
                ApiResult(null, null, null, t, 0)
            }
        }
    }
}
