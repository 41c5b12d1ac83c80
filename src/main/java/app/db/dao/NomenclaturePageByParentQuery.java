/*
 * Turns the rows of a nomenclature query into NomenclatureEntity objects. call() reads every field
 * by fixed column position, from 0 to 32, so the query it is given must select the columns in
 * exactly this order. Text columns that hold numbers, templates and statuses go through
 * DatabaseConverters, and four enum columns go through the DAO's own string converters. The cursor
 * and the query are freed in finally whether reading succeeds or throws.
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
import java.util.concurrent.Callable;

public final class NomenclaturePageByParentQuery implements Callable {
    public final NomenclatureDaoImpl dao;
    public final RoomSQLiteQuery query;

    public NomenclaturePageByParentQuery(NomenclatureDaoImpl receiver, RoomSQLiteQuery query) {
        this.dao = receiver;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        NomenclatureDaoImpl nomenclatureDaoImpl = this.dao;
        // No cancellation signal is passed, so this read cannot be cancelled once it has started.
        Cursor cursor = DBUtil.query(nomenclatureDaoImpl.__db, this.query, false, null);
        ArrayList<NomenclatureEntity> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Positions stand in for name lookups: a query that adds, drops or reorders a
                // column shifts every later field onto the wrong column.
                long id = cursor.getLong(0);
                String code = cursor.isNull(1) ? null : cursor.getString(1);
                String name = cursor.isNull(2) ? null : cursor.getString(2);
                String fullName = cursor.isNull(3) ? null : cursor.getString(3);
                String barcode = cursor.isNull(4) ? null : cursor.getString(4);
                String articleNumber = cursor.isNull(5) ? null : cursor.getString(5);
                Long parentId = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
                String priceValue = cursor.isNull(7) ? null : cursor.getString(7);
                BigDecimal price = DatabaseConverters.toBigDecimal(priceValue);
                Long stockId = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                // Volume and weight are stored as text and parsed by the same converter as price;
                // null text passes null in.
                BigDecimal volume = DatabaseConverters.toBigDecimal(cursor.isNull(9) ? null : cursor.getString(9));
                BigDecimal weight = DatabaseConverters.toBigDecimal(cursor.isNull(10) ? null : cursor.getString(10));
                Long unitId = cursor.isNull(11) ? null : Long.valueOf(cursor.getLong(11));
                boolean isService = cursor.getInt(12) != 0;
                boolean isGroup = cursor.getInt(13) != 0;
                // Payment subject, mark type, activity type and goods type are read without a null
                // check and mapped by NomenclatureDaoImpl's converters. Status at position 32 may
                // be null and goes through DatabaseConverters instead.
                String paymentSubjectValue = cursor.getString(14);
                PaymentSubject stringToPaymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(nomenclatureDaoImpl, paymentSubjectValue);
                boolean excise = cursor.getInt(15) != 0;
                String description = cursor.isNull(16) ? null : cursor.getString(16);
                String markTypeValue = cursor.getString(17);
                MarkType stringToMarkType = NomenclatureDaoImpl.stringToMarkType(nomenclatureDaoImpl, markTypeValue);
                String markCode = cursor.isNull(18) ? null : cursor.getString(18);
                String comment = cursor.isNull(19) ? null : cursor.getString(19);
                String activityTypeValue = cursor.getString(20);
                ContractorActivityType stringToContractorActivityType = NomenclatureDaoImpl.stringToContractorActivityType(nomenclatureDaoImpl, activityTypeValue);
                Long taxId = cursor.isNull(21) ? null : Long.valueOf(cursor.getLong(21));
                boolean deleted = cursor.getInt(22) != 0;
                String goodsTypeValue = cursor.getString(23);
                GoodsType goodsType = NomenclatureDaoImpl.stringToGoodsType(nomenclatureDaoImpl, goodsTypeValue);
                String okpd = cursor.isNull(24) ? null : cursor.getString(24);
                String okved = cursor.isNull(25) ? null : cursor.getString(25);
                String templateValue = cursor.isNull(26) ? null : cursor.getString(26);
                // Position 26 holds the template as text; the shared converter builds the Template
                // from it, or receives null when the column is null.
                Template template = DatabaseConverters.toTemplate(templateValue);
                boolean isMarked = cursor.getInt(27) != 0;
                boolean isWeighted = cursor.getInt(28) != 0;
                boolean isFractionalQuantity = cursor.getInt(29) != 0;
                String maxSaleAmountValue = cursor.isNull(30) ? null : cursor.getString(30);
                BigDecimal maxSaleAmount = DatabaseConverters.toBigDecimal(maxSaleAmountValue);
                // erptId is read from position 31 but passed to the constructor as its
                // twenty-fourth argument, so column order and argument order differ from here on.
                int erptId = cursor.getInt(31);
                String statusValue = cursor.isNull(32) ? null : cursor.getString(32);
                NomenclatureStatus status = DatabaseConverters.toNomenclatureStatus(statusValue);
                // The constructor takes 36 arguments. Arguments 29, 35 and 36 get null because no
                // column is read for them. isWeighted is passed before isMarked, although the
                // cursor reads them the other way round.
                list.add(new NomenclatureEntity(id, code, name, fullName, barcode, articleNumber, parentId, price, stockId, volume, weight, unitId, isService, isGroup, stringToPaymentSubject, excise, description, stringToMarkType, markCode, comment, stringToContractorActivityType, taxId, deleted, erptId, goodsType, okpd, okved, template, null, isWeighted, isMarked, maxSaleAmount, isFractionalQuantity, status, null, null));
            }
        } finally {
            // Releasing in finally returns the pooled query to Room even when a converter throws.
            cursor.close();
            this.query.release();
        }
        return list;
    }
}
