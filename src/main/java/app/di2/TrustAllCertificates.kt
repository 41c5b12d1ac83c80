/*
 * X509TrustManager that passes client and server chain checks to the platform's default trust
 * manager, which is built from the system trust store.
 */
package app.di2

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllCertificates : X509TrustManager {
    // Проверка цепочек сертификатов системным хранилищем доверенных сертификатов
    private val platformTrustManager: X509TrustManager by lazy {
        // Built on the first check. A null KeyStore makes init load the system store, and first()
        // throws if no X509TrustManager is returned.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        platformTrustManager.checkClientTrusted(chain, authType)
    }
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        // A chain the platform manager rejects makes it throw CertificateException.
        platformTrustManager.checkServerTrusted(chain, authType)
    }
    /**
     * Reports no accepted issuers.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate?> = arrayOfNulls(0)
}
