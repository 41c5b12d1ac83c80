package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ReplaceSymbolsDao {
    /**
     * REPLACE makes a repeated insert overwrite rows with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List symbols, @NotNull ReplaceSymbolsContinuation $completion);

    /**
     * Clears the whole table regardless of any owner or organization.
     */
    @Query("DELETE FROM replace_symbols")
    @Nullable
    Object deleteAll(@NotNull ReplaceSymbolsContinuation $completion);

    @Query("SELECT * FROM replace_symbols")
    @Nullable
    Object getAll(@NotNull Continuation<? super List<ReplaceSymbolsEntity>> $completion);
}
