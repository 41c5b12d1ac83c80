package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO that stores document registration results.
 */
@Dao
public interface DocumentRegistrationResultDao {
    /**
     * REPLACE overwrites a result that already has the same key, so it does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull DocumentRegistrationResultEntity entity, @NotNull Continuation<? super Unit> $completion);

}
