package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * Предоставляет DAO операции для работы с настройками ККМ
 */
@Dao
public interface KkmSettingDao {

    /**
     * Inserting an entity whose id already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull KkmSettingEntity entity, @NotNull ContinuationImpl $completion);

    @Query("SELECT * FROM kkm_settings WHERE id = :id")
    @Nullable
    Object findById(long id, @NotNull Continuation<? super KkmSettingEntity> $completion);

    @Query("DELETE FROM kkm_settings WHERE id = :id")
    @Nullable
    Object deleteById(long id, @NotNull Continuation<? super Unit> $completion);

    @Query("SELECT * FROM kkm_settings")
    @Nullable
    Object findAll(@NotNull ContinuationImpl $completion);

    /**
     * Only rows with exactly this organization id are returned. A non-matching id gives an empty
     * list.
     */
    @Query("SELECT * FROM kkm_settings \n"
            + "         WHERE organization_id = :orgId")
    @Nullable
    Object findByOrganizationId(@NotNull String orgId,
            @NotNull Continuation<? super List<KkmSettingEntity>> $completion);

    /**
     * For every row of the organization, is_default becomes true only where the id matches and
     * false elsewhere. Other organizations are untouched. An id outside the organization leaves it
     * with no default.
     */
    @Query("UPDATE kkm_settings SET is_default = (id == :id) \n"
            + "         WHERE organization_id = :orgId")
    @Nullable
    Object setDefault(long id, @NotNull String orgId, @NotNull Continuation<? super Unit> $completion);

    /**
     * The update is keyed by the entity's primary key. No matching row means nothing is changed.
     */
    @Update
    @Nullable
    Object update(@NotNull KkmSettingEntity entity, @NotNull ContinuationImpl $completion);
}
