/*
 * Runs a prepared Room query and maps each row to a NomenclatureEntity by fixed column position,
 * from 0 through 31, so the query's select list must keep exactly that order. Nullable text and
 * number columns keep NULL as null. The four enum columns go through the dao's static string
 * parsers, while the decimal columns and the template column go through DatabaseConverters. The
 * cursor and the pooled query are released at the end, so each instance serves one call.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;


import com.melrinia.cashdesk.android.core.beans.Template;
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType;
import com.melrinia.cashdesk.android.core.enums.GoodsType;
import com.melrinia.cashdesk.android.core.enums.MarkType;
import com.melrinia.cashdesk.android.core.enums.PaymentSubject;
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NomenclatureQueryCallable implements Callable<List<? extends NomenclatureEntity>> {
    public final RoomSQLiteQuery statement;
    public final NomenclatureDaoImpl dao;

    public NomenclatureQueryCallable(NomenclatureDaoImpl nomenclatureDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = nomenclatureDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<NomenclatureEntity> call() throws Exception {
        NomenclatureDaoImpl nomenclatureDaoImpl = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        RoomDatabase roomDatabase = nomenclatureDaoImpl.__db;
        DatabaseConverters converters = nomenclatureDaoImpl.decimalConverter;
        // false means the cursor is not copied into memory, and null means no cancellation signal
        // is attached.
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // The list is presized by the row count; no rows yields an empty list.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                long j = cursorQuery.getLong(0);
                String string = cursorQuery.isNull(1) ? null : cursorQuery.getString(1);
                String string2 = cursorQuery.isNull(2) ? null : cursorQuery.getString(2);
                String string3 = cursorQuery.isNull(3) ? null : cursorQuery.getString(3);
                String string4 = cursorQuery.isNull(4) ? null : cursorQuery.getString(4);
                String string5 = cursorQuery.isNull(5) ? null : cursorQuery.getString(5);
                Long lValueOf = cursorQuery.isNull(6) ? null : Long.valueOf(cursorQuery.getLong(6));
                // getClass on the dao's converter field throws NullPointerException if that field
                // is null, before any decimal column is parsed; the parsing calls themselves are
                // static.
                converters.getClass();
                // NULL text in columns 7, 9, 10 and 30 is passed to toBigDecimal as null.
                BigDecimal price_sell = DatabaseConverters.toBigDecimal(cursorQuery.isNull(7) ? null : cursorQuery.getString(7));
                Long lValueOf2 = cursorQuery.isNull(8) ? null : Long.valueOf(cursorQuery.getLong(8));
                BigDecimal price_buy = DatabaseConverters.toBigDecimal(cursorQuery.isNull(9) ? null : cursorQuery.getString(9));
                BigDecimal price_opt = DatabaseConverters.toBigDecimal(cursorQuery.isNull(10) ? null : cursorQuery.getString(10));
                Long lValueOf3 = cursorQuery.isNull(11) ? null : Long.valueOf(cursorQuery.getLong(11));
                // Columns 12, 13, 15, 22, 27, 28 and 29 are flags: nonzero reads as true and 0 as
                // false.
                boolean z2 = cursorQuery.getInt(12) != 0;
                boolean z3 = cursorQuery.getInt(13) != 0;
                // Columns 14, 17, 20 and 23 are read without a NULL check and parsed by the dao's
                // static helpers, which take the dao as their first argument.
                PaymentSubject paymentSubjectStringToPaymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(this.dao, cursorQuery.getString(14));
                boolean z4 = cursorQuery.getInt(15) != 0;
                String string6 = cursorQuery.isNull(16) ? null : cursorQuery.getString(16);
                MarkType markTypeStringToMarkType = NomenclatureDaoImpl.stringToMarkType(this.dao, cursorQuery.getString(17));
                String string7 = cursorQuery.isNull(18) ? null : cursorQuery.getString(18);
                String string8 = cursorQuery.isNull(19) ? null : cursorQuery.getString(19);
                ContractorActivityType contractorActivityTypeStringToContractorActivityType = NomenclatureDaoImpl.stringToContractorActivityType(this.dao, cursorQuery.getString(20));
                Long lValueOf4 = cursorQuery.isNull(21) ? null : Long.valueOf(cursorQuery.getLong(21));
                boolean z5 = cursorQuery.getInt(22) != 0;
                GoodsType goodsType = NomenclatureDaoImpl.stringToGoodsType(this.dao, cursorQuery.getString(23));
                String string9 = cursorQuery.isNull(24) ? null : cursorQuery.getString(24);
                String string10 = cursorQuery.isNull(25) ? null : cursorQuery.getString(25);
                String string11 = cursorQuery.isNull(26) ? null : cursorQuery.getString(26);
                // This is the same fail-fast null check as above, applied to templateConverter
                // before column 26 is parsed by the static toTemplate.
                this.dao.templateConverter.getClass();
                Template templateL = DatabaseConverters.toTemplate(string11);
                boolean z6 = cursorQuery.getInt(27) != 0;
                boolean z7 = cursorQuery.getInt(28) != 0;
                boolean z = cursorQuery.getInt(29) != 0;
                BigDecimal bigDecimalO = DatabaseConverters.toBigDecimal(cursorQuery.isNull(30) ? null : cursorQuery.getString(30));
                int i = cursorQuery.getInt(31);
                // The argument order differs from the column order. Column 31 is passed as the
                // 24th argument, column 28 comes before column 27, and column 29 follows the
                // decimal from column 30. Arguments 29, 34, 35 and 36 are literal nulls.
                arrayList.add(new NomenclatureEntity(j, string, string2, string3, string4, string5, lValueOf, price_sell, lValueOf2, price_buy, price_opt, lValueOf3, z2, z3, paymentSubjectStringToPaymentSubject, z4, string6, markTypeStringToMarkType, string7, string8, contractorActivityTypeStringToContractorActivityType, lValueOf4, z5, i, goodsType, string9, string10, templateL, null, z7, z6, bigDecimalO, z, null, null, null));
            }
            return arrayList;
        } finally {
            // The release runs even when mapping throws, returning the query to Room's pool; it
            // must not be reused afterward.
            cursorQuery.close();
            roomSQLiteQuery.release();
        }
    }
}
