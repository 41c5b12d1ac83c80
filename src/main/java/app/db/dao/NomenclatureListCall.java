/*
 * Runs a prepared Room query against the nomenclature DAO's database and turns every result row
 * into a NomenclatureEntity, returning the rows as a list. Each row's columns are read by fixed
 * position and converted through DatabaseConverters or the DAO's own string-to-enum converters.
 * The values are then passed to the entity constructor in that constructor's own argument order.
 * The cursor is closed and the pooled query released once the list is built or reading fails.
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
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus;
import com.melrinia.cashdesk.android.core.enums.PaymentSubject;
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;


public final class NomenclatureListCall implements Callable {
    public final NomenclatureDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public NomenclatureListCall(NomenclatureDaoImpl nomenclatureDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = nomenclatureDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.__db;
        // The false flag tells Room not to copy the cursor into memory first, and null passes no
        // cancellation signal.
        Cursor query = DBUtil.query(roomDatabase, this.statement, false, null);
        try {
            // Columns are read by position, in the order of the query's projection
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long id = query.getLong(0);
                // Nullable text and id columns are checked with isNull first, so SQL NULL becomes
                // Java null rather than a default value.
                String code = query.isNull(1) ? null : query.getString(1);
                String name = query.isNull(2) ? null : query.getString(2);
                String article = query.isNull(3) ? null : query.getString(3);
                String barcode = query.isNull(4) ? null : query.getString(4);
                String unit = query.isNull(5) ? null : query.getString(5);
                Long groupId = query.isNull(6) ? null : Long.valueOf(query.getLong(6));
                String priceText = query.isNull(7) ? null : query.getString(7);
                // Price, cost, retail price and volume are stored as text and turned into
                // BigDecimal by the shared converter, which also receives null when the column is
                // NULL.
                BigDecimal price = DatabaseConverters.toBigDecimal(priceText);
                Long taxId = query.isNull(8) ? null : Long.valueOf(query.getLong(8));
                BigDecimal cost = DatabaseConverters.toBigDecimal(query.isNull(9) ? null : query.getString(9));
                BigDecimal retailPrice = DatabaseConverters.toBigDecimal(query.isNull(10) ? null : query.getString(10));
                Long parentId = query.isNull(11) ? null : Long.valueOf(query.getLong(11));
                // Flags are stored as integers, and any non-zero value reads as true.
                boolean isGroup = query.getInt(12) != 0;
                boolean isWeighted = query.getInt(13) != 0;
                // The four enum columns 14, 17, 20 and 23 are read without an isNull check and
                // handed straight to the DAO's string-to-enum converters.
                PaymentSubject paymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(this.dao, query.getString(14));
                boolean excise = query.getInt(15) != 0;
                String exciseCode = query.isNull(16) ? null : query.getString(16);
                MarkType markType = NomenclatureDaoImpl.stringToMarkType(this.dao, query.getString(17));
                String purchaseComment = query.isNull(18) ? null : query.getString(18);
                String comment = query.isNull(19) ? null : query.getString(19);
                ContractorActivityType contractorActivityType = NomenclatureDaoImpl.stringToContractorActivityType(this.dao, query.getString(20));
                Long supplierId = query.isNull(21) ? null : Long.valueOf(query.getLong(21));
                boolean isMarked = query.getInt(22) != 0;
                GoodsType goodsType = NomenclatureDaoImpl.stringToGoodsType(this.dao, query.getString(23));
                String tag = query.isNull(24) ? null : query.getString(24);
                String label = query.isNull(25) ? null : query.getString(25);
                String templateText = query.isNull(26) ? null : query.getString(26);
                Template template = DatabaseConverters.toTemplate(templateText);
                boolean isDeleted = query.getInt(27) != 0;
                boolean isPublished = query.getInt(28) != 0;
                boolean isAlcohol = query.getInt(29) != 0;
                BigDecimal volume = DatabaseConverters.toBigDecimal(query.isNull(30) ? null : query.getString(30));
                int sortOrder = query.getInt(31);
                String statusText = query.isNull(32) ? null : query.getString(32);
                NomenclatureStatus status = DatabaseConverters.toNomenclatureStatus(statusText);
                // The constructor order differs from the cursor order: sortOrder goes after
                // isMarked, isPublished comes before isDeleted, volume comes before isAlcohol, and
                // three slots are always passed as null. Reordering either side means checking
                // both.
                arrayList.add(new NomenclatureEntity(id, code, name, article, barcode, unit, groupId, price, taxId, cost, retailPrice, parentId, isGroup, isWeighted, paymentSubject, excise, exciseCode, markType, purchaseComment, comment, contractorActivityType, supplierId, isMarked, sortOrder, goodsType, tag, label, template, null, isPublished, isDeleted, volume, isAlcohol, status, null, null));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the statement is released, and both steps run in finally
            // so that a conversion error still frees them.
            query.close();
            this.statement.release();
        }
    }
}
