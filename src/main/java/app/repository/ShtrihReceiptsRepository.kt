package app.repository

import app.common.log.Logger2
import app.db.dao.ReceiptDao
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.prefs.AppPreferences

/**
 * The receipt store of the Shtrih emulator service: the settings, the signed-in user, the local
 * receipts and the app log it works with, as the service component builds it on each injection.
 */
class ShtrihReceiptsRepository(
    val prefs: AppPreferences,
    val userContext: UserContext,
    val receiptDao: ReceiptDao,
    val logger: Logger2
)
