/*
 * Runs a prepared query on the UTM DAO's database and returns the first row as a `UtmEntity`, or
 * null when the query finds no rows. Columns are looked up by name, nullable text columns are
 * checked before reading, and the `usage` text is mapped to a `UtmUsage` value by an inline
 * switch. The cursor and query are freed when `call` ends, so an instance runs only once.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.utm.UtmUsage;
import com.melrinia.cashdesk.android.db.entity.UtmEntity;

import java.util.concurrent.Callable;

public final class UtmCallable implements Callable {
    public final UtmDaoImpl dao;

    public final RoomSQLiteQuery query;

    public UtmCallable(UtmDaoImpl utmDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = utmDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Stays null unless `moveToFirst` finds a row; any rows after the first are ignored.
        UtmEntity result = null;
        Cursor c = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each index is resolved with `getColumnIndexOrThrow`, so a result without one of the
            // nine named columns fails even when it has no rows.
            int idIndex = CursorUtil.getColumnIndexOrThrow(c, "id");
            int hostAddressIndex = CursorUtil.getColumnIndexOrThrow(c, "host_address");
            int fsrarIdIndex = CursorUtil.getColumnIndexOrThrow(c, "fsrar_id");
            int innIndex = CursorUtil.getColumnIndexOrThrow(c, "inn");
            int kppIndex = CursorUtil.getColumnIndexOrThrow(c, "kpp");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(c, "name");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(c, "address");
            int tradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(c, "trade_object_id");
            int usageIndex = CursorUtil.getColumnIndexOrThrow(c, "usage");
            if (c.moveToFirst()) {
                long id = c.getLong(idIndex);
                String hostAddress = c.isNull(hostAddressIndex) ? null : c.getString(hostAddressIndex);
                String fsrarId = c.isNull(fsrarIdIndex) ? null : c.getString(fsrarIdIndex);
                String inn = c.isNull(innIndex) ? null : c.getString(innIndex);
                String kpp = c.isNull(kppIndex) ? null : c.getString(kppIndex);
                String name = c.isNull(nameIndex) ? null : c.getString(nameIndex);
                String address = c.isNull(addressIndex) ? null : c.getString(addressIndex);
                String evneVexId = c.isNull(tradeObjectIdIndex) ? null : c.getString(tradeObjectIdIndex);
                // `usage` is read without an `isNull` check, and a null string leaves `usage` null
                // in the entity.
                String usageString = c.getString(usageIndex);
                UtmUsage usage = null;
                if (usageString != null) {
                    // Matches the stored text exactly: "FULLY" becomes `UtmUsage.FULLY`, while any
                    // other text, such as "fully" in lowercase, throws `IllegalArgumentException`
                    // naming the value.
                    switch (usageString) {
                        case "NONE":
                            usage = UtmUsage.NONE;
                            break;
                        case "FULLY":
                            usage = UtmUsage.FULLY;
                            break;
                        case "ONLY_MARKS":
                            usage = UtmUsage.ONLY_MARKS;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                                    .concat(usageString));
                    }
                }
                result = new UtmEntity(id, hostAddress, fsrarId, inn, kpp, name, address, evneVexId, usage);
            }
            return result;
        } finally {
            c.close();
            this.query.release();
        }
    }
}
