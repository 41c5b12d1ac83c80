/*
 * Suspending callable that pings the given UtmEntity's host address; the entity must be non-null.
 */
package app.payment.retail

import com.melrinia.cashdesk.android.db.entity.UtmEntity
import com.melrinia.cashdesk.android.sdk.UtmNetworkChecker

class UtmPingCoroutine(private val utmEntity: UtmEntity?) {

    suspend operator fun invoke() = UtmNetworkChecker.ping(utmEntity!!.hostAddress)
}
