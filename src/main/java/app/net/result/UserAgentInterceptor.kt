package app.net.result

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends "<package>/<version>" as the User-Agent of every backend request, so the backend can tell
 * which build of the app is calling.
 */
class UserAgentInterceptor(private val packageName: String, private val versionName: String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", "$packageName/${versionName ?: "unknown"}")
                .build()
        )
}
