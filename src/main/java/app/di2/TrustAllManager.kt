/*
 * Trust manager that sends every certificate chain check to the system's default X509TrustManager.
 */
package app.di2

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllManager : X509TrustManager {
    // Проверка цепочек сертификатов системным хранилищем доверенных сертификатов
    private val platformTrustManager: X509TrustManager by lazy {
        // Created lazily on the first check. Passing a null KeyStore uses the system trust store,
        // and first() throws when no X509TrustManager exists.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        platformTrustManager.checkClientTrusted(chain, authType)
    }
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        // If validation fails, CertificateException propagates to the caller.
        platformTrustManager.checkServerTrusted(chain, authType)
    }
    /**
     * Returns an empty array, not a null one.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
