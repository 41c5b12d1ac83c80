package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.melrinia.cashdesk.android.core.enums.RefsType;
import com.melrinia.cashdesk.android.db.entity.RefsVersionEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.ReferencesSyncContinuation;

@Dao
public interface RefsVersionDao {
    /**
     * Drops every stored reference version for one organization. The next getVersion for that
     * organization then finds no row.
     */
    @Query("DELETE FROM refs_version WHERE organization_id = :orgId")
    @Nullable
    Object deleteByOrganization(@NotNull String str, @NotNull ReferencesSyncContinuation referencesSyncContinuation);

    /**
     * Returns the single stored version for an organization and reference type. Room resolves the
     * result to null when no row exists.
     */
    @Query("SELECT version FROM refs_version WHERE organization_id = :orgId AND refs_type = :type")
    @Nullable
    Object getVersion(@NotNull String str, @NotNull RefsType refsType, @NotNull ContinuationImpl continuationImpl);

    /**
     * Conflict strategy 1 is REPLACE, so inserting an existing key overwrites the stored version.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insert(@NotNull RefsVersionEntity refsVersionEntity, @NotNull ContinuationImpl continuationImpl);
}
