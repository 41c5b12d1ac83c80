package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.UtmEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@Dao
public interface UtmDao {

    /**
     * REPLACE overwrites a row whose primary key already exists, instead of failing.
     */
    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertUtm(@NotNull UtmEntity utm, @NotNull Continuation<? super Unit> continuation);


    /**
     * Matches the row by primary key. A row that does not exist is not inserted.
     */
    @Nullable
    @Update
    Object updateUtm(@NotNull UtmEntity utm, @NotNull Continuation<? super Unit> continuation);

    /**
     * The result is delivered through the continuation and may be null when no row matches.
     */
    @Nullable
    @Query("SELECT * FROM utm WHERE trade_object_id = :evneVexId")
    Object getUtmByEvneVexId(
            @NotNull String evneVexId,
            @NotNull ContinuationImpl continuation);


}
