/*
 * Tells whether a mark code is already recorded as sold, by a DataMatrix lookup in
 * soldMarkCodeDao.
 */
package app.repository

import app.db.dao.SoldMarkCodeDao
import com.melrinia.cashdesk.android.context.UserContext

class SoldMarkCodesRepository(config: UserContext, val soldMarkCodeDao: SoldMarkCodeDao) {
    suspend fun hasSoldMarkCode(markCode: String): Boolean = soldMarkCodeDao.existsByDataMatrix(markCode)
}
