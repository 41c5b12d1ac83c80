package com.melrinia.cashdesk.android.sberbank_sbp

import com.google.gson.GsonBuilder
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.decodeCertificatePem
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class SberbankSbpHttpSource(
    url: String,
    certificate: ByteArray,
    passphrase: CharArray? = null,
    logger: HttpLoggingInterceptor.Logger?
) {
    private var retrofit: Retrofit? = null
    private var sberbankApi: SberbankSbpApi? = null
    val russianCertificateAuthority = ("" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "").decodeCertificatePem()

    val russianSubCertificateAuthority = ("" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "").decodeCertificatePem()

    private fun systemDefaultTrustManager(): X509TrustManager {
        try {
            val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.getTrustManagers()
            if ((trustManagers.size != 1) || (trustManagers[0] !is X509TrustManager)) {
                throw IllegalStateException(
                    "Unexpected default trust managers:" + trustManagers.contentToString()
                )
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: java.lang.Exception) {
            throw AssertionError()
        }
    }

    init {
        val logging = logger?.let { HttpLoggingInterceptor(it) } ?: HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Keep credentials and bearer tokens out of the log output
        logging.redactHeader("authorization")
        val clientCertificates = HandshakeCertificates.Builder()
            .addTrustedCertificate(russianCertificateAuthority)
            .addTrustedCertificate(russianSubCertificateAuthority)
            .addPlatformTrustedCertificates()
            .build()
        val httpClient = OkHttpClient.Builder()
            .sslSocketFactory(
                createCertificate(certificate, passphrase,
                    clientCertificates.trustManager).socketFactory, systemDefaultTrustManager())
            .addInterceptor(logging)
        retrofit =
            Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient.build())
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder()
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                            .setLenient()
                            .create()
                    )
                )
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
    }

    fun createCertificate(
        certificate: ByteArray?,
        password: CharArray?, tm: TrustManager): SSLContext {

        var keyStore: KeyStore? = null
        keyStore = KeyStore.getInstance("PKCS12")
        keyStore.load(ByteArrayInputStream(certificate), password)

        val keyManagerFactory = KeyManagerFactory.getInstance("X509")
        keyManagerFactory.init(keyStore, password)

        val context: SSLContext = SSLContext.getInstance("TLS")


        context.init(keyManagerFactory.keyManagers, arrayOf(tm), SecureRandom())

        return context
    }

    @Synchronized
    fun httpServiceApi(): SberbankSbpApi? {
        if (sberbankApi == null) {
            sberbankApi = retrofit!!.create(SberbankSbpApi::class.java)
        }
        return sberbankApi
    }
}
