/*
 * Maps each row of a nomenclature search query to a NomenclatureEntity by column position, not by
 * name. The query's select list must therefore yield exactly the types expected at positions 0 to
 * 32 in this order. Text columns become null on SQL NULL, integer flags become booleans by
 * comparing to zero, and decimals, the template and the status go through DatabaseConverters. Enum
 * text goes through the owning DAO's converters. The cursor is closed and the query released in a
 * finally block, so each instance runs once.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.beans.Template;
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType;
import com.melrinia.cashdesk.android.core.enums.GoodsType;
import com.melrinia.cashdesk.android.core.enums.MarkType;
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus;
import com.melrinia.cashdesk.android.core.enums.PaymentSubject;
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class NomenclatureKeywordSearchQuery implements Callable<List<NomenclatureEntity>> {
    public final NomenclatureDaoImpl owner;
    public final RoomSQLiteQuery query;

    public NomenclatureKeywordSearchQuery(NomenclatureDaoImpl nomenclatureDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = nomenclatureDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public List<NomenclatureEntity> call() throws Exception {
        Cursor cursor = DBUtil.query(this.owner.__db, this.query, false, null);
        try {
            ArrayList<NomenclatureEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is read as a primitive long with no NULL check.
                long column0 = cursor.getLong(0);
                String column1 = cursor.isNull(1) ? null : cursor.getString(1);
                String column2 = cursor.isNull(2) ? null : cursor.getString(2);
                String column3 = cursor.isNull(3) ? null : cursor.getString(3);
                String column4 = cursor.isNull(4) ? null : cursor.getString(4);
                String column5 = cursor.isNull(5) ? null : cursor.getString(5);
                Long column6 = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
                BigDecimal column7 = DatabaseConverters.stringToDecimal(cursor.isNull(7) ? null : cursor.getString(7));
                Long column8 = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                BigDecimal column9 = DatabaseConverters.stringToDecimal(cursor.isNull(9) ? null : cursor.getString(9));
                BigDecimal column10 = DatabaseConverters.stringToDecimal(cursor.isNull(10) ? null : cursor.getString(10));
                Long column11 = cursor.isNull(11) ? null : Long.valueOf(cursor.getLong(11));
                // Flag columns 12, 13, 15, 22 and 27 to 29 are stored as integers, and any nonzero
                // value means true.
                boolean column12 = cursor.getInt(12) != 0;
                boolean column13 = cursor.getInt(13) != 0;
                // Enum columns 14, 17, 20 and 23 are passed to the owner's converters straight
                // from getString, with no NULL check first.
                PaymentSubject paymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(this.owner, cursor.getString(14));
                boolean column15 = cursor.getInt(15) != 0;
                String column16 = cursor.isNull(16) ? null : cursor.getString(16);
                MarkType markType = NomenclatureDaoImpl.stringToMarkType(this.owner, cursor.getString(17));
                String column18 = cursor.isNull(18) ? null : cursor.getString(18);
                String column19 = cursor.isNull(19) ? null : cursor.getString(19);
                ContractorActivityType activityType = NomenclatureDaoImpl.stringToContractorActivityType(this.owner, cursor.getString(20));
                Long column21 = cursor.isNull(21) ? null : Long.valueOf(cursor.getLong(21));
                boolean column22 = cursor.getInt(22) != 0;
                GoodsType goodsType = NomenclatureDaoImpl.stringToGoodsType(this.owner, cursor.getString(23));
                String column24 = cursor.isNull(24) ? null : cursor.getString(24);
                String column25 = cursor.isNull(25) ? null : cursor.getString(25);
                Template template = DatabaseConverters.stringToTemplate(cursor.isNull(26) ? null : cursor.getString(26));
                boolean column27 = cursor.getInt(27) != 0;
                boolean column28 = cursor.getInt(28) != 0;
                boolean column29 = cursor.getInt(29) != 0;
                BigDecimal column30 = DatabaseConverters.stringToDecimal(cursor.isNull(30) ? null : cursor.getString(30));
                // Column 31 is read as a primitive int, and a NULL there arrives as the cursor's
                // default.
                int column31 = cursor.getInt(31);
                NomenclatureStatus status = DatabaseConverters.stringToNomenclatureStatus(cursor.isNull(32) ? null : cursor.getString(32));
                // Constructor order differs from cursor order. Column 31 goes right after column
                // 22, columns 28 and 27 are passed in that order, and column 30 comes before 29.
                // The constructor's 29th, 35th and 36th arguments are always null.
                list.add(new NomenclatureEntity(column0, column1, column2, column3, column4, column5, column6, column7,
                        column8, column9, column10, column11, column12, column13, paymentSubject, column15, column16,
                        markType, column18, column19, activityType, column21, column22, column31, goodsType, column24,
                        column25, template, null, column28, column27, column30, column29, status, null, null));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
