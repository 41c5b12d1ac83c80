package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.UserEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for the users table; every method suspends, and Room generates the SQL binding.
 */
@Dao
public interface UserDao {
    @Query("SELECT * FROM users WHERE id = :userId")
    @Nullable
    Object getById(long userId, @NotNull Continuation<? super UserEntity> $completion);

    /**
     * Returns every user whose login differs from the given one; rows with a NULL login are also
     * left out, since != on NULL is never true.
     */
    @Query("SELECT * FROM users WHERE login != :demoLogin")
    @Nullable
    Object getAllExcludingLogin(@NotNull String demoLogin,
            @NotNull Continuation<? super List<UserEntity>> c);

    @Query("SELECT * FROM users WHERE login = :login")
    @Nullable
    Object getByLogin(@NotNull String login, @NotNull Continuation<? super UserEntity> $completion);

    /**
     * REPLACE deletes any row with the same key before inserting, so an insert with an existing id
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull UserEntity user, @NotNull ContinuationImpl $completion);

    /**
     * Update matches on the primary key; an entity whose id is absent changes no row.
     */
    @Update
    @Nullable
    Object update(@NotNull UserEntity user, @NotNull Continuation<? super Unit> $completion);

    @Query("DELETE FROM users WHERE id = :id")
    @Nullable
    Object deleteById(long id, @NotNull Continuation<? super Unit> $completion);

    @Query("UPDATE users SET refresh_token = :token WHERE id = :id")
    @Nullable
    Object updateRefreshToken(long id, @NotNull String token, @NotNull UpdateRefreshTokenContinuation $completion);

    @Query("UPDATE users SET pin = :pin WHERE id = :id")
    @Nullable
    Object updatePin(long id, @NotNull String pin, @NotNull Continuation<? super Unit> $completion);

}
