package app.di2

import android.util.Base64
import com.melrinia.cashdesk.android.prefs.StringPref
import okhttp3.Interceptor
import okhttp3.Response
import com.melrinia.cashdesk.android.prefs.AppPreferences

/**
 * Adds Basic credentials and client headers to every request passing through.
 */
class BasicAuthInterceptor(
    private val username: String,
    private val password: String,
    private val prefs: AppPreferences,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Создаем объект авторизации и кодируем его в Base64
        val authString = "$username:$password"
        // NO_WRAP is required because the default flags append a newline, which OkHttp rejects in
        // a header value.
        val base64Auth = Base64.encodeToString(
            authString.toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )

        // Создаем новый запрос с добавлением заголовка авторизации
        val requestWithAuth = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", "Basic $base64Auth") // Добавляем Basic Auth заголовок
            .addHeader(
                "X-ClientId",
                prefs.getString(
                    StringPref.LOCAL_FN,
                ).orEmpty()
            )
            .build()

        // Выполняем запрос с добавленным заголовком
        return chain.proceed(requestWithAuth)
    }
}
