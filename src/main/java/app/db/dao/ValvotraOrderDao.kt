/*
 * Room access to valvotra_orders by string id, plus two period queries for one organization that
 * share a filter: orders COMPLETED with date in the range, or REFUNDED with refundDate in the
 * range. findOrdersByPeriod returns those rows, and getOrdersSummary totals them.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity

@Dao
interface ValvotraOrderDao {
    /**
     * REPLACE overwrites a row with the same key; the returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(order: ValvotraOrderEntity): Long

    @Update
    suspend fun update(order: ValvotraOrderEntity)

    @Query("SELECT * FROM valvotra_orders WHERE id = :id")
    suspend fun getOrderById(id: String): ValvotraOrderEntity?

    @Query("SELECT * FROM valvotra_orders WHERE id = :id")
    suspend fun findOrderById(id: String): ValvotraOrderEntity?

    @Query("DELETE FROM valvotra_orders WHERE  id = :id")
    suspend fun deleteById(id: String)

    /**
     * The sales count and sum take COMPLETED orders dated in range plus REFUNDED orders whose sale
     * and refund both fall in it; the refund totals use the refundAmount of every order refunded
     * in range. Example: 100 sold and refunded the same day adds 100 to both completedOrdersSum
     * and refundedOrdersSum, while an order sold yesterday and refunded today adds only to the
     * refund side. BETWEEN includes both ends, and COALESCE turns an empty set into 0.
     */
    @Query("\n        SELECT\n            COUNT(DISTINCT CASE WHEN status = 'COMPLETED' AND date BETWEEN :startOfDay AND :endOfDay THEN id END) +\n            COUNT(DISTINCT CASE WHEN status = 'REFUNDED' AND date BETWEEN :startOfDay AND :endOfDay AND refundDate BETWEEN :startOfDay AND :endOfDay THEN id END) AS completedOrdersCount,\n            COALESCE(SUM(CASE WHEN status = 'COMPLETED' AND date BETWEEN :startOfDay AND :endOfDay THEN amount ELSE 0 END), 0) +\n            COALESCE(SUM(CASE WHEN status = 'REFUNDED' AND date BETWEEN :startOfDay AND :endOfDay AND refundDate BETWEEN :startOfDay AND :endOfDay THEN amount ELSE 0 END), 0) AS completedOrdersSum,\n            COUNT(DISTINCT CASE WHEN status = 'REFUNDED' AND refundDate BETWEEN :startOfDay AND :endOfDay THEN id END) AS refundedOrdersCount,\n            COALESCE(SUM(CASE WHEN status = 'REFUNDED' AND refundDate BETWEEN :startOfDay AND :endOfDay THEN refundAmount ELSE 0 END), 0) AS refundedOrdersSum\n        FROM valvotra_orders\n        WHERE organization_id = :organizationId \n        AND ((status = 'COMPLETED' AND date BETWEEN :startOfDay AND :endOfDay)\n        OR (status = 'REFUNDED' AND refundDate BETWEEN :startOfDay AND :endOfDay))\n    ")
    suspend fun getOrdersSummary(startOfDay: Long, endOfDay: Long, organizationId: String): com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraShortReport?

    @Query("\n        SELECT * FROM valvotra_orders\n        WHERE organization_id = :organizationId\n        AND ((status = 'COMPLETED' AND date BETWEEN :startOfDay AND :endOfDay)\n        OR (status = 'REFUNDED' AND refundDate BETWEEN :startOfDay AND :endOfDay))\n    ")
    suspend fun findOrdersByPeriod(startOfDay: Long, endOfDay: Long, organizationId: String): List<ValvotraOrderEntity>
}
