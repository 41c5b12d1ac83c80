package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.OrganizationEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface OrganizationDao {
    /**
     * REPLACE removes the conflicting row and inserts the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull OrganizationEntity organization, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object update(@NotNull OrganizationEntity organization, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    @Query("SELECT * FROM organizations WHERE id = :id")
    @Nullable
    Object findById(@NotNull String id, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    /**
     * Returns only organizations the user is a member of, sorted by name. A user in the same
     * organization twice gets it twice, because the join does not deduplicate.
     */
    @Query("SELECT o.* FROM organizations o \n" +
            "         JOIN organizations_members om ON om.organization_id = o.id \n" +
            "         WHERE om.user_id = :userId ORDER BY o.name")
    @Nullable
    Object findByUserId(long userId, @NotNull kotlin.coroutines.Continuation<? super List<OrganizationEntity>> continuation);
}
