/*
 * Reads the transactions rows tied to one receipt; an unknown receipt id gives an empty list.
 */
package app.db.dao

import com.melrinia.cashdesk.android.db.entity.TransactionEntity
import androidx.room.Dao
import androidx.room.Query

@Dao
interface TransactionDao {
    @Query("SELECT * FROM transactions WHERE receipt_id = :receiptId")
    suspend fun findByReceiptId(receiptId: Long): List<TransactionEntity>
}
