/*
 * Looks up the stored UTM entity for a trade object id, logging any failure and returning null
 * instead.
 */
package app.repository

import com.melrinia.cashdesk.android.db.entity.UtmEntity
import app.db.dao.UtmDao
import app.common.log.FileLogger

class UtmRepository(
    private val utmDao: UtmDao,
    nomenclatureRepository: NomenclatureRepository,
    private val logger: FileLogger,
) {

    suspend fun loadUtm(evneVex: String): UtmEntity? {
        return try {
            // evneVex is passed on as the trade object id.
            utmDao.getUtmByTradeObjectId(evneVex)
        } catch (e: Throwable) {
            logger.write(e.message.toString())
            null
        }
    }
}
