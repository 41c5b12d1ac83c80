package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.repository.TransactionsLoadByReceiptIdContinuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Receipt transactions lookup; a suspend-style method that returns its result through the
 * continuation.
 */
@Dao
public interface TransactionDao {
    /**
     * Returns every transaction row linked to the receipt; no match gives an empty result.
     */
    @Nullable
    @Query("SELECT * FROM transactions WHERE receipt_id = :receiptId")
    Object findByReceiptId(long receiptId, @NotNull TransactionsLoadByReceiptIdContinuation continuation);
}
