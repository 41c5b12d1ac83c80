/*
 * Builds the HTTP client for the SBP bank API. OkHttp is configured with 60-second timeouts, an
 * interceptor that adds the bearer token to every request, and body-level logging. Retrofit sits
 * on top with a lenient Gson converter and a scalars converter. httpServiceApi lazily creates the
 * API proxy once and caches it for all later callers.
 */
package com.melrinia.cashdesk.android.ibank_sbp

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class IBankHttpSource(url: String, logger: HttpLoggingInterceptor.Logger?, token: String) {

    private var retrofit: Retrofit? = null

    private var ibankSpbApi: IbankSpbApi? = null

    init {
        val loggingInterceptor =
            logger?.let { HttpLoggingInterceptor(it) } ?: HttpLoggingInterceptor()
        // BODY level logs full request and response bodies and headers. That is why the
        // Authorization header is redacted.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        // Keep the bearer token out of the request log
        loggingInterceptor.redactHeader("Authorization")
        val httpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                // header() replaces any Authorization header already on the request rather than
                // adding a second one.
                builder?.header("Authorization", "Bearer $token")
                return@addInterceptor chain.proceed(builder.build())
            }
            .addInterceptor(loggingInterceptor)
        // Retrofit rejects a base URL whose path does not end in '/', so the configured url must
        // end with a slash.
        this.retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient.build())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()?.setLenient()?.create()
                )
            )
            .addConverterFactory(ScalarsConverterFactory.create()).build()
    }


    /**
     * Synchronized so that concurrent first calls create only one proxy and every caller gets the
     * same instance.
     */
    @Synchronized
    fun httpServiceApi(): IbankSpbApi? {
        if (ibankSpbApi == null) {
            ibankSpbApi = retrofit!!.create(IbankSpbApi::class.java)
        }
        return ibankSpbApi
    }
}
