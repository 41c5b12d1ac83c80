/*
 * Builds a Retrofit API client over OkHttp that trusts two embedded PEM certificates plus the
 * platform roots, and keeps a bearer token for its calls. The init block assembles the client
 * once. httpServiceApi lazily creates the single API proxy from it, and auth posts the stored
 * username and password, then records the returned access token with a timestamp. Each request
 * passes a logging wrapper and then ProtectedInterceptor, which attaches the token and, on a 401,
 * re-authenticates under the HttpSource lock and replays the request once. Paths ending in "token"
 * skip the header logic, so auth can run from inside the interceptor without re-entering it.
 */
package com.melrinia.cashdesk.android.otkritie_sbp

import com.melrinia.cashdesk.android.otkritie_sbp.beans.AuthResponse
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.decodeCertificatePem
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * url is read only by the init block, so changing it later does not move the already-built base
 * URL. username and password are read on every auth call, so new values take effect at the next
 * re-authentication. Retrofit's baseUrl rejects a URL whose path does not end in a slash, so
 * construction fails for such input.
 */
class HttpSource(var url: String,
                 var merchantId: String,
                 var legalId: String? = null,
                 var username: String,
                 var password: String,
                 logger: HttpLoggingInterceptor.Logger?) {
    /**
     * Set only by a successful auth and null until then. A success whose body lacks an access
     * token sets it back to null, and requests then go out without an Authorization header.
     */
    var token: String? = null
    /**
     * Time of the last successful auth in epoch milliseconds. It is volatile because
     * ProtectedInterceptor reads it outside the lock to tell whether another thread has already
     * refreshed the token.
     */
    @Volatile
    private var tokenTs = 0L
    /**
     * Built once in init; every call, auth included, reuses its OkHttpClient.
     */
    private val retrofit: Retrofit
    var clientSecret: String? = null

    /**
     * Returns the raw response whether or not it succeeded. On failure token and tokenTs keep
     * their old values, so callers must inspect the code, and network errors from execute
     * propagate as IOException. It is not synchronized itself; the interceptor calls it while
     * holding the HttpSource monitor.
     */
    @Throws(IOException::class)
    fun auth(): Response<AuthResponse> {
        // Authentication goes through the same client, so it passes the token-path bypass and is
        // left out of the logging.
        val api: OtkritieSpbApi = httpServiceApi()!!
        val authResponse = api.auth("password", "read", username, password, "security-client").execute()
        if (authResponse.isSuccessful) {
            tokenTs = System.currentTimeMillis()
            token = authResponse.body()?.accessToken
        }
        return authResponse
    }

    //Корневой сертификат
    val russianCertificateAuthority = ("-----BEGIN CERTIFICATE-----\n"
            + "MIIFwjCCA6qgAwIBAgICEAAwDQYJKoZIhvcNAQELBQAwcDELMAkGA1UEBhMCUlUx\n" + "PzA9BgNVBAoMNlRoZSBNaW5pc3RyeSBvZiBEaWdpdGFsIERldmVsb3BtZW50IGFu\n"
            + "ZCBDb21tdW5pY2F0aW9uczEgMB4GA1UEAwwXUnVzc2lhbiBUcnVzdGVkIFJvb3Qg\n" + "Q0EwHhcNMjIwMzAxMjEwNDE1WhcNMzIwMjI3MjEwNDE1WjBwMQswCQYDVQQGEwJS\n"
            + "VTE/MD0GA1UECgw2VGhlIE1pbmlzdHJ5IG9mIERpZ2l0YWwgRGV2ZWxvcG1lbnQg\n" + "YW5kIENvbW11bmljYXRpb25zMSAwHgYDVQQDDBdSdXNzaWFuIFRydXN0ZWQgUm9v\n"
            + "dCBDQTCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBAMfFOZ8pUAL3+r2n\n" + "qqE0Zp52selXsKGFYoG0GM5bwz1bSFtCt+AZQMhkWQheI3poZAToYJu69pHLKS6Q\n"
            + "XBiwBC1cvzYmUYKMYZC7jE5YhEU2bSL0mX7NaMxMDmH2/NwuOVRj8OImVa5s1F4U\n" + "zn4Kv3PFlDBjjSjXKVY9kmjUBsXQrIHeaqmUIsPIlNWUnimXS0I0abExqkbdrXbX\n"
            + "YwCOXhOO2pDUx3ckmJlCMUGacUTnylyQW2VsJIyIGA8V0xzdaeUXg0VZ6ZmNUr5Y\n" + "Ber/EAOLPb8NYpsAhJe2mXjMB/J9HNsoFMBFJ0lLOT/+dQvjbdRZoOT8eqJpWnVD\n"
            + "U+QL/qEZnz57N88OWM3rabJkRNdU/Z7x5SFIM9FrqtN8xewsiBWBI0K6XFuOBOTD\n" + "4V08o4TzJ8+Ccq5XlCUW2L48pZNCYuBDfBh7FxkB7qDgGDiaftEkZZfApRg2E+M9\n"
            + "G8wkNKTPLDc4wH0FDTijhgxR3Y4PiS1HL2Zhw7bD3CbslmEGgfnnZojNkJtcLeBH\n" + "BLa52/dSwNU4WWLubaYSiAmA9IUMX1/RpfpxOxd4Ykmhz97oFbUaDJFipIggx5sX\n"
            + "ePAlkTdWnv+RWBxlJwMQ25oEHmRguNYf4Zr/Rxr9cS93Y+mdXIZaBEE0KS2iLRqa\n" + "OiWBki9IMQU4phqPOBAaG7A+eP8PAgMBAAGjZjBkMB0GA1UdDgQWBBTh0YHlzlpf\n"
            + "BKrS6badZrHF+qwshzAfBgNVHSMEGDAWgBTh0YHlzlpfBKrS6badZrHF+qwshzAS\n" + "BgNVHRMBAf8ECDAGAQH/AgEEMA4GA1UdDwEB/wQEAwIBhjANBgkqhkiG9w0BAQsF\n"
            + "AAOCAgEAALIY1wkilt/urfEVM5vKzr6utOeDWCUczmWX/RX4ljpRdgF+5fAIS4vH\n" + "tmXkqpSCOVeWUrJV9QvZn6L227ZwuE15cWi8DCDal3Ue90WgAJJZMfTshN4OI8cq\n"
            + "W9E4EG9wglbEtMnObHlms8F3CHmrw3k6KmUkWGoa+/ENmcVl68u/cMRl1JbW2bM+\n" + "/3A+SAg2c6iPDlehczKx2oa95QW0SkPPWGuNA/CE8CpyANIhu9XFrj3RQ3EqeRcS\n"
            + "AQQod1RNuHpfETLU/A2gMmvn/w/sx7TB3W5BPs6rprOA37tutPq9u6FTZOcG1Oqj\n" + "C/B7yTqgI7rbyvox7DEXoX7rIiEqyNNUguTk/u3SZ4VXE2kmxdmSh3TQvybfbnXV\n"
            + "4JbCZVaqiZraqc7oZMnRoWrXRG3ztbnbes/9qhRGI7PqXqeKJBztxRTEVj8ONs1d\n" + "WN5szTwaPIvhkhO3CO5ErU2rVdUr89wKpNXbBODFKRtgxUT70YpmJ46VVaqdAhOZ\n"
            + "D9EUUn4YaeLaS8AjSF/h7UkjOibNc4qVDiPP+rkehFWM66PVnP1Msh93tc+taIfC\n" + "EYVMxjh8zNbFuoc7fzvvrFILLe7ifvEIUqSVIC/AzplM/Jxw7buXFeGP1qVCBEHq\n"
            + "391d/9RAfaZ12zkwFsl+IKwE/OZxW8AHa9i1p4GO0YSNuczzEm4=\n" + "-----END CERTIFICATE-----").decodeCertificatePem()
    //Суб-корневой сертификат
    val russianSubCertificateAuthority: X509Certificate =
        ("-----BEGIN CERTIFICATE-----\n" + "MIIHQjCCBSqgAwIBAgICEAIwDQYJKoZIhvcNAQELBQAwcDELMAkGA1UEBhMCUlUx\n"
                + "PzA9BgNVBAoMNlRoZSBNaW5pc3RyeSBvZiBEaWdpdGFsIERldmVsb3BtZW50IGFu\n"
                + "ZCBDb21tdW5pY2F0aW9uczEgMB4GA1UEAwwXUnVzc2lhbiBUcnVzdGVkIFJvb3Qg\n"
                + "Q0EwHhcNMjIwMzAyMTEyNTE5WhcNMjcwMzA2MTEyNTE5WjBvMQswCQYDVQQGEwJS\n"
                + "VTE/MD0GA1UECgw2VGhlIE1pbmlzdHJ5IG9mIERpZ2l0YWwgRGV2ZWxvcG1lbnQg\n"
                + "YW5kIENvbW11bmljYXRpb25zMR8wHQYDVQQDDBZSdXNzaWFuIFRydXN0ZWQgU3Vi\n"
                + "IENBMIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA9YPqBKOk19NFymrE\n"
                + "wehzrhBEgT2atLezpduB24mQ7CiOa/HVpFCDRZzdxqlh8drku408/tTmWzlNH/br\n"
                + "HuQhZ/miWKOf35lpKzjyBd6TPM23uAfJvEOQ2/dnKGGJbsUo1/udKSvxQwVHpVv3\n"
                + "S80OlluKfhWPDEXQpgyFqIzPoxIQTLZ0deirZwMVHarZ5u8HqHetRuAtmO2ZDGQn\n"
                + "vVOJYAjls+Hiueq7Lj7Oce7CQsTwVZeP+XQx28PAaEZ3y6sQEt6rL06ddpSdoTMp\n"
                + "BnCqTbxW+eWMyjkIn6t9GBtUV45yB1EkHNnj2Ex4GwCiN9T84QQjKSr+8f0psGrZ\n"
                + "vPbCbQAwNFJjisLixnjlGPLKa5vOmNwIh/LAyUW5DjpkCx004LPDuqPpFsKXNKpa\n"
                + "L2Dm6uc0x4Jo5m+gUTVORB6hOSzWnWDj2GWfomLzzyjG81DRGFBpco/O93zecsIN\n"
                + "3SL2Ysjpq1zdoS01CMYxie//9zWvYwzI25/OZigtnpCIrcd2j1Y6dMUFQAzAtHE+\n"
                + "qsXflSL8HIS+IJEFIQobLlYhHkoE3avgNx5jlu+OLYe0dF0Ykx1PGNjbwqvTX37R\n" + "Cn32NMjlotW2QcGEZhDKj+3urZizp5xdTPZitA+aEjZM/Ni71VOdiOP0igbw6asZ\n"
                + "2fxdozZ1TnSSYNYvNATwthNmZysCAwEAAaOCAeUwggHhMBIGA1UdEwEB/wQIMAYB\n"
                + "Af8CAQAwDgYDVR0PAQH/BAQDAgGGMB0GA1UdDgQWBBTR4XENCy2BTm6KSo9MI7NM\n"
                + "XqtpCzAfBgNVHSMEGDAWgBTh0YHlzlpfBKrS6badZrHF+qwshzCBxwYIKwYBBQUH\n"
                + "AQEEgbowgbcwOwYIKwYBBQUHMAKGL2h0dHA6Ly9yb3N0ZWxlY29tLnJ1L2NkcC9y\n"
                + "b290Y2Ffc3NsX3JzYTIwMjIuY3J0MDsGCCsGAQUFBzAChi9odHRwOi8vY29tcGFu\n"
                + "eS5ydC5ydS9jZHAvcm9vdGNhX3NzbF9yc2EyMDIyLmNydDA7BggrBgEFBQcwAoYv\n"
                + "aHR0cDovL3JlZXN0ci1wa2kucnUvY2RwL3Jvb3RjYV9zc2xfcnNhMjAyMi5jcnQw\n"
                + "gbAGA1UdHwSBqDCBpTA1oDOgMYYvaHR0cDovL3Jvc3RlbGVjb20ucnUvY2RwL3Jv\n"
                + "b3RjYV9zc2xfcnNhMjAyMi5jcmwwNaAzoDGGL2h0dHA6Ly9jb21wYW55LnJ0LnJ1\n"
                + "L2NkcC9yb290Y2Ffc3NsX3JzYTIwMjIuY3JsMDWgM6Axhi9odHRwOi8vcmVlc3Ry\n"
                + "LXBraS5ydS9jZHAvcm9vdGNhX3NzbF9yc2EyMDIyLmNybDANBgkqhkiG9w0BAQsF\n"
                + "AAOCAgEARBVzZls79AdiSCpar15dA5Hr/rrT4WbrOfzlpI+xrLeRPrUG6eUWIW4v\n"
                + "Sui1yx3iqGLCjPcKb+HOTwoRMbI6ytP/ndp3TlYua2advYBEhSvjs+4vDZNwXr/D\n"
                + "anbwIWdurZmViQRBDFebpkvnIvru/RpWud/5r624Wp8voZMRtj/cm6aI9LtvBfT9\n"
                + "cfzhOaexI/99c14dyiuk1+6QhdwKaCRTc1mdfNQmnfWNRbfWhWBlK3h4GGE9JK33\n"
                + "Gk8ZS8DMrkdAh0xby4xAQ/mSWAfWrBmfzlOqGyoB1U47WTOeqNbWkkoAP2ys94+s\n"
                + "Jg4NTkiDVtXRF6nr6fYi0bSOvOFg0IQrMXO2Y8gyg9ARdPJwKtvWX8VPADCYMiWH\n"
                + "h4n8bZokIrImVKLDQKHY4jCsND2HHdJfnrdL2YJw1qFskNO4cSNmZydw0Wkgjv9k\n"
                + "F+KxqrDKlB8MZu2Hclph6v/CZ0fQ9YuE8/lsHZ0Qc2HyiSMnvjgK5fDc3TD4fa8F\n"
                + "E8gMNurM+kV8PT8LNIM+4Zs+LKEV8nqRWBaxkIVJGekkVKO8xDBOG/aN62AZKHOe\n" + "GcyIdu7yNMMRihGVZCYr8rYiJoKiOzDqOkPkLOPdhtVlgnhowzHDxMHND/E2WA5p\n"
                + "ZHuNM/m0TXt2wTTPL7JH2YC0gPz/BvvSzjksgzU5rLbRyUKQkgU=\n" + "-----END CERTIFICATE-----").decodeCertificatePem()

    /** Создает фабрику сокетов SSL указанный менеджер доверия.  */
    private fun newSslSocketFactory(trustManager: X509TrustManager): SSLSocketFactory? {
        // Builds a TLS context whose only trust manager is the given one. A
        // GeneralSecurityException is swallowed and null returned, and the caller unwraps with !!,
        // so such a failure shows up as a NullPointerException while constructing HttpSource.
        try {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            return sslContext.socketFactory
        } catch (ignored: GeneralSecurityException) {
        }
        return null
    }

    //menadzher doveria sistemy 
    private fun systemDefaultTrustManager(): X509TrustManager {
        // Initialising the factory with a null KeyStore loads the platform's default trust store.
        // The check demands exactly one manager, of type X509TrustManager. Any exception,
        // including that check's IllegalStateException, is replaced by a bare AssertionError, so
        // the original message and cause are lost.
        try {
            val trustManagerFactory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                ("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers))
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            throw AssertionError()
        }
    }

    /**
     * Synchronized on the HttpSource instance, the same monitor the interceptor's refresh block
     * uses, so concurrent first calls create only one proxy; after the first call the result is
     * never null.
     */
    @Synchronized
    fun httpServiceApi(): OtkritieSpbApi? {
        if (otkritieSpbApi == null) {
            otkritieSpbApi = retrofit.create<OtkritieSpbApi>(OtkritieSpbApi::class.java)
        }
        return otkritieSpbApi
    }

    /**
     * Cached proxy, written only inside httpServiceApi.
     */
    private var otkritieSpbApi: OtkritieSpbApi? = null

    /**
     * Added after the logging wrapper, so it runs inside it. The logging wrapper therefore sees
     * the request before the Authorization header is set, and sees only the final response after
     * any replay.
     */
    inner class ProtectedInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            // Token requests pass straight through: auth() runs through this same client, and
            // without this exit the 401 handling could call auth() again from inside auth().
            if (chain.request().url.encodedPath.endsWith("token", false)) {
                return chain.proceed(chain.request())
            }

            // Captured before sending; comparing it with tokenTs after a 401 shows whether the
            // token was refreshed meanwhile. Example: two threads send with tokenTs = 1000 and
            // both get 401. The first in the lock sees 1000 == 1000 and calls auth(), moving
            // tokenTs to 2000. The second then sees 1000 != 2000, skips auth and just retries with
            // the new token.
            val authResponseTimeStamp = tokenTs
            val reqBuilder: Request.Builder = chain.request().newBuilder()
            setAuthHeader(reqBuilder)
            val localResponse: okhttp3.Response = chain.proceed(reqBuilder.build())
            // Any non-401 status, errors included, goes back to the caller untouched.
            if (localResponse.code != 401) {
                return localResponse
            }
            // Locking the outer instance serialises refreshes across all requests of this
            // HttpSource and shares the monitor with httpServiceApi, which auth() enters
            // reentrantly.
            synchronized(this@HttpSource) {
                if (authResponseTimeStamp == tokenTs) {
                    val authResponse = auth()
                    // Only code 200 leads to the replay. Any status other than 200 or 401 hands
                    // the original 401 response back to the caller unreplayed.
                    if (authResponse.code() == 200) //Re-auth success
                    {
                        setAuthHeader(reqBuilder)
                    } else if (authResponse.code() == 401) {
                        // The first response is closed before throwing so its connection is
                        // released; the thrown IOException fails this call.
                        localResponse.close()
                        throw IOException("Ошибка авторизации")
                    } else {
                        return localResponse
                    }
                }
                // Reached after a successful refresh or when another thread already refreshed. The
                // first response is closed to release its connection before the single replay,
                // whose result is returned as is, even another 401.
                localResponse.close()
                // Re-applied so the header carries the token current at this moment, whichever
                // thread refreshed it.
                setAuthHeader(reqBuilder)
                return chain.proceed(reqBuilder.build())
            }
        }

        /**
         * header() replaces any existing Authorization value, so calling it again swaps in the new
         * token. When token is null the builder is left unchanged and keeps whatever header it
         * already had.
         */
        private fun setAuthHeader(requestBuilder: Request.Builder) {
            if (token != null) {
                requestBuilder.header("Authorization",
                    "Bearer $token")
            }
        }
    }

    init {
        val loggingInterceptor: HttpLoggingInterceptor =
            if (logger != null) HttpLoggingInterceptor(logger) else HttpLoggingInterceptor()
        // BODY level logs headers and full bodies of requests and responses; the Authorization
        // value is redacted in that output.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        loggingInterceptor.redactHeader("Authorization")
        // The resulting trust manager accepts chains ending at either embedded certificate or at a
        // platform root.
        val handshakeCertificates = HandshakeCertificates.Builder()
            .addTrustedCertificate(russianCertificateAuthority)
            .addTrustedCertificate(russianSubCertificateAuthority)
            .addPlatformTrustedCertificates()
            .build()
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        // Each of the three limits is 60 seconds; the read and write limits apply to each socket
        // operation, not to the whole call.
        httpClient.readTimeout(60, TimeUnit.SECONDS)
        httpClient.writeTimeout(60, TimeUnit.SECONDS)
        httpClient.connectTimeout(60, TimeUnit.SECONDS)
        // The socket factory takes its trust from the handshake certificates built above.
        httpClient.sslSocketFactory(newSslSocketFactory(handshakeCertificates.trustManager)!!,
            systemDefaultTrustManager())
        httpClient.addInterceptor(Interceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("token", false)) chain.proceed(chain.request())
            else loggingInterceptor.intercept(chain)
        })
        httpClient.addInterceptor(ProtectedInterceptor())
        // Gson is set lenient, so slightly malformed JSON bodies are still parsed rather than
        // rejected.
        retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
    }
}
