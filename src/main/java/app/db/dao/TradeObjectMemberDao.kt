/*
 * Room interface for the trade_objects_members link table, which ties organization members and
 * users to trade objects: insert or replace a link, delete one link, list linked ids, and fetch
 * linked trade objects.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexMemberEntity

@Dao
interface TradeObjectMemberDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tradeObjectMemberEntity: EvneVexMemberEntity)

    /**
     * Removes only this one member and trade object pairing; the member's other links remain.
     */
    @Query("DELETE FROM trade_objects_members WHERE organization_member_id = :organizationMemberId AND trade_object_id = :evneVexId")
    suspend fun deleteByMemberAndTradeObject(organizationMemberId: Long, evneVexId: String)

    @Query("SELECT trade_object_id FROM trade_objects_members WHERE organization_member_id = :organizationMemberId")
    suspend fun getEvneVexIds(organizationMemberId: Long): List<String>

    /**
     * Matches on the link's user_id rather than the member id, and the inner join drops trade
     * objects that have no link.
     */
    @Query("SELECT trade_objects.* FROM trade_objects  INNER JOIN trade_objects_members  ON trade_objects.id = trade_objects_members.trade_object_id WHERE trade_objects.organization_id = :orgId AND trade_objects_members.user_id = :userId ORDER BY trade_objects.name")
    suspend fun getByOrganizationAndUser(userId: Long, orgId: String): List<EvneVexEntity>
}
