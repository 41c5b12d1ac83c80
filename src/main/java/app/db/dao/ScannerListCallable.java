/*
 * Runs a prepared scanner query on the DAO's database and turns each row into a `ScannerEntity`.
 * Vendor and connection type text are changed into enums by the DAO's static helpers, and the
 * cursor and query are released once `call` ends, so an instance runs only once.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerConnectionType;
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerVendor;
import com.melrinia.cashdesk.android.db.entity.ScannerEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ScannerListCallable implements Callable {
    public final ScannerDaoImpl dao;

    public final RoomSQLiteQuery query;

    public ScannerListCallable(ScannerDaoImpl scannerDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = scannerDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Column indexes are resolved by name once, so a missing `id`, `vendor`, `connectionType`
        // or `replaceValue` column throws before any row is read.
        Cursor c = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(c, "id");
            int vendor = CursorUtil.getColumnIndexOrThrow(c, "vendor");
            int connectionType = CursorUtil.getColumnIndexOrThrow(c, "connectionType");
            int replaceValue = CursorUtil.getColumnIndexOrThrow(c, "replaceValue");
            ArrayList list = new ArrayList(c.getCount());
            while (c.moveToNext()) {
                long id_ = c.getLong(id);
                // Vendor and connection type are read without a null check and handed straight to
                // the DAO's converters, which decide how a null or unknown value is treated.
                ScannerVendor vendor_ = ScannerDaoImpl.__ScannerVendor_stringToEnum(this.dao, c.getString(vendor));
                ScannerConnectionType connectionType_ = ScannerDaoImpl.__ScannerConnectionType_stringToEnum(this.dao, c.getString(connectionType));
                // `replaceValue` is the only column here that may be NULL and stays null in the
                // entity.
                String replaceValue_ = null;
                if (!c.isNull(replaceValue)) {
                    replaceValue_ = c.getString(replaceValue);
                }
                list.add(new ScannerEntity(id_, vendor_, connectionType_, replaceValue_));
            }
            return list;
        } finally {
            c.close();
            this.query.release();
        }
    }
}
