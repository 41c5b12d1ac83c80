/*
 * Builds one Retrofit client for the Solar services over mutual TLS. The constructor trusts the
 * given X.509 server certificate as a CA and loads a PKCS12 client key store unlocked by the
 * password. It wraps both in an SSLContext, then attaches request logging and the Gson and scalars
 * converters. solarApi caches a single SolarApi proxy, while solarClientApi creates a new
 * SolarClientApi proxy on each call; both methods synchronize on the instance. The certificate
 * helpers run only during construction, so bad certificate, key or password data makes the
 * constructor throw.
 */
package com.melrinia.cashdesk.android.solar.protocol

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class HttpSource(
    url: String?, serverCert: ByteArray, clientKS: ByteArray, password: String,
    logging: HttpLoggingInterceptor
) {
    // region Properties

    private val retrofit: Retrofit
    /**
     * Holds the SolarApi proxy, which is created on the first solarApi call and reused after that.
     */
    private var httpServiceApi: SolarApi? = null

    // endregion

    // region Constructor

    init {
        // Sets the caller's interceptor object itself to log headers and full bodies of every
        // request and response.
        logging.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient.Builder()
        // This runs first because the socket factory comes from this context; any certificate, key
        // store or password error leaves the constructor.
        val sslContext = createCertificate(serverCert, clientKS, password)
        val sslSocketFactory = sslContext.socketFactory
        // The server certificate is checked against the given CA; host names are not checked
        builder.sslSocketFactory(sslSocketFactory, systemDefaultTrustManager())
            .hostnameVerifier { _, _ -> true }
            .addInterceptor(logging)
        // The date pattern carries no time zone or fractional seconds. Pretty printing adds
        // whitespace to the JSON request bodies.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .setPrettyPrinting()
            .create()
        // Retrofit tries converters in the order they were added, so Gson is asked before scalars.
        // baseUrl throws for a null or malformed url, and for one that does not end in a slash.
        retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
    }

    // endregion

    @Synchronized
    fun solarApi(): SolarApi? {
        // The null check and the creation both run under the instance lock, so concurrent callers
        // receive the same proxy.
        if (httpServiceApi == null) {
            httpServiceApi = retrofit.create(SolarApi::class.java)
        }
        return httpServiceApi
    }

    /**
     * Unlike solarApi, nothing is cached here: each call returns a new SolarClientApi from the
     * same Retrofit instance.
     */
    @Synchronized
    fun solarClientApi(): SolarClientApi {
        return retrofit.create(SolarClientApi::class.java)
    }

    companion object {
        private fun createCertificate(
            cert: ByteArray,
            pksData: ByteArray,
            password: String
        ): SSLContext {
            // Parses the first certificate in cert; bytes that are not an X.509 certificate cause
            // a CertificateException.
            val cf = CertificateFactory.getInstance("X.509")
            val ca =
                cf.generateCertificate(ByteArrayInputStream(cert))

            // Create a KeyStore containing our trusted CAs
            val keyStoreType = KeyStore.getDefaultType()
            val keyStore = KeyStore.getInstance(keyStoreType)
            // Loading with a null stream creates an empty key store, and this must happen before
            // any entry can be set.
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", ca)

            // Create a TrustManager that trusts the CAs in our KeyStore
            val tmfAlgorithm: String = TrustManagerFactory.getDefaultAlgorithm()
            val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
            // The trust decisions of this factory come from the single "ca" entry only.
            tmf.init(keyStore)

            // Create an SSLContext that uses our TrustManager
            val context = SSLContext.getInstance("TLS")
            // The key managers supply the client certificate sent to the server. A null random
            // source lets the provider use its default.
            context.init(
                getKeyManager(pksData, password), tmf.trustManagers,
                null
            )
            return context
        }

        /**
         * Returns the platform's default X509 trust manager, built from the default trust store by
         * passing a null key store.
         */
        private fun systemDefaultTrustManager(): X509TrustManager {
            return try {
                val trustManagerFactory: TrustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                // Expects exactly one manager of the X509 type. Any exception from this check or
                // from the factory is rethrown as an AssertionError with no message or cause.
                check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) { "Unexpected default trust managers:" + trustManagers.contentToString() }
                trustManagers[0] as X509TrustManager
            } catch (e: java.lang.Exception) {
                throw AssertionError()
            }
        }

        @Throws(
            KeyStoreException::class,
            IOException::class,
            NoSuchAlgorithmException::class,
            CertificateException::class,
            UnrecoverableKeyException::class
        )
        /**
         * Loads pksData as PKCS12 and returns key managers for the private keys it contains.
         */
        private fun getKeyManager(pksData: ByteArray, password: String): Array<KeyManager> {
            val inputStream = ByteArrayInputStream(pksData)
            val keyStore = KeyStore.getInstance("PKCS12")
            keyStore.load(inputStream, password.toCharArray())
            val keyManagerFactory = KeyManagerFactory.getInstance(
                KeyManagerFactory.getDefaultAlgorithm()
            )
            // The same password unlocks both the store and its keys, so a key protected by a
            // different password fails with UnrecoverableKeyException.
            keyManagerFactory.init(keyStore, password.toCharArray())
            return keyManagerFactory.keyManagers
        }
    }
}
