/*
 * Room data-access interface for purchase_invoice_item rows, which are keyed by id and grouped by
 * document_id. It reads the items of a document, finds one item by document and nomenclature,
 * searches items by name through a join with calretec, and inserts, updates or deletes rows. The
 * batch method runs update for each item inside one transaction.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity

@Dao
interface PurchaseItemDao {

    @Query("SELECT * FROM purchase_invoice_item WHERE document_id = :documentId")
    suspend fun findByDocumentId(documentId: Long): List<PurchaseInvoiceItemEntity>

    /**
     * Returns null when the document has no item for that nomenclature.
     */
    @Query("SELECT * FROM purchase_invoice_item WHERE document_id = :documentId AND nomenclature_id = :nomenclatureId")
    suspend fun findByDocumentAndNomenclature(documentId: Long, nomenclatureId: Long): PurchaseInvoiceItemEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: PurchaseInvoiceItemEntity)

    /**
     * Update matches rows by primary key, so an item with no stored row changes nothing.
     */
    @Update
    suspend fun update(item: PurchaseInvoiceItemEntity)

    // Updates every given item within a single transaction.
    @Transaction
    suspend fun insertAll(items: List<PurchaseInvoiceItemEntity>) {
        for (item in items) {
            update(item)
        }
    }

    @Query("DELETE FROM purchase_invoice_item WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM purchase_invoice_item WHERE document_id = :documentId")
    suspend fun deleteByDocumentId(documentId: Long)

    @Query("DELETE FROM purchase_invoice_item")
    suspend fun deleteAll()

    /**
     * Matches on a substring: a query of "ab" becomes LIKE '%ab%'. An empty query matches every
     * item of the document that has a calretec row. The inner JOIN drops items without a matching
     * calretec row.
     */
    @Query("SELECT * FROM purchase_invoice_item pi JOIN calretec n ON pi.nomenclature_id = n.id WHERE pi.document_id = :documentId AND n.name LIKE '%' || :query || '%'")
    suspend fun searchByName(
        documentId: Long,
        query: String
    ): List<PurchaseInvoiceItemEntity>
}
