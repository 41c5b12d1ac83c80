/*
 * Implements the scale-settings DAO on Room. Insert and delete-by-organization run as suspending
 * calls inside a transaction, while the read by organization runs outside one with a cancellation
 * signal. The constructor builds the insert adapter and the delete statements. The adapter's bind
 * step serializes device info through DatabaseConverters and settings to JSON, and the read
 * decodes those same columns back with the static converter and ExtensionsKt's Gson. Insert and
 * delete hand their work to callables that receive this DAO, so its fields must be set before
 * those run.
 */
package app.db.dao;

import kotlin.Unit;
import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;
import com.melrinia.cashdesk.android.core.scale.ScaleSettings;
import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ScaleSettingDaoImpl implements ScaleSettingDao {

    /**
     * Every method and every callable given this DAO runs its queries and transactions against
     * this database.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ScaleSettingEntity> insertionAdapter;
    public final DeleteScaleSettingByOrganizationStatement deleteByOrganizationStatement;
    /**
     * The two converters differ only by the int selector passed to DatabaseConverters.
     */
    public final DatabaseConverters deviceInfoConverter = new DatabaseConverters(4);
    public final DatabaseConverters scaleSettingsConverter = new DatabaseConverters(18);

    @Override
    public final Object deleteByOrganizationId(final String organizationId, final Continuation<? super Unit> saveScaleContinuation) {
        // true makes CoroutinesRoom wrap the callable in a transaction; the returned Object is the
        // coroutine result or suspension marker for Kotlin callers.
        return CoroutinesRoom.execute(this.database, true, new ScaleSettingDeleteByOrganizationCallable(this, organizationId), saveScaleContinuation);
    }

    @Override
    public final Object insert(final ScaleSettingEntity scaleSettingEntity, final Continuation<? super Unit> saveScaleContinuation) {
        // Runs the insert task in a transaction, so a failed insert leaves the table unchanged.
        return CoroutinesRoom.execute(this.database, true, new ScaleSettingInsertTask(this, scaleSettingEntity), saveScaleContinuation);
    }

    @Override
    public final Object getByOrganizationId(final String organizationId, final Continuation<? super List<ScaleSettingEntity>> continuation) {
        // Acquired from Room's pool and bound before execution; the callable's finally block
        // releases it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM scale_settings \n         WHERE organization_id = ?", 1);
        // A null organizationId binds NULL, and organization_id = NULL matches no rows, so the
        // result is then an empty list.
        if (organizationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, organizationId);
        }
        // false means no transaction; the cancellation signal lets a cancelled coroutine stop the
        // running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ScaleSettingEntity>>() {
            @Override
            public final List<ScaleSettingEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(ScaleSettingDaoImpl.this.database, query, false, null);
                ArrayList<ScaleSettingEntity> list;
                try {
                    // Lookups throw on a missing column; SELECT * must therefore still expose all
                    // five names.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int artifactIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artifact_id");
                    int infoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "info");
                    int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
                    int settingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String artifactId = cursor.isNull(artifactIdIndex) ? null : cursor.getString(artifactIdIndex);
                        String infoJson = cursor.isNull(infoIndex) ? null : cursor.getString(infoIndex);
                        // info goes through the static DatabaseConverters decoder, receiving null
                        // when the column is NULL.
                        DeviceVendorInfo info = DatabaseConverters.deviceVendorInfoFromString(infoJson);
                        String rowOrganizationId = cursor.isNull(organizationIdIndex) ? null : cursor.getString(organizationIdIndex);
                        String settingsJson = cursor.isNull(settingsIndex) ? null : cursor.getString(settingsIndex);
                        // Gson parses settings only when the column holds text; a NULL column
                        // yields null settings without calling the parser.
                        ScaleSettings settings = settingsJson != null
                                ? ExtensionsKt.getGson().fromJson(settingsJson, ScaleSettings.class)
                                : null;
                        list.add(new ScaleSettingEntity(id, artifactId, info, rowOrganizationId, settings));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    public ScaleSettingDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ScaleSettingEntity>(roomDatabase) {
            @Override
            public final String createQuery() {
                // nullif turns a bound id of 0 into NULL, which SQLite treats as a request for a
                // fresh key when id is the integer primary key; any other id replaces the existing
                // row with that key.
                return "INSERT OR REPLACE INTO `scale_settings` (`id`,`artifact_id`,`info`,`organization_id`,`settings`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, ScaleSettingEntity scaleSettingEntity) {
                String json;
                // Positions 1 to 5 follow the column order in createQuery, so the two must change
                // together.
                supportSQLiteStatement.bindLong(1, scaleSettingEntity.getId());
                if (scaleSettingEntity.getArtifactId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, scaleSettingEntity.getArtifactId());
                }
                // The info column is always bound as a string and never as NULL, so what ends up
                // stored depends on what DatabaseConverters.toString returns.
                supportSQLiteStatement.bindString(3, DatabaseConverters.toString(scaleSettingEntity.getInfo()));
                if (scaleSettingEntity.getOrganizationId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, scaleSettingEntity.getOrganizationId());
                }
                // Null settings bind NULL; otherwise the JSON from toJson is bound, and a null
                // result from it would also bind NULL.
                ScaleSettings scaleSettings = scaleSettingEntity.getScaleSettings();
                if (scaleSettings != null) {
                    json = ExtensionsKt.toJson(scaleSettings);
                } else {
                    json = null;
                }
                if (json == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, json);
                }
            }
        };
        new DeleteScaleSettingByIdStatement(roomDatabase);
        // Shared statements keep their compiled SQL and are reused across calls instead of being
        // rebuilt each time.
        this.deleteByOrganizationStatement = new DeleteScaleSettingByOrganizationStatement(roomDatabase);
    }
}
