/*
 * Implements the features DAO on Room. The constructor ties statements and adapters to one
 * RoomDatabase, and each public method hands its work to a callable that CoroutinesRoom runs as a
 * suspending call. Writes go through an upsert adapter that pairs a plain INSERT with an UPDATE
 * keyed on id, so each entity is either inserted or, when its id already exists, overwritten.
 * Deletes by organization reuse a shared statement held in a field, and lookups by id bind a
 * pooled RoomSQLiteQuery. featureTypeToString turns FeatureType values into the text stored in the
 * feature_type column.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.db.converters.DatabaseConverters;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.enums.FeatureType;
import com.melrinia.cashdesk.android.db.entity.FeatureEntity;


import java.util.ArrayList;

/**
 * Room data access for the features table; writes go through the upsert adapter, and options are
 * stored using DatabaseConverters.
 */
public final class FeatureDaoImpl implements FeatureDao {
    /**
     * The callables built in this class run against this database, which opens their transactions
     * and executes their statements.
     */
    public final RoomDatabase database;

    /**
     * Room's upsertion adapter first runs the insert half and switches to the update half when the
     * insert hits a unique-constraint conflict.
     */
    public final EntityUpsertionAdapter<FeatureEntity> upsertAdapter;

    /**
     * The statement has one placeholder, organization_id. The deleting callable acquires it from
     * this field and must release it afterwards so the next call can reuse it.
     */
    public final DeleteByOrganizationStatement deleteByOrganizationStatement;

    /**
     * Every bind method below uses this converter to turn the options list into the text stored in
     * the options column.
     */
    public final DatabaseConverters converters = new DatabaseConverters(7);

    public FeatureDaoImpl(RoomDatabase database) {
        this.database = database;
        // These adapters are created but not kept; writes go through the upsert adapter below.
        new EntityInsertionAdapter<FeatureEntity>(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `features` (`id`,`name`,`organization_id`,`feature_type`,`options`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement,
                    final FeatureEntity entity) {
                // Binding indexes 1 to 5 follow the column order in createQuery. Nullable text
                // fields are bound as SQL NULL rather than as empty strings.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getOrganizationId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOrganizationId());
                }
                if (entity.getFeatureType() == null) {
                    statement.bindNull(4);
                } else {
                    // The enum is stored as its constant name, for example NUMBER becomes
                    // "NUMBER". featureTypeToString does the mapping.
                    statement.bindString(4, featureTypeToString(FeatureDaoImpl.this, entity.getFeatureType()));
                }
                // The options column is always bound with bindString, using the converter's
                // serialized form of the list.
                final String _tmp = converters.fromStringList(entity.getOptions());
                statement.bindString(5, _tmp);
            }
        };
        new EntityDeletionOrUpdateAdapter<FeatureEntity>(database) {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `features` SET `id` = ?,`name` = ?,`organization_id` = ?,`feature_type` = ?,`options` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement,
                    final FeatureEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getOrganizationId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOrganizationId());
                }
                if (entity.getFeatureType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, featureTypeToString(FeatureDaoImpl.this, entity.getFeatureType()));
                }
                final String _tmp = converters.fromStringList(entity.getOptions());
                statement.bindString(5, _tmp);
                // The sixth placeholder is the WHERE id, so the id is bound twice. The row to
                // update is found by the entity's own id.
                statement.bindLong(6, entity.getId());
            }
        };
        this.deleteByOrganizationStatement = new DeleteByOrganizationStatement(database);
        new FeatureDeleteByIdStatement(database);
        // This insert has no OR REPLACE clause. A duplicate id therefore raises a constraint
        // error, which the upsertion adapter uses as its signal to run the update instead.
        final EntityInsertionAdapter<FeatureEntity> _insertionAdapterOfFeatureEntity = new EntityInsertionAdapter<FeatureEntity>(database) {
            @Override
            public final String createQuery() {
                return "INSERT INTO `features` (`id`,`name`,`organization_id`,`feature_type`,`options`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement,
                    final FeatureEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getOrganizationId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOrganizationId());
                }
                if (entity.getFeatureType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, featureTypeToString(FeatureDaoImpl.this, entity.getFeatureType()));
                }
                final String _tmp = converters.fromStringList(entity.getOptions());
                statement.bindString(5, _tmp);
            }
        };
        // This is the update half of the upsert. It has no conflict clause, and its binding order
        // matches the insert plus a trailing id for the WHERE.
        this.upsertAdapter = new EntityUpsertionAdapter<>(_insertionAdapterOfFeatureEntity, new EntityDeletionOrUpdateAdapter<FeatureEntity>(database) {
            @Override
            public final String createQuery() {
                return "UPDATE `features` SET `id` = ?,`name` = ?,`organization_id` = ?,`feature_type` = ?,`options` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement,
                    final FeatureEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getOrganizationId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOrganizationId());
                }
                if (entity.getFeatureType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, featureTypeToString(FeatureDaoImpl.this, entity.getFeatureType()));
                }
                final String _tmp = converters.fromStringList(entity.getOptions());
                statement.bindString(5, _tmp);
                statement.bindLong(6, entity.getId());
            }
        });
    }

    @Override
    public Object upsertAll(final ArrayList<FeatureEntity> features,
            final Continuation<? super Unit> $completion) {
        // Passing true runs the callable inside a transaction, so the whole list is written as one
        // unit. The callable receives this DAO and the caller's list.
        return CoroutinesRoom.Companion.execute(database, true, new UpsertDisplacementDocumentsCall(this, features), $completion);
    }

    @Override
    public Object deleteByOrganization(final String organizationId,
            final Continuation<? super Unit> $completion) {
        // This runs in a transaction. The callable gets the organization id it will bind into the
        // shared delete statement.
        return CoroutinesRoom.Companion.execute(database, true, new FeatureDeleteByOrganizationCallable(this, organizationId), $completion);
    }

    @Override
    public Object getById(final long id, final Continuation<? super FeatureEntity> $completion) {
        final String _sql = "SELECT * FROM features WHERE id = ?";
        // The query is taken from Room's pool with room for one argument, which the id fills at
        // index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The signal lets cancelling the coroutine cancel the running query. Passing false means
        // the read runs without a transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.Companion.execute(database, false, _cancellationSignal, new FeatureQueryCall(this, _statement), $completion);
    }

    /**
     * Maps each FeatureType to its exact constant name, for example TAG gives "TAG", and returns
     * null for a null input. A constant that is not listed throws IllegalArgumentException, so a
     * value added to the enum must also be added to this switch before it can be written.
     */
    public static String featureTypeToString(final FeatureDaoImpl dao, final FeatureType featureType) {
        if (featureType == null) {
            return null;
        }
        switch (featureType) {
        case BOOLEAN:
            return "BOOLEAN";
        case STRING:
            return "STRING";
        case NUMBER:
            return "NUMBER";
        case TAG:
            return "TAG";
        case DATE:
            return "DATE";
        case INTERVAL:
            return "INTERVAL";
        case TIMESTAMP:
            return "TIMESTAMP";
        default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + featureType);
        }
    }
}
