/*
 * Adds an Authorization header to requests whose encoded URL path contains "protected", using the
 * token in the shared UserContext when one is set; other requests pass through unchanged.
 */
package app.di2

import com.melrinia.cashdesk.android.context.UserContext
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    @JvmField val userContext: UserContext
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.url.encodedPath.contains("protected")) {
            if (userContext.accessToken != null) {
                // The raw token is sent with no scheme prefix, replacing any existing
                // Authorization header.
                request = request.newBuilder()
                    .header("Authorization", userContext.accessToken!!)
                    .build()
            }
        }
        return chain.proceed(request)
    }

}
