/*
 * Room queries over trade objects, each returning whole rows as EvneVexEntity: by user through
 * membership links, by user and workplace, by organization, by id, or all of them, plus a plain
 * insert and update.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity

@Dao
interface TradeObjectDao {
    /**
     * The WHERE on om columns drops rows the LEFT JOINs left unmatched, so only objects linked to
     * the user in that organization come back, sorted by name; an object repeats once per matching
     * link row.
     */
    @Query("SELECT tro.* FROM TRADE_OBJECTS tro    \n             LEFT JOIN TRADE_OBJECTS_MEMBERS tom ON tro.ID = tom.TRADE_OBJECT_ID\n             LEFT JOIN ORGANIZATIONS_MEMBERS om ON tom.ORGANIZATION_MEMBER_ID = om.ID\n         WHERE om.USER_ID = :userId AND om.ORGANIZATION_ID = :organizationId ORDER BY tro.NAME")
    suspend fun findBelroRexByUser(userId: Long, organizationId: String): List<EvneVexEntity>

    /**
     * Here the user is matched on the link row's user_id and the organization on the trade object
     * itself, and the object must also be tied to the workplace.
     */
    @Query("SELECT tro.* FROM TRADE_OBJECTS tro    \n             LEFT JOIN TRADE_OBJECTS_MEMBERS link ON tro.ID = link.TRADE_OBJECT_ID\n             LEFT JOIN WORKPLACE_TRADE_OBJECT wto ON tro.ID = wto.TRADE_OBJECT_ID\n         WHERE link.user_id = :userId AND tro.ORGANIZATION_ID = :organizationId AND wto.WORKPLACE_ID = :workplaceId ORDER BY tro.NAME")
    suspend fun findBelroRexByUserWorkplace(userId: Long, workplaceId: Long, organizationId: String): List<EvneVexEntity>

    @Query("SELECT * FROM trade_objects WHERE organization_id = :organizationId")
    suspend fun findBelroRexByOrganization(organizationId: String): List<EvneVexEntity>

    @Query("SELECT * FROM trade_objects WHERE id = :id")
    suspend fun findTradeObjectById(id: String): EvneVexEntity?

    @Insert
    suspend fun insertTradeObject(tradeObjectEntity: EvneVexEntity)

    @Query("SELECT * FROM trade_objects")
    suspend fun getAllBelroRex(): List<EvneVexEntity>

    @Update
    suspend fun updateTradeObject(tradeObjectEntity: EvneVexEntity)
}
