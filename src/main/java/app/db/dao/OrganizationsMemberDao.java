package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for organization membership rows, keyed by user id together with organization id; each
 * method takes a continuation and returns Object, so callers reach it as suspending calls.
 */
@Dao
public interface OrganizationsMemberDao {

    @Nullable
    @Query("SELECT * FROM organizations_members WHERE user_id = :userId AND organization_id = :organizationId")
    Object getMember(long userId, @NotNull String organizationId, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    @Nullable
    @Update
    Object updateMember(@NotNull OrganizationsMemberEntity organizationsMemberEntity, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    /**
     * REPLACE means inserting an existing key overwrites the row instead of failing.
     */
    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertMember(@NotNull OrganizationsMemberEntity organizationsMemberEntity, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    @Nullable
    @Query("DELETE FROM organizations_members WHERE user_id = :userId AND organization_id = :orgId")
    Object deleteMember(long userId, @NotNull String orgId, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

}
