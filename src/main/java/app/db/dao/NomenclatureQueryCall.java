/*
 * Runs a prepared Room query and maps each row to a NomenclatureEntity, collecting them into a
 * list. The constructor receives NomenclatureDaoImpl and the bound query. call() takes the
 * database and converters from the dao, reads the cursor row by row, and releases the query at the
 * end, so each instance is good for one call.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;


import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NomenclatureQueryCall implements Callable {
    public final NomenclatureDaoImpl dao;
    public final RoomSQLiteQuery _statement;

    public NomenclatureQueryCall(NomenclatureDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this._statement = query;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase __db = this.dao.__db;
        // One converter instance handles all four decimal columns (7, 9, 10 and 30), and each of
        // them receives null for SQL NULL.
        DatabaseConverters decimalConverter = this.dao.decimalConverter;
        RoomSQLiteQuery _statement = this._statement;
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is sized to the row count, and no rows gives an empty list.
            List result = new ArrayList(_cursor.getCount());
            // Columns are read by their position in the query's projection.
            while (_cursor.moveToNext()) {
                // Because positions are fixed, the projection needs at least 33 columns (0 to 32)
                // in the expected order. The constructor arguments do not follow column order: the
                // int after column 22 comes from column 31, columns 28 and 27 feed two consecutive
                // booleans in that order, and column 30 comes before 29. Columns 14, 17, 20 and 23
                // are read with getString and passed to the dao's static converters, while 26 and
                // 32 go through the template and status converters. Integer flags such as column
                // 12 map 0 to false and any other value to true. Three arguments are passed as
                // null.
                NomenclatureEntity entity = new NomenclatureEntity(_cursor.getLong(0),
                        _cursor.isNull(1) ? null : _cursor.getString(1),
                        _cursor.isNull(2) ? null : _cursor.getString(2),
                        _cursor.isNull(3) ? null : _cursor.getString(3),
                        _cursor.isNull(4) ? null : _cursor.getString(4),
                        _cursor.isNull(5) ? null : _cursor.getString(5),
                        _cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6)),
                        decimalConverter.stringToBigDecimal(_cursor.isNull(7) ? null : _cursor.getString(7)),
                        _cursor.isNull(8) ? null : Long.valueOf(_cursor.getLong(8)),
                        decimalConverter.stringToBigDecimal(_cursor.isNull(9) ? null : _cursor.getString(9)),
                        decimalConverter.stringToBigDecimal(_cursor.isNull(10) ? null : _cursor.getString(10)),
                        _cursor.isNull(11) ? null : Long.valueOf(_cursor.getLong(11)),
                        _cursor.getInt(12) != 0,
                        _cursor.getInt(13) != 0,
                        NomenclatureDaoImpl.stringToPaymentSubject(this.dao, _cursor.getString(14)),
                        _cursor.getInt(15) != 0,
                        _cursor.isNull(16) ? null : _cursor.getString(16),
                        NomenclatureDaoImpl.stringToMarkType(this.dao, _cursor.getString(17)),
                        _cursor.isNull(18) ? null : _cursor.getString(18),
                        _cursor.isNull(19) ? null : _cursor.getString(19),
                        NomenclatureDaoImpl.stringToContractorActivityType(this.dao, _cursor.getString(20)),
                        _cursor.isNull(21) ? null : Long.valueOf(_cursor.getLong(21)),
                        _cursor.getInt(22) != 0,
                        _cursor.getInt(31),
                        NomenclatureDaoImpl.stringToGoodsType(this.dao, _cursor.getString(23)),
                        _cursor.isNull(24) ? null : _cursor.getString(24),
                        _cursor.isNull(25) ? null : _cursor.getString(25),
                        this.dao.templateConverter.stringToTemplate(_cursor.isNull(26) ? null : _cursor.getString(26)),
                        null,
                        _cursor.getInt(28) != 0,
                        _cursor.getInt(27) != 0,
                        decimalConverter.stringToBigDecimal(_cursor.isNull(30) ? null : _cursor.getString(30)),
                        _cursor.getInt(29) != 0,
                        this.dao.statusConverter.stringToNomenclatureStatus(_cursor.isNull(32) ? null : _cursor.getString(32)),
                        null,
                        null);
                result.add(entity);
            }
            return result;
        } finally {
            // The cursor is closed and the query released even if a converter throws partway
            // through a row.
            _cursor.close();
            _statement.release();
        }
    }
}
