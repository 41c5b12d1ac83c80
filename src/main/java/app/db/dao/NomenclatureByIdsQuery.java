/*
 * Runs a prepared Room query and maps every result row to a NomenclatureEntity, returning them as
 * a list. Columns are read by fixed position, so the query's projection order must match the
 * indices used here. Nullable text and number columns are checked with isNull first, and integer
 * flags become booleans. Enum, decimal, template and status columns go through the DAO's static
 * helpers or DatabaseConverters. Values are gathered into locals and then passed to the entity
 * constructor in its own argument order, which differs from the read order in places. The cursor
 * and query are released in finally, so each instance serves one call.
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

public final class NomenclatureByIdsQuery implements Callable {
    /**
     * Handed back to Room by release at the end of call, so it cannot be run again through this
     * instance.
     */
    public final RoomSQLiteQuery query;

    public final NomenclatureDaoImpl dao;

    public NomenclatureByIdsQuery(final NomenclatureDaoImpl nomenclatureDao_Impl,
            final RoomSQLiteQuery _statement) {
        this.dao = nomenclatureDao_Impl;
        this.query = _statement;
    }

    /**
     * Declared as Object because Callable is used without a type argument; the value actually
     * returned is a List of NomenclatureEntity.
     */
    @Override
    public final Object call() throws Exception {
        // These locals are declared once and overwritten for each row; every one that reaches the
        // constructor is assigned in each iteration before it is used.
        long _tmp;
        java.lang.String _tmp_1;
        java.lang.String _tmp_2;
        java.lang.String _tmp_3;
        java.lang.String _tmp_4;
        java.lang.String _tmp_5;
        java.lang.Long _tmp_6;
        java.lang.String _tmp_7;
        java.math.BigDecimal _tmp_8;
        java.lang.Long _tmp_9;
        java.lang.String _tmp_10;
        java.math.BigDecimal _tmp_11;
        java.lang.String _tmp_12;
        java.math.BigDecimal _tmp_13;
        java.lang.Long _tmp_14;
        boolean _tmp_15;
        boolean _tmp_16;
        PaymentSubject _tmp_17;
        boolean _tmp_18;
        java.lang.String _tmp_19;
        java.lang.String _tmp_20;
        MarkType _tmp_21;
        java.lang.String _tmp_22;
        ContractorActivityType _tmp_24;
        java.lang.Long _tmp_25;
        boolean _tmp_26;
        GoodsType _tmp_27;
        java.lang.String _tmp_28;
        java.lang.String _tmp_29;
        java.lang.String _tmp_30;
        Template _tmp_31;
        boolean _tmp_32;
        boolean _tmp_33;
        boolean _tmp_34;
        java.lang.String _tmp_35;
        BigDecimal _tmp_36;
        int _tmp_37;
        java.lang.String _tmp_38;
        NomenclatureStatus _tmp_39;
        // No cursor copy and no cancellation signal are requested; the cursor is closed in the
        // finally block below.
        final Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Presized to the row count; an empty result yields an empty list rather than null.
            final List<NomenclatureEntity> _result = new ArrayList<NomenclatureEntity>(_cursor.getCount());
            // Columns are read by position in the order of the query's projection
            while (_cursor.moveToNext()) {
                final NomenclatureEntity _item;
                // Column 0 is read as a primitive long with no null check and becomes the first
                // constructor argument.
                _tmp = _cursor.getLong(0);
                if (_cursor.isNull(1)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(1);
                }
                if (_cursor.isNull(2)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(4);
                }
                if (_cursor.isNull(5)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(5);
                }
                // Nullable numeric columns such as this one keep SQL NULL as a null Long, which a
                // bare getLong could not produce.
                if (_cursor.isNull(6)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(6);
                }
                if (_cursor.isNull(7)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(7);
                }
                // Monetary and quantity text columns become BigDecimal through DatabaseConverters; a null
                // column is passed on as null to the converter.
                _tmp_8 = DatabaseConverters.toBigDecimal(_tmp_7);
                if (_cursor.isNull(8)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getLong(8);
                }
                if (_cursor.isNull(9)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(9);
                }
                _tmp_11 = DatabaseConverters.toBigDecimal(_tmp_10);
                if (_cursor.isNull(10)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(10);
                }
                _tmp_13 = DatabaseConverters.toBigDecimal(_tmp_12);
                if (_cursor.isNull(11)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getLong(11);
                }
                // Flags are stored as integers: 0 gives false, and any other value, such as 1 or
                // 2, gives true.
                _tmp_15 = _cursor.getInt(12) != 0;
                _tmp_16 = _cursor.getInt(13) != 0;
                // Column 14 is read without an isNull check and passed straight to the DAO's
                // PaymentSubject mapper.
                final String _tmp_19_1 = _cursor.getString(14);
                _tmp_17 = NomenclatureDaoImpl.stringToPaymentSubject(this.dao, _tmp_19_1);
                _tmp_18 = _cursor.getInt(15) != 0;
                if (_cursor.isNull(16)) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = _cursor.getString(16);
                }
                // Mark type is mapped from column 17 the same way, and its result is passed to the
                // constructor between the values of columns 16 and 18.
                final String _tmp_21_1 = _cursor.getString(17);
                _tmp_21 = NomenclatureDaoImpl.stringToMarkType(this.dao, _tmp_21_1);
                if (_cursor.isNull(18)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getString(18);
                }
                if (_cursor.isNull(19)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _cursor.getString(19);
                }
                final String _tmp_24_1 = _cursor.getString(20);
                _tmp_24 = NomenclatureDaoImpl.stringToContractorActivityType(this.dao, _tmp_24_1);
                if (_cursor.isNull(21)) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = _cursor.getLong(21);
                }
                _tmp_26 = _cursor.getInt(22) != 0;
                // Goods type comes from column 24, skipping column 23, which is read separately
                // further down.
                final String _tmp_27_1 = _cursor.getString(24);
                _tmp_27 = NomenclatureDaoImpl.stringToGoodsType(this.dao, _tmp_27_1);
                if (_cursor.isNull(25)) {
                    _tmp_28 = null;
                } else {
                    _tmp_28 = _cursor.getString(25);
                }
                if (_cursor.isNull(26)) {
                    _tmp_29 = null;
                } else {
                    _tmp_29 = _cursor.getString(26);
                }
                if (_cursor.isNull(27)) {
                    _tmp_30 = null;
                } else {
                    _tmp_30 = _cursor.getString(27);
                }
                // Column 27 text becomes a Template through DatabaseConverters; a NULL column
                // reaches the converter as null.
                _tmp_31 = DatabaseConverters.toTemplate(_tmp_30);
                // These flags are read out of column order: column 30 into _tmp_32, column 29 into
                // _tmp_33 and column 32 into _tmp_34. The constructor then takes _tmp_33 before
                // _tmp_32.
                _tmp_32 = _cursor.getInt(30) != 0;
                _tmp_33 = _cursor.getInt(29) != 0;
                _tmp_34 = _cursor.getInt(32) != 0;
                // Column 31 is decimal text converted to BigDecimal, then passed to the
                // constructor just before the column 32 flag.
                if (_cursor.isNull(31)) {
                    _tmp_35 = null;
                } else {
                    _tmp_35 = _cursor.getString(31);
                }
                _tmp_36 = DatabaseConverters.toBigDecimal(_tmp_35);
                // Column 23 (usage) is a plain int. It is passed to the constructor before the goods type,
                // even though it is read later.
                _tmp_37 = _cursor.getInt(23);
                if (_cursor.isNull(33)) {
                    _tmp_38 = null;
                } else {
                    _tmp_38 = _cursor.getString(33);
                }
                // Column 33 text becomes a NomenclatureStatus through DatabaseConverters, with
                // NULL handed over as null.
                _tmp_39 = DatabaseConverters.toNomenclatureStatus(_tmp_38);
                // Arguments follow the constructor's order, not the read order. Three positions
                // receive a literal null, so those fields are null on every entity built here.
                _item = new NomenclatureEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5, _tmp_6, _tmp_8, _tmp_9, _tmp_11, _tmp_13, _tmp_14, _tmp_15, _tmp_16, _tmp_17, _tmp_18, _tmp_19, _tmp_21, _tmp_20, _tmp_22, _tmp_24, _tmp_25, _tmp_26, _tmp_37, _tmp_27, _tmp_28, _tmp_29, _tmp_31, null, _tmp_33, _tmp_32, _tmp_36, _tmp_34, _tmp_39, null, null);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
