/*
 * Adds a bearer token to OkHttp requests whose encoded path contains "protected", and renews that
 * token once when such a request gets 401. The token lives in authorizationResponse, which only
 * renewToken fills, using the api passed to setFiscalProcessingApi. Until that setter runs,
 * renewToken returns 500 and no header is added. Other requests pass through unchanged.
 */
package com.melrinia.cashdesk.android.rest.bean.fiscal_processing

import com.melrinia.cashdesk.android.rest.api.FiscalProcessingApi
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ProtectedInterceptor(private val token: String, private val isSharedKkm: Boolean = false) : Interceptor {

    private var fiscalProcessingApi: FiscalProcessingApi? = null
    private var authorizationResponse: AuthorizationResponse? = null

    private fun setAuthHeader(builder: Request.Builder) {
        val accessToken = authorizationResponse?.accessToken
        // A missing or blank token leaves the request without an Authorization header instead of
        // sending an empty Bearer value.
        if (accessToken != null && !accessToken.isBlank()) {
            builder.header("Authorization", "Bearer $accessToken")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // проверка защищенный ли это адрес
        if (original.url.encodedPath.contains("protected")) {

            val builder = original.newBuilder()

            setAuthHeader(builder)

            val request = builder.build()
            var response = chain.proceed(request)
            // обновляем токен если не авторизованы
            if (response.code == 401) {
                if (renewToken() == 200) {
                    // если получили новый токен, продолжаем
                    setAuthHeader(builder)
                    // The first response is closed before proceeding again, which releases its
                    // body and connection.
                    response.close()
                    response = chain.proceed(builder.build())
                } else {
                    return response
                }
            }
            return response
        } else {
            return chain.proceed(original)
        }
    }

    /**
     * Calls getToken synchronously and returns its HTTP code; a successful body replaces the
     * stored token, while a missing api or null call gives 500.
     */
    fun renewToken(): Int {

        fiscalProcessingApi?.let {
            // Both of these arguments get the same value, chosen by isSharedKkm.
            it.getToken(token, if (isSharedKkm) "processing-admin-token" else "processing-connector-token",
                if (isSharedKkm) "processing-admin-token" else "processing-connector-token",
                    "token")?.let {
                val response = it.execute()
                if (response.isSuccessful) {
                    authorizationResponse = response.body()
                }
                return response.code()
            }

        }
        return 500
    }

    fun setFiscalProcessingApi(fiscalProcessingApi: FiscalProcessingApi) {
        this.fiscalProcessingApi = fiscalProcessingApi
    }
}
