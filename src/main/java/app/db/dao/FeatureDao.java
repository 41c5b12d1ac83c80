package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Upsert;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.ReferencesSyncContinuation;
import app.repository.ReferencesSyncFeaturesContinuation;

@Dao
public interface FeatureDao {

    /**
     * Upsert inserts new rows and updates rows whose primary key already exists; an empty list
     * writes nothing.
     */
    @Upsert
    @Nullable
    Object upsertAll(@NotNull ArrayList entities,
            @NotNull ReferencesSyncFeaturesContinuation continuation);

    /**
     * Removes all features of the organization, for example before they are synced again.
     */
    @Query("DELETE FROM features WHERE organization_id = :orgId")
    @Nullable
    Object deleteByOrganization(@NotNull String orgId,
            @NotNull ReferencesSyncContinuation continuation);

    @Query("SELECT * FROM features WHERE id = :id")
    @Nullable
    Object getById(long id, @NotNull ContinuationImpl continuation);
}
