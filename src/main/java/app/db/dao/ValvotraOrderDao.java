package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@Dao
public interface ValvotraOrderDao {

    /**
     * REPLACE overwrites an order with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull ValvotraOrderEntity order, @NotNull ContinuationImpl $completion);

    @Update
    @Nullable
    Object update(@NotNull ValvotraOrderEntity order, @NotNull ContinuationImpl $completion);

    @Query("SELECT * FROM valvotra_orders WHERE id = :id")
    @Nullable
    Object getOrderById(@NotNull String id, @NotNull ContinuationImpl $completion);

    @Query("SELECT * FROM valvotra_orders WHERE id = :id")
    @Nullable
    Object findOrderById(@NotNull String id, @NotNull Continuation<? super ValvotraOrderEntity> $completion);

    /**
     * Deleting an id that is not present is a no-op.
     */
    @Query("DELETE FROM valvotra_orders WHERE  id = :id")
    @Nullable
    Object deleteById(@NotNull String id, @NotNull Continuation<? super Unit> $completion);

    /**
     * An order counts as completed if it is COMPLETED with date in the day. A REFUNDED order also
     * counts if both date and refundDate fall in the day. Refund totals count every refund made in
     * the day, whatever the order date. So an order sold and refunded on the same day shows in
     * both groups, and its full amount is added to completedOrdersSum. The COALESCE calls turn
     * empty sums into 0. All bounds are inclusive.
     */
    @Query("\n        SELECT\n            COUNT(DISTINCT CASE WHEN status = 'COMPLETED' AND date BETWEEN :startOfDay AND :endOfDay THEN id END) +\n            COUNT(DISTINCT CASE WHEN status = 'REFUNDED' AND date BETWEEN :startOfDay AND :endOfDay AND refundDate BETWEEN :startOfDay AND :endOfDay THEN id END) AS completedOrdersCount,\n            COALESCE(SUM(CASE WHEN status = 'COMPLETED' AND date BETWEEN :startOfDay AND :endOfDay THEN amount ELSE 0 END), 0) +\n            COALESCE(SUM(CASE WHEN status = 'REFUNDED' AND date BETWEEN :startOfDay AND :endOfDay AND refundDate BETWEEN :startOfDay AND :endOfDay THEN amount ELSE 0 END), 0) AS completedOrdersSum,\n            COUNT(DISTINCT CASE WHEN status = 'REFUNDED' AND refundDate BETWEEN :startOfDay AND :endOfDay THEN id END) AS refundedOrdersCount,\n            COALESCE(SUM(CASE WHEN status = 'REFUNDED' AND refundDate BETWEEN :startOfDay AND :endOfDay THEN refundAmount ELSE 0 END), 0) AS refundedOrdersSum\n        FROM valvotra_orders\n        WHERE organization_id = :organizationId \n        AND ((status = 'COMPLETED' AND date BETWEEN :startOfDay AND :endOfDay)\n        OR (status = 'REFUNDED' AND refundDate BETWEEN :startOfDay AND :endOfDay))\n    ")
    @Nullable
    Object getOrdersSummary(long startOfDay, long endOfDay, @NotNull String organizationId, @NotNull Continuation $completion);

    /**
     * Uses the same row filter as getOrdersSummary, so the list and the totals cover the same
     * orders.
     */
    @Query("\n        SELECT * FROM valvotra_orders\n        WHERE organization_id = :organizationId\n        AND ((status = 'COMPLETED' AND date BETWEEN :startOfDay AND :endOfDay)\n        OR (status = 'REFUNDED' AND refundDate BETWEEN :startOfDay AND :endOfDay))\n    ")
    @Nullable
    Object findOrdersByPeriod(long startOfDay, long endOfDay, @NotNull String organizationId, @NotNull Continuation $completion);

}
