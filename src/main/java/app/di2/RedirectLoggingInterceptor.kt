/*
 * Logs each redirect response to Logcat under the REDIRECT tag; requests and responses pass
 * through unchanged.
 */
package app.di2

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class RedirectLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Логирование редиректов
        if (response.isRedirect) {
            val originalUrl = request.url
            // With no Location header this is null, and the template prints "null".
            val redirectedUrl = response.header("Location")
            Log.d("REDIRECT", "Redirected from: $originalUrl to $redirectedUrl")
        }

        return response
    }
}
