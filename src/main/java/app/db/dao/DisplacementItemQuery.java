/*
 * Reads at most one displacement item row from a prepared Room query and maps it into a
 * DisplacementItemEntity, or returns null when the query yields no row. Column positions are
 * looked up by name before any row is read. Decimal text columns go through the DAO's converter
 * instance, and the features column goes through a static converter. The cursor is closed and the
 * query released in finally, so once call has run the query has been handed back and cannot be
 * reused.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;


public final class DisplacementItemQuery implements Callable<DisplacementItemEntity> {
    public final DisplacementItemDaoImpl dao;
    /**
     * Query that call runs and then releases, so this callable owns it for one run.
     */
    public final RoomSQLiteQuery query;

    public DisplacementItemQuery(DisplacementItemDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public DisplacementItemEntity call() throws Exception {
        final RoomDatabase database = dao.__db;
        final DatabaseConverters converters = dao.typeConverter;
        final RoomSQLiteQuery _statement = query;
        // The false argument asks DBUtil not to copy the cursor into memory, and no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks a column, so the SELECT must return
            // all thirteen of these names, though their order does not matter.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int documentIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
            final int nomenclatureIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int vendorCodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_code");
            final int barcodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int unitCodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_code");
            final int purchasePriceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_price");
            final int quantityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int amountIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int nomenclatureFeaturesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_features");
            final int acceptedQuantityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_quantity");
            final int remainQuantityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "remain_quantity");
            final DisplacementItemEntity _result;
            // Only the first row is used and any further rows are ignored; an empty result gives
            // null.
            if (_cursor.moveToFirst()) {
                // The three id columns are read as primitive longs with no isNull check, unlike
                // the text and decimal columns below.
                final long _tmpId;
                _tmpId = _cursor.getLong(idIndex);
                final long _tmpDocumentId;
                _tmpDocumentId = _cursor.getLong(documentIdIndex);
                final long _tmpNomenclatureId;
                _tmpNomenclatureId = _cursor.getLong(nomenclatureIdIndex);
                final String _tmpName;
                if (_cursor.isNull(nameIndex)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(nameIndex);
                }
                final String _tmpVendorCode;
                if (_cursor.isNull(vendorCodeIndex)) {
                    _tmpVendorCode = null;
                } else {
                    _tmpVendorCode = _cursor.getString(vendorCodeIndex);
                }
                final String _tmpBarcode;
                if (_cursor.isNull(barcodeIndex)) {
                    _tmpBarcode = null;
                } else {
                    _tmpBarcode = _cursor.getString(barcodeIndex);
                }
                // unit_code may be NULL, so it is boxed into Long rather than read as a primitive.
                final Long _tmpUnitCode;
                if (_cursor.isNull(unitCodeIndex)) {
                    _tmpUnitCode = null;
                } else {
                    _tmpUnitCode = _cursor.getLong(unitCodeIndex);
                }
                final java.math.BigDecimal _tmpPurchasePrice;
                // Decimals are stored as text, and a NULL column reaches toDecimal as null; for
                // example, stored text "12.50" is passed to the converter unchanged.
                final String _tmp;
                if (_cursor.isNull(purchasePriceIndex)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(purchasePriceIndex);
                }
                _tmpPurchasePrice = converters.toDecimal(_tmp);
                final java.math.BigDecimal _tmpQuantity;
                final String _tmp_1;
                if (_cursor.isNull(quantityIndex)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(quantityIndex);
                }
                _tmpQuantity = converters.toDecimal(_tmp_1);
                final java.math.BigDecimal _tmpAmount;
                final String _tmp_2;
                if (_cursor.isNull(amountIndex)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(amountIndex);
                }
                _tmpAmount = converters.toDecimal(_tmp_2);
                final List _tmpNomenclatureFeatures;
                final String _tmp_3;
                if (_cursor.isNull(nomenclatureFeaturesIndex)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(nomenclatureFeaturesIndex);
                }
                // Unlike the decimal fields, the features text goes through a static method rather
                // than through the DAO's converter instance.
                _tmpNomenclatureFeatures = DatabaseConverters.stringToFeatures(_tmp_3);
                final java.math.BigDecimal _tmpAcceptedQuantity;
                final String _tmp_4;
                if (_cursor.isNull(acceptedQuantityIndex)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(acceptedQuantityIndex);
                }
                _tmpAcceptedQuantity = converters.toDecimal(_tmp_4);
                final java.math.BigDecimal _tmpRemainQuantity;
                final String _tmp_5;
                if (_cursor.isNull(remainQuantityIndex)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(remainQuantityIndex);
                }
                _tmpRemainQuantity = converters.toDecimal(_tmp_5);
                // Arguments are positional, so swapping two values of the same type, such as
                // quantity and amount, would still compile but would store each value in the wrong
                // field.
                _result = new DisplacementItemEntity(_tmpId,_tmpDocumentId,_tmpNomenclatureId,_tmpName,_tmpVendorCode,_tmpBarcode,_tmpUnitCode,_tmpPurchasePrice,_tmpQuantity,_tmpAmount,_tmpNomenclatureFeatures,_tmpAcceptedQuantity,_tmpRemainQuantity);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
