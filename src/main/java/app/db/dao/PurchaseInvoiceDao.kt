/*
 * Room access to purchase_invoices for one trade object. It lists invoices in a date range,
 * optionally filtered by a substring of the document number. It also reads, inserts, updates and
 * deletes single invoices, and removes all invoices already marked as sent.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity

@Dao
interface PurchaseInvoiceDao {
    /**
     * BETWEEN includes both ends, so an invoice dated exactly dateFrom or dateTo is returned. The
     * newest document date comes first.
     */
    @Query("SELECT * FROM purchase_invoices WHERE trade_object_id = :evneVexId AND document_date BETWEEN :dateFrom AND :dateTo ORDER BY document_date DESC")
    suspend fun getByDateRange(dateFrom: Long, dateTo: Long, evneVexId: String): List<PurchaseInvoiceEntity>

    @Query("SELECT * FROM purchase_invoices WHERE id = :id")
    suspend fun getById(id: Long): PurchaseInvoiceEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(invoice: PurchaseInvoiceEntity): Long

    @Update
    suspend fun update(invoice: PurchaseInvoiceEntity)

    @Query("DELETE FROM purchase_invoices WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * The search text is wrapped in % on both sides, so "12" matches "A-120". A % or _ typed by
     * the user acts as a wildcard, and SQLite LIKE ignores case for ASCII letters.
     */
    @Query("SELECT * FROM purchase_invoices WHERE trade_object_id = :evneVexId AND document_number LIKE '%' || :query || '%' AND document_date BETWEEN :dateFrom AND :dateTo ORDER BY document_date DESC")
    suspend fun searchByNumber(query: String, dateFrom: Long, dateTo: Long, evneVexId: String): List<PurchaseInvoiceEntity>

    /**
     * Applies to every trade object, not just one: any invoice with is_sent = 1 is removed.
     */
    @Query("DELETE FROM purchase_invoices WHERE is_sent = 1")
    suspend fun deleteSent()
}
