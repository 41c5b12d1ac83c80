/*
 * Maps every row of a prepared nomenclature query into NomenclatureEntity objects, kept in cursor
 * order. Columns are read by fixed positions 0 through 32 rather than by name, so the SELECT must
 * list them in exactly that order. Decimal, template and status text goes through converter
 * objects held by the DAO. Four enum columns go through static helpers on the DAO class, and
 * integer flags become booleans. The cursor is closed and the query released when the call ends.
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
import java.util.List;
import java.util.concurrent.Callable;


public final class NomenclatureRootPageQuery implements Callable<List<NomenclatureEntity>> {
    public final NomenclatureDaoImpl dao;
    public final RoomSQLiteQuery query;

    public NomenclatureRootPageQuery(NomenclatureDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<NomenclatureEntity> call() throws Exception {
        final RoomDatabase database = this.dao.__db;
        // This one converter handles all four decimal columns: purchase price, sale price, minimum
        // price and balance.
        final DatabaseConverters converters = this.dao.decimalConverter;
        final RoomSQLiteQuery _statement = query;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Sizing the list by getCount avoids regrowth, and an empty result returns an empty
            // list, never null.
            final List<NomenclatureEntity> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NomenclatureEntity _item;
                final long _tmpId;
                // Position 0 is the id, read as a primitive long with no isNull check.
                _tmpId = _cursor.getLong(0);
                final String _tmpName;
                if (_cursor.isNull(1)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(1);
                }
                final String _tmpVendorCode;
                if (_cursor.isNull(2)) {
                    _tmpVendorCode = null;
                } else {
                    _tmpVendorCode = _cursor.getString(2);
                }
                final String _tmpBarcode;
                if (_cursor.isNull(3)) {
                    _tmpBarcode = null;
                } else {
                    _tmpBarcode = _cursor.getString(3);
                }
                final String _tmpUnitCode;
                if (_cursor.isNull(4)) {
                    _tmpUnitCode = null;
                } else {
                    _tmpUnitCode = _cursor.getString(4);
                }
                final String _tmpDescription;
                if (_cursor.isNull(5)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(5);
                }
                // Nullable numeric references are boxed into Long, so a NULL column stays null
                // instead of becoming a number.
                final Long _tmpCategoryId;
                if (_cursor.isNull(6)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(6);
                }
                final java.math.BigDecimal _tmpPurchasePrice;
                final String _tmp;
                if (_cursor.isNull(7)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(7);
                }
                _tmpPurchasePrice = converters.toDecimal(_tmp);
                final Long _tmpBarcodePackageId;
                if (_cursor.isNull(8)) {
                    _tmpBarcodePackageId = null;
                } else {
                    _tmpBarcodePackageId = _cursor.getLong(8);
                }
                final java.math.BigDecimal _tmpSalePrice;
                final String _tmp_1;
                if (_cursor.isNull(9)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(9);
                }
                _tmpSalePrice = converters.toDecimal(_tmp_1);
                final java.math.BigDecimal _tmpMinimumPrice;
                final String _tmp_2;
                if (_cursor.isNull(10)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(10);
                }
                _tmpMinimumPrice = converters.toDecimal(_tmp_2);
                final Long _tmpTaxId;
                if (_cursor.isNull(11)) {
                    _tmpTaxId = null;
                } else {
                    _tmpTaxId = _cursor.getLong(11);
                }
                // Flags are stored as integers and any nonzero value counts as true, so 1 gives
                // true and 0 gives false.
                final boolean _tmpIsWeighted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(12);
                _tmpIsWeighted = _tmp_3 != 0;
                final boolean _tmpIsMarked;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(13);
                _tmpIsMarked = _tmp_4 != 0;
                final PaymentSubject _tmpPaymentSubject;
                // The enum columns are passed to the static helpers straight from getString, with
                // no isNull check first, so the helpers decide what a NULL column becomes.
                _tmpPaymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(dao, _cursor.getString(14));
                final boolean _tmpAlcohol;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(15);
                _tmpAlcohol = _tmp_5 != 0;
                final String _tmpAlcoholCode;
                if (_cursor.isNull(16)) {
                    _tmpAlcoholCode = null;
                } else {
                    _tmpAlcoholCode = _cursor.getString(16);
                }
                final MarkType _tmpMarkType;
                _tmpMarkType = NomenclatureDaoImpl.stringToMarkType(dao, _cursor.getString(17));
                final String _tmpAgeRestriction;
                if (_cursor.isNull(18)) {
                    _tmpAgeRestriction = null;
                } else {
                    _tmpAgeRestriction = _cursor.getString(18);
                }
                final String _tmpSku;
                if (_cursor.isNull(19)) {
                    _tmpSku = null;
                } else {
                    _tmpSku = _cursor.getString(19);
                }
                final ContractorActivityType _tmpActivityType;
                _tmpActivityType = NomenclatureDaoImpl.stringToContractorActivityType(dao, _cursor.getString(20));
                final Long _tmpSupplierId;
                if (_cursor.isNull(21)) {
                    _tmpSupplierId = null;
                } else {
                    _tmpSupplierId = _cursor.getLong(21);
                }
                final boolean _tmpExciseRequired;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(22);
                _tmpExciseRequired = _tmp_6 != 0;
                final GoodsType _tmpTypes;
                _tmpTypes = NomenclatureDaoImpl.stringToGoodsType(dao, _cursor.getString(23));
                final String _tmpExtra1;
                if (_cursor.isNull(24)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = _cursor.getString(24);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(25)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = _cursor.getString(25);
                }
                // Column 26 becomes a Template through the DAO's template converter, which is a
                // different object from the decimal converter.
                final Template _tmpTemplateId;
                final String _tmp_7;
                if (_cursor.isNull(26)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(26);
                }
                _tmpTemplateId = dao.templateConverter.toTemplate(_tmp_7);
                // The flag from column 27 is read before the active flag from column 28, but it is
                // passed after the active flag in the constructor call.
                final boolean _tmpChasCalretec;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(27);
                _tmpChasCalretec = _tmp_8 != 0;
                final boolean _tmpIsActive;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(28);
                _tmpIsActive = _tmp_9 != 0;
                final boolean _tmpTemplateRequired;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(29);
                _tmpTemplateRequired = _tmp_10 != 0;
                final java.math.BigDecimal _tmpBalance;
                final String _tmp_11;
                if (_cursor.isNull(30)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(30);
                }
                _tmpBalance = converters.toDecimal(_tmp_11);
                // Schedule priority is a primitive int read without a null check; it is read from
                // column 31 but passed before the goods type from column 23.
                final int _tmpSchedulePriority;
                _tmpSchedulePriority = _cursor.getInt(31);
                final NomenclatureStatus _tmpNomenclatureStatus;
                final String _tmp_12;
                if (_cursor.isNull(32)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(32);
                }
                // Status text goes through the DAO's status converter, and a NULL column reaches
                // it as null.
                _tmpNomenclatureStatus = dao.statusConverter.toStatus(_tmp_12);
                // Argument order differs from cursor order, and the three literal nulls fill slots
                // that no column of this query supplies, so reordering either side must be done
                // against the entity constructor.
                _item = new NomenclatureEntity(_tmpId, _tmpName, _tmpVendorCode, _tmpBarcode, _tmpUnitCode, _tmpDescription, _tmpCategoryId, _tmpPurchasePrice, _tmpBarcodePackageId, _tmpSalePrice, _tmpMinimumPrice, _tmpTaxId, _tmpIsWeighted, _tmpIsMarked, _tmpPaymentSubject, _tmpAlcohol, _tmpAlcoholCode, _tmpMarkType, _tmpAgeRestriction, _tmpSku, _tmpActivityType, _tmpSupplierId, _tmpExciseRequired, _tmpSchedulePriority, _tmpTypes, _tmpExtra1, _tmpExtra2, _tmpTemplateId, null, _tmpIsActive, _tmpChasCalretec, _tmpBalance, _tmpTemplateRequired, _tmpNomenclatureStatus, null, null);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when a converter or helper throws, so the cursor is always closed and the
            // query returned to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }
}
