/*
 * Pings the stored UTM entity's host address through UtmNetworkChecker; a null entity throws on
 * invoke.
 */
package app.evritor

import com.melrinia.cashdesk.android.db.entity.UtmEntity
import com.melrinia.cashdesk.android.sdk.UtmNetworkChecker

class UtmReachabilityCheck(private val utmEntity: UtmEntity?) {

    suspend operator fun invoke() = UtmNetworkChecker.ping(utmEntity!!.hostAddress)

}
