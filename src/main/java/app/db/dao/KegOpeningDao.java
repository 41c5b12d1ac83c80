package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

/**
 * Room generates the implementation; each method suspends through the continuation it is given and
 * returns the result or a suspension marker.
 */
@Dao
public interface KegOpeningDao {
    /**
     * REPLACE deletes any row with a clashing key and inserts the new one, so an insert with an
     * existing id overwrites that keg opening.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull KegOpeningEntity entity, @NotNull kotlin.coroutines.Continuation<? super Long> continuation);

    @Update
    @Nullable
    Object update(@NotNull KegOpeningEntity entity, @NotNull kotlin.coroutines.Continuation<? super Unit> continuation);

    @Query("SELECT * FROM keg_opening WHERE status = 'OPEN'")
    @Nullable
    Object findOpen(@NotNull CoroutineContinuation continuation);

    /**
     * The search term is wrapped in % on both sides; an empty query therefore matches every open
     * keg, and % or _ typed by the user act as wildcards.
     */
    @Query("SELECT * FROM keg_opening WHERE status = 'OPEN' AND (tap_name LIKE '%' || :query || '%' OR mark LIKE '%' || :query || '%')")
    @Nullable
    Object searchOpen(@NotNull String query, @NotNull CoroutineContinuation continuation);

    @Query("SELECT * FROM keg_opening WHERE nomenclature_id = :nomenclatureId AND status = 'OPEN'")
    @Nullable
    Object findOpenByNomenclature(@NotNull String nomenclatureId, @NotNull CompositeGoodsContinuation continuation);

    /**
     * opened_on_server holds 0 or 1; rows still at 0 are waiting to be reported as opened.
     */
    @Query("SELECT * FROM keg_opening WHERE opened_on_server = 0")
    @Nullable
    Object findNotOpenedOnServer(@NotNull Continuation2 continuation2);

    /**
     * A keg is sent as closed only after it was reported as opened, so closing cannot reach the
     * server before opening.
     */
    @Query("SELECT * FROM keg_opening WHERE status = 'CLOSED' AND opened_on_server = 1 AND closed_on_server = 0")
    @Nullable
    Object findNotClosedOnServer(@NotNull Continuation2 continuation2);

    @Query("DELETE FROM keg_opening")
    @Nullable
    Object deleteAll(@NotNull Continuation2 continuation2);

    @Query("SELECT * FROM keg_opening WHERE status = 'OPEN' AND nomenclature_id = :nomenclatureId")
    @Nullable
    Object findOpenByNomenclatureId(@NotNull String nomenclatureId, @NotNull kotlin.coroutines.Continuation<? super KegOpeningEntity> continuation);

    /**
     * Unlike the query above, this picks the newest open keg by the opened column when several are
     * open for the same nomenclature.
     */
    @Query("SELECT * FROM keg_opening WHERE status = 'OPEN' AND nomenclature_id = :nomenclatureId ORDER BY opened DESC LIMIT 1")
    @Nullable
    Object findLastOpenByNomenclatureId(@NotNull String nomenclatureId, @NotNull kotlin.coroutines.Continuation<? super KegOpeningEntity> continuation);
}
