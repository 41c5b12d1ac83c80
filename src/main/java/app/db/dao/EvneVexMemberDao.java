package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrinia.cashdesk.android.db.entity.EvneVexEntity;
import com.melrinia.cashdesk.android.db.entity.EvneVexMemberEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface EvneVexMemberDao {

    /**
     * A repeated member and trade object pair replaces the stored link instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull EvneVexMemberEntity evneVexMemberEntity, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    /**
     * Both ids must match, so other links of the same member stay.
     */
    @Query("DELETE FROM trade_objects_members WHERE organization_member_id = :organizationMemberId AND trade_object_id = :evneVexId")
    @Nullable
    Object deleteByMemberAndEvneVex(long organizationMemberId, @NotNull String evneVexId, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    @Query("SELECT trade_object_id FROM trade_objects_members WHERE organization_member_id = :organizationMemberId")
    @Nullable
    Object getEvneVexIds(long organizationMemberId, @NotNull EvneVexIdsContinuation continuation);

    /**
     * Only trade objects of the given organization that the user is linked to are returned, sorted
     * by name; with no links the list is empty.
     */
    @Query("SELECT trade_objects.* FROM trade_objects  INNER JOIN trade_objects_members  ON trade_objects.id = trade_objects_members.trade_object_id WHERE trade_objects.organization_id = :orgId AND trade_objects_members.user_id = :userId ORDER BY trade_objects.name")
    @Nullable
    Object getByOrganizationAndUser(long userId, @NotNull String orgId, @NotNull kotlin.coroutines.Continuation<? super List<EvneVexEntity>> continuation);

}
