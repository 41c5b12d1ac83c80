package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface SoldMarkCodeDao {

    /**
     * EXISTS yields 0 or 1, which Room maps to Boolean; LIMIT 1 stops the search at the first
     * match.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM sold_mark_codes WHERE data_matrix_raw = :dataMatrix LIMIT 1)")
    @Nullable
    Object existsByDataMatrix(@NotNull String dataMatrix, @NotNull Continuation<? super Boolean> continuation);

    /**
     * The threshold is exclusive: a code sold exactly at the threshold is kept.
     */
    @Query("DELETE FROM sold_mark_codes WHERE selling_time < :threshold")
    @Nullable
    Object deleteExpiredElteTec(long threshold, @NotNull Continuation<? super Unit> continuation);
}
