/*
 * Room insertion adapter that writes one EvneVexMemberEntity as a row of trade_objects_members.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.EvneVexMemberEntity;

/**
 * Binds a EvneVexMemberEntity to the INSERT OR REPLACE statement; the binding order must match
 * the column list in createQuery.
 */
public final class TradeObjectMemberInsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement stmt, Object obj) {
        EvneVexMemberEntity entity = (EvneVexMemberEntity) obj;
        // user_id and organization_member_id are bound as longs, while a null trade object id
        // binds SQL NULL instead of throwing.
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getOrganizationMemberId());
        if (entity.getEvneVexId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getEvneVexId());
        }
    }

    @Override // androidx.room.EntityInsertionAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE means a clash on any unique or primary key deletes the old row before the new
        // one is written, so the insert does not fail on a duplicate.
        return "INSERT OR REPLACE INTO `trade_objects_members` (`user_id`,`organization_member_id`,`trade_object_id`) VALUES (?,?,?)";
    }

    public TradeObjectMemberInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
