/*
 * Runs a prepared query and turns every row into a NomenclatureEntity, returning them in cursor
 * order. A query with no rows gives an empty list. Columns are read by fixed position rather than
 * by name. Nullable text and number columns become null, integer flags become booleans, and
 * decimal, template and status text goes through the static DatabaseConverters methods. Enum
 * columns are decoded by static helpers on NomenclatureDaoImpl. The cursor is closed and the query
 * released in a finally block, so this callable can run only once.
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

public final class NomenclatureListQueryCallable implements Callable<List<NomenclatureEntity>> {

    public final NomenclatureDaoImpl dao;

    public final RoomSQLiteQuery query;

    public NomenclatureListQueryCallable(final NomenclatureDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<NomenclatureEntity> call() {
        Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // These fixed positions 0 to 32 assume the SELECT returns exactly these columns in
            // exactly this order. Adding, removing or reordering a column in the query maps values
            // into the wrong fields without any error.
            int _cursorIndexOfId = 0;
            int _cursorIndexOfCode = 1;
            int _cursorIndexOfName = 2;
            int _cursorIndexOfArticle = 3;
            int _cursorIndexOfShortName = 4;
            int _cursorIndexOfDescription = 5;
            int _cursorIndexOfParentId = 6;
            int _cursorIndexOfPrice = 7;
            int _cursorIndexOfTaxId = 8;
            int _cursorIndexOfCostPrice = 9;
            int _cursorIndexOfMinPrice = 10;
            int _cursorIndexOfUnitId = 11;
            int _cursorIndexOfIsWeighted = 12;
            int _cursorIndexOfIsMarked = 13;
            int _cursorIndexOfPaymentSubject = 14;
            int _cursorIndexOfIsDeleted = 15;
            int _cursorIndexOfImageUrl = 16;
            int _cursorIndexOfMarkType = 17;
            int _cursorIndexOfVendorCode = 18;
            int _cursorIndexOfCountry = 19;
            int _cursorIndexOfSupplierType = 20;
            int _cursorIndexOfSupplierId = 21;
            int _cursorIndexOfIsActive = 22;
            int _cursorIndexOfGoodsType = 23;
            int _cursorIndexOfTnvedCode = 24;
            int _cursorIndexOfExciseNumber = 25;
            int _cursorIndexOfTemplate = 26;
            int _cursorIndexOfIsPrintable = 27;
            int _cursorIndexOfIsPieceGoods = 28;
            int _cursorIndexOfIsSyncRequired = 29;
            int _cursorIndexOfWeight = 30;
            int _cursorIndexOfSortOrder = 31;
            int _cursorIndexOfApprovalStatus = 32;
            // The initial capacity comes from the row count. An empty cursor still returns an
            // empty list, never null.
            List<NomenclatureEntity> _result = new ArrayList<NomenclatureEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpArticle;
                if (_cursor.isNull(_cursorIndexOfArticle)) {
                    _tmpArticle = null;
                } else {
                    _tmpArticle = _cursor.getString(_cursorIndexOfArticle);
                }
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // Nullable keys are boxed Long values, so a NULL column becomes null instead of 0.
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                final BigDecimal _tmpPrice;
                // Decimals are stored as text. NULL is passed to toBigDecimal as null, and that
                // method decides the result.
                final String _priceText = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
                // This dereference throws NullPointerException if the decimal converter field is
                // null. The conversion itself is static.
                dao.decimalConverter.getClass();
                _tmpPrice = DatabaseConverters.toBigDecimal(_priceText);
                final Long _tmpTaxId;
                if (_cursor.isNull(_cursorIndexOfTaxId)) {
                    _tmpTaxId = null;
                } else {
                    _tmpTaxId = _cursor.getLong(_cursorIndexOfTaxId);
                }
                final BigDecimal _tmpCostPrice;
                final String _costPriceText = _cursor.isNull(_cursorIndexOfCostPrice) ? null : _cursor.getString(_cursorIndexOfCostPrice);
                _tmpCostPrice = DatabaseConverters.toBigDecimal(_costPriceText);
                final BigDecimal _tmpMinPrice;
                final String _minPriceText = _cursor.isNull(_cursorIndexOfMinPrice) ? null : _cursor.getString(_cursorIndexOfMinPrice);
                _tmpMinPrice = DatabaseConverters.toBigDecimal(_minPriceText);
                final Long _tmpUnitId;
                if (_cursor.isNull(_cursorIndexOfUnitId)) {
                    _tmpUnitId = null;
                } else {
                    _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
                }
                final boolean _tmpIsWeighted;
                // Flags are stored as integers, and any non-zero value counts as true. For
                // example, 0 gives false while both 1 and 2 give true.
                final int _tmp = _cursor.getInt(_cursorIndexOfIsWeighted);
                _tmpIsWeighted = _tmp != 0;
                final boolean _tmpIsMarked;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsMarked);
                _tmpIsMarked = _tmp_1 != 0;
                final PaymentSubject _tmpPaymentSubject;
                // There is no isNull check on this column, unlike the nullable text columns. The
                // raw string, NULL included, goes straight to stringToPaymentSubject.
                final String _paymentSubjectText = _cursor.getString(_cursorIndexOfPaymentSubject);
                _tmpPaymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(dao, _paymentSubjectText);
                final boolean _tmpIsDeleted;
                final int _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_2 != 0;
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final MarkType _tmpMarkType;
                // The mark_type text goes unchecked to NomenclatureDaoImpl.stringToMarkType, in
                // the same way as payment_subject.
                final String _markTypeText = _cursor.getString(_cursorIndexOfMarkType);
                _tmpMarkType = NomenclatureDaoImpl.stringToMarkType(dao, _markTypeText);
                final String _tmpVendorCode;
                if (_cursor.isNull(_cursorIndexOfVendorCode)) {
                    _tmpVendorCode = null;
                } else {
                    _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final ContractorActivityType _tmpSupplierType;
                // The supplier type column is decoded by stringToContractorActivityType with no
                // null check first.
                final String _supplierTypeText = _cursor.getString(_cursorIndexOfSupplierType);
                _tmpSupplierType = NomenclatureDaoImpl.stringToContractorActivityType(dao, _supplierTypeText);
                final Long _tmpSupplierId;
                if (_cursor.isNull(_cursorIndexOfSupplierId)) {
                    _tmpSupplierId = null;
                } else {
                    _tmpSupplierId = _cursor.getLong(_cursorIndexOfSupplierId);
                }
                final boolean _tmpIsActive;
                final int _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_3 != 0;
                final GoodsType _tmpGoodsType;
                // The goods_type text goes to stringToGoodsType as read.
                final String _goodsTypeText = _cursor.getString(_cursorIndexOfGoodsType);
                _tmpGoodsType = NomenclatureDaoImpl.stringToGoodsType(dao, _goodsTypeText);
                final String _tmpTnvedCode;
                if (_cursor.isNull(_cursorIndexOfTnvedCode)) {
                    _tmpTnvedCode = null;
                } else {
                    _tmpTnvedCode = _cursor.getString(_cursorIndexOfTnvedCode);
                }
                final String _tmpExciseNumber;
                if (_cursor.isNull(_cursorIndexOfExciseNumber)) {
                    _tmpExciseNumber = null;
                } else {
                    _tmpExciseNumber = _cursor.getString(_cursorIndexOfExciseNumber);
                }
                final Template _tmpTemplate;
                // The template column is text decoded by DatabaseConverters.toTemplate, and NULL is passed
                // in as null.
                final String _templateText = _cursor.isNull(_cursorIndexOfTemplate) ? null : _cursor.getString(_cursorIndexOfTemplate);
                dao.templateConverter.getClass();
                _tmpTemplate = DatabaseConverters.toTemplate(_templateText);
                final boolean _tmpIsPrintable;
                final int _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrintable);
                _tmpIsPrintable = _tmp_4 != 0;
                final boolean _tmpIsPieceGoods;
                final int _tmp_5 = _cursor.getInt(_cursorIndexOfIsPieceGoods);
                _tmpIsPieceGoods = _tmp_5 != 0;
                final boolean _tmpIsSyncRequired;
                final int _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncRequired);
                _tmpIsSyncRequired = _tmp_6 != 0;
                final BigDecimal _tmpWeight;
                final String _weightText = _cursor.isNull(_cursorIndexOfWeight) ? null : _cursor.getString(_cursorIndexOfWeight);
                _tmpWeight = DatabaseConverters.toBigDecimal(_weightText);
                final int _tmpSortOrder;
                // sort_order is read as a primitive int.
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final NomenclatureStatus _tmpStatus;
                // approval_status may be NULL and is passed as null to toNomenclatureStatus.
                final String _statusText = _cursor.isNull(_cursorIndexOfApprovalStatus) ? null : _cursor.getString(_cursorIndexOfApprovalStatus);
                dao.statusConverter.getClass();
                _tmpStatus = DatabaseConverters.toNomenclatureStatus(_statusText);
                // The constructor order differs from the column order. sortOrder comes before
                // goodsType, and isPieceGoods comes before isPrintable. The three literal nulls
                // fill constructor slots that this query does not load.
                final NomenclatureEntity _item = new NomenclatureEntity(_tmpId, _tmpCode, _tmpName, _tmpArticle, _tmpShortName, _tmpDescription, _tmpParentId, _tmpPrice, _tmpTaxId, _tmpCostPrice, _tmpMinPrice, _tmpUnitId, _tmpIsWeighted, _tmpIsMarked, _tmpPaymentSubject, _tmpIsDeleted, _tmpImageUrl, _tmpMarkType, _tmpVendorCode, _tmpCountry, _tmpSupplierType, _tmpSupplierId, _tmpIsActive, _tmpSortOrder, _tmpGoodsType, _tmpTnvedCode, _tmpExciseNumber, _tmpTemplate, null, _tmpIsPieceGoods, _tmpIsPrintable, _tmpWeight, _tmpIsSyncRequired, _tmpStatus, null, null);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
