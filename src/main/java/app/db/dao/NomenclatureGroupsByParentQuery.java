/*
 * Runs a prepared Room query and maps every row to a NomenclatureEntity, returning them in cursor
 * order as a list, which is empty when no row matches. Each of the 33 columns is read by fixed
 * position. Nullable text and numbers become null, integer flags become booleans, and decimal
 * strings become BigDecimal. Enum strings go through the DAO's helper methods, and template and
 * status text through DatabaseConverters. The cursor is closed and the query released once mapping
 * ends, whether it succeeds or throws.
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


public final class NomenclatureGroupsByParentQuery implements Callable {

    public final NomenclatureDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public NomenclatureGroupsByParentQuery(NomenclatureDaoImpl nomenclatureDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = nomenclatureDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ArrayList arrayList;
        // Kept in a local and null-checked once through getClass; the static converter calls below
        // do not read it.
        DatabaseConverters decimalConverter = this.dao.decimalConverter;
        // No cancellation signal is passed, so a started read runs to the end.
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Sized to the row count so the list need not grow while filling.
            arrayList = new ArrayList(query.getCount());
            // Columns are read by position.
            while (query.moveToNext()) {
                // Positions must match the SELECT's column order. A reordered column would land in
                // the wrong field with no error as long as its type still converts.
                long id = query.getLong(0);
                String code = query.isNull(1) ? null : query.getString(1);
                String name = query.isNull(2) ? null : query.getString(2);
                String barcode = query.isNull(3) ? null : query.getString(3);
                String article = query.isNull(4) ? null : query.getString(4);
                String shortName = query.isNull(5) ? null : query.getString(5);
                // Nullable integer columns are boxed so SQL NULL stays null instead of becoming 0.
                Long unitId = query.isNull(6) ? null : Long.valueOf(query.getLong(6));
                String priceString = query.isNull(7) ? null : query.getString(7);
                decimalConverter.getClass();
                BigDecimal price = DatabaseConverters.stringToBigDecimal(priceString);
                Long taxId = query.isNull(8) ? null : Long.valueOf(query.getLong(8));
                BigDecimal cost = DatabaseConverters.stringToBigDecimal(query.isNull(9) ? null : query.getString(9));
                BigDecimal minQuantity = DatabaseConverters.stringToBigDecimal(query.isNull(10) ? null : query.getString(10));
                Long groupId = query.isNull(11) ? null : Long.valueOf(query.getLong(11));
                // Flags are stored as integers and any nonzero value reads as true, so 2 gives
                // true and 0 gives false.
                boolean group = query.getInt(12) != 0;
                boolean active = query.getInt(13) != 0;
                // Enum columns are read without an isNull check, so a NULL reaches the helper as a
                // null string.
                PaymentSubject paymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(this.dao, query.getString(14));
                boolean isService = query.getInt(15) != 0;
                String comment = query.isNull(16) ? null : query.getString(16);
                MarkType markType = NomenclatureDaoImpl.stringToMarkType(this.dao, query.getString(17));
                String markCodeGroup = query.isNull(18) ? null : query.getString(18);
                String note = query.isNull(19) ? null : query.getString(19);
                ContractorActivityType activityType = NomenclatureDaoImpl.stringToContractorActivityType(this.dao, query.getString(20));
                Long parentId = query.isNull(21) ? null : Long.valueOf(query.getLong(21));
                boolean weighted = query.getInt(22) != 0;
                GoodsType goodsType = NomenclatureDaoImpl.stringToGoodsType(this.dao, query.getString(23));
                String unitName = query.isNull(24) ? null : query.getString(24);
                String categoryName = query.isNull(25) ? null : query.getString(25);
                String templateString = query.isNull(26) ? null : query.getString(26);
                this.dao.templateConverter.getClass();
                Template template = DatabaseConverters.stringToTemplate(templateString);
                boolean catalogOrder = query.getInt(27) != 0;
                boolean visible = query.getInt(28) != 0;
                boolean containsAlcohol = query.getInt(29) != 0;
                BigDecimal volume = DatabaseConverters.stringToBigDecimal(query.isNull(30) ? null : query.getString(30));
                int sortOrder = query.getInt(31);
                String statusString = query.isNull(32) ? null : query.getString(32);
                this.dao.statusConverter.getClass();
                NomenclatureStatus status = DatabaseConverters.stringToNomenclatureStatus(statusString);
                // Arguments follow the entity constructor, not the column order. sortOrder comes
                // right after weighted, a null sits after template, visible precedes catalogOrder,
                // volume precedes containsAlcohol, and the last two slots are null.
                arrayList.add(new NomenclatureEntity(id, code, name, barcode, article, shortName, unitId, price, taxId, cost, minQuantity, groupId, group, active, paymentSubject, isService, comment, markType, markCodeGroup, note, activityType, parentId, weighted, sortOrder, goodsType, unitName, categoryName, template, null, visible, catalogOrder, volume, containsAlcohol, status, null, null));
            }
            return arrayList;
        } finally {
            // Runs even if a conversion throws; the query must not be used after release.
            query.close();
            this.statement.release();
        }
    }
}
