/*
 * Runs a caller-built nomenclature feature query on the database of a NomenclatureFeatureDaoImpl
 * and turns each result row into a NomenclatureFeatureEntity. The caller acquires and binds the
 * RoomSQLiteQuery and passes it in. call then reads the three columns by name, collects the rows
 * in cursor order, and closes the cursor and releases the query in a finally block.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class NomenclatureFeatureQuery implements Callable<List<NomenclatureFeatureEntity>> {
    public final RoomSQLiteQuery query;

    public final NomenclatureFeatureDaoImpl dao;

    public NomenclatureFeatureQuery(NomenclatureFeatureDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Build a new instance with a freshly acquired query for each run, since call releases the
     * query it was given.
     */
    @Override
    public List<NomenclatureFeatureEntity> call() throws Exception {
        android.database.Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            int nomenclatureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclature_id");
            int featureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feature_id");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");

            List<NomenclatureFeatureEntity> result = new java.util.ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long nomenclatureId = cursor.getLong(nomenclatureIdIndex);
                long featureId = cursor.getLong(featureIdIndex);
                // Only value is checked for NULL and becomes null; both ids are read straight with
                // getLong.
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);

                result.add(new NomenclatureFeatureEntity(nomenclatureId, featureId, value));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
