/*
 * Reads one aggregate row from a prepared query into a ValvotraShortReport, or returns null when
 * the cursor has no row. Columns are read by position: a count, a sum, a second count and a second
 * sum, with both sums converted from text to BigDecimal. The query is released after the cursor
 * closes, so each instance runs once.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;


import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraShortReport;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

public final class ValvotraShortReportCallable implements Callable {
    public final ValvotraOrderDao_Impl dao;

    public final RoomSQLiteQuery query;

    public ValvotraShortReportCallable(ValvotraOrderDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Object result = null;
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery statement = this.query;
        Cursor src = DBUtil.query(database, statement, false, null);
        try {
            if (src.moveToFirst()) {
                // Positions 0 to 3 must match the SELECT order of the query, because no column
                // names are checked.
                int count = src.getInt(0);
                String sum = src.isNull(1) ? null : src.getString(1);
                BigDecimal tmpSum = DatabaseConverters.toBigDecimal(sum);
                // A NULL count reads as 0 through getInt.
                int otherCount = src.getInt(2);
                String otherSum;
                if (src.isNull(3)) {
                    otherSum = null;
                } else {
                    otherSum = src.getString(3);
                }
                BigDecimal tmpOtherCounterpartySum = DatabaseConverters.toBigDecimal(otherSum);
                // A sum stays null when its column is NULL, so the report can hold null sums
                // alongside zero counts.
                result = new ValvotraShortReport(count, tmpSum, otherCount, tmpOtherCounterpartySum);
            }
            return result;
        } finally {
            src.close();
            this.query.release();
        }
    }
}
