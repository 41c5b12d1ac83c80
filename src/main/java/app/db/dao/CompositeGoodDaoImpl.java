/*
 * Room data access for the composite_goods table, which links a parent good to child nomenclature
 * rows typed as ingredient, modifier, related or analog. Reads build a RoomSQLiteQuery with bound
 * arguments and hand it, with a cancellation signal, to a callable that CoroutinesRoom runs off
 * the caller's thread, resuming the given continuation with the result. Writes go through the
 * insertion adapter, shared statements or transaction callables. The enum text written by the
 * adapter and read back by parseCompositeType must stay in step, since each side throws on a value
 * the other does not know.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.enums.CompositeType;
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity;

import java.math.BigDecimal;
import java.util.List;

import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CompositeGoodDaoImpl implements CompositeGoodDao {
    /**
     * Used by the adapter to turn the BigDecimal quantity and price into stored text.
     */
    public final DatabaseConverters converter = new DatabaseConverters(0);
    public final RoomDatabase database;
    /**
     * Binds a CompositeGoodEntity to the six placeholders of an INSERT OR IGNORE, so a row that
     * would break a key or unique constraint is skipped instead of replacing the stored row or
     * failing the statement.
     */
    public final EntityInsertionAdapter insertAdapter;
    public final CompositeGoodDeleteAllStatement deleteAllStatement;

    public CompositeGoodDaoImpl(RoomDatabase database) {
        this.database = database;
        // Placeholders follow the column list in createQuery: 1 nomenclature_id, 2 parent_id, 3
        // type, 4 quantity, 5 link_id, 6 price. Changing one order without the other stores values
        // in the wrong columns.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {
                CompositeGoodEntity entity = (CompositeGoodEntity) value;
                statement.bindLong(1, entity.getNomenclatureId());
                statement.bindLong(2, entity.getParentId());
                CompositeType it = entity.getType();
                CompositeGoodDaoImpl dao = CompositeGoodDaoImpl.this;
                // A null type is stored as SQL NULL. Any other value is written as its constant's
                // exact name, so MODIFIER is stored as "MODIFIER".
                if (it == null) {
                    statement.bindNull(3);
                } else {
                    CompositeType it2 = entity.getType();
                    dao.getClass();
                    String enumAsString;
                    if (it2 == null) {
                        enumAsString = null;
                    } else {
                        switch (it2) {
                            case INGREDIENT: enumAsString = "INGREDIENT"; break;
                            case MODIFIER: enumAsString = "MODIFIER"; break;
                            case RELATED: enumAsString = "RELATED"; break;
                            case ANALOG: enumAsString = "ANALOG"; break;
                            // An enum constant added without a case here makes the whole insert
                            // fail with this exception rather than storing text that
                            // parseCompositeType cannot read.
                            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + it2);
                        }
                    }
                    statement.bindString(3, enumAsString);
                }
                DatabaseConverters converters = dao.converter;
                BigDecimal quantity = entity.getQuantity();
                converters.getClass();
                String converted = DatabaseConverters.decimalToString(quantity);
                // Whatever decimalToString makes of its input, a null result is bound as NULL and
                // is not passed to bindString.
                if (converted == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, converted);
                }
                // link_id is nullable. A non-null Long is unboxed into bindLong.
                if (entity.getLinkId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getLinkId());
                }
                BigDecimal price = entity.getPrice();
                dao.converter.getClass();
                String converted2 = DatabaseConverters.decimalToString(price);
                if (converted2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, converted2);
                }
            }

            @Override
            public final String createQuery() {
                return "INSERT OR IGNORE INTO `composite_goods` (`nomenclature_id`,`parent_id`,`type`,`quantity`,`link_id`,`price`) VALUES (?,?,?,?,?,?)";
            }
        };
        new DeleteByParentStatement(database);
        this.deleteAllStatement = new CompositeGoodDeleteAllStatement(database);
    }

    /**
     * Reverses the adapter's enum-to-text mapping for rows being read. Null stays null, and
     * matching is exact and case-sensitive, so "modifier", or any text outside the four names,
     * throws IllegalArgumentException.
     */
    public static CompositeType parseCompositeType(CompositeGoodDaoImpl dao, String value) {
        String it = value;
        dao.getClass();
        CompositeType compositeType;
        if (it == null) {
            compositeType = null;
        } else {
            switch (value) {
                case "MODIFIER": compositeType = CompositeType.MODIFIER; break;
                case "INGREDIENT": compositeType = CompositeType.INGREDIENT; break;
                case "RELATED": compositeType = CompositeType.RELATED; break;
                case "ANALOG": compositeType = CompositeType.ANALOG; break;
                default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(it));
            }
        }
        return compositeType;
    }

    @Override
    public final Object deleteByIds(List<Long> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Delegates to the default implementation carried by the CompositeGoodDao interface,
        // passing this DAO so that code can call back into its other methods.
        return CompositeGoodDao.DefaultImpls.deleteByIds(this, list, continuation);
    }

    @Override
    public final Object insertAll(List<CompositeGoodEntity> goods, Continuation<? super Unit> continuation) {
        return CompositeGoodDao.DefaultImpls.insertAll(this, goods, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        DeleteAllGoodsTransaction deleteAllGoodsTransaction = new DeleteAllGoodsTransaction(this);
        // With the true flag, CoroutinesRoom runs the delete callable inside a database
        // transaction.
        return CoroutinesRoom.execute(this.database, true, deleteAllGoodsTransaction, continuation);
    }

    @Override
    public final Object getDetailsByNomenclature(long linkId, long parentId, Continuation<? super List<CompositeGoodContainer>> continuation) {
        // The LEFT JOIN keeps composite rows that have no matching calretec id; for those rows
        // nomenclatureName, nomenclatureUnitCode and picture come back NULL. DISTINCT drops rows
        // that are identical in every selected column.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT CG.*, N.NAME AS nomenclatureName, N.UNIT_CODE AS nomenclatureUnitCode, N.PICTURE AS picture\n        FROM composite_goods CG\n        LEFT JOIN calretec N on CG.nomenclature_id = N.id\n        WHERE CG.link_id = ? AND CG.parent_id = ?\n    ", 2);
        // linkId fills the link_id placeholder and parentId fills parent_id, matching the order of
        // the WHERE clause.
        acquire.bindLong(1, linkId);
        acquire.bindLong(2, parentId);
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        CompositeGoodContainerCallable compositeGoodContainerCallable = new CompositeGoodContainerCallable(this, acquire);
        // The false flag keeps this read outside a transaction. The cancellation signal lets a
        // cancelled coroutine interrupt the running query.
        return CoroutinesRoom.execute(this.database, false, createCancellationSignal, compositeGoodContainerCallable, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object getByParentAndNomenclature(long parentId, long nomenclatureId, Continuation<? super CompositeGoodEntity> singleContinuation) {
        // The count passed to acquire must equal the number of placeholders. Here parentId binds
        // first and nomenclatureId second.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM composite_goods WHERE parent_id = ? AND nomenclature_id = ?", 2);
        acquire.bindLong(1, parentId);
        acquire.bindLong(2, nomenclatureId);
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        CompositeGoodLoader findByParentAndNomenclatureCallable = new CompositeGoodLoader(this, acquire);
        return CoroutinesRoom.execute(this.database, false, createCancellationSignal, findByParentAndNomenclatureCallable, singleContinuation);
    }

    @Override
    public final Object count(Continuation<? super Integer> countContinuation) {
        // The query has no placeholders, so it is acquired with a count of zero.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(*) FROM composite_goods ", 0);
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        CountGoodsCallable integerQueryCallable = new CountGoodsCallable(this, acquire);
        return CoroutinesRoom.execute(this.database, false, createCancellationSignal, integerQueryCallable, countContinuation);
    }

    @Override
    public final Object getVisibleChildren(long parentId, String str, String str2, Continuation<? super List<CompositeGoodEntity>> continuation) {
        // A row is kept when the joined nomenclature has custom = 0 or is linked to the trade
        // object bound at the first placeholder. str is that trade object id, parentId is the
        // parent, and str2 is the type text as the adapter stores it, for example "INGREDIENT".
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT cg.*\n        FROM composite_goods cg\n        LEFT JOIN calretec ON calretec.id = cg.nomenclature_id\n        LEFT JOIN trade_object_nomenclature ton ON calretec.id = ton.nomenclature_id AND ton.trade_object_id = ?\n        WHERE (custom = 0 OR ton.nomenclature_id IS NOT NULL)\n        AND cg.parent_id = ? AND cg.type = ?\n    ", 3);
        // A null str binds NULL. Because ton.trade_object_id = NULL is never true in SQL, only the
        // custom = 0 branch can then keep rows.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, parentId);
        // In the same way, a null str2 makes cg.type = NULL match nothing, so the result is an
        // empty list.
        if (str2 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str2);
        }
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        CompositeGoodQuery findAvailableCallable = new CompositeGoodQuery(this, acquire);
        return CoroutinesRoom.execute(this.database, false, createCancellationSignal, findAvailableCallable, continuation);
    }

    @Override
    public final Object replaceAll(List<CompositeGoodEntity> items, Continuation<? super Unit> continuation) {
        // withTransaction runs the insert callable as one suspending transaction: its writes are
        // committed together, or rolled back together if it throws.
        InsertAllTransaction transaction = new InsertAllTransaction(items, 0, this);
        return RoomDatabaseKt.withTransaction(this.database, transaction, continuation);
    }

    @Override
    public final Object getVisibleChildrenForType(long parentId, String str, String str2, Continuation<? super List<CompositeGoodEntity>> continuation) {
        // Same SQL, bindings and null behaviour as getVisibleChildren; only the callable that
        // reads the cursor differs.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT cg.*\n        FROM composite_goods cg\n        LEFT JOIN calretec ON calretec.id = cg.nomenclature_id\n        LEFT JOIN trade_object_nomenclature ton ON calretec.id = ton.nomenclature_id AND ton.trade_object_id = ?\n        WHERE (custom = 0 OR ton.nomenclature_id IS NOT NULL)\n        AND cg.parent_id = ? AND cg.type = ?\n    ", 3);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, parentId);
        if (str2 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str2);
        }
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        CompositeGoodVisibleChildrenQuery visibleChildrenCallable = new CompositeGoodVisibleChildrenQuery(this, acquire);
        return CoroutinesRoom.execute(this.database, false, createCancellationSignal, visibleChildrenCallable, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object rawQuery(SimpleSQLiteQuery simpleSQLiteQuery, Continuation<? super Integer> countContinuation) {
        // The caller supplies the complete SQL and its arguments. The callable turns the result
        // into the Integer that the continuation expects.
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        CompositeGoodRawQueryCallable rawQueryCallable = new CompositeGoodRawQueryCallable(this, simpleSQLiteQuery);
        return CoroutinesRoom.execute(this.database, false, createCancellationSignal, rawQueryCallable, countContinuation);
    }

    @Override
    public final Object insert(CompositeGoodEntity compositeGoodEntity, Continuation<? super Unit> compositeGoodsDaoInsertContinuation) {
        CompositeGoodInsertCall insertGoodTransaction = new CompositeGoodInsertCall(this, compositeGoodEntity);
        // Runs the single-entity insert callable inside a transaction, as deleteAll does.
        return CoroutinesRoom.execute(this.database, true, insertGoodTransaction, compositeGoodsDaoInsertContinuation);
    }

    @Override
    public final Object getVisibleChildrenRaw(long parentId, String str, String str2, Continuation<? super List<CompositeGoodEntity>> continuation) {
        // The same filter as getVisibleChildren, written on one line. The placeholder order is
        // again trade object, parent, type.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT cg.* FROM composite_goods cg LEFT JOIN calretec ON calretec.id = cg.nomenclature_id LEFT JOIN trade_object_nomenclature ton ON calretec.id = ton.nomenclature_id AND ton.trade_object_id = ? WHERE (custom = 0 OR ton.nomenclature_id IS NOT NULL) AND cg.parent_id = ? AND cg.type = ?", 3);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, parentId);
        if (str2 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str2);
        }
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        CompositeGoodQueryCallable findAvailableRawCallable = new CompositeGoodQueryCallable(this, acquire);
        return CoroutinesRoom.execute(this.database, false, createCancellationSignal, findAvailableRawCallable, continuation);
    }
}
