package app.di2

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * Host-name check of the stage builds' HTTP clients; like TrustAllCertificates beside it, it
 * leaves the decision to the platform's default verifier.
 */
class HostnameVerifierImpl : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
