/*
 * Runs a prepared Room query and maps at most its first row to a FeatureEntity, returning null
 * when the result is empty. The feature_type text is matched against fixed names to pick a
 * FeatureType, and DatabaseConverters turns the options text into a list. The cursor and the query
 * are freed in a finally block whatever the outcome.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.enums.FeatureType;
import com.melrinia.cashdesk.android.db.entity.FeatureEntity;


import java.util.List;
import java.util.concurrent.Callable;

public final class FeatureQueryCall implements Callable {
    public final FeatureDaoImpl dao;

    public final RoomSQLiteQuery query;

    public FeatureQueryCall(FeatureDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        // Reads from the dao's database without copying the cursor and with no cancellation
        // signal.
        Cursor _cursor = DBUtil.query(roomDatabase, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_type");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
            FeatureEntity result = null;
            // Only the first row is used and any further rows are ignored; with no rows, result
            // stays null.
            if (_cursor.moveToFirst()) {
                long id = _cursor.getLong(columnIndexOrThrow);
                String name = _cursor.isNull(columnIndexOrThrow2) ? null : _cursor.getString(columnIndexOrThrow2);
                String organizationId = _cursor.isNull(columnIndexOrThrow3) ? null : _cursor.getString(columnIndexOrThrow3);
                // feature_type is read without an isNull check; a null string gives a null type.
                String typeName = _cursor.getString(columnIndexOrThrow4);
                FeatureType type;
                if (typeName == null) {
                    type = null;
                } else {
                    // Matching is exact and case-sensitive. "NUMBER" gives FeatureType.NUMBER,
                    // while "number" or any name outside these seven throws
                    // IllegalArgumentException, which leaves the call through the finally block.
                    switch (typeName) {
                        case "NUMBER":
                            type = FeatureType.NUMBER;
                            break;
                        case "STRING":
                            type = FeatureType.STRING;
                            break;
                        case "TIMESTAMP":
                            type = FeatureType.TIMESTAMP;
                            break;
                        case "TAG":
                            type = FeatureType.TAG;
                            break;
                        case "DATE":
                            type = FeatureType.DATE;
                            break;
                        case "BOOLEAN":
                            type = FeatureType.BOOLEAN;
                            break;
                        case "INTERVAL":
                            type = FeatureType.INTERVAL;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(typeName));
                    }
                }
                String options = _cursor.isNull(columnIndexOrThrow5) ? null : _cursor.getString(columnIndexOrThrow5);
                // The options text, or null when the column is NULL, is handed to
                // DatabaseConverters to build the option list.
                List optionList = DatabaseConverters.stringToOptions(options);
                result = new FeatureEntity(id, name, organizationId, type, optionList);
            }
            return result;
        } finally {
            _cursor.close();
            // Releasing returns the query to Room, so this callable runs its query only once.
            this.query.release();
        }
    }
}
