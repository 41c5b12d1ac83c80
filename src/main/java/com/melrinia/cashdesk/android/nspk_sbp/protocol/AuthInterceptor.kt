/*
 * Adds the access token as the Authorization header to requests whose path contains "protected";
 * other requests pass through unchanged.
 */
package com.melrinia.cashdesk.android.nspk_sbp.protocol

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthInterceptor(private val accessToken: String?) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The path match is case-sensitive, and the token is sent as given, replacing any
        // Authorization header already set.
        request =
            if (request.url.encodedPath.contains("protected", false) && accessToken != null) request.newBuilder()
                .header(
                    "Authorization",
                    accessToken
                ).build() else request
        return chain.proceed(request)
    }
}
